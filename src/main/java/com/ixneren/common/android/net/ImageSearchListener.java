/*
 * Callbacks through which the controller reports parsed images or a failed fetch.
 */
package com.ixneren.common.android.net;

public interface ImageSearchListener {
  /**
   * Called when images are found.
   *
   * @param results
   */
  void onImagesReceived(SearchResults results);
  
  void onSearchFailed();
}
