package com.ixneren.common.android.stickers.data;

/**
 * resourceId is transient, so it is not saved and starts at 0. StickerBitmaps treats 0 as not yet
 * looked up.
 */
public final class ImageSource { 
    /** Image source uri. */
    String uri;
    
    /** For 'drawable://' or 'raw://' images, a cached resource id. */
    transient int resourceId; 
    
    private ImageSource(){}

    public ImageSource(String uri) {
        this.uri = uri;
    }

    @Override public final String toString() {
        return uri;
    }
}
