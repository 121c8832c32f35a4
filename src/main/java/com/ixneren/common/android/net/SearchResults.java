/*
 * Holds the hits of an image search in a mutable list that callers fill, plus a helper that
 * decodes the URL-encoded values from the page.
 */
package com.ixneren.common.android.net;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The images a search page reported, in its order.
 */
public final class SearchResults {
  public final List<ImageResult> images = new ArrayList<ImageResult>();

  /**
   * URL-decodes a value the page sent; a value that does not decode is kept as it is.
   */
  static String decode(String s) {
    try {
      return URLDecoder.decode(s, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return s;
    } catch (IllegalArgumentException e) {
      return s;
    }
  }
}
