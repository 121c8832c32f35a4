/*
 * Handles Instagram OAuth sign-in and image listing. authorize opens a WebView dialog whose
 * AuthWebViewClient catches the redirect and runs AccessTokenTask. That task calls
 * requestAccessToken in the background, which stores the token in InstagramSessionStore and in
 * session. fetchImages sends session as the access_token parameter, so it needs a completed
 * sign-in or a token that the constructor restored from preferences.
 */
package com.ixneren.common.android.instagram;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.ixneren.common.FileUtils;
import com.ixneren.common.android.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthenticationException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists a user's Instagram images through the v1 API. session is the stored access token, null
 * while nobody is signed in.
 */
public final class InstagramClient {
	static final String API_URL = "https://api.instagram.com/v1/";
	static final String OAUTH_URL = "https://api.instagram.com/oauth/";

	/**
	 * fetchImages reads this and requestAccessToken writes it; the constructor restores it from
	 * the saved access_token.
	 */
	public String session;
	public final InstagramSessionStore sessionStore;
	final String clientId;
	final String clientSecret;
	/**
	 * Sent in both the authorize request and the token request, and matched as a URL prefix by
	 * AuthWebViewClient.
	 */
	final String redirectUrl;

	public InstagramClient(Context context, String clientId, String clientSecret, String redirectUrl) {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.redirectUrl = redirectUrl;
		sessionStore = new InstagramSessionStore(context);
		session = sessionStore.prefs.getString("access_token", null);
	}

	/**
	 * Shows Instagram's sign-in page in a dialog. When it sends the page to the redirect URL, the
	 * code it carries is traded for an access token (AuthWebViewClient, AccessTokenTask).
	 */
	public void authorize(Activity activity, InstagramAuthListener listener) {
		Dialog dialog = new Dialog(activity);
		WebView webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AuthWebViewClient(this, dialog, listener));
		// Cancelling the dialog, for example with the back key, reports failure. Dialog.dismiss
		// after the redirect does not trigger this listener.
		dialog.setOnCancelListener(new AuthCancelListener(listener));
		dialog.setContentView(webView);
		// The client id and the redirect URL are encoded as query values; response_type=code asks
		// for the code that requestAccessToken trades in.
		webView.loadUrl(OAUTH_URL + "authorize/?client_id=" + Uri.encode(clientId) + "&redirect_uri="
				+ Uri.encode(redirectUrl) + "&response_type=code");
		dialog.show();
	}

	/**
	 * Trades the sign-in code for an access token and keeps the signed-in user (what
	 * LoadInstagramTask clears on logout).
	 */
	final void requestAccessToken(String code) throws IOException, JSONException {
		Map<String, String> values = new HashMap<String, String>();
		values.put("client_id", clientId);
		values.put("client_secret", clientSecret);
		values.put("grant_type", "authorization_code");
		values.put("redirect_uri", redirectUrl);
		values.put("code", code);
		// The body is read before the status check so that it can go into the error message.
		HttpResponse response = HttpUtil.postForm(OAUTH_URL + "access_token", values);
		String answer = FileUtils.readString(response.getEntity().getContent());
		if (response.getStatusLine().getStatusCode() != 200) {
			throw new IOException("Instagram answered " + response.getStatusLine().getStatusCode() + ": " + answer);
		}
		JSONObject json = new JSONObject(answer);
		// A missing user object, id, username or access_token throws JSONException. full_name is
		// optional and becomes an empty string.
		JSONObject user = json.getJSONObject("user");
		sessionStore.editor.putString("id", user.getString("id"));
		sessionStore.editor.putString("name", user.optString("full_name"));
		sessionStore.editor.putString("access_token", json.getString("access_token"));
		sessionStore.editor.putString("username", user.getString("username"));
		// All four values go out in one commit, and session is set only after it.
		sessionStore.editor.commit();
		session = json.getString("access_token");
	}

	/**
	 * Reads the first page of the source. An answer with an OAuth error (an expired or revoked
	 * token) throws AuthenticationException, any other failure IOException.
	 */
	public List<InstagramImage> fetchImages(InstagramSource source) throws IOException, AuthenticationException {
		// String.valueOf turns a null session into the text "null" rather than throwing.
		HttpURLConnection connection = (HttpURLConnection) new URL(API_URL + source.path
				+ "?access_token=" + URLEncoder.encode(String.valueOf(session), "UTF-8")).openConnection();
		try {
			int code = connection.getResponseCode();
			// Error answers carry their JSON in the error stream. Either stream may be null, which
			// ends in an IOException that holds only the status code.
			InputStream in = code == 200 ? connection.getInputStream() : connection.getErrorStream();
			if (in == null) {
				throw new IOException("Instagram answered " + code);
			}
			JSONObject json = new JSONObject(FileUtils.readString(in));
			if (code != 200) {
				// A non-200 answer must contain a meta object; without one, the JSONException
				// becomes an IOException below.
				String type = json.getJSONObject("meta").optString("error_type");
				// An empty error_type does not start with OAuth, so it ends as an IOException.
				if (type.startsWith("OAuth")) {
					throw new AuthenticationException(type);
				}
				throw new IOException("Instagram answered " + code + ": " + type);
			}
			JSONArray data = json.getJSONArray("data");
			// Each entry needs an id and images.standard_resolution.url. A single entry lacking
			// them fails the whole call with an IOException.
			List<InstagramImage> images = new ArrayList<InstagramImage>(data.length());
			for (int i = 0; i < data.length(); i++) {
				JSONObject media = data.getJSONObject(i);
				images.add(new InstagramImage(media.getString("id"),
						media.getJSONObject("images").getJSONObject("standard_resolution").getString("url")));
			}
			return images;
		} catch (JSONException e) {
			throw new IOException("Bad Instagram answer", e);
		} finally {
			// The connection is closed on every path, including the exceptions thrown above.
			connection.disconnect();
		}
	}
}
