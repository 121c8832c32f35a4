/*
 * Callbacks from ScaleRotateGestureDetector as a gesture updates, and when it ends or restarts.
 */
package com.ixneren.common.android;

public interface GestureListener {
	void onGestureChanged(ScaleRotateGestureDetector detector);
	void onGestureEnded(ScaleRotateGestureDetector detector);
}
