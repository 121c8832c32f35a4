/*
 * Thin subclass that only passes the size limit on to Android's LruCache.
 */
package com.ixneren.common;

public class LruCache<K, V> extends android.util.LruCache<K, V> {
	public LruCache(int maxSize) {
		super(maxSize);
	}
}
