package com.ixneren.common.android.instagram;

import android.app.Activity;
import android.content.Context;

import com.ixneren.common.FileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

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

	public String session;
	public final InstagramSessionStore sessionStore;

	public InstagramClient(Context context, String clientId, String clientSecret, String redirectUrl) {
		sessionStore = new InstagramSessionStore(context);
		session = sessionStore.prefs.getString("access_token", null);
	}

	/**
	 * Stand-in for the OAuth sign-in dialog, which is not available: sign-in always fails.
	 */
	public void authorize(Activity activity, InstagramAuthListener listener) {
		listener.onLoginFailed("Instagram sign-in is not available");
	}

	/**
	 * Reads the first page of the source. An answer with an OAuth error (an expired or revoked
	 * token) throws AuthenticationException, any other failure IOException.
	 */
	public List<InstagramImage> fetchImages(InstagramSource source) throws IOException, AuthenticationException {
		HttpURLConnection connection = (HttpURLConnection) new URL(API_URL + source.path
				+ "?access_token=" + URLEncoder.encode(String.valueOf(session), "UTF-8")).openConnection();
		try {
			int code = connection.getResponseCode();
			InputStream in = code == 200 ? connection.getInputStream() : connection.getErrorStream();
			if (in == null) {
				throw new IOException("Instagram answered " + code);
			}
			JSONObject json = new JSONObject(FileUtils.readString(in));
			if (code != 200) {
				String type = json.getJSONObject("meta").optString("error_type");
				if (type.startsWith("OAuth")) {
					throw new AuthenticationException(type);
				}
				throw new IOException("Instagram answered " + code + ": " + type);
			}
			JSONArray data = json.getJSONArray("data");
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
			connection.disconnect();
		}
	}
}
