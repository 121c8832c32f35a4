/*
 * Timer task that uploads RemoteLogger's log file and then starts the file over. While holding the
 * logger's lock it closes the writer, reads the whole file, posts the text through sendLog and
 * reopens the writer so that it truncates. If any step throws IOException, the writer reopens in
 * append mode, so the entries stay for the next run. Runs where the logger has no context or the
 * file is empty do nothing.
 */
package com.ixneren.common.android;

import com.ixneren.common.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.TimerTask;

public final class LogSendTask extends TimerTask {
	final RemoteLogger logger;

	public LogSendTask(RemoteLogger logger) {
		this.logger = logger;
	}

	@Override
	public final void run() {
		if (logger.context == null) {
			// not started yet
			return;
		}

		if (logger.logFile.length() == 0) {
			return;
		}

		synchronized (logger) {
			try {
				if (logger.writer != null) {
					logger.writer.close();
				}

				File logFile = logger.logFile;
				String logFileText = FileUtils.readFile(logFile.getAbsolutePath());
				logger.sendLog(logFileText);
				logger.openWriter(false);
			} catch (IOException ex) {
				logger.openWriter(true);
			}
		}
	}
}
