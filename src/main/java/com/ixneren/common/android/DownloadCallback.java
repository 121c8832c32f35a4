package com.ixneren.common.android;

import java.util.List;

/**
 * Interface for reporting the result of downloading a list of Urls.
 */
public interface DownloadCallback {

	/**
	 * 
	 * @param allSuccessful <code>true</code> if all downloads completed successfully.
	 * @param succeeded A list of the local paths of the successfully downloaded URLs.
	 * @param failed A list of the URLs that failed downloading.
	 */
	void onDownloadComplete(boolean allSuccessful, List<String> succeeded, List<String> failed);
}
