/*
 * Settings screen built on PurchaseActivity. onCreate wires the notifications switch, the Facebook
 * logout row, the remove-ads row and the version line, showing each row only where the product,
 * store, login state or logging allow it. Purchase callbacks mark ads as removed through
 * removeAds, which sets the same hraEnabled flag that FaceChangerApplication reads to decide
 * whether AdManager starts enabled, and they hide the ad view and the remove-ads row. The ad view
 * created in onCreate is paused, resumed and destroyed alongside the activity.
 */
package com.ixneren.facezchanger.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.ixneren.ads.lib.AdManager;
import com.ixneren.common.android.Log2;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Logger;
import com.ixneren.common.android.billing.iab.PurchaseActivity;
import com.ixneren.common.android.billing.iab.Inventory;
import com.ixneren.common.android.billing.iab.IabResult;
import com.ixneren.common.android.billing.iab.Purchase;
import com.ixneren.common.FileUtils;

import java.io.IOException;
import java.util.Locale;

/**
 * The Settings Activity.
 */
public class SettingsActivity extends PurchaseActivity {
  static final String TAG = SettingsActivity.class.getSimpleName();

  /**
   * Loaded in onCreate; backs the notifications switch.
   */
  AppPrefs preferences;

  /**
   * Hidden once ads are removed by purchase or restore.
   */
  private LinearLayout removeAdsLayout;
  /**
   * Created last in onCreate and passed to every AdManager lifecycle and removal call.
   */
  private View adView;

  /**
   * Shows credits read as HTML from a raw resource in a dialog with clickable links; if reading
   * fails, a short error heading is shown instead.
   */
  static void showCreditsDialog(SettingsActivity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setPositiveButton(android.R.string.ok, null);
    View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(LayoutIds.credits_dialog, null);
    TextView text = (TextView) view.findViewById(ViewIds.text);
    text.setMovementMethod(LinkMovementMethod.getInstance());
    String credits;
    try {
      credits = FileUtils.readString(activity.getResources().openRawResource(RawIds.credits));
    } catch (IOException e) {
      Logger.error(TAG, "error loading credits: ", e);
      credits = "<h2>Error loading credits.</h2>";
    }
    text.setText(Html.fromHtml(credits));
    Linkify.addLinks(text, Linkify.ALL);
    builder.setView(view);
    builder.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ChangerMode mode = FaceChangerApplication.getProduct();
    // Only FACE_CHANGER goes through setUp with the license public key; other products use the
    // plain super.onCreate.
    if (mode == ChangerMode.FACE_CHANGER){
      setUp(savedInstanceState, LicenseConfig.getPublicKey(this));
    } else {
      super.onCreate(savedInstanceState);
    }

    setContentView(LayoutIds.activity_settings);

    ActionBar supportActionBar = getSupportActionBar();
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    supportActionBar.setTitle(StringIds.settings);

    preferences = AppPrefs.getInstance(this);

    CompoundButton enableNotifications = (CompoundButton) findViewById(ViewIds.enable_notifications);
    // The switch starts from the stored notificationsEnabled flag; the listener below handles later changes.
    enableNotifications.setChecked(preferences.notificationsEnabled);
    enableNotifications.setOnCheckedChangeListener(new SettingsCheckChangeListener(this));

    LinearLayout notificationsLayout = (LinearLayout) findViewById(ViewIds.settings_notifications_layout);
    notificationsLayout.setOnClickListener(new CheckToggleClickListener(this, enableNotifications));

    TextView currentExtensionPackStatusText = (TextView) findViewById(ViewIds.current_extension_pack_status);
    // The extension pack status line, installed against latest, appears only when Logger is
    // enabled.
    if (Logger.isEnabled()) {
      currentExtensionPackStatusText.setText(getString(StringIds.current_extension_pack_status,
                                              ExtensionManager.getInstalledExtensionPack(this),
                                              ExtensionManager.getLatestExtensionPack()));
    } else {
      currentExtensionPackStatusText.setVisibility(View.GONE);
    }

    // The notifications row is shown only for FACE_CHANGER.
    if (mode == ChangerMode.FACE_CHANGER) {
      notificationsLayout.setVisibility(View.VISIBLE);
    } else {
      notificationsLayout.setVisibility(View.GONE);
    }

    LinearLayout logoutLayout = (LinearLayout) findViewById(ViewIds.logout_facebook_layout);
    logoutLayout.setOnClickListener(new LogoutClickListener(this));

    // The logout row shows only with an active, open Facebook session.
    boolean isLoggedIn = Session.getActiveSession() != null && Session.getActiveSession().isOpened();
    logoutLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

    boolean removeAdsOption = false;

    boolean adsRemoved = AppPrefs.getInstance(this).hraEnabled;

    // The remove-ads row needs FACE_CHANGER, the GOOGLE store and hraEnabled still false; for
    // example, a FACE_CHANGER build for another store never shows it.
    if ((mode == ChangerMode.FACE_CHANGER)
        && (FaceChangerApplication.getMarket() == Store.GOOGLE)
        && !adsRemoved) {
      removeAdsOption = true;
    }
    removeAdsLayout = (LinearLayout) findViewById(ViewIds.remove_ads_layout);
    removeAdsLayout.setVisibility(removeAdsOption ? View.VISIBLE : View.GONE);
    if (removeAdsOption) {
      removeAdsLayout.setOnClickListener(new RemoveAdsClickListener(this));
    } else {
      removeAdsLayout.setVisibility(View.GONE);
    }

    TextView version = (TextView) findViewById(ViewIds.version);

    // Shows the mode, version name and store, then the build date on a second line; taps go to
    // CreditsClickListener.
    version.setText(String.format(
                Locale.ENGLISH,
                "%s v%s %s\nBuilt: %s",
                mode,
                DeviceInfo.getVersionName(this),
                FaceChangerApplication.getMarket(),
                DeviceInfo.getBuildDate(this)));
    version.setOnClickListener(new CreditsClickListener(this));
    adView = AdManager.addAdView(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The screen view is tracked on start, and unknown sources are reported on stop.
    Log2.analytics.trackActivity(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    Log2.analytics.reportUnknownSources(this);
  }

  @Override
  public void onPause() {
    // The ad is paused before the activity pauses and resumed after it resumes.
    AdManager.pause(adView);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    AdManager.resume(adView);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    AdManager.destroy(adView);
  }

  /**
   * Only the remove_ads SKU removes ads, but every finished purchase returns RESULT_OK with the
   * "ear" extra set to true and closes the screen.
   */
  @Override
  public final void onPurchaseFinished(Purchase activePurchase) {
    new StringBuilder("onProductPurchaseConfirmed: ").append(activePurchase);

    Log2.analytics.trackEventWithParams("iap_ads", "confirmed");

    activePurchase.sku.equals("com.ixneren.facezchanger.remove_ads");
    if (activePurchase.sku.equals("com.ixneren.facezchanger.remove_ads")) {
      removeAds(this);
      AdManager.removeAdView(this, adView);
      removeAdsLayout.setVisibility(View.GONE);
    }

    Intent result = new Intent();
    result.putExtra("ear", true);
    setResult(RESULT_OK, result);
    finish();
  }

  /**
   * Restores a remove-ads purchase found by an inventory query and confirms it with a toast.
   */
  @Override
  public final void onPurchaseResult(IabResult result, Inventory inventory) {
    new StringBuilder("onQueryInventoryFinished: ").append(result).append(" inventory: ").append(inventory);

    if (restoreAdsPurchase(this, result, inventory)){
      AdManager.removeAdView(this, adView);
      removeAdsLayout.setVisibility(View.GONE);
      Toast.makeText(this, StringIds.ads_removed_successfully , Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Returns true only for a successful query whose non-null inventory holds the remove_ads
   * purchase while hraEnabled is still false, so a second restore of the same purchase returns
   * false.
   */
  public static boolean restoreAdsPurchase(Context context, IabResult result, Inventory inventory){
    AppPrefs prefs = AppPrefs.getInstance(context);
    if (result.isSuccess()) {
      if (inventory != null && inventory.hasPurchase("com.ixneren.facezchanger.remove_ads")
          && !prefs.hraEnabled){
        Log2.analytics.trackEventWithParams("iap_ads", "restored");
        removeAds(context);
        return true;
      }
    }
    return false;
  }

  /**
   * Marks ads removed: sets and saves hraEnabled, then disables AdManager.
   */
  private static void removeAds(Context context){
    Log2.analytics.trackEventWithParams("iap_ads", "removed");
    AppPrefs prefs = AppPrefs.getInstance(context);
    prefs.hraEnabled = true;
    prefs.save();
    AdManager.setEnabled(false);
  }

  // Up closes the screen and goes back to the one that opened it.
  @Override
  public boolean onSupportNavigateUp() {
    finish();
    return true;
  }
}
