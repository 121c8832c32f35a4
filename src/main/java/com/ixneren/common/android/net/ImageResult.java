/*
 * An immutable search hit. The constructor is package-private, so only code in this package
 * creates instances.
 */
package com.ixneren.common.android.net;

/**
 * One image search hit: its thumbnail, the full image and the host that serves it.
 */
public final class ImageResult {
  public final String thumbnailUrl;
  public final String url;
  public final String host;

  ImageResult(String thumbnailUrl, String url, String host) {
    this.thumbnailUrl = thumbnailUrl;
    this.url = url;
    this.host = host;
  }
}
