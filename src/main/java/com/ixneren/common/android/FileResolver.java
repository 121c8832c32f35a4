package com.ixneren.common.android;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;

import com.ixneren.common.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Class for resolving filePaths for {@link Uri}s which can be a file, a content Uri, or an http Uri.
 */
public class FileResolver {

	private static final String TAG = FileResolver.class.getSimpleName();
	
	public static String resolveFilePath(Context context, Uri inputFileUri) throws IOException {
		String filePath;
		
		//get the full path name of the file
		String inputFileUriStr = inputFileUri.toString();

		// Requires an external cache directory. The path is built even when the Uri is already a
		// local file.
		String targetDownloadedTempFilePath = FileUtils.joinPath(
				context.getExternalCacheDir().getAbsolutePath(), System.currentTimeMillis() + ".png");
		// This is a case-insensitive prefix test, so both http and https are downloaded.
		if (inputFileUriStr.toLowerCase(Locale.US).startsWith("http")) {
			
			//File is remote, download it.
			FileUtils.writeToFile(targetDownloadedTempFilePath,
					HttpUtil.openStream(inputFileUriStr));
			filePath = targetDownloadedTempFilePath;
		} else if (inputFileUriStr.startsWith("file://")) {
			filePath = inputFileUri.getPath();
		} else { // content
			Cursor cursor = null;
			try {
				String[] projection = { MediaColumns.DATA };
				cursor = context.getContentResolver().query(inputFileUri, projection, null, null, null);
				if (cursor == null) {
					// no such file
					throw new IOException("can't find: " + inputFileUri);
				}
				int column_index = cursor.getColumnIndex(MediaColumns.DATA);
				filePath = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
				
				//MediaStore might not return a filePath (return null)
				if (filePath == null || !new File(filePath).exists()) {
					FileUtils.writeToFile(targetDownloadedTempFilePath,
							context.getContentResolver().openInputStream(inputFileUri));
					filePath = targetDownloadedTempFilePath;
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return filePath;
	}
}
