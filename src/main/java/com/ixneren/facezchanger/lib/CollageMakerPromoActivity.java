package com.ixneren.facezchanger.lib;

import android.support.v7.app.ActionBarActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.ixneren.ads.lib.AdsManager;
import com.ixneren.common.android.Log2;

public class CollageMakerPromoActivity extends ActionBarActivity {
  
  ImageView sampleView;
  ImageView incomingView;
  CollageBitmapGenerator sampleRenderer;
  /**
   * This Handler is bound to the thread that creates the activity, so posted tasks run on that
   * thread.
   */
  Handler handler = new Handler();
  /**
   * True only between onStart and onStop.
   */
  boolean started = false;
  
  Runnable nextSampleTask = new CollageMakerPromoAnimationRunnable(this);

  // Opens the store page of the collage maker app, with referrer parameters when available
  static void launchMarket(CollageMakerPromoActivity activity) {
    String referrer = AdsManager.buildReferrerUrl("FC_PromotionBanner", activity.getPackageName(), null);
    Uri uri = Uri.parse("market://details?id=com.ixneren.collagemaker" + (referrer == null ? "" : referrer));
    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_collage_maker_promo);
    
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    
    findViewById(ViewIds.download).setOnClickListener(new CollageMakerPromoDownloadClickListener(this));
    findViewById(ViewIds.content).setOnClickListener(new CollageMakerPromoContentClickListener(this));
    findViewById(ViewIds.cancel).setOnClickListener(new CollageMakerPromoFinishClickListener(this));
    
    sampleView = (ImageView) findViewById(ViewIds.sample);
    incomingView = (ImageView) findViewById(ViewIds.incoming);
    
    // getDimension returns pixels as a float, which is cut down to a whole int size.
    int size = (int) getResources().getDimension(DimenIds.collage_maker_sample_size);
    sampleRenderer = new CollageBitmapGenerator(this);
    Bitmap bitmap = sampleRenderer.buildRandomCollage(size);
    sampleView.setImageBitmap(bitmap);
    
    // The first step runs 7000 ms (7 seconds) after creation; onStart posts it again.
    handler.postDelayed(nextSampleTask, 7000L);
  }
  
  @Override
  public void onStart() {
    super.onStart();
    Log2.analytics.trackActivity(this);
    started = true;
    // A step that fired while stopped did not post the next one.
    handler.removeCallbacks(nextSampleTask);
    handler.postDelayed(nextSampleTask, 7000L);
  }

  @Override
  public void onStop() {
    super.onStop();
    Log2.analytics.reportUnknownSources(this);
    started = false;
  }

  // Up closes the screen and goes back to the one that opened it.
  @Override
  public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
