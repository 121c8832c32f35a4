/*
 * Builds a crash report from the throwable and the app's context and posts it to the reporter's
 * URL, unless a regular expression from remote preferences matches the stack trace. The report
 * text is the app label, the stack trace, device details and the package name. Whatever happens
 * while filtering or sending, the finally block then either kills the process or passes the
 * original thread and throwable to the handler captured when the CrashReporter was built.
 */
package com.ixneren.common.android;

import com.ixneren.common.ExceptionUtils;
import com.ixneren.common.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * This thread does the actual work of collecting the crash reports and sends
 * them to the specified URL.
 */
final class CrashReportThread extends Thread {
    /**
     * The reporter supplies the context, target URL, kill flag and fallback handler; the thread
     * and throwable are the ones given to uncaughtException.
     */
    private final Throwable throwable;
    private final CrashReporter reporter;
    private final Thread crashedThread;
    
    CrashReportThread(CrashReporter crashReporter, Throwable throwable, Thread crashedThread) {
        super();
        reporter = crashReporter;
        this.throwable = throwable;
        this.crashedThread = crashedThread;
    }
    
    @Override
    public void run() {
        StringBuilder logBuilder = new StringBuilder();
        String stackTrace = ExceptionUtils.getStackTrace(throwable);
        logBuilder.append(reporter.context.getApplicationInfo().loadLabel(reporter.context.getPackageManager())).append(" ");
        logBuilder.append(stackTrace).append("\n\n");
        logBuilder.append(DeviceInfo.getDeviceInfo(reporter.context));
        logBuilder.append("\n");
        logBuilder.append(reporter.context.getPackageName()).append("\n");
        
        try {
            // check if this exception should be ignored
        	RemotePrefsBase prefs = RemotePrefsHolder.prefs;
            // With no preferences or no stored pattern the filter is empty, and every report goes
            // out.
            String exceptionFilter = prefs != null
                    ? prefs.preferences.getString(RemotePrefsBase.prefixKey("EXCEPTION_FILTER_RE"), "") : "";
            
            boolean ignore = false;
            
            if (!ObjectUtils.isEmpty(exceptionFilter)) {
            	// An invalid pattern throws here; the outer catch prints it and no report is sent,
            	// but the finally block still runs.
            	Pattern p = Pattern.compile(exceptionFilter);
            	Matcher m = p.matcher(stackTrace);
            	// find matches anywhere in the stack trace, so a pattern need not cover the whole
            	// text.
            	if (m.find()) {
            		ignore = true;
            	}
            }
            
            if (!ignore) {
	            HttpClient httpClient = new DefaultHttpClient();
	            HttpPost post = new HttpPost(reporter.reportUrl);
	            List<BasicNameValuePair> urlParameters = new ArrayList<BasicNameValuePair>(1);
	            // The whole report travels as a single form field named t.
	            urlParameters.add(new BasicNameValuePair("t", logBuilder.toString()));
	            post.setEntity(new UrlEncodedFormEntity(urlParameters));

	            try {
					// Network errors are swallowed and a non-200 status is only logged; either way
					// the finally block then finishes the crash.
					HttpResponse resp = httpClient.execute(post);
					int statusCode = resp.getStatusLine().getStatusCode();
	                
	                if (statusCode != HttpStatus.SC_OK) {
	                	Logger.error("__VC_UncaughtExceptionHandler", "request for: " + reporter.reportUrl + " crash report returned: " + statusCode);
	                }

	            } catch (Exception e) {
	            	// sending failed; nothing more to do
				}
            }
            
            
        } catch (Throwable t) {
        	t.printStackTrace();
        } finally {
        
            if (reporter.killProcessOnCrash) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                // Without killing, the crash goes on to the earlier handler with the same thread
                // and throwable, as if the reporter had not stepped in.
                reporter.defaultHandler.uncaughtException(crashedThread, throwable);
            }
        }
    }

}
