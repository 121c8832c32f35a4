/*
 * Shows the free house offers as a single-choice grid with the first item preselected. On
 * download, the chosen offer's package is added once to IncentivizedDownloadManager.appPackages
 * before its store intent starts. Either button then finishes the screen.
 */
package com.ixneren.ads.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers our free apps; the title is the string id in the "epi" extra. "download" opens the chosen
 * app's store page and waits for it to be installed (IncentivizedDownloadManager.appPackages).
 */
public final class IncentivizedDownloadActivity extends Activity implements View.OnClickListener {

	private List<Offer> offers;
	private GridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceLayouts.adslib_incentivized_download_activity);
		setTitle(getIntent().getIntExtra("epi", 0));
		// Kept in a field so that onClick can map the checked position back to the offer; the
		// titles below are added in the same order.
		offers = IncentivizedDownloadManager.getInstance().provider.client.getOffers();
		List<String> titles = new ArrayList<String>();
		for (Offer offer : offers) {
			titles.add(offer.getTitle());
		}
		grid = (GridView) findViewById(ResourceIds.grid);
		grid.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		grid.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, titles));
		grid.setItemChecked(0, true);
		findViewById(ResourceIds.download).setOnClickListener(this);
		findViewById(ResourceIds.dismiss).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int position = grid.getCheckedItemPosition();
		// Guards against -1, which means nothing is checked, and against a position past the end
		// of the list.
		if (view.getId() == ResourceIds.download && position >= 0 && position < offers.size()) {
			Offer offer = offers.get(position);
			List<String> appPackages = IncentivizedDownloadManager.getInstance().appPackages;
			// Checked first so that repeated downloads of one app leave a single entry.
			if (!appPackages.contains(offer.getPackageName())) {
				appPackages.add(offer.getPackageName());
			}
			startActivity(AdsManager.storeIntent(this, offer, "IncentivizedDownload", position));
		}
		// Runs for dismiss too, and for download when there is no valid choice.
		finish();
	}
}
