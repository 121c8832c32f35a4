/*
 * Worker-thread body of a SupportAsyncTask: it lowers its own thread to background priority, runs
 * doInBackground with the stored params, and posts the result back through the task's handler as a
 * ResultRunnable.
 */
package com.ixneren.common.android;

import android.os.Process;

final class BackgroundRunnable implements Runnable {
	final SupportAsyncTask task;
	final Object[] params;
	
	BackgroundRunnable(SupportAsyncTask task, Object[] params) {
		this.task = task;
		this.params = params;
	}

	@Override
	public final void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		final Object result = task.doInBackground(params);
		task.handler.post(new ResultRunnable(this, result));
	}
}
