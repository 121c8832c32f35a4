/*
 * AuthWebViewClient starts this task with the code as its single parameter. doInBackground stores
 * the text of any IOException or JSONException in error instead of throwing. onPostExecute then
 * picks the listener callback by whether error is still null.
 */
package com.ixneren.common.android.instagram;

import com.ixneren.common.android.SupportAsyncTask;

import java.io.IOException;

import org.json.JSONException;

/**
 * Trades the sign-in code for an access token in the background, then tells the listener on the
 * main thread how the sign-in ended.
 */
final class AccessTokenTask extends SupportAsyncTask {
	final InstagramClient client;
	final InstagramAuthListener listener;
	private String error;

	AccessTokenTask(InstagramClient client, InstagramAuthListener listener) {
		this.client = client;
		this.listener = listener;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			client.requestAccessToken((String) params[0]);
		} catch (IOException | JSONException e) {
			// Only the exception's text reaches the listener.
			error = e.toString();
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (error == null) {
			listener.onLoginSuccess();
		} else {
			listener.onLoginFailed(error);
		}
	}
}
