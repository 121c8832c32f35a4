/*
 * Passed to every billing listener. isSuccess is true only for 0, so every negative helper code
 * and every nonzero service code counts as failure.
 */
package com.ixneren.common.android.billing.iab;

/**
 * Outcome of a billing operation: a billing response code (0 = OK) or one of IabHelper's own
 * negative codes, with a message.
 */
public final class IabResult {
	final int response;
	final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public final boolean isSuccess() {
		return response == 0;
	}
}
