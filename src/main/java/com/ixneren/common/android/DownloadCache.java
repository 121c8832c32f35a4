package com.ixneren.common.android;

import android.content.Context;

import com.ixneren.common.FileUtils;
import com.ixneren.common.ObjectUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Management of a cache of downloaded files. This class does not use threads or attempt 
 * to ensure file system consistency. Hence it is not safe to use from multiple threads
 * (or multiple processes).
 */
@SuppressWarnings("javadoc")
public final class DownloadCache {
	
	private String directory;
	
	public DownloadCache(Context context, String name) throws IOException {
		
		File externalCacheDir = context.getExternalCacheDir();
		if (externalCacheDir == null) {
			throw new IOException("No external storage available.");
		}		
		// name is used verbatim as a subdirectory.
		directory = externalCacheDir.getAbsolutePath() + "/" + name + "/"; 

	}
	
	public boolean save(final InputStream is, final String key) {
		
		new File(getDirectory(key)).mkdirs();
		
		final String destination = getPath(key);
		boolean fileSaved = false;
		try {
			FileUtils.writeToFile(destination, is);
			fileSaved = true;
		} catch (IOException e) {
			// A failed write removes the partial file, and save returns false.
			new File(destination).delete();
			fileSaved = false;
		}
		
		return fileSaved;
	}
	
	public String getPath(final String key) {
		
		String dir = getDirectory(key);

		// The file name is "_" followed by ObjectUtils.hash of the key in hex.
		return dir + "/" + "_" + Long.toHexString(ObjectUtils.hash(key));
	}

	private String getDirectory(String key) {
		
		// This spreads files over buckets _0.._9. In Java % can be negative (-13 % 10 = -3), hence
		// the abs.
		int i = key.hashCode() % 10;
		if (i < 0) { i = Math.abs(i); }

		return directory + "_" + i;
	}
}
