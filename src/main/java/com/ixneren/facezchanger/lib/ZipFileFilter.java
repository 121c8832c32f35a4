/*
 * Accepts any file name that ends in the characters zip, matching case exactly; the directory
 * argument is ignored.
 */
package com.ixneren.facezchanger.lib;

import java.io.File;
import java.io.FilenameFilter;

final class ZipFileFilter implements FilenameFilter{
	
	final DeleteZipFilesTask owner;
	
	ZipFileFilter(DeleteZipFilesTask owner){
		this.owner = owner;
	}
	
	@Override
	public final boolean accept(final File dir, final String name) {
		return name.endsWith("zip");
	}
}
