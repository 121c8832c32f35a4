package com.ixneren.photopicker;

import com.ixneren.common.android.net.ImageSearchResponse;
import com.ixneren.common.android.net.ImageSearchResult;

final class SearchResultsRunnable implements Runnable {
    final PhotoPickerActivity activity;
    final ImageSearchResponse results;

    SearchResultsRunnable(PhotoPickerActivity activity, ImageSearchResponse results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public final void run() {
        PhotoPickerActivity.access$2600(this.activity, false);
        // Empty results report no matches and leave searchPhotos and the grid unchanged.
        if (this.results.items.size() == 0) {
            PhotoPickerActivity.access$3100(this.activity, this.activity.getString(R.string.photopicker_search_err_no_matches));
            return;
        }
        new StringBuilder("imageSearch found: ").append(this.results.items.size()).append(" results");
        // Results are appended; this method never clears searchPhotos, so earlier items remain.
        for (ImageSearchResult singleResult : this.results.items) {
            this.activity.searchPhotos.add(new PhotoItem(PhotoOrigin.IMAGE_SEARCH, singleResult.thumbnailUrl, singleResult.url));
        }
        this.activity.refreshPhotoGrid();
    }
}
