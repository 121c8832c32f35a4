/*
 * InstagramClient.authorize installs this on the sign-in WebView. It closes the dialog once the
 * redirect arrives and then chooses between the token exchange and a failure report.
 */
package com.ixneren.common.android.instagram;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches the sign-in page for the redirect URL: its code is traded for a token, its error ends
 * the sign-in.
 */
final class AuthWebViewClient extends WebViewClient {
	final InstagramClient client;
	final Dialog dialog;
	final InstagramAuthListener listener;

	AuthWebViewClient(InstagramClient client, Dialog dialog, InstagramAuthListener listener) {
		this.client = client;
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Other pages load normally in the WebView. Because this is a prefix match, any URL that
		// begins with redirectUrl counts as the redirect.
		if (!url.startsWith(client.redirectUrl)) {
			return false;
		}
		dialog.dismiss();
		Uri uri = Uri.parse(url);
		String code = uri.getQueryParameter("code");
		if (code == null) {
			// Without a code, the error parameter is passed on; it is null if the redirect carries
			// neither parameter.
			listener.onLoginFailed(uri.getQueryParameter("error"));
		} else {
			new AccessTokenTask(client, listener).execute(code);
		}
		// Returning true keeps the WebView from loading the redirect URL itself.
		return true;
	}
}
