/*
 * Buffers log entries in a file on external storage and uploads the file's text to a remote URL. A
 * single instance is built when the class loads; its constructor prepares the file and opens the
 * writer on a LogWriterInitThread. start stores the context and URL and schedules a LogSendTask:
 * the first run is 20 s later, then one every 30 s. Each run posts the file and truncates it. The
 * log methods mirror each entry to Logger and append it to the file, but only after start has run.
 */
package com.ixneren.common.android;

import android.content.Context;
import android.os.Environment;

import com.ixneren.common.ExceptionUtils;
import com.ixneren.common.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Timer;

import org.apache.http.HttpStatus;

public final class RemoteLogger {
	/**
	 * Null until LogWriterInitThread has opened it, and again after an open fails; writeEntry then
	 * silently drops entries.
	 */
	FileWriter writer;

	private boolean started = false;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");

	private static RemoteLogger instance = new RemoteLogger();

	Context context;

	String remoteUrl;

	File logFile;

	/**
	 * An append request becomes a truncate once the file exceeds 100 KiB. For example, a
	 * 102,401-byte file is rewritten from empty, which bounds the file's size when uploads keep
	 * failing and the writer keeps reopening in append mode.
	 */
	void openWriter(boolean append) {
		this.writer = null;

		if (append) {
			long logFileLength = logFile.length();
			if (logFileLength > 100 * 1024) {
				append = false;
			}
		}

		try {
			writer = new FileWriter(logFile, append);
		} catch (IOException ex) {
			this.writer = null;
		}
	}

	public static void start(Context context, String remoteUrl) {
		instance.initialize(context, remoteUrl);
	}

	/**
	 * The started flag is never cleared, so a second start is ignored and only one Timer is ever
	 * scheduled.
	 */
	synchronized private void initialize(Context context, String remoteUrl) {
		if (this.started) {
			return;
		}
		this.context = context;

		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new LogSendTask(this), 20000L, 30000L);
		this.remoteUrl = remoteUrl;

		this.started = true;
	}

	/**
	 * Entries are dropped until start has run.
	 */
	public static void log(String entry) {
		if (!isEnabled()) {
			return;
		}
		Logger.error("RL", entry);
		instance.writeEntry(LogKind.LOG, entry, null);
	}

	public static void log(String entry, Throwable t) {
		if (!isEnabled()) {
			return;
		}
		Logger.error("RL", entry + " " + t);
		instance.writeEntry(LogKind.LOG, entry, t);
	}

	/**
	 * Entry layout: a header line "#v2,KIND,package,versionName", then the text, an optional stack
	 * trace, a blank line and the device info. The writer is flushed after each entry so the file
	 * is current when LogSendTask reads it.
	 */
	synchronized private void writeEntry(LogKind kind, String text, Throwable t) {
		if (writer != null) {
			try {
				StringBuilder tmp = new StringBuilder();
				tmp.append("#v2,");
				tmp.append(kind.name());
				tmp.append(',');
				tmp.append(context.getPackageName());
				tmp.append(',');
				tmp.append(DeviceInfo.getVersionName(context));
				tmp.append('\n');
				tmp.append(text);
				tmp.append('\n');
				writer.write(tmp.toString());
				if (t != null) {
					String stack = ExceptionUtils.getStackTrace(t);
					writer.write(stack);
					writer.write('\n');
				}
				writer.write('\n');
				String deviceInfo = DeviceInfo.getDeviceInfo(instance.context);
				writer.write(deviceInfo);
				writer.flush();
			} catch (IOException e) {
				//ok, lose this entry
			}
		}
	}

	/**
	 * Runs during class initialization. It creates a tmp/log directory under external storage and
	 * points logFile at a file named "tmp" in it.
	 */
	private RemoteLogger() {
		String path = FileUtils.joinPath(Environment.getExternalStorageDirectory().getAbsolutePath(), "/tmp/log");
		FileUtils.makeDirs(path);
		logFile = new File(path, "tmp");
		new LogWriterInitThread(this).start();
	}

	/**
	 * instance is set during class initialization, so this reduces to whether start has run.
	 */
	public static boolean isEnabled() {
		return instance != null ? instance.started : false;
	}

	/**
	 * Any status other than 200 becomes an IOException, which makes LogSendTask keep the file and
	 * append to it.
	 */
	void sendLog(String logFileText) throws IOException {
		HashMap<String, String> params = new HashMap<String, String>(1);
		params.put("r", logFileText);
		int responseCode = HttpUtil.postForm(remoteUrl, params).getStatusLine()
				.getStatusCode();
		if (responseCode != HttpStatus.SC_OK) {
			throw new IOException("bad response: " + responseCode);
		}
	}
}
