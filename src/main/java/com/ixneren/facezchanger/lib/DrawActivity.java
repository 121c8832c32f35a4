/*
 * Hosts the picture-editing screen. onCreate loads the image from a file path or from the shared
 * BitmapHolder, draws it upright into an RGB_565 canvas on DrawView, and wires each tool button to
 * a listener that calls back into the final helper methods here. Tool changes go through
 * setEditMode, which keeps DrawView's mode, the active-tool markers and the animated toolbars in
 * step. Picked objects and rendered text come back through onActivityResult and are placed by
 * placeObject. onPause writes the current picture and a quarter-size thumbnail under drawId. The
 * purchase callbacks, onStart and queryPurchases start ProductDownloadTask on one shared
 * single-thread executor.
 */
package com.ixneren.facezchanger.lib;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixneren.ads.lib.AdManager;
import com.ixneren.ads.lib.IncentivizedDownloadActivity;
import com.ixneren.ads.lib.IncentivizedDownloadManager;
import com.ixneren.common.ObjectUtils;
import com.ixneren.common.android.BitmapHelper;
import com.ixneren.common.android.ColorPickerDialog;
import com.ixneren.common.android.DeviceInfo;
import com.ixneren.common.android.Log2;
import com.ixneren.common.android.SampledBitmap;
import com.ixneren.common.android.billing.iab.IabResult;
import com.ixneren.common.android.billing.iab.Inventory;
import com.ixneren.common.android.billing.iab.Purchase;
import com.ixneren.common.android.billing.iab.PurchaseActivity;
import com.ixneren.common.android.textrendering.TextRenderer;
import com.ixneren.common.android.textrendering.TextSpec;
import com.ixneren.textpicker.TextPickerIntentHolder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Editing screen - shows a picture and lets the user smudge, draw and place objects on it
 */
public class DrawActivity extends PurchaseActivity {

	static final String TAG = DrawActivity.class.getSimpleName();

	/**
	 * Static, so every DrawActivity instance sees the same flag; queryPurchases and
	 * onPurchaseResult start no new bundle download while it is true.
	 */
	public static AtomicBoolean inProgress = new AtomicBoolean(false);

	private ImageButton undoButton;
	private ImageButton redoButton;
	private View progressBar;
	private TextView progressBarText;
	private View adHandle;

	/**
	 * Owns the source, screen and object bitmaps and the undo history; this activity reads and
	 * writes its fields directly.
	 */
	DrawView drawView;
	ProgressDialog progressDialog;
	/**
	 * Id from the "did" extra; onPause uses it to build the picture and thumbnail paths, so the
	 * same id always overwrites the same files.
	 */
	String drawId;
	AppPrefs appSettings;
	ColorButton colorButton;
	private ImageButton brushButton;
	private View drawToolbar;

	ColorPickerDialog colorDialog = null;
	BrushPickerDialog brushDialog = null;
	ConfirmDialog tipDialog = null;
	/**
	 * Index into BrushStyle; onCreate applies the initial value through setBrushType, and it is
	 * passed to BrushPickerDialog so the dialog opens on the current brush.
	 */
	int brushIndex = 1;
	boolean purchasePending = false;
	
	/**
	 * One worker thread, so ProductDownloadTask runs queue up and execute one at a time in the
	 * order they were submitted.
	 */
	private Executor executor = Executors.newFixedThreadPool(1);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Face Changer verifies its license when the activity is created
		FaceChangerApplication.ensureInitialized();
		// Only the FACE_CHANGER product goes through setUp with the license public key; every
		// other product calls the plain onCreate.
		if (FaceChangerApplication.getProduct() == ChangerMode.FACE_CHANGER) {
			super.setUp(savedInstanceState, LicenseConfig.getPublicKey(this));
		} else {
			super.onCreate(savedInstanceState);
		}
		
		setContentView(LayoutIds.activity_draw);

		appSettings = AppPrefs.getInstance(this);

		Bundle extras = getIntent().getExtras();
		String path = extras.getString("path");
		drawId = extras.getString("did");

		undoButton = (ImageButton) findViewById(ViewIds.undo);
		undoButton.setOnClickListener(new DrawUndoClickListener(this));

		redoButton = (ImageButton) findViewById(ViewIds.redo);
		redoButton.setOnClickListener(new RedoClickListener(this));

		drawView = (DrawView) findViewById(ViewIds.draw_view);

		// release the previously loaded image
		if (drawView.sourceBitmap != null) {
			drawView.sourceBitmap.recycle();
			drawView.sourceBitmap = null;
		}
		boolean ok = false;
		Bitmap b = null;
		// "*sel*" means the image is already in BitmapHolder, so nothing is decoded from disk and
		// the held bitmap is not recycled further down.
		if (path.equals("*sel*")) {
			b = BitmapHolder.getInstance().bitmap;
		} else {

			// Scale the image to something similar to the view, to avoid using
			// too much memory
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds only the image size is read, so the downsampling factor can
			// be chosen before any pixels are loaded.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int maxSide = Math.max(options.outHeight, options.outWidth);

			WindowManager wm = (WindowManager) drawView.getContext().getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();

			int viewSize = Math.max(display.getWidth(), display.getHeight());

			float imageScale = ((float) maxSide) / viewSize;
			// The ratio is rounded to the nearest whole number and clamped to at least 1, so
			// images smaller than the screen are never enlarged. Example: a 4000 px long side on a
			// 1280 px display gives 3.125, plus 0.5 is 3.625, which truncates to a sample factor
			// of 3.
			int sample = Math.max(1, (int) (imageScale + 0.5f));
			SampledBitmap sampledBitmap = BitmapHelper.loadSampledBitmap(path,
					sample, 3);
			if (sampledBitmap != null) {
				b = sampledBitmap.bitmap;
			}

		}
		if (b != null) {
			int bitmapWidth = b.getWidth();
			int bitmapHeight = b.getHeight();
			float imageRotation = BitmapHelper.getExifRotation(path);
			int canvasWidth = bitmapWidth;
			int canvasHeight = bitmapHeight;

			// For a 90 or 270 degree EXIF rotation the canvas takes swapped dimensions, so the
			// rotated picture fits exactly.
			if (imageRotation == 90 || imageRotation == 270) {
				canvasWidth = bitmapHeight;
				canvasHeight = bitmapWidth;
			}

			// RGB_565 has no alpha channel and uses half the memory of ARGB_8888.
			drawView.sourceBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.RGB_565);
			drawView.bitmapCanvas = new Canvas(drawView.sourceBitmap);
			// translate source bitmap to center
			drawView.matrix.reset();
			// The matrix moves the bitmap centre to the origin, rotates there, then moves it to
			// the canvas centre. Example: a 400x300 bitmap rotated 90 degrees on a 300x400 canvas
			// is shifted by (-200,-150), rotated, then shifted by (150,200). The divisions are
			// integer divisions.
			drawView.matrix.postTranslate((-bitmapWidth / 2), (-bitmapHeight / 2));
			drawView.matrix.postRotate(imageRotation);
			drawView.matrix.postTranslate((canvasWidth / 2), (canvasHeight / 2));

			drawView.bitmapCanvas.drawBitmap(b, drawView.matrix, null);
			// recycle original only if loaded from file.
			if (!path.equals("*sel*")) {
				b.recycle();
			}

			// reset size and position in case the new image has different size
			if (drawView.screenBitmap != null) {
				drawView.resetView();
			}

			ok = true;
		}
		// The failure dialog is shown, but the rest of onCreate still wires up the buttons and
		// tools.
		if (!ok) {
			new AlertDialog.Builder(this).setMessage(StringIds.error_loading_bitmap)
					.setTitle(StringIds.error).setPositiveButton(android.R.string.ok, new FinishOnClickListener(this))
					.show();
		}

		findViewById(ViewIds.smudge).setOnClickListener(new SmudgeToolClickListener(this));
		findViewById(ViewIds.move).setOnClickListener(new MoveToolClickListener(this));
		findViewById(ViewIds.draw).setOnClickListener(new DrawToolClickListener(this));
		findViewById(ViewIds.object).setOnClickListener(new ObjectPickerClickListener(this));
		findViewById(ViewIds.text).setOnClickListener(new TextToolClickListener(this));
		colorButton = (ColorButton) findViewById(ViewIds.color);
		colorButton.setOnClickListener(new ColorToolClickListener(this));
		drawToolbar = findViewById(ViewIds.menu_draw);
		brushButton = (ImageButton) findViewById(ViewIds.brush);
		brushButton.setOnClickListener(new DrawBrushToolClickListener(this));
		findViewById(ViewIds.object_ok).setOnClickListener(new ObjectOkClickListener(this));
		findViewById(ViewIds.object_cancel).setOnClickListener(new ObjectCancelClickListener(this));
		findViewById(ViewIds.object_mirror).setOnClickListener(new ObjectMirrorClickListener(this));

		progressBar = findViewById(ViewIds.progress_bar);
		progressBarText = (TextView) findViewById(ViewIds.progress_bar_text);
		setEditMode(DrawTool.SMUDGE);
		setBrushType(brushIndex);

		updateUndoRedo();

		adHandle = AdManager.addAdView(this);

		// 's' is the key for the smudge tip; showTipDialog skips the dialog if this letter is
		// already stored in AppPrefs.
		showTipDialog(LayoutIds.tip_smudge, 's');
		
		// Runs after the views are set up, so a bundle download left over from an earlier session
		// can resume.
		queryPurchases();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MenuIds.activity_draw, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == ViewIds.menu_save) {
			Log2.analytics.trackEvent("Save");
			showProgress(true);
			new DrawSaveToGalleryTask(this).execute();
		} else if (item.getItemId() == ViewIds.menu_share) {
			shareImage();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	final void queryPurchases() {
		if (!inProgress.get()) {
			// A non-empty installId is stored by downloadBundle before its task starts, so a value
			// here means a product was chosen for download. A new task starts only when no
			// download is in progress.
			boolean needsToCheck = !ObjectUtils.isEmpty(AppPrefs.getInstance(this).installId);
			if (needsToCheck) {			
				ProductDownloadTask task = new ProductDownloadTask(this);
				task.executeOnExecutor(executor);
			}
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Log2.analytics.trackActivity(this);

		FaceChangerApplication.ensureInitialized();
		// Incentivized installs are checked only for the Google store. The loop stops at the first
		// installed package, so onAppInstalled is reported for at most one app per onStart.
		if (FaceChangerApplication.getMarket() == Store.GOOGLE) {
			List<String> incIapSkuList = IncentivizedDownloadManager.getInstance().appPackages;
			boolean incAppInstalled = false;
			for (String incApp : incIapSkuList) {
				if (DeviceInfo.isPackageInstalled(this, incApp)) {
					IncentivizedDownloadManager.onAppInstalled(this, incApp);
					incAppInstalled = true;
					break;
				}
			}

			if (incAppInstalled) {
				// The bundle download starts only when the bundle is not yet flagged as installed
				// and no product is stored in installId, so a purchase or an earlier download is
				// not started a second time.
				if (!AppPrefs.getInstance(this).ext1Flag && AppPrefs.getInstance(this).installId.equals("")) {
					Log2.analytics.trackEventWithParams("iap", "incentivizedDownloadInstead");
					Log2.analytics.trackEventWithParams("incentivizedDownload", "installed");
					downloadBundle("com.ixneren.facezchanger.bundle1");
				}
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AdManager.resume(adHandle);
	}

	@Override
	protected void onPause() {
		String id = drawId;
		Bitmap bitmap = drawView.getScreenBitmap();
		
		// Nothing is written when DrawView has no screen bitmap yet, for example when the image
		// failed to load.
		if (bitmap != null) {	
			String picPath = ShareFiles.getPicPath(this, id);
			if (picPath != null) {
				try {
					OutputStream out = new FileOutputStream(picPath);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
				} catch (IOException e) {
					Log2.analytics.trackEvent("SaveErrorMain");
				}
				// now create a thumbnail:
				int thumbnailWidth = bitmap.getWidth() / 4;
				int thumbnailHeight = bitmap.getHeight() / 4;
				Bitmap thumbnail = Bitmap.createBitmap(thumbnailWidth, thumbnailHeight, Bitmap.Config.RGB_565);
				Canvas thumbnailCanvas = new Canvas(thumbnail);
				Matrix thumbnailMatrix = new Matrix();
				thumbnailMatrix.postTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
				thumbnailMatrix.postScale(0.25f, 0.25f);
				thumbnailMatrix.postTranslate(thumbnailWidth / 2, thumbnailHeight / 2);
				thumbnailCanvas.drawBitmap(bitmap, thumbnailMatrix, null);
				
				// The thumbnail is written even if saving the main picture failed; both failures
				// are only reported to analytics.
				String thumbPath = ShareFiles.getThumbPath(this, id);
				try {
					OutputStream out = new FileOutputStream(thumbPath);
					thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
				} catch (IOException e) {
					Log2.analytics.trackEvent("SaveErrorThumbnail");
				}
			
				
			}
		}	
		AdManager.pause(adHandle);
		super.onPause();
	}
	
	@Override
	public void onStop() {
		// Each dialog is dismissed and its reference cleared, so the next show call creates a
		// fresh dialog and no stale window stays attached once the activity stops.
		if (colorDialog != null) {
			colorDialog.dismiss();
			colorDialog = null;
		}
		if (brushDialog != null) {
			brushDialog.dismiss();
			brushDialog = null;
		}
		if (tipDialog != null) {
			tipDialog.dismiss();
			tipDialog = null;
		}
		
		Log2.analytics.reportUnknownSources(DrawActivity.this);
		
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// The undo history files are removed only when the activity is destroyed, so they survive
		// pause and stop.
		drawView.clearHistoryFiles();
		AdManager.destroy(adHandle);
		super.onDestroy();
	}

	

	@Override
	public void onBackPressed() {
		// While an object is being positioned, Back cancels the placement instead of leaving the
		// screen.
		if (drawView.getMode() == DrawTool.POSITION_OBJECT) {
			cancelObjectPlacement();
		} else {
			super.onBackPressed();
		}
	}

	final void setEditMode(DrawTool newMode) {
		drawView.setMode(newMode);

		findViewById(ViewIds.smudge_active).setVisibility(newMode == DrawTool.SMUDGE ? View.VISIBLE : View.GONE);
		findViewById(ViewIds.move_active).setVisibility(newMode == DrawTool.MOVE ? View.VISIBLE : View.GONE);
		findViewById(ViewIds.draw_active).setVisibility(newMode == DrawTool.DRAW ? View.VISIBLE : View.GONE);

		View objectBar = findViewById(ViewIds.toolbar_object);
		View mainBar = findViewById(ViewIds.toolbar);

		// The object bar slides up from one main-toolbar height below its place. The main bar is
		// made INVISIBLE rather than GONE, so its layout space is kept while the object bar covers
		// it. The visibility checks mean a repeated call to the same mode starts no new animation.
		if (newMode == DrawTool.POSITION_OBJECT) {
			if (objectBar.getVisibility() != View.VISIBLE) {
				// create an animation for transition between two toolbars
				int toolbarHeight = mainBar.getHeight();
				TranslateAnimation animation = new TranslateAnimation(0, 0, toolbarHeight, 0);
				animation.setDuration(250);
				objectBar.setVisibility(View.VISIBLE);
				objectBar.startAnimation(animation);
				mainBar.setVisibility(View.INVISIBLE);
			}
		} else {
			if (objectBar.getVisibility() != View.GONE) {
				int toolbarHeight = mainBar.getHeight();
				TranslateAnimation animation = new TranslateAnimation(0, 0, toolbarHeight, 0);
				animation.setDuration(250);
				objectBar.setVisibility(View.GONE);
				mainBar.setVisibility(View.VISIBLE);
				mainBar.startAnimation(animation);
			}
		}

		// The draw toolbar slides horizontally, and the main toolbar height is used as its offset.
		if (newMode == DrawTool.DRAW) {
			if (drawToolbar.getVisibility() != View.VISIBLE) {
				// create an animation for transition between two toolbars
				int toolbarHeight = mainBar.getHeight();
				TranslateAnimation animation = new TranslateAnimation(-toolbarHeight, 0, 0, 0);
				animation.setDuration(250);
				drawToolbar.setVisibility(View.VISIBLE);
				drawToolbar.startAnimation(animation);
			}
		} else {
			if (drawToolbar.getVisibility() != View.GONE) {
				int toolbarHeight = mainBar.getHeight();
				TranslateAnimation animation = new TranslateAnimation(0, -toolbarHeight, 0, 0);
				animation.setDuration(250);
				drawToolbar.setVisibility(View.GONE);
				drawToolbar.startAnimation(animation);
			}
		}
	}

	final void shareImage() {
		Log2.analytics.trackEvent("Share");
		showProgress(true);
		new DrawShareTask(this).execute();
	}

	/**
	 * The brush takes the colour currently shown on colorButton, so colour and brush stay in sync
	 * whichever one changes.
	 */
	final void setBrushType(int index) {
		brushIndex = index;
		BrushStyle brush = BrushStyle.getBrush(index);
		brushButton.setImageResource(brush.normalIcon);
		drawView.setBrush(colorButton.getColor(), brushIndex);
	}

	final void showTipDialog(int layout, char letter) {
		if (tipDialog != null) {
			tipDialog.dismiss();
		}
		// Any earlier tip is dismissed first. A new tip is shown only if its letter is not yet
		// stored in AppPrefs, and TipDismissListener receives that letter when the tip closes.
		if (!appSettings.containsChar(letter)) {
			tipDialog = new ConfirmDialog(this, layout);
			TipDismissListener listener = new TipDismissListener(this, letter);
			tipDialog.setOnDismissListener(listener);
			tipDialog.show();
		}
	}

	final void cancelObjectPlacement() {
		// Clearing the object first and then switching to SMUDGE also hides the object toolbar
		// through setEditMode.
		drawView.setObject(null);
		setEditMode(DrawTool.SMUDGE);

	}

	final void pickObject() {
		startActivityForResult(new Intent(this, SelectObjectActivity.class), 100);
	}

	final void pickText() {
		Log2.analytics.trackEvent("AddTextClicked");
		startActivityForResult(new TextPickerIntentHolder(this).intent, 102);
	}

	final void showColorPicker() {
		int color = colorButton.getColor();
		colorDialog = new ColorPickerDialog(this, color, new DrawColorPickListener(this));
		colorDialog.setOnDismissListener(new ColorPickerDismissListener(this));
		colorDialog.show();
	}

	final void showBrushPicker() {
		brushDialog = new BrushPickerDialog(this, brushIndex);
		brushDialog.setOnDismissListener(new BrushDialogDismissListener(this));
		brushDialog.show();
	}

	final void placeObject() {
		DrawView view = drawView;
		if (view.objectBitmap != null) {
			// paint the positioned object into the picture
			view.matrix.reset();
			view.matrix.postTranslate(-view.objectBitmap.getWidth() / 2, -view.objectBitmap.getHeight() / 2);
			view.matrix.postRotate(view.objectRotation);
			view.matrix.postScale(view.objectScaleX, view.objectScaleY);
			view.matrix.postTranslate(view.objectX, view.objectY);
			view.screenCanvas.drawBitmap(view.objectBitmap, view.matrix, null);
			view.dirty = true;
			// Both the object and its outline are recycled together, so once objectBitmap is set
			// this code expects objectOutlineBitmap to be set as well.
			view.objectBitmap.recycle();
			view.objectBitmap = null;
			view.objectOutlineBitmap.recycle();
			view.objectOutlineBitmap = null;
			// A history entry records the picture with the placed object together with the current
			// view centre, scale and rotation, so the placement can be undone.
			view.saveHistoryEntry(view.screenBitmap, false, view.centerX, view.centerY, view.scale,
					view.rotation);
			view.invalidate();
		}
		setEditMode(DrawTool.SMUDGE);
	}

	final void mirrorObject() {
		DrawView view = drawView;
		// Because rotation is applied before scaling, negating both scaleX and the angle equals
		// flipping the bitmap horizontally before the old rotation and scale. The object mirrors
		// about its own vertical axis and keeps its on-screen tilt.
		view.objectScaleX *= -1.0f;
		view.objectRotation = -view.objectRotation;
		view.invalidate();
	}

	final void showInstallProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setTitle(StringIds.installing_product);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.show();
	}

	/**
	 * Handles the results of the object picker, the buy screen and the text
	 * picker.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK && data != null) {
				// The "bc" flag from the object picker opens the buy screen, whose answer comes
				// back as request 101.
				if (data.getBooleanExtra("bc", false)) {
					Log2.analytics.trackEvent("ShowBuyScreen");
					Intent buyIntent = new Intent(this, BuyActivity.class);
					startActivityForResult(buyIntent, 101);
				} else {
					String objectName = data.getStringExtra("on");
					String objectPath = data.getStringExtra("op");
					// A named object is a built-in FaceAccessory and shows the move/scale/rotate
					// tip ('m'). An object given by path is loaded from a file, and only its file
					// name is used for analytics.
					if (objectName != null) {
						setEditMode(DrawTool.POSITION_OBJECT);
						FaceAccessory selected = FaceAccessory.findByName(objectName);
						drawView.setObject(selected);
						showTipDialog(LayoutIds.dialog_tip_move_scale_rotate, 'm');
						Log2.analytics.trackEventWithParams("SelectObject", selected.name);
					} else if (objectPath != null) {
						setEditMode(DrawTool.POSITION_OBJECT);
						drawView.setObjectPath(objectPath);
						// The analytics name is the file name without directory or extension, for
						// example "/a/b/hat.png" becomes "hat".
						objectName = objectPath.substring(objectPath.lastIndexOf('/')+1);
						objectName = objectName.substring(0, objectName.indexOf('.'));
						Log2.analytics.trackEventWithParams("SelectObject", objectName);
					}
				}
			}
			break;
		case 101:
			if (resultCode == RESULT_OK && data != null
					&& data.getBooleanExtra("bc", false)) {
				
				try {
					// IllegalStateException is caught separately so it can be logged as an
					// exception; both catch branches show the same purchase-in-progress toast.
					launchPurchaseFlow("com.ixneren.facezchanger.bundle1"); 
				} catch(IllegalStateException e) {
					Log2.analytics.trackException("errorCantStartAsyncOperation", e);
					DeviceInfo.showToast(this, StringIds.error_iap_in_progress);
				} catch (Throwable t) {
					Log2.analytics.trackEventWithParams("errorUnexpectedRequestPurchaseError", t.getMessage());
					DeviceInfo.showToast(this, StringIds.error_iap_in_progress);		
				}
				
			} else {
				IncentivizedDownloadManager incentivized = IncentivizedDownloadManager.getInstance();
				int interstitialSlot = StringIds.get_more_things;

				boolean incentivizedShown = false;

				// If the buy screen was left without the buy flag, incentivized download offers
				// are shown when the provider has any. The manager's listener is cleared before
				// the offer activity starts.
				if (incentivized.provider.client.hasIncentivizedDownloadOffers()) {
					Intent intent = new Intent(this, IncentivizedDownloadActivity.class);
					intent.putExtra("epi", interstitialSlot);
					incentivized.listener = null;
					startActivity(intent);
					incentivizedShown = true;
				}

				if (incentivizedShown) {
					// this is simplified, technically we don't know if the
					// user downloaded anything yet
					Log2.analytics.trackEventWithParams("incentivizedDownload", "shown");
				}
			}
			break;
		case 102:
			if (resultCode == RESULT_OK && data != null) {
				Bundle extras = data.getExtras();
				TextSpec resultText = (TextSpec) extras.get("ixneren_textpicker_text_result");
				TextRenderer renderer = new TextRenderer(resultText);

				DisplayMetrics displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

				// The text is rendered to 60 percent of the screen width, for example 648 px on a
				// 1080 px wide display, and then placed like any other object.
				Bitmap b = renderer.render(this, (int) (displayMetrics.widthPixels * 0.6f));
				setEditMode(DrawTool.POSITION_OBJECT);
				drawView.setObjectBitmap(b);
			}
		}
	}

	final void updateUndoRedo() {
		undoButton.setEnabled(drawView.canUndo());
		redoButton.setEnabled(drawView.canRedo());

	}

	@Override
	public final void onPurchaseFinished(Purchase purchase) {
		Log2.analytics.trackEventWithParams("iap", "confirmed");
		// After a confirmed purchase, the purchased SKU goes straight to downloadBundle.
		purchasePending = true;

		downloadBundle(purchase.sku);
		
	}
	
	@Override
	public final void onPurchaseResult(IabResult result, Inventory inventory) {
		// The bundle is downloaded only when it is owned, not yet flagged as installed, and no
		// download is running, so repeated purchase queries do not queue duplicates.
		if (inventory.hasPurchase("com.ixneren.facezchanger.bundle1") && !AppPrefs.getInstance(this).ext1Flag && !inProgress.get()){
			downloadBundle("com.ixneren.facezchanger.bundle1");
		}
		if (SettingsActivity.restoreAdsPurchase(this, result, inventory)) {
			AdManager.removeAdView(this, adHandle);
			Toast.makeText(this, StringIds.ads_removed_successfully, Toast.LENGTH_LONG).show();
		}
	}
	
	private void downloadBundle(final String product) {
		AppPrefs prefs = AppPrefs.getInstance(this);
		// installId is saved before the task starts, so queryPurchases in a later onCreate finds
		// it and can start the download again.
		prefs.installId = product;
		prefs.save();		
		ProductDownloadTask task = new ProductDownloadTask(this);
		task.executeOnExecutor(executor);
	}

	final void showProgress(boolean show) {
		if(show) {
			// Clears the text left from an earlier run before the bar is shown.
			progressBarText.setText("");
		}

		progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	final void onSaveConfirmed() {
		finish();
	}
}
