/*
 * Downloads one URL into basePath, in a file named after the absolute hash of the URL, so the same
 * URL always maps to the same file. It then records the local path in the owner's DownloadBatch
 * and removes the URL from failed. On any Throwable it only logs, and the URL stays in the failed
 * list.
 */
package com.ixneren.common.android;

import com.ixneren.common.FileUtils;

final class UrlDownloadTask implements Runnable {
	final UrlBatchDownloadThread owner;
	final String url;


	UrlDownloadTask(UrlBatchDownloadThread owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		String outFileName;
		outFileName = FileUtils.joinPath(owner.basePath, "" + Math.abs(url.hashCode()));
		try {
			FileUtils.writeToFile(outFileName, HttpUtil.openStream(url));
			owner.result.succeeded.add(outFileName);
			owner.result.failed.remove(url);
		} catch (Throwable t) {
			Logger.error(DownloadBatch.TAG, "Could not download URL: " + url, t);
		}
	}
}
