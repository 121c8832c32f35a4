/*
 * InstagramClient.authorize attaches this to the sign-in dialog, so backing out before the
 * redirect reports a fixed failure message to the same listener.
 */
package com.ixneren.common.android.instagram;

import android.content.DialogInterface;

/**
 * A sign-in dialog closed by the user ends the sign-in as failed.
 */
final class AuthCancelListener implements DialogInterface.OnCancelListener {
	final InstagramAuthListener listener;

	AuthCancelListener(InstagramAuthListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		listener.onLoginFailed("Instagram sign-in cancelled");
	}
}
