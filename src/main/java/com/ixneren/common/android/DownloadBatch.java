package com.ixneren.common.android;

import java.util.List;

/**
 * Contains the result of batch asynchronous downloads.
 */
public class DownloadBatch {

	static final String TAG = DownloadBatch.class.getSimpleName();
	
	/**
	 * succeeded holds local file paths, while failed holds source URLs.
	 */
	List<String> succeeded;
	List<String> failed;
	
}
