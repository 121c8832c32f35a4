/*
 * Fixed English strings rather than resources, so they are not translated along with the app's
 * other texts.
 */
package com.ixneren.common.android.billing.iab;

/** Texts of the dialog shown when in-app billing cannot be used. */
final class BillingMessages {
	static final String unavailableTitle = "In-app purchases unavailable";
	static final String unavailableMessage = "In-app purchases are not available on this device right now. Please check that Google Play is installed and up to date.";
}
