/*
 * Drives the home screen and the screens it opens through Robolectric. Each test writes fake saved
 * pictures into the app's external files folder, builds a MainActivity, and then checks one of
 * these: the grid, the selection action mode, the pickers, the promo, settings or the pack
 * download. Started activities, dialogs and notifications are captured through Robolectric
 * shadows. The main looper is idled by hand wherever a click posts work, and ext is the folder
 * every test both writes into and asserts on.
 */
package com.ixneren.facezchanger.lib;

import static com.ixneren.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixneren.photopicker.ImageSourceType;
import com.ixneren.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import replacement.ReplacementServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
	Application app;
	File ext;

	@Before
	public void setUp() {
		// The static instance is cleared so each test gets a fresh AppPrefs. Otherwise values set
		// in one test, such as installedExtensionPack or lastNotificationTime, could carry into
		// later tests.
		ReflectionHelpers.setStaticField(AppPrefs.class, "instance", null);
		app = RuntimeEnvironment.getApplication();
		ext = app.getExternalFilesDir(null);
	}

	/**
	 * Writes the file pair the grid scans for, as two 8x8 JPEGs. For example, picture("1") gives
	 * 1_pic.jpg and 1_thumb.jpg.
	 */
	void picture(String id) throws Exception {
		for (String kind : new String[] {"_pic.jpg", "_thumb.jpg"}) {
			try (FileOutputStream out = new FileOutputStream(new File(ext, id + kind))) {
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		}
	}

	/**
	 * setup runs the full create/start/resume path, so the grid is filled from whatever is on disk
	 * at that moment. Tests therefore write their pictures before calling this.
	 */
	MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void gridListsSavedPicturesAndTheCollagePromoUntilTheCollageMakerIsInstalled() throws Exception {
		MainActivity empty = home();
		// With no pictures and no collage maker package installed, the only grid item is the "CM"
		// entry.
		assertEquals(Arrays.asList("CM"), empty.getGalleryAdapter().items);
		picture("1");
		picture("2");
		// camera.jpg is a one-byte file without the _pic/_thumb pair, so it must not show up as a
		// saved picture.
		Files.write(new File(ext, "camera.jpg").toPath(), new byte[] {1});
		PackageInfo cm = new PackageInfo();
		cm.packageName = "com.ixneren.collagemaker";
		// Once a package with this name is installed, the "CM" item leaves the grid and the promo
		// view is hidden.
		shadowOf(app.getPackageManager()).installPackage(cm);
		MainActivity a = home();
		// Compared as sets because the order files are listed in is not fixed.
		assertEquals(new HashSet<>(Arrays.asList("1", "2")), new HashSet<>(a.getGalleryAdapter().items));
		assertEquals(View.VISIBLE, a.findViewById(ViewIds.gallery_view).getVisibility());
		assertEquals(View.GONE, a.findViewById(ViewIds.promo).getVisibility());
	}

	@Test
	public void shareSendsAWatermarkedCopyOfTheChosenPicture() throws Exception {
		picture("1");
		MainActivity a = home();
		// The long click starts the action mode with position 0, the one saved picture, selected.
		a.onItemLongClick(null, null, 0, 0);
		ActionMode mode = a.actionMode;
		mode.getMenu().performIdentifierAction(ViewIds.select_bar_share, 0);
		Intent send = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Share writes a separate my-drawing-<id>.jpg beside the originals and sends that file's
		// Uri rather than 1_pic.jpg. The length check shows the copy was actually written.
		assertEquals(Uri.fromFile(new File(ext, "my-drawing-1.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(new File(ext, "my-drawing-1.jpg").length() > 0);
		assertNull(a.actionMode);
	}

	@Test
	public void deleteRemovesTheChosenPicturesAfterConfirming() throws Exception {
		picture("1");
		MainActivity a = home();
		a.onItemLongClick(null, null, 0, 0);
		// Position 1 is the "CM" entry, since no collage maker is installed. Clicking it while the
		// action mode is open adds it to the selection, which gives two items.
		a.onItemClick(null, null, 1, 0);
		assertEquals(2, a.selectedItems.size());
		ActionMode mode = a.actionMode;
		mode.getMenu().performIdentifierAction(ViewIds.select_bar_delete, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling must leave the files alone. The looper is idled so any posted work runs
		// before the check.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new File(ext, "1_pic.jpg").exists());
		// The action mode survives the cancel, so delete can be chosen again from the same menu.
		mode.getMenu().performIdentifierAction(ViewIds.select_bar_delete, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new File(ext, "1_pic.jpg").exists());
		assertFalse(new File(ext, "1_thumb.jpg").exists());
		// After a confirmed delete, cmfstTime is 1, the mode and selection are cleared, and the
		// promo view shows again because no pictures are left.
		assertEquals(1L, AppPrefs.getInstance(a).cmfstTime);
		assertNull(a.actionMode);
		assertTrue(a.selectedItems.isEmpty());
		assertEquals(View.VISIBLE, a.findViewById(ViewIds.promo).getVisibility());
	}

	@Test
	public void aPickedImageOpensTheEditorUnderTheFirstFreeIdAndNoCameraShowsAnError() throws Exception {
		picture("1");
		MainActivity a = home();
		// The gallery button starts PhotoPickerActivity for request code 102, with the source
		// extra set to GALLERY's ordinal.
		a.findViewById(ViewIds.from_gallery).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(102, pick.requestCode);
		assertEquals(ImageSourceType.GALLERY.ordinal(), pick.intent.getIntExtra("com.ixneren.photopicker.eist", -1));
		// The picker returns the chosen paths in the "images" list. The home screen then opens
		// DrawActivity for code 105 with "did" = "2", the first free id, because "1" is taken by
		// the saved picture.
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("/sdcard/a.jpg"))));
		ShadowActivity.IntentForResult draw = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(DrawActivity.class.getName(), draw.intent.getComponent().getClassName());
		assertEquals(105, draw.requestCode);
		assertEquals("/sdcard/a.jpg", draw.intent.getStringExtra("path"));
		assertEquals("2", draw.intent.getStringExtra("did"));
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
		// The earlier DrawActivity intent is dropped here so the null check sees only what the
		// camera click started.
		shadowOf(a).clearNextStartedActivities();
		a.findViewById(ViewIds.from_camera).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void collagePromoItemOpensThePromoWhoseDownloadOpensTheStore() {
		MainActivity a = home();
		// In an empty grid, position 0 is the promo item. Its click starts
		// CollageMakerPromoActivity, which is then built from the captured intent.
		a.onItemClick(null, null, 0, 0);
		CollageMakerPromoActivity p = Robolectric.buildActivity(CollageMakerPromoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		p.findViewById(ViewIds.download).performClick();
		// Download opens a store Uri whose id is the collage maker package and whose referrer
		// carries the campaign tag, and then finishes the promo.
		Uri store = shadowOf(p).getNextStartedActivity().getData();
		assertEquals("com.ixneren.collagemaker", store.getQueryParameter("id"));
		assertTrue(store.getQueryParameter("referrer").contains("utm_campaign=FC_PromotionBanner"));
		assertTrue(p.isFinishing());
	}

	@Test
	public void settingsTogglesNotificationsAndTheAlarmThenPostsNothing() {
		MainActivity a = home();
		shadowOf(a).clickMenuItem(ViewIds.menu_settings);
		ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(104, open.requestCode);
		SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, open.intent).setup().get();
		CompoundButton box = (CompoundButton) s.findViewById(ViewIds.enable_notifications);
		assertTrue(box.isChecked());
		// Clicking the whole row toggles the checkbox and writes "npa" = false into the default
		// shared preferences.
		s.findViewById(ViewIds.settings_notifications_layout).performClick();
		assertFalse(box.isChecked());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("npa", true));
		s.findViewById(ViewIds.version).performClick();
		TextView credits = ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.text);
		assertTrue(credits.getText().toString().startsWith("Face Changer"));
		AppPrefs prefs = AppPrefs.getInstance(app);
		// Resets the stored notification time before the alarm broadcast. With notifications off,
		// the broadcast must post nothing.
		prefs.lastNotificationTime = 0;
		new ExtensionManager().onReceive(app, new Intent("com.ixneren.facezchanger.ALARM"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(nm).size());
		box.performClick();
		new ExtensionManager().onReceive(app, new Intent("com.ixneren.facezchanger.ALARM"));
		// After re-enabling, the same broadcast posts a notification. Its PendingIntent holds
		// several intents, and the second one opens NewExtensionPackActivity.
		Intent open2 = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntents()[1];
		assertEquals(NewExtensionPackActivity.class.getName(), open2.getComponent().getClassName());
		shadowOf(s).clickMenuItem(android.R.id.home);
		assertTrue(s.isFinishing());
	}

	@Test
	public void packDownloadInstallsThePack() throws Exception {
		// ReplacementServer serves files laid out under its root as host/path, so this file
		// answers the request for pack 1.
		File root = Files.createTempDirectory("srv").toFile();
		File pack = new File(root, "content.example/packs/1");
		pack.getParentFile().mkdirs();
		// The pack is a zip with a single three-byte entry, hat.png.
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
			zip.putNextEntry(new ZipEntry("hat.png"));
			zip.write(new byte[] {1, 2, 3});
		}
		ReplacementServer.start(root);
		ReplacementServer.sendLengths(false); // the pack's size is not known before it arrives
		NewExtensionPackActivity a = Robolectric.buildActivity(NewExtensionPackActivity.class).setup().get();
		try {
			a.findViewById(ViewIds.download_btn).performClick();
			// The download and unzip run off the main thread, so the test polls until the activity
			// finishes. The finally block restores length headers for later tests.
			await(a::isFinishing);
		} finally {
			ReplacementServer.sendLengths(true);
		}
		// Install records pack 1, unzips hat.png into the extensions folder, returns RESULT_OK and
		// starts MainActivity.
		assertEquals(1, AppPrefs.getInstance(a).installedExtensionPack);
		assertTrue(new File(ExtensionManager.getExtensionsDir(a), "hat.png").exists());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
