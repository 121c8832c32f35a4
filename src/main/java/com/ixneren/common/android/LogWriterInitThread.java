/*
 * Opens RemoteLogger's writer in append mode on a separate thread, which the RemoteLogger
 * constructor starts.
 */
package com.ixneren.common.android;

final class LogWriterInitThread extends Thread {
	final RemoteLogger logger;

	LogWriterInitThread(RemoteLogger logger) {
		this.logger = logger;
	}

	@Override
	public final void run() {
		logger.openWriter(true);
	}
}
