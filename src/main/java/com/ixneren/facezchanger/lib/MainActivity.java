/*
 * Main screen that lists saved drawings in a grid and starts new ones from the gallery, a web
 * search, the camera or Facebook. Camera and picker results come back through onActivityResult
 * under codes 101 and 102. Either path ends in startNewDrawing, which picks the first free numeric
 * drawing id and opens DrawActivity under code 105. A long press enters an action mode whose
 * selection is kept as grid positions in selectedItems, and share, delete and clear act on that
 * set. loadItems builds the list from saved pictures plus an optional collage promo entry, and
 * refreshViews reloads it on every resume. Coming back from DrawActivity or pressing back may lead
 * to a rating prompt or an interstitial ad.
 */
package com.ixneren.facezchanger.lib;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.view.ActionMode;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixneren.ads.lib.AdManager;
import com.ixneren.ads.lib.InterstitialManager;
import com.ixneren.ads.lib.RateAppConfig;
import com.ixneren.ads.lib.RateAppDialogActivity;
import com.ixneren.common.android.AbstractAnalytics;
import com.ixneren.common.android.BitmapHelper;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.SampledBitmap;
import com.ixneren.common.android.Log2;
import com.ixneren.common.android.Logger;
import com.ixneren.facebook.FacebookLoginConfig;
import com.ixneren.photopicker.ImageSourceType;
import com.ixneren.photopicker.PhotoPickerIntentBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends ActionBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
   private GridView galleryView;
   private ProgressBar progressBar;
   private View adView;
   
   /**
    * Pixel width of one grid cell; onCreate first reads the dimension, then widens it so the
    * chosen column count fills the screen.
    */
   int columnWidth;
   
   AppPrefs prefs;
   
   /**
    * Grid positions, not drawing ids, of the cells chosen in action mode; they index the adapter's
    * current list, so they only hold while that list is unchanged.
    */
   Set<Integer> selectedItems = new HashSet<Integer>();

   
   /**
    * Non-null only while the selection action mode is shown; onItemClick uses it to choose between
    * toggling a selection and opening a drawing.
    */
   ActionMode actionMode;
   private ActionMode.Callback actionModeCallback = new ActionModeCallback(this);
   
   CollageBitmapGenerator collageGenerator;

   void createFromGallery() {
      AbstractAnalytics analytics = Log2.analytics;
      analytics.trackEventWithParams("CreateStart", "Gallery");
      launchPhotoPicker(ImageSourceType.GALLERY);
   }

   void createFromWeb() {
      AbstractAnalytics analytics = Log2.analytics;
      analytics.trackEventWithParams("CreateStart", "Search");
      launchPhotoPicker(ImageSourceType.SEARCH);
   }

   void createFromCamera() {
      AbstractAnalytics analytics = Log2.analytics;
      analytics.trackEventWithParams("CreateStart", "Camera");
      if (!FaceChangerApplication.getInstance().hasCamera()) {
         DeviceInfo.showErrorDialog(this, StringIds.error, StringIds.error_no_camera);
      } else {
         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         // The previous capture is deleted first, so the existence check for code 101 in
         // onActivityResult only passes when the camera app wrote a new file.
         String cameraPhotoPath = getExternalFilesDir(null) + "/camera.jpg";
         File cameraPhotoFile = new File(cameraPhotoPath);
         cameraPhotoFile.delete();
         intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraPhotoFile));
         startActivityForResult(intent, 101);
      }
   }

   void createFromFacebook() {
      AbstractAnalytics analytics = Log2.analytics;
      analytics.trackEventWithParams("CreateStart", "Facebook");
      launchPhotoPicker(ImageSourceType.FACEBOOK);
   }

   void confirmDeleteSelected() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // One selected item gets the singular message; otherwise the count, e.g. 3, is formatted
      // into the plural one.
      String message = selectedItems.size() == 1 ? getString(StringIds.delete_drawing_confirm)
            : getString(StringIds.delete_X_drawings_confirm, selectedItems.size());
      // No just dismisses the dialog; Yes hands off to DeleteConfirmListener.
      builder.setTitle(StringIds.confirm).setMessage(message).setNegativeButton(android.R.string.no, null)
            .setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this)).show();
   }

   /**
    * A picture that fails to load or save is left out, so the list is empty when none could be
    * shared.
    */
   void shareSelected() {
      AbstractAnalytics analytics = Log2.analytics;
      analytics.trackEvent("ShareList");
      ArrayList<Uri> shareUris = new ArrayList<Uri>();
      // The product decides the app name passed along with each saved share image.
      String appName = FaceChangerApplication.getInstance().getProduct() == ChangerMode.CHANGE_MY_FACE
            ? "Change my Face" : "Face Changer";
      for (int position : selectedItems) {
         String did = (String) getGalleryAdapter().getItem(position);
         // Each position is mapped to its drawing id, and the stored picture is loaded as a
         // sampled bitmap before being saved as a share image.
         SampledBitmap loaded = BitmapHelper.loadSampledBitmap(ShareFiles.getPicPath(this, did), 1, 3);
         Uri uri = loaded == null ? null : ShareFiles.saveShareImage(this, loaded.bitmap, did, appName);
         if (uri != null) {
            shareUris.add(uri);
         }
      }
      if (shareUris.isEmpty()) {
         Toast.makeText(this, StringIds.save_failed, Toast.LENGTH_LONG).show();
      } else {
         // The chooser title is singular only when exactly one item was selected, counted from the
         // selection rather than from the files that saved; the action mode is closed only once
         // sharing starts, so it stays open after a failure.
         startActivity(DeviceInfo.createShareIntent(shareUris, "image/jpeg",
               selectedItems.size() == 1 ? getString(StringIds.share_drawing)
               : getString(StringIds.share_drawings),
               String.format(getString(StringIds.share_text), getString(StringIds.app_name))));
         finishActionMode();
      }
   }

   void clearSelection() {
      // An empty selection returns without touching the adapter or the action mode.
      if (!selectedItems.isEmpty()) {
         selectedItems.clear();
         getGalleryAdapter().notifyDataSetChanged();
         finishActionMode();
      }
   }

   void deleteSelected() {
      for (int position : selectedItems) {
         String did = (String) getGalleryAdapter().getItem(position);
         // The collage promo entry has no files; deleting it stores a non-zero cmfstTime so
         // loadItems stops adding it.
         if (did.equals("CM")) {
            prefs.cmfstTime = 1L;
            prefs.save();
            continue;
         }
         // A drawing is stored as a picture and a thumbnail file; each is removed if present, and
         // a missing one is skipped.
         File picFile = new File(ShareFiles.getPicPath(this, did));
         if (picFile.exists()) {
            picFile.delete();
         }
         File thumbnailFile = new File(ShareFiles.getThumbPath(this, did));
         if (thumbnailFile.exists()) {
            thumbnailFile.delete();
         }
      }
      // Positions in selectedItems refer to the old list, so the list is rebuilt from storage only
      // after every deletion is done.
      List<String> items = loadItems();
      getGalleryAdapter().setItems(items);
      finishActionMode();
      refreshViews();
   }
   
   @SuppressWarnings("deprecation")
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(LayoutIds.activity_main);

      progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
      progressBar.setVisibility(View.GONE);

      findViewById(ViewIds.from_gallery).setOnClickListener(new FromGalleryClickListener(this));
      findViewById(ViewIds.from_web).setOnClickListener(new FromWebClickListener(this));
      findViewById(ViewIds.from_camera).setOnClickListener(new FromCameraClickListener(this));
      findViewById(ViewIds.from_facebook).setOnClickListener(new FromFacebookClickListener(this));

      galleryView = (GridView) findViewById(ViewIds.gallery_view);
      galleryView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
      
      // The column count is screen width over cell width; e.g. a 1080 px screen with 250 px cells
      // gives 1080/250 = 4 columns, and columnWidth then becomes 1080/4 = 270 so the four columns
      // fill the width.
      columnWidth = (int) getResources().getDimension(DimenIds.photo_grid_item_width);
      int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
      int numColumns = Math.round(screenWidth/columnWidth);
      galleryView.setNumColumns(numColumns);
      columnWidth = screenWidth/numColumns;
      
      galleryView.setOnItemClickListener(this);
      galleryView.setOnItemLongClickListener(this);
      
      GalleryAdapter galleryAdapter = new GalleryAdapter(this);
      galleryView.setAdapter(galleryAdapter);

      prefs = AppPrefs.getInstance(this);
      
      // The interstitial unit id depends on the product; any other product leaves it null.
      String interstitialUnitId = null;
      switch (FaceChangerApplication.getInstance().getProduct()) {
         case CHANGE_MY_FACE:
            interstitialUnitId = "YOUR_AD_UNIT_ID_1";
            break;
         case FACE_CHANGER:
            interstitialUnitId = "YOUR_AD_UNIT_ID_2";
            break;
         default:
            break;
      }
      // With hraEnabled set no interstitial is prepared, matching maybeShowRateDialog, which also
      // skips showing one.
      if (!prefs.hraEnabled) {
         InterstitialManager.getInstance().initInterstitial(this, interstitialUnitId);
      }
      
      collageGenerator = new CollageBitmapGenerator(this);
      adView = AdManager.addAdView(this);

      // Leftover share images are removed here at creation and again in onDestroy.
      ShareFiles.deleteOldShareImages(this);
   }
   
   @Override
   public void onStart() {
       super.onStart();
       
       AbstractAnalytics analytics = Log2.analytics;
       analytics.trackActivity(this);
   }

   @Override
   protected void onResume() {
      super.onResume();
      
      AdManager.resume(adView);
      // Reloading on every resume picks up drawings saved or deleted while another screen was
      // open.
      refreshViews();
   }

   final List<String> loadItems() {
      List<String> items = ShareFiles.listPictureNames(this);
      // The collage promo item stays until it is deleted or the collage maker is installed.
      if (prefs.cmfstTime == 0L && !DeviceInfo.isPackageInstalled(this, "com.ixneren.collagemaker")) {
         items.add("CM");
      }
      return items;
   }

   final void refreshViews() {
      List<String> items = loadItems();

      getGalleryAdapter().setItems(items);
      galleryView.invalidateViews();

      // The promo entry counts as an item, so with no drawings but the promo present the grid is
      // shown instead of the promo panel.
      boolean hasItems  = items.size() > 0;
      findViewById(ViewIds.gallery_view).setVisibility(hasItems ? View.VISIBLE : View.GONE);
      findViewById(ViewIds.promo).setVisibility(hasItems ? View.GONE : View.VISIBLE);
      findViewById(ViewIds.promo_spacer).setVisibility(hasItems ? View.GONE : View.VISIBLE);
      // The delete tip shows only while there are items and no long press has yet recorded 'd' in
      // prefs.
      findViewById(ViewIds.tip_delete).setVisibility(!hasItems || prefs.containsChar('d') ? View.GONE : View.VISIBLE);

   }
   
   @Override
   public void onStop() {
       super.onStop();

       AbstractAnalytics analytics = Log2.analytics;
       analytics.reportUnknownSources(this);
   }
   

   @Override
   public void onBackPressed() {
      // Outside the Google store the rating check inside maybeShowRateDialog is skipped, so back
      // only offers an interstitial; in the Google store neither is shown here.
      Store store = FaceChangerApplication.getInstance().getMarket();
      if (store != Store.GOOGLE) {
         maybeShowRateDialog();
      }

      super.onBackPressed();
   }

   @Override
   public void onPause() {
      AdManager.pause(adView);
      
      super.onPause();
   }
   
   @Override
   public void onDestroy() {
      AdManager.destroy(adView);
      InterstitialManager.getInstance().releaseInterstitial(this);
      ShareFiles.deleteOldShareImages(this);
      super.onDestroy();
   }

   private void launchPhotoPicker(ImageSourceType src) {
      // The spinner stays visible until the picker returns under code 102, which hides it whatever
      // the result.
      progressBar.setVisibility(View.VISIBLE);
      
      PhotoPickerIntentBuilder photoPickerIntentBuilder = new PhotoPickerIntentBuilder(this);
      
      // The source type travels as its enum ordinal, so the picker has to read it with the same
      // ImageSourceType order.
      photoPickerIntentBuilder.intent.putExtra("com.ixneren.photopicker.eist", src.ordinal()); 
      FacebookLoginConfig facebookLoginConfig = FacebookConfig.getInstance();
      photoPickerIntentBuilder.intent.putExtra("com.ixneren.photopicker.efbp", facebookLoginConfig.getPermissions());
      photoPickerIntentBuilder.intent.putExtra("com.ixneren.photopicker.efbi", facebookLoginConfig.getAppId());
      photoPickerIntentBuilder.intent.putExtra("com.ixneren.photopicker.isa", true);
      photoPickerIntentBuilder.intent.putExtra("com.ixneren.photopicker.emni", 1);
      photoPickerIntentBuilder.intent.putExtra("com.ixneren.photopicker.exni", 1);
      photoPickerIntentBuilder.intent.putExtra("com.ixneren.photopicker.estism", false);
      
      String title = getString(StringIds.select_photo);
      photoPickerIntentBuilder.intent.putExtra("com.ixneren.photopicker.et", title);
      
      startActivityForResult(photoPickerIntentBuilder.intent, 102);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      switch(requestCode) {
         case 101:
            // Only the presence of the capture file is checked, not resultCode; createFromCamera
            // deleted any older file before the capture began.
            String newPhotoPath = getExternalFilesDir(null) + "/camera.jpg";
            File cameraPhotoFile = new File(newPhotoPath);
            if (cameraPhotoFile.exists()){
               startNewDrawing(newPhotoPath);
            }
            
            break;
         case 102:
            progressBar.setVisibility(View.GONE);
            if (resultCode == RESULT_OK && data!=null) {

                // Only the first returned image starts a drawing.
                ArrayList<String> photoUris = data.getStringArrayListExtra("images");
                
                if (!photoUris.isEmpty()) {
                   
                   
                   String photoUri = photoUris.get(0);
                   
                   startNewDrawing(photoUri);
                }
            }
            break;
         case 104:
            if (resultCode == RESULT_OK) {
               // A true "ear" extra from the settings screen makes AdManager re-apply ad settings
               // to the banner.
               if (data.getBooleanExtra("ear", false)) {
                  AdManager.onAdSettingsChanged(this, adView);
               }
            }
            break;
         case 105: // coming back from DrawActivity
            maybeShowRateDialog();
            break;   
         default:
            break;
      }
   }
   
   private void startNewDrawing(String photoPath) {

      // Ids are tried from 1 upward and the first with no path or no picture file is used, so gaps
      // are reused: with drawings 1 and 3 saved, the new one becomes 2.
      int nextPicNum = 1;

      while(true) {
         String did = Integer.toString(nextPicNum);

         String picPath = ShareFiles.getPicPath(this, did);
         if (picPath == null || ! new File(picPath).exists()) {
            startDrawActivity(photoPath, did);
            break;
         }

         nextPicNum++;
      }      
   }

   private void startDrawActivity(String photoPath, String did) {
       // The same screen serves new and existing drawings: path is the source photo for a new one
       // and the saved picture for an existing one.
       Intent intent  = new Intent(this, DrawActivity.class);
       intent.putExtra("path", photoPath);
       intent.putExtra("did", did);

       // Code 105 makes onActivityResult run maybeShowRateDialog when the editor closes.
       startActivityForResult(intent, 105);
   }

   @Override
   public void onItemClick(AdapterView<?> aview, View view, int position, long id) {
      if (actionMode != null) {
         // In action mode a tap toggles the cell; removing the last selected one ends the mode.
         if (selectedItems.contains(position)) {
            selectedItems.remove(position);
            if (selectedItems.isEmpty()) {
               finishActionMode();
            }

            getGalleryAdapter().notifyDataSetChanged();
            updateActionModeTitle(getString(StringIds.X_selected, selectedItems.size()));

         } else {
            selectItem(position);
         }
      } else {
         // Outside action mode a tap opens the promo screen for the promo entry and the drawing
         // editor for anything else.
         String did = (String) getGalleryAdapter().getItem(position);
         if (did.equals("CM")) {
            startActivity(new Intent(this, CollageMakerPromoActivity.class));
         } else{
            startDrawActivity(ShareFiles.getPicPath(this, did), did);
         }
      }
   }

   @Override
   public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
      // Only the first long press starts the action mode and records 'd', which hides the delete
      // tip from then on; later long presses just add to the selection.
      if (actionMode == null) {
         if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
         }

         if (!prefs.containsChar('d')) {
            prefs.addChar('d');
            prefs.save();
         }
      }

      selectItem(position);

      return true;
   }

   private void updateActionModeTitle(String title) {
      if (this.actionMode != null) {
         this.actionMode.setTitle(title);
      }
   }

   /**
    * Clearing the field after finish lets onItemClick and onItemLongClick see that the mode is
    * over.
    */
   final void finishActionMode() {
      if (actionMode != null) {
         actionMode.finish();
         actionMode = null;
      }
   }

   private void selectItem(int position) {
      // A position already selected returns early, so the redraw and title update happen only on a
      // change.
      if (selectedItems.contains(position)) {
         return;
      }

      selectedItems.add(position);

      getGalleryAdapter().notifyDataSetChanged();
      updateActionModeTitle(getString(StringIds.X_selected, selectedItems.size()));
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = getMenuInflater();
      inflater.inflate(MenuIds.activity_main, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {

      if (item.getItemId() == ViewIds.menu_settings) {
         Intent intent = new Intent(this, SettingsActivity.class);
         // Code 104 lets onActivityResult react to the settings screen's result.
         startActivityForResult(intent, 104);
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Reached from back presses and from returning to this screen from DrawActivity; an
    * interstitial is shown whenever no rating screen was started, unless hraEnabled is set.
    */
   private void maybeShowRateDialog() {
      Store store = FaceChangerApplication.getInstance().getMarket();
      boolean rateDialogShown = false;

      if (store == Store.GOOGLE) {
         RateAppConfig rateDialogConfig = new RateAppConfig();
         Intent rateAppIntent;
         // Without Play services no rating screen is started, so control falls through to the
         // interstitial.
         if (!DeviceInfo.isGooglePlayServicesAvailable(this)) {
            Logger.warn(RateAppConfig.TAG, "No google play services available");
            rateAppIntent = null;
         } else {
            rateDialogConfig.launchesUntilFirstPrompt = 4;
            rateDialogConfig.daysBetweenPrompts = 1;
            rateDialogConfig.launchesBetweenPrompts = 3;
            boolean showPrompt = false;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (!sharedPreferences.getBoolean("dont_show_rate", false)) {
               SharedPreferences.Editor editor = sharedPreferences.edit();
               // Each call adds one to a stored counter, written before the decision so every
               // visit is counted.
               long launchCount = sharedPreferences.getLong("rate_launch_count_since_last_prompt", 0L) + 1L;
               editor.putLong("rate_launch_count_since_last_prompt", launchCount);
               editor.commit();
               long lastPromptTime = sharedPreferences.getLong("rate_time_last_prompt", 0L);
               // Before any prompt time is stored, the 4th counted call is the first to qualify;
               // once one is stored, the counter must reach 3 and more than one day (86,400,000
               // ms) must have passed since that time.
               if (lastPromptTime == 0L) {
                  showPrompt = launchCount >= rateDialogConfig.launchesUntilFirstPrompt;
               } else {
                  // 86400000 ms per day
                  showPrompt = launchCount >= rateDialogConfig.launchesBetweenPrompts
                        && lastPromptTime + rateDialogConfig.daysBetweenPrompts * 86400000L < System.currentTimeMillis();
               }
            }
            rateAppIntent = showPrompt ? new Intent(this, RateAppDialogActivity.class) : null;
         }
         if (rateAppIntent != null) {
            startActivity(rateAppIntent);
            rateDialogShown = true;
         }
      }

      if (!rateDialogShown) {
         if (!AppPrefs.getInstance(this).hraEnabled) {
            InterstitialManager.getInstance().showInterstitial(this);
         }
      }
   }
   
   final GalleryAdapter getGalleryAdapter() {
      // The cast holds because onCreate sets a GalleryAdapter on the grid before any caller runs.
      return (GalleryAdapter) galleryView.getAdapter();
   }
}
