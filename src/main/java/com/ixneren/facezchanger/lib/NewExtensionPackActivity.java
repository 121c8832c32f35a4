/*
 * Screen that offers the next extension pack: it looks up that pack number, shows the notification
 * setting from AppPrefs and binds the download and cancel buttons to listener classes, the
 * download one also getting the pack number. The result starts as RESULT_CANCELED, so leaving
 * without anything changing it reports a cancel. The +1 button is used only when Play services are
 * available and is set up in onResume with the app's store URL.
 */
package com.ixneren.facezchanger.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.google.android.gms.plus.PlusOneButton;
import com.ixneren.common.android.AbstractAnalytics;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Log2;

public class NewExtensionPackActivity extends Activity {
    
    Button downloadButton;
    ProgressBar progressBar;
    AppPrefs prefs;

    private boolean plusOneEnabled;
    private PlusOneButton plusOneButton;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      // The title bar is dropped before setContentView, as requestWindowFeature requires.
      requestWindowFeature(Window.FEATURE_NO_TITLE);

      setContentView(LayoutIds.activity_new_extension_pack);

      int nextPackNo = ExtensionManager.getNextExtensionPack(this);
      
      prefs = AppPrefs.getInstance(this);
      CheckBox npaCheckBox = (CheckBox)findViewById(ViewIds.enable_notifications);
      npaCheckBox.setChecked(prefs.notificationsEnabled);
      npaCheckBox.setOnCheckedChangeListener(new ExtensionPackCheckListener(this)); 

      progressBar = (ProgressBar)findViewById(ViewIds.progressBar);

      downloadButton = (Button) findViewById(ViewIds.download_btn);
      downloadButton.setOnClickListener(new ExtensionPackClickListener(this, nextPackNo));

      findViewById(ViewIds.cancel).setOnClickListener(new ExtensionPackBackListener(this));
      
      plusOneEnabled = DeviceInfo.isGooglePlayServicesAvailable(this);
      // plusOneButton stays null without Play services, and onResume checks both the flag and the
      // field.
      if (plusOneEnabled) {
         plusOneButton = (PlusOneButton) findViewById(ViewIds.plus_one_button);
      }
      setResult(Activity.RESULT_CANCELED);
   }
   
   @Override
   protected void onStart() {
       super.onStart();
       
       AbstractAnalytics analytics = Log2.analytics;
       analytics.trackActivity(this);
   }
   
   @Override
   protected void onStop() {
       AbstractAnalytics analytics = Log2.analytics;
       analytics.reportUnknownSources(this);
       
       super.onStop();
   }

   ExtensionDownloadTask downloadTask = null;
   
   @Override
   protected void onResume() {
      super.onResume();

      if(plusOneEnabled && plusOneButton != null){
         plusOneButton.initialize(DeviceInfo.getAppStoreUrl(this),7);
      }
   }
}
