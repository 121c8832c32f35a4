/*
 * Exercises the picture editor from start to finish: opening a photo with EXIF rotation, smudging
 * with undo and redo, panning, drawing, placing stickers and text, saving, sharing, downloading a
 * bundle, and building a collage. Each test writes a rotated checkerboard JPEG, opens the editor
 * on it, and reads back the view's screen bitmap to compare pixels. settle waits for the view's
 * executor and the main looper, because edits finish there before the screen changes. The helpers
 * drag, touch, click and dismissTip feed input and then let the resulting work run.
 */
package com.ixneren.facezchanger.lib;

import static com.ixneren.Await.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.ixneren.common.android.background.LayoutRegistry;
import com.ixneren.common.android.background.model.ControlPoints;
import com.ixneren.common.android.background.model.Spline;
import com.ixneren.common.android.stickers.data.StickerBitmaps;
import com.ixneren.common.android.textrendering.TextSpec;
import com.ixneren.textpicker.TextPickerActivity;

import replacement.ReplacementServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawEditorTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private File picture;
    /**
     * Kept so that later tests can pause the same activity they opened.
     */
    private ActivityController<DrawActivity> controller;
    private DrawActivity activity;
    private DrawView view;

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void writePicture() throws Exception {
        // Clears the prefs singleton so that tip flags and purchase state from an earlier test are
        // not carried over.
        Field prefs = AppPrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // 120x80 checkerboard stored turned: EXIF says rotate 90
        Bitmap b = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        for (int x = 0; x < 120; x += 8) {
            for (int y = 0; y < 80; y += 8) {
                // Squares alternate with every 8 pixels: the square at x = 8, y = 0 gives (8 + 0)
                // / 8 = 1, which is odd, so it is blue.
                p.setColor(((x + y) / 8) % 2 == 0 ? Color.RED : Color.BLUE);
                c.drawRect(x, y, x + 8, y + 8, p);
            }
        }
        picture = new File(ctx.getCacheDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(picture.getPath());
        // The stored orientation says to rotate by 90 degrees, so a decoder that honours it sees
        // 80 by 120 pixels instead of 120 by 80.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
    }

    private void open() throws Exception {
        // The "did" value 7 later names the saved and shared files.
        Intent i = new Intent(ctx, DrawActivity.class).putExtra("path", picture.getPath()).putExtra("did", "7");
        controller = Robolectric.buildActivity(DrawActivity.class, i).setup();
        activity = controller.get();
        view = activity.drawView;
        settle();
    }

    /** Lets the history executor and the main looper run dry. */
    private void settle() throws Exception {
        // Three rounds are needed because work on one side can queue more work on the other. Each
        // round waits for an empty task and then drains the looper.
        for (int k = 0; k < 3; k++) {
            view.executor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void dismissTip() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Clicks OK only when the latest dialog is a ConfirmDialog that is still showing, so
        // calling this with no tip up just idles the looper.
        if (d instanceof ConfirmDialog && d.isShowing()) d.findViewById(ViewIds.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float x0, float y0, float x1, float y1) throws Exception {
        // All three events share one down time and are 10 ms apart, with a single move straight to
        // the end point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    /** One touch event with a finger at each (x, y) pair. */
    private void touch(int action, float... xy) {
        // A trailing odd coordinate is ignored, since xy.length / 2 rounds down; pointer ids run 0
        // to n-1 in order.
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[p.length];
        for (int i = 0; i < p.length; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private int[] screen() {
        Bitmap s = view.getScreenBitmap();
        // Pixels are row-major, so the pixel at (x, y) is at index y * width + x.
        int[] px = new int[s.getWidth() * s.getHeight()];
        s.getPixels(px, 0, s.getWidth(), 0, 0, s.getWidth(), s.getHeight());
        return px;
    }

    private int centre() {
        return view.getScreenBitmap().getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void openKeepsExifRotationSmudgeWarpsUndoRestoresAndRedoReapplies() throws Exception {
        open();
        // The rotation was applied: the 120 by 80 file opens as 80 wide and 120 tall.
        assertEquals(80, view.sourceBitmap.getWidth());
        assertEquals(120, view.sourceBitmap.getHeight());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        dismissTip();
        View undo = activity.findViewById(ViewIds.undo), redo = activity.findViewById(ViewIds.redo);
        assertFalse(undo.isEnabled());
        int[] original = screen();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        drag(cx, cy, cx + 60, cy + 30);
        int[] smudged = screen();
        int changed = 0;
        for (int i = 0; i < original.length; i++) {
            if (original[i] != smudged[i]) changed++;
        }
        // The smudge changes many pixels but leaves the top-left corner alone, so the edit stays
        // near the stroke.
        assertTrue(changed > 100);
        assertEquals(original[0], smudged[0]);
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        click(ViewIds.undo);
        settle();
        // Undo has to restore the screen exactly, down to every pixel, not just roughly.
        assertArrayEquals(original, screen());
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());

        click(ViewIds.redo);
        settle();
        assertArrayEquals(smudged, screen());
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        open();
        // Reopening shows no new dialog; the latest one is still the first tip.
        assertSame(tip, ShadowDialog.getLatestDialog()); // the smudge tip shows once

        WarpGrid grid = new WarpGrid(240, 240, 40); // a drag down moves the points two cells around too
        // Drags the centre grid point down by 120 pixels, the height of three 40-pixel cells.
        grid.dragPoint(120, 120, 120, 240);
        Bitmap half = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        half.eraseColor(Color.WHITE);
        Paint black = new Paint();
        new Canvas(half).drawRect(0, 0, 240, 116, black);
        Bitmap warped = grid.warpBitmap(half, grid.getChangedRect());
        // Points at x = 40 and x = 200 are two cells from the dragged centre, yet the black edge
        // still moves down past y = 120 at both.
        assertTrue(Color.green(warped.getPixel(40, 120)) < 128); // the left ring column follows the drag
        assertTrue(Color.green(warped.getPixel(200, 120)) < 128); // and so does the right one
    }

    private static void buttons(View v, List<Button> out) {
        if (v instanceof Button) out.add((Button) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void moveKeepsTheEditsAndPansThePicture() throws Exception {
        open();
        dismissTip();
        int[] original = screen();
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        drag(cx, cy, cx + 60, cy + 30);
        click(ViewIds.move);
        dismissTip();
        // A drag that does not move, made in move mode, must keep the smudge on screen.
        drag(cx, cy, cx, cy);
        int[] still = screen();
        assertFalse(Arrays.equals(original, still));
        long t = SystemClock.uptimeMillis(); // the pan starts past the 12dp drag threshold
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The first move of 20 passes the threshold and the second reaches 44, so the picture is
        // expected to shift 44 - 20 = 24 pixels, counted from where the pan began.
        float[] xs = {cx, cx + 20, cx + 44, cx + 44};
        for (int i = 0; i < 4; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], xs[i], cy, 0));
        int[] moved = screen();
        int w = view.getWidth(), same = 0, n = 0;
        for (int y = 0; y < view.getHeight(); y += 4) {
            // Samples every fourth pixel and compares it with the pixel 24 to the right; more than
            // 95 percent must match.
            for (int x = 0; x + 24 < w; x += 4, n++) {
                if (still[y * w + x] == moved[y * w + x + 24]) same++;
            }
        }
        assertTrue(same > n * 0.95);
    }

    @Test
    public void drawStrokesWithTheChosenBrushAndColour() throws Exception {
        open();
        dismissTip();
        click(ViewIds.draw);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.draw_active).getVisibility());
        click(ViewIds.brush);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.brush_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.brushIndex);
        click(ViewIds.color);
        List<Button> b = new ArrayList<>();
        // The colour dialog's buttons are collected depth-first, so their order follows the
        // layout.
        buttons(ShadowDialog.getLatestDialog().getWindow().getDecorView(), b);
        b.get(5).performClick(); // palette 0xff99cc00
        b.get(b.size() - 1).performClick(); // OK
        assertEquals(0xff99cc00, activity.colorButton.getColor());
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        drag(cx - 40, cy, cx + 40, cy);
        int c = centre();
        // The stroke passes through the centre, which should be close to 0xff99cc00: red 153 falls
        // in 130 to 180, green 204 is above 180, and blue 0 is below 30.
        assertTrue(Color.green(c) > 180 && Color.red(c) > 130 && Color.red(c) < 180 && Color.blue(c) < 30);
    }

    @Test
    public void aPickedObjectIsPlacedMirroredOrDroppedAndBuyMoreOpensTheBuyScreen() throws Exception {
        open();
        dismissTip();
        int before = centre();
        click(ViewIds.object);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        SelectObjectActivity select = Robolectric.buildActivity(SelectObjectActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) select.findViewById(ViewIds.grid_view);
        assertEquals(47, grid.getAdapter().getCount());
        // Position 5 is placed at the middle of the view, which is why the test compares the
        // centre pixel.
        grid.performItemClick(null, 5, 0); // nose1, placed at the view's middle
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.toolbar_object).getVisibility());
        dismissTip();
        click(ViewIds.object_cancel);
        assertNull(view.objectBitmap);
        assertEquals(before, centre());

        // Delivering the same result again places the object a second time without reopening the
        // picker.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        click(ViewIds.object_mirror);
        assertTrue(view.objectScaleX < 0);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f, scaleX = view.objectScaleX;
        // Puts pointer index 1 into the action bits, so this event marks the second finger going
        // down.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(MotionEvent.ACTION_DOWN, cx - 50, cy + 100); // a pinch that the parent takes over
        touch(secondDown, cx - 50, cy + 100, cx + 50, cy + 100);
        // The first pinch is cancelled, as happens when a parent takes over the gesture, and it
        // must leave the scale as it was.
        touch(MotionEvent.ACTION_CANCEL, cx - 50, cy + 100, cx + 50, cy + 100);
        touch(MotionEvent.ACTION_DOWN, cx - 20, cy); // then fingers 40 apart spread to 80
        touch(secondDown, cx - 20, cy, cx + 20, cy);
        touch(MotionEvent.ACTION_MOVE, cx - 40, cy, cx + 40, cy);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 40, cy, cx + 40, cy);
        touch(MotionEvent.ACTION_UP, cx - 40, cy);
        // The fingers spread from 40 to 80 apart, so the scale doubles and keeps its negative,
        // mirrored sign.
        assertEquals(2 * scaleX, view.objectScaleX, 0.01);
        click(ViewIds.object_ok);
        settle();
        assertEquals(View.GONE, activity.findViewById(ViewIds.toolbar_object).getVisibility());
        int placed = centre();
        assertNotEquals(before, placed);
        assertTrue(Color.green(placed) > 100);
        assertTrue(activity.findViewById(ViewIds.undo).isEnabled());

        select.findViewById(ViewIds.buy_more).performClick();
        // After buy_more the picker's result changes, and delivering it now starts the buy screen
        // with request 101.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, buy.requestCode);
        assertEquals(BuyActivity.class.getName(), buy.intent.getComponent().getClassName());
    }

    @Test
    public void textFromThePickerIsRenderedAndPlaced() throws Exception {
        open();
        dismissTip();
        int[] before = screen();
        click(ViewIds.text);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        assertEquals(TextPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        TextSpec spec = new TextSpec();
        // Only the text and colour are set; everything else keeps the TextSpec defaults.
        spec.setText("Hi");
        spec.setTextColor(Color.WHITE);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("ixneren_textpicker_text_result", spec));
        assertNotNull(view.objectBitmap);
        click(ViewIds.object_ok);
        assertFalse(Arrays.equals(before, screen()));
    }

    @Test
    public void saveKeepsThePictureForTheHomeGrid() throws Exception {
        open();
        dismissTip();
        shadowOf(activity).clickMenuItem(ViewIds.menu_save);
        // Saving runs in the background, so the test waits for the dialog that has a cancel
        // button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(ViewIds.cancel) != null);
        dismissTip();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "7.jpg").isFile());
        assertTrue(activity.isFinishing());
        // The home grid's picture names are checked after the editor is paused.
        controller.pause();
        assertTrue(ShareFiles.listPictureNames(ctx).contains("7"));
    }

    @Test
    public void shareSendsTheImage() throws Exception {
        open();
        dismissTip();
        shadowOf(activity).clickMenuItem(ViewIds.menu_share);
        await(() -> activity.isFinishing());
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared stream names a real file whose name ends with the drawing id.
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.getPath().endsWith("my-drawing-7.jpg") && new File(image.getPath()).isFile());
        controller.pause();
        assertTrue(ShareFiles.listPictureNames(ctx).contains("7"));
    }

    @Test
    public void theBundleDownloadUnpacksItsItemsIntoThePicker() throws Exception {
        ReplacementServer.start(tmp.getRoot());
        // The path under the served root where the bundle with this id is downloaded from.
        File zip = new File(tmp.getRoot(), "downloads.example/facechanger/com.ixneren.facezchanger.bundle1");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String n : new String[] {"hat.png", "hat_thumb.png"}) {
                z.putNextEntry(new ZipEntry(n));
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, z);
            }
        }
        AppPrefs prefs = AppPrefs.getInstance(ctx);
        // Setting installId before open makes the editor start this bundle's download as it opens.
        prefs.installId = "com.ixneren.facezchanger.bundle1";
        open();
        await(() -> prefs.ext1Flag);
        assertEquals("", prefs.installId);
        SelectObjectActivity select = Robolectric.buildActivity(SelectObjectActivity.class).setup().get();
        GridView grid = (GridView) select.findViewById(ViewIds.grid_view);
        // The download adds one item to the 47 built-in ones, and that new item comes first, at
        // position 0.
        assertEquals(48, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertTrue(shadowOf(select).getResultIntent().getStringExtra("op").endsWith("objects/hat.png"));
        assertEquals(View.GONE, select.findViewById(ViewIds.buy_more).getVisibility());
    }

    @Test
    public void collageRendersSavedPicturesOnATextureWithTheNewSticker() throws Exception {
        Bitmap thumb = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        thumb.eraseColor(Color.GREEN);
        for (String f : new String[] {"1_pic.jpg", "1_thumb.jpg"}) {
            // A saved picture is stored as a pair of files, the picture and its thumbnail, both
            // marked with id 1.
            try (FileOutputStream out = new FileOutputStream(new File(ctx.getExternalFilesDir(null), f))) {
                thumb.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        Bitmap collage = new CollageBitmapGenerator(ctx).buildNewCollage(200);
        assertEquals(200, collage.getWidth());
        // The sticker is read near the bottom-right corner and the green photo at the centre of
        // the 200-pixel collage.
        int sticker = collage.getPixel(176, 176), photo = collage.getPixel(100, 100);
        assertTrue(Color.red(sticker) > 200 && Color.green(sticker) > 100 && Color.blue(sticker) < 60);
        assertTrue(Color.green(photo) > 200 && Color.red(photo) < 60);

        String file = "file:" + new File(ctx.getExternalFilesDir(null), "1_thumb.jpg").getPath();
        // Sticker helpers take a "file:" URI, and they report and load the 40-pixel thumbnail at
        // its true size.
        assertEquals(new Point(40, 40), StickerBitmaps.getImageSize(file));
        assertEquals(40, StickerBitmaps.loadStickerBitmap(ctx, file, 40, 1f).getWidth());
        // A layout with ten control-point slots, all left null, is registered and then returned
        // when a layout for ten is asked for.
        Spline ten = new Spline("ten", "test", new ControlPoints[10]);
        LayoutRegistry.registerLayout(ten);
        assertSame(ten, LayoutRegistry.getRandomLayout(10));
    }
}
