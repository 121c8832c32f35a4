package com.ixneren.common.android;

/**
 * Interface for receiving an integer value.
 */
public interface IntValueListener {
	/**
	 * Callback method receiving an integer value.
	 * 
	 * @param result The integer value.
	 */
	void onIntValue(int result);
}
