/*
 * Feeds a grid with square image views, one for each URL in the shared list, and loads each
 * picture through an ImageLoader. The loader's cache size comes from how many cells fit on the
 * screen. The list is held by reference, so the owner adds URLs to it and then calls
 * notifyDataSetChanged.
 */
package com.ixneren.facebook;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.android.R;
import com.ixneren.common.android.DisplayUtil;
import com.ixneren.common.android.image.ImageLoader;

import java.util.List;

public final class FriendImageAdapter extends BaseAdapter {
	

	private Context context;
	private List<String> photoUrls;
	private ImageLoader imageLoader;
	private int imagePadding;
	
	private int imageSize;

	public FriendImageAdapter(Context context, List<String> photoUrls) {
		this.context = context;
		this.photoUrls = photoUrls;
		
		Resources r = context.getResources();
		imageSize = (int)r.getDimension(R.dimen.ixneren_facebook_search_result_width);
		imagePadding = (int)DisplayUtil.dpToPx(context, 3);
		
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenHeight = display.getHeight();
        int screenWidth  = display.getWidth();
        
        // Integer division gives whole cells. For example, a 720x1280 screen with 240px cells
        // gives 3 columns and 5 rows, so the cache below holds 3*(5+2)=21 images: one screen plus
        // two extra rows.
        int columnCount = Math.round(screenWidth / imageSize);
        int rowCount = Math.round(screenHeight / imageSize);
		
		int cacheSize = columnCount * (rowCount + 2);
		imageLoader = new ImageLoader(context, "fbImages", cacheSize);
	}

	@Override
	public final int getCount() {
		return photoUrls.size();
	}

	@Override
	public final Object getItem(int position) {
		return photoUrls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// Only newly created views get size, scaling and padding; recycled views already carry
		// them and just receive a new image.
		if (convertView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setBackgroundColor(Color.TRANSPARENT); 
			imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
		} else {
			imageView = (ImageView) convertView;
		}
		imageLoader.display(photoUrls.get(position), imageView);
		return imageView;
	}
}
