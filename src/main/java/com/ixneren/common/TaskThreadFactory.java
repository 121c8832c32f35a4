/*
 * Gives each new thread a numbered name starting at #1; the atomic counter keeps the numbers
 * unique when threads are made concurrently.
 */
package com.ixneren.common;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable r) {
		return new Thread(r, "SupportAsyncTask #" + count.getAndIncrement());
	}
}
