/*
 * Shows the offers in a title-less dialog over this activity. The list holds offer ids, and a tap
 * maps the id back to its offer, opens its store intent, sets RESULT_OK and finishes. Cancelling
 * the dialog is handled by OfferWallCancelListener.
 */
package com.ixneren.ads.lib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the house ads in a dialog; a tap opens the app's store page.
 */
public final class OfferWallActivity extends Activity implements AdapterView.OnItemClickListener {

	AvailableAds availableAds;
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept in a field so that onItemClick looks up ids in the same offers the list was built
		// from.
		availableAds = AdsManager.getInstance(this).availableAds;
		List<String> offerIds = new ArrayList<String>();
		for (Offer offer : availableAds.getOffers()) {
			offerIds.add(offer.getId());
		}
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(ResourceLayouts.adslib_offer_wall_activity);
		ListView list = (ListView) dialog.findViewById(android.R.id.list);
		list.setAdapter(new OfferWallAdapter(this, this, ResourceLayouts.adslib_offer_wall_list_item, offerIds));
		list.setOnItemClickListener(this);
		dialog.setOnCancelListener(new OfferWallCancelListener(this));
		dialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's item is the offer id string, and the tapped position is passed along with
		// the "OfferWall" source tag.
		startActivity(AdsManager.storeIntent(this, availableAds.getOfferById((String) parent.getItemAtPosition(position)), "OfferWall", position));
		setResult(RESULT_OK);
		// Dismissed before finish so that the dialog window does not outlive its activity.
		dialog.dismiss();
		finish();
	}
}
