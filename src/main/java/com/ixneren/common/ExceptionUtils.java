/*
 * getStackTrace prints the throwable's full trace, including its causes, into a string.
 */
package com.ixneren.common;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ExceptionUtils {

	public static String getStackTrace(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw, true));
		return sw.toString();
	}
}
