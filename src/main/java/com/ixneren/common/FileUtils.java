/*
 * File and stream helpers built on one 8 KB copy loop. The readers decode as UTF-8, the writers
 * replace the target file, and both close the stream they are given even when the copy fails.
 * unzip and verifyMd5 open and close their own streams.
 */
package com.ixneren.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils {

	/**
	 * Joins with exactly one '/' between the parts: ("a/", "/b") gives "a/b".
	 */
	public static String joinPath(String dir, String name) {
		// The loops strip every repeated slash, so ("a//", "b") also gives "a/b"; an empty dir
		// still gets the separator, as in "/b".
		while (dir.endsWith("/")) {
			dir = dir.substring(0, dir.length() - 1);
		}
		while (name.startsWith("/")) {
			name = name.substring(1);
		}
		return dir + "/" + name;
	}

	/**
	 * The part after the last '/', for a path or a URL.
	 */
	public static String getFileName(String path) {
		// With no '/', lastIndexOf is -1 and the whole string comes back; a trailing slash gives
		// an empty name.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * A file name that is the same for the same URL and has no path characters.
	 */
	public static String toFileName(String url) {
		// Every character outside the class becomes '_', so "a/b?c" gives "a_b_c".
		return url.replaceAll("[^A-Za-z0-9._-]", "_");
	}

	public static boolean delete(String path) {
		return new File(path).delete();
	}

	public static boolean makeDirs(String path) {
		// Also false when the folder already exists.
		return new File(path).mkdirs();
	}

	public static String readFile(String path) throws IOException {
		return readString(new FileInputStream(path));
	}

	/**
	 * Reads the whole stream as UTF-8 and closes it.
	 */
	public static String readString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			copy(is, out);
		} finally {
			// Closed in finally so that a failed read still releases the stream.
			is.close();
		}
		return out.toString("UTF-8");
	}

	/**
	 * Writes the whole stream to the file, replacing it, and closes the stream.
	 */
	public static void writeToFile(String path, InputStream is) throws IOException {
		copyStreamToFile(is, new File(path));
	}

	public static void copyStreamToFile(InputStream is, File file) throws IOException {
		OutputStream out = null;
		try {
			// If the file cannot be opened, out stays null and Streams.close skips it, while the
			// input is still closed.
			out = new FileOutputStream(file);
			copy(is, out);
		} finally {
			Streams.close(out);
			is.close();
		}
	}

	/**
	 * Extracts every entry of the zip file into dir, making folders as needed.
	 */
	public static void unzip(String zipPath, String dir) throws IOException {
		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath));
		try {
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				File f = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					f.mkdirs();
					continue;
				}
				// Parent folders are made first because a zip need not list a file's folders
				// before the file.
				f.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(f);
				try {
					// copy stops at the end of the current entry, because ZipInputStream reports
					// -1 there.
					copy(zis, out);
				} finally {
					out.close();
				}
			}
		} finally {
			zis.close();
		}
	}

	/**
	 * True when the file's MD5, in hex, equals md5 (case ignored).
	 */
	public static boolean verifyMd5(String path, String md5) throws IOException, NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		InputStream is = new FileInputStream(path);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = is.read(buf)) != -1) {
				digest.update(buf, 0, n);
			}
		} finally {
			is.close();
		}
		StringBuilder hex = new StringBuilder();
		for (byte b : digest.digest()) {
			// Two lower-case hex digits per byte, so the 16 digest bytes give 32 characters, and
			// equalsIgnoreCase also accepts an upper-case md5.
			hex.append(String.format("%02x", b));
		}
		return hex.toString().equalsIgnoreCase(md5);
	}

	private static void copy(InputStream is, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		int n;
		while ((n = is.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
	}
}
