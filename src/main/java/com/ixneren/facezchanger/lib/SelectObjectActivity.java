/*
 * Lets the user pick an object from a grid whose list is built once in onCreate: images found in
 * the extensions directory first, then every bundled FaceAccessory, then the ids in
 * bundledObjectIds when buying more is allowed. The grid is backed by an ObjectAdapter made from
 * this activity, and taps go to ObjectItemClickListener. A buy button, shown only when buying is
 * allowed, has its own listener, and finishWithBuyRequest ends the screen with a buy result. The
 * banner ad follows the activity's pause, resume and destroy.
 */
package com.ixneren.facezchanger.lib;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.ixneren.ads.lib.AdManager;
import com.ixneren.common.android.AbstractAnalytics;
import com.ixneren.common.android.DisplayUtil;
import com.ixneren.common.android.Log2;
import com.ixneren.common.android.RemotePrefsHolder;
import com.ixneren.common.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class SelectObjectActivity extends ActionBarActivity {
    private static final int[] bundledObjectIds = { };

    private View adView;

    int itemWidth;
    int spacing;

    /**
     * Grid contents in display order, filled in onCreate before the adapter is attached.
     */
    ArrayList<ObjectItem> items = new ArrayList<ObjectItem>();

    Bitmap newBadge = null;

    /**
     * Ends the screen with RESULT_OK and a true "bc" extra, marking the result as a buy request.
     */
    void finishWithBuyRequest() {
        Intent intent = new Intent();
        intent.putExtra("bc", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    void showNewExtensionPack() {
        startActivity(new Intent(this, NewExtensionPackActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_select_object);
        ActionBar actionBar =getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(StringIds.select);

        itemWidth = (int) getResources().getDimension(DimenIds.object_gallery_item_width);
        // Cell spacing is 3 dp converted to pixels for this display.
        spacing = (int) DisplayUtil.dpToPx(this, 3);

        AppPrefs appPrefs = AppPrefs.getInstance(this);
        boolean installed = appPrefs.ext1Flag;
        Store market = FaceChangerApplication.getInstance().getMarket();

        // Buying is offered only if ext1Flag is not set, the store is Google and the product is
        // not CHANGE_MY_FACE.
        boolean canBuyMore =
                !installed
                && (market == Store.GOOGLE)
                && FaceChangerApplication.getProduct() != ChangerMode.CHANGE_MY_FACE;

        long currentTimeMillis = System.currentTimeMillis();

        //Extension Objects
        String extensionsDir = ExtensionManager.getExtensionsDir(this);
        if (extensionsDir != null) {
            File dataDir = new File(extensionsDir);
            if (dataDir.exists()) {
                String[] thumbFiles = dataDir.list();
                for (String thumbFile: thumbFiles) {
                    // Each extension object is found through its thumbnail; e.g. hat_thumb.png
                    // maps to hat.png, which becomes the preview when it exists, otherwise the
                    // thumbnail itself does.
                    if (thumbFile.endsWith("_thumb.png")) {
                        String thumbPath = FileUtils.joinPath(dataDir.getAbsolutePath(), thumbFile);
                        String objectFilename = thumbFile.substring(0, thumbFile.length() - "_thumb.png".length()) + ".png";
                        File objectFile = new File(dataDir, objectFilename);
                        String previewPath;
                        if (objectFile.exists()) {
                             previewPath = objectFile.getAbsolutePath();
                        } else {
                             previewPath = thumbPath;
                        }
                        
                        File f = new File(thumbPath);
                        // An object counts as new while its thumbnail was modified less than
                        // timeWhileNew ago, read from remote prefs and one day (86,400,000 ms) by
                        // default.
                        long timeWhileNew = RemotePrefsHolder.prefs.getLong("timeWhileNew", 86400000L);
                        boolean thumbIsNew = currentTimeMillis - f.lastModified() < timeWhileNew;
                        items.add(new ObjectItem(previewPath, thumbIsNew));
                    }
                }
            }
        }

        //Bundled Objects
        for (int i = 0; i < FaceAccessory.count(); i++) {
            // Bundled accessories follow the extension objects, in FaceAccessory index order.
            items.add(new ObjectItem(FaceAccessory.getByIndex(i)));
        }

        if (canBuyMore) {
            for (int id : bundledObjectIds) {
                items.add(new ObjectItem(id));
            }
        }


        GridView gridView = (GridView) findViewById(ViewIds.grid_view);
        gridView.setAdapter(new ObjectAdapter(this));
        gridView.setOnItemClickListener(new ObjectItemClickListener(this));

        Button buyMoreButton = (Button) findViewById(ViewIds.buy_more);
        // When buying is not allowed the button is hidden rather than left without a listener.
        if (canBuyMore) {
            buyMoreButton.setOnClickListener(new BuyMoreClickListener(this));
        } else {
            buyMoreButton.setVisibility(View.GONE);
        }

        Button getMoreButton = (Button) findViewById(ViewIds.get_more);
        if(ExtensionManager.isExtensionAvailable(this)) {
           
           
           getMoreButton.setOnClickListener(new GetMoreClickListener(this));


        }
        else {
            getMoreButton.setVisibility(View.GONE);
        }
        getMoreButton.setVisibility(View.GONE);

        // The banner is paused, resumed and destroyed together with the activity in the lifecycle
        // methods below.
        adView = AdManager.addAdView(this);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
        AbstractAnalytics analytics = Log2.analytics;
        analytics.trackActivity(this);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        
        AbstractAnalytics analytics = Log2.analytics;
        analytics.reportUnknownSources(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AdManager.destroy(adView);
    }

    @Override
    public void onPause() {
        AdManager.pause(adView);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        
        AdManager.resume(adView);

    }

    // Up closes the screen and goes back to the one that opened it.
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
