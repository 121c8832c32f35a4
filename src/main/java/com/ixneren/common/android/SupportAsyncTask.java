/*
 * Single-use background task. Its callbacks (onPreExecute, onProgressUpdate, onPostExecute,
 * onCancelled) run through a handler on the main looper, while doInBackground runs on an executor.
 * execute posts an ExecuteRunnable, which calls onPreExecute and then submits a
 * BackgroundRunnable; that runnable posts a ResultRunnable carrying the result. publishProgress
 * posts ProgressRunnables. Cancelling only sets a flag: it suppresses later progress and swaps
 * onPostExecute for onCancelled, but does not interrupt the worker, so doInBackground must poll
 * the public cancelled flag itself.
 */
package com.ixneren.common.android;

import android.os.Handler;
import android.os.Looper;

import com.ixneren.common.TaskThreadFactory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SupportAsyncTask<Params, Progress, Result> {
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAXIMUM_POOL_SIZE = 128;
    private static final int KEEP_ALIVE = 1;
 
    private static final ThreadFactory sThreadFactory = new TaskThreadFactory();
 
    /**
     * The pool grows past 5 threads only once 10 tasks are queued. With 128 threads busy and a
     * full queue, the executor rejects new work, and that rejection is thrown inside
     * ExecuteRunnable on the main thread.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(10);
 
    public static final Executor THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
                    TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
    
    /**
     * Passing this to executeOnExecutor runs tasks one at a time, in submission order.
     */
    public static final Executor SINGLE_THREAD_EXECUTOR = Executors.newFixedThreadPool(1);
	
	public final AtomicBoolean cancelled = new AtomicBoolean();
	
	Handler handler;
	Runnable task;
	
	public SupportAsyncTask() {
		// The handler binds to the main looper whatever thread constructs the task, so every
		// callback runs on the main thread.
		this.handler = new Handler(Looper.getMainLooper());
	}
	
	protected abstract Result doInBackground(Params... params);
	
	protected void onPreExecute() {}
	
	protected void onPostExecute(Result result) {}
	
	protected void onProgressUpdate(Progress... progresses) {}
	
	protected void onCancelled() {}
	
	public final void cancel() {
		cancelled.set(true);
	}
	
	public final void execute(Params... params) {
		executeOnExecutor(THREAD_POOL_EXECUTOR, params);
	}
	
	/**
	 * Can be called from doInBackground; values published after cancel are dropped.
	 */
	public final void publishProgress(Progress... values) {
		if (!cancelled.get()) {
			handler.post(new ProgressRunnable(this, values));
		}
	}

	public final void executeOnExecutor(Executor executor, Params... params) {
		// task also serves as the run-once guard: a second execute on the same instance throws,
		// even after the first run has finished.
		if (task == null) {
			task = new BackgroundRunnable(this, params); 
			handler.post(new ExecuteRunnable(this, executor));
		} else {
			throw new IllegalStateException("SupportAsyncTask execute() already called.");
		}
	}
}
