/*
 * Passed to InstagramClient.authorize and handed on to the dialog, the web client and the token
 * task, which report to it.
 */
package com.ixneren.common.android.instagram;

/**
 * Told how an Instagram sign-in ended.
 */
public interface InstagramAuthListener {
	void onLoginSuccess();

	void onLoginFailed(String error);
}
