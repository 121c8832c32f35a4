/*
 * Carries published progress values to the task's handler thread and hands them to
 * onProgressUpdate there.
 */
package com.ixneren.common.android;

final class ProgressRunnable implements Runnable {
	final SupportAsyncTask task;
	final Object[] values;
	
	ProgressRunnable(SupportAsyncTask task, Object[] values) {
		this.task = task;
		this.values = values;
	}
	
	@Override
	public final void run() {
		task.onProgressUpdate(values);
	}
}
