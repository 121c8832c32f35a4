/*
 * Runs on the task's handler thread. It calls onPreExecute first and only then submits the task's
 * BackgroundRunnable to the chosen executor, so the hook precedes the background work.
 */
package com.ixneren.common.android;

import java.util.concurrent.Executor;

final class ExecuteRunnable implements Runnable {
	final Executor executor;
	final SupportAsyncTask task;
	
	ExecuteRunnable(SupportAsyncTask task, Executor executor) {
		this.task = task;
		this.executor = executor;
	}
	
	@Override
	public final void run() {
		task.onPreExecute();
		executor.execute(task.task);
	}
}
