/*
 * Delivers a finished background result on the task's handler thread. It calls onPostExecute if
 * the task is not cancelled at delivery time; otherwise it calls onCancelled and drops the result.
 */
package com.ixneren.common.android;

final class ResultRunnable implements Runnable {
	final BackgroundRunnable worker;
	final Object result;
	
	ResultRunnable(BackgroundRunnable worker, Object result) {
		this.worker = worker;
		this.result = result;
	}
	
	@Override
	public final void run() {
		if (!worker.task.cancelled.get()) {
			worker.task.onPostExecute(result);
		} else {
			worker.task.onCancelled();
		}
		
	}
}
