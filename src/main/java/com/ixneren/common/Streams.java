/*
 * close swallows IOException, so it suits finally blocks where a failed close must not replace the
 * first error.
 */
package com.ixneren.common;

import java.io.Closeable;
import java.io.IOException;

public final class Streams {

	/**
	 * Closes quietly; null is ignored.
	 */
	public static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignore) {
			}
		}
	}
}
