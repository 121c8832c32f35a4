/*
 * Binds each row of the offer wall to an offer. Items are offer ids, which are looked up in the
 * activity's AvailableAds. Each row shows the title, the description, a free marker and the image
 * decoded from the local path that AdsDownloadTask stored in place of the image URL.
 */
package com.ixneren.ads.lib;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

final class OfferWallAdapter extends ArrayAdapter<String> {
	final OfferWallActivity activity;

	public OfferWallAdapter(OfferWallActivity offerWallActivity, Context context, int layoutId, List objects) {
		super(context, layoutId, objects);
		this.activity = offerWallActivity;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parentViewGroup) {
		if (view == null) {
			// Only new rows are inflated; a recycled view keeps its old contents, so each field
			// below must be set for every position.
			view = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(ResourceLayouts.adslib_offer_wall_list_item, null);
		}

		String offerId = getItem(position);
		Offer offer = this.activity.availableAds.getOfferById(offerId);

		((TextView) view.findViewById(ResourceIds.appTitle))
		.setText(offer.getTitle());
		((TextView) view.findViewById(ResourceIds.appDesc))
		.setText(offer.getDescription());
		((TextView) view.findViewById(ResourceIds.free))
		.setVisibility(offer.isFree() ? View.VISIBLE : View.INVISIBLE);
		
		((ImageView) view.findViewById(ResourceIds.appImage))
		.setImageBitmap(BitmapFactory.decodeFile(offer.getImageUrl()));
		
		((ListView) parentViewGroup).setCacheColorHint(0x585858);

		return view;
	}
}
