/*
 * Applies an image search result. It ends loading and reports no matches when the list is empty.
 * Otherwise it appends one search PhotoItem per result before redrawing the grid.
 */
package com.ixneren.photopicker;

import com.ixneren.common.android.net.ImageResult;
import com.ixneren.common.android.net.SearchResults;

final class SearchResultsRunnable implements Runnable {
    final PhotoPickerActivity activity;
    final SearchResults results;

    SearchResultsRunnable(PhotoPickerActivity activity, SearchResults results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public final void run() {
        this.activity.setLoading(false);
        if (this.results.images.size() == 0) {
            this.activity.showMessage(this.activity.getString(R.string.photopicker_search_err_no_matches));
            return;
        }
        for (ImageResult singleResult : this.results.images) {
            // Items are appended, so entries already in searchPhotos stay in place.
            this.activity.searchPhotos.add(new PhotoItem(PhotoOrigin.IMAGE_SEARCH, singleResult.thumbnailUrl, singleResult.url));
        }
        this.activity.refreshGrid();
    }
}
