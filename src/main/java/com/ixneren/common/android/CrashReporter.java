package com.ixneren.common.android;

import android.content.Context;

/**
 * Uncaught exception handler that sends a crash report to a server.
 * Typical usage:
 * <pre><code>
 * Context context = ...;
 * CrashReporter handler = new CrashReporter(context, url);
 * Thread.setDefaultUncaughtExceptionHandler(handler);
 * </code></pre>
 *
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    Context context;
    boolean killProcessOnCrash;
    
    Thread.UncaughtExceptionHandler defaultHandler;
    String reportUrl;
	private static volatile boolean handlingCrash = false;
    
    /**
    * Constructor.
    *
    * @param context Android context.
    * @param url the url crash reports are posted to.
    */
    public CrashReporter(Context context, String url) {
        this.context = context;
        // This captures the handler installed before this one. Construct the reporter before
        // passing it to setDefaultUncaughtExceptionHandler, or it would capture itself.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        killProcessOnCrash = true;
        this.reportUrl = url;
    }
    
    /**
     * Called when an exception occurs. Sends the crash report on a separate thread,
     * only for the first crash.
     * @param thread crashing thread.
     * @param throwable exception.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.error("__VC_UncaughtExceptionHandler","uncaught exception: "+throwable.getMessage());
        // The flag is static, so only the first crash across all instances starts a report thread.
        // Later exceptions are only logged.
        if (!handlingCrash) {
        	handlingCrash = true;
	        new CrashReportThread(this, throwable, thread).start();
        }
    }
}
