/*
 * Exercises PhotoPickerActivity against each image source it offers: the device gallery through a
 * fake MediaStore provider, another gallery app through a content Uri, web image search, Instagram
 * and Facebook. Network requests are answered by ReplacementServer from files laid out as
 * host/path under a temporary folder, so each test writes the responses it needs before starting
 * the picker. start builds the launch intent limited to exactly one image. cells idles the main
 * looper and collects the grid's image views in order. done presses the done button, waits for the
 * finish and returns the result's "images" list. Loading runs on background threads, so tests poll
 * with await instead of only idling the looper.
 */
package com.ixneren.photopicker;

import static com.ixneren.Await.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import com.ixneren.common.android.Labeled;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class PhotoPickerTest {
    /**
     * Passed to the picker as the redirect extra. It appears URL-encoded in the expected authorize
     * URL and as the prefix of the faked redirects.
     */
    static final String INSTAGRAM_REDIRECT = "https://app.example/ig";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Before the app starts: the download client takes the JVM's trust once, when first used. */
    @BeforeClass
    public static void server() throws Exception {
        // Started on an empty folder. Tests that need responses call start again with their own
        // root before the picker makes requests.
        ReplacementServer.start(Files.createTempDirectory("pp").toFile());
    }

    /** MediaStore with one Camera image and one in another bucket. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by galleryPicker before the provider is registered. The fields are static because
         * Robolectric creates the provider instance itself.
         */
        static String camera, other;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] projection, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            // The camera bucket query has a selection ending in "=?". Every other selection counts
            // as the rest of the gallery, so each query yields one row: id 1 in "Camera" or id 2
            // in "Downloads". MatrixCursor rejects a row whose length differs from the projection,
            // so the picker must ask for exactly four columns.
            boolean cam = where.endsWith("=?");
            c.addRow(new Object[] {cam ? 1 : 2, cam ? camera : other, cam ? "Camera" : "Downloads", 0});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Another gallery app: no file path column, no rows, only the picture's content. */
    public static class Shared extends ContentProvider {
        static File image;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] projection, String where, String[] args, String order) {
            // No rows and no file path column. The picker cannot resolve a path, so it has to read
            // the picture through openFile.
            return new MatrixCursor(new String[] {"_display_name"});
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every Uri opens the same file, read-only.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Creates parent folders first so server-layout paths such as host/img/a.png can be written.
     * The image is a 4x3 RGB PNG.
     */
    private File png(File f) throws Exception {
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Starts the picker with MainActivity's extras (one image) plus the given ones. */
    private PhotoPickerActivity start(ImageSourceType source, Intent extras) {
        // The two count extras are both 1, which doneOutsideTheSelectionLimitsIsRefused shows as a
        // limit of exactly one image. The source extra takes the enum's ordinal.
        Intent in = new PhotoPickerIntentBuilder(ctx).intent.putExtras(extras)
                .putExtra("com.ixneren.photopicker.eist", source.ordinal())
                .putExtra("com.ixneren.photopicker.emni", 1).putExtra("com.ixneren.photopicker.exni", 1);
        return Robolectric.buildActivity(PhotoPickerActivity.class, in).setup().get();
    }

    /** The grid's image cells, in order. */
    private static List<View> cells(PhotoPickerActivity a) {
        // Idling first lets pending adapter updates lay out the rows before they are walked.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> cells = new ArrayList<View>();
        for (int i = 0; i < a.gridView.getChildCount(); i++) {
            View row = a.gridView.getChildAt(i);
            // Only children tagged with Labeled are counted. Index i in the result is therefore
            // the i-th image across all sections, whatever other views the rows hold.
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                View cell = ((ViewGroup) row).getChildAt(j);
                if (cell.getTag() instanceof Labeled) {
                    cells.add(cell);
                }
            }
        }
        return cells;
    }

    private static List<String> done(PhotoPickerActivity a) throws InterruptedException {
        a.findViewById(R.id.photopicker_done).performClick();
        await(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent().getStringArrayListExtra("images");
    }

    private PhotoPickerActivity galleryPicker() throws Exception {
        Gallery.camera = png(tmp.newFile("cam.png")).getPath();
        Gallery.other = png(tmp.newFile("other.png")).getPath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        PhotoPickerActivity a = start(ImageSourceType.GALLERY, new Intent());
        // The gallery loads asynchronously, one item per provider query. Both must arrive before
        // the grid is used.
        await(() -> a.galleryItems.size() == 2);
        return a;
    }

    @Test
    public void galleryImagePickedAndDoneReturnsItsPath() throws Exception {
        PhotoPickerActivity a = galleryPicker();
        assertEquals(Arrays.asList("Camera", "Downloads"), a.gridView.getSectionNames());

        // Cell 1 is the "Downloads" row, so the result is Gallery.other.
        cells(a).get(1).performClick();
        assertEquals(Arrays.asList(Gallery.other), done(a));
        // The loader's executor is read by reflection and polled up to 50 times at 100 ms, about
        // five seconds in all, so its worker threads can time out.
        ThreadPoolExecutor loads = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "imageLoader"), "executor");
        for (int i = 0; i < 50 && loads.getPoolSize() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, loads.getPoolSize()); // an idle loader keeps no threads
    }

    @Test
    public void aPictureFromAnotherGalleryAppIsCopiedAndReturned() throws Exception {
        Shared.image = png(tmp.newFile("shared.png"));
        Robolectric.buildContentProvider(Shared.class).create("shared");
        PhotoPickerActivity a = galleryPicker();
        // The other app's result carries only a content Uri, and the picker finishes on its own
        // without a done press.
        shadowOf(a).clickMenuItem(R.id.photopicker_action_different_gallery);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://shared/1")));
        await(a::isFinishing);
        List<String> images = shadowOf(a).getResultIntent().getStringArrayListExtra("images");
        assertEquals(1, images.size());
        // The returned path is a new file with the same bytes as the shared image, so the content
        // was copied through openFile.
        assertArrayEquals(Files.readAllBytes(Shared.image.toPath()), Files.readAllBytes(new File(images.get(0)).toPath()));
    }

    @Test
    public void doneOutsideTheSelectionLimitsIsRefused() throws Exception {
        PhotoPickerActivity a = galleryPicker();

        // With nothing selected, the toast names the minimum. Selecting both cells exceeds the
        // maximum of 1. The activity stays open in both cases.
        a.findViewById(R.id.photopicker_done).performClick();
        assertEquals("Select at least 1 images", ShadowToast.getTextOfLatestToast());
        for (View cell : cells(a)) {
            cell.performClick();
        }
        a.findViewById(R.id.photopicker_done).performClick();
        assertEquals("Select at most 1 images", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void searchResultsFillTheGridAndAPickIsDownloaded() throws Exception {
        // Only a.png exists on the server, under the full-size path of the first search hit.
        File full = png(new File(tmp.getRoot(), "image-search.example/img/a.png"));
        ReplacementServer.start(tmp.getRoot());
        PhotoPickerActivity a = start(ImageSourceType.SEARCH, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        // The search tab opens with the soft keyboard shown.
        assertTrue(shadowOf((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        a.searchController.setSearchUrl("https://image-search.example/missing"); // answered with 404
        await(() -> "Image search is not connected".equals(ShadowToast.getTextOfLatestToast()));
        // As the search page reports its hits: url, then thumbnail, URL-encoded.
        a.searchController.setImages("https%3A%2F%2Fimage-search.example%2Fimg%2Fa.png\nhttps://image-search.example/t/a.png\n"
                + "https://image-search.example/img/b.png\nhttps://image-search.example/t/b.png");
        // Each url/thumbnail pair makes one cell, so two pairs give two cells. The first url is
        // decoded before it is downloaded.
        await(() -> cells(a).size() == 2);

        cells(a).get(0).performClick();
        List<String> images = done(a);
        assertEquals(1, images.size());
        // The picked image is downloaded into the app's cache folder and must match the served
        // file byte for byte.
        assertTrue(images.get(0).startsWith(ctx.getCacheDir().getPath()));
        assertArrayEquals(Files.readAllBytes(full.toPath()), Files.readAllBytes(new File(images.get(0)).toPath()));
    }

    /** The Instagram sign-in page in the latest dialog. */
    private static WebView signInPage() {
        // The sign-in dialog's content view holds the WebView as its first child.
        return (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Starts the picker on the Instagram tab, signed out: it shows the sign-in page. */
    private PhotoPickerActivity instagramPicker() {
        // Extras carry the client id, secret and redirect. The signed-out picker loads the
        // authorize URL with those values and response_type=code.
        PhotoPickerActivity a = start(ImageSourceType.INSTAGRAM, new Intent().putExtra("com.ixneren.photopicker.eicid1", "client")
                .putExtra("com.ixneren.photopicker.eisi2", "secret").putExtra("com.ixneren.photopicker.eicu3", INSTAGRAM_REDIRECT));
        assertEquals("https://api.instagram.com/oauth/authorize/?client_id=client&redirect_uri=https%3A%2F%2Fapp.example%2Fig"
                + "&response_type=code", shadowOf(signInPage()).getLastLoadedUrl());
        return a;
    }

    @Test
    public void instagramSignInStoresTheTokenAndTheFeedFillsTheGrid() throws Exception {
        // The feed response lists two items, each with a standard_resolution url. The token
        // response gives the access token and the user's full name.
        File feed = new File(tmp.getRoot(), "api.instagram.com/v1/users/self/feed");
        feed.getParentFile().mkdirs();
        Files.write(feed.toPath(), ("{\"meta\":{\"code\":200},\"data\":["
                + "{\"id\":\"1_2\",\"images\":{\"standard_resolution\":{\"url\":\"https://api.instagram.com/m/1.jpg\"}}},"
                + "{\"id\":\"3_4\",\"images\":{\"standard_resolution\":{\"url\":\"https://api.instagram.com/m/3.jpg\"}}}]}").getBytes("UTF-8"));
        File token = new File(tmp.getRoot(), "api.instagram.com/oauth/access_token");
        token.getParentFile().mkdirs();
        Files.write(token.toPath(), "{\"access_token\":\"tok\",\"user\":{\"id\":\"9\",\"username\":\"ann\",\"full_name\":\"Ann A\"}}".getBytes("UTF-8"));
        ReplacementServer server = ReplacementServer.start(tmp.getRoot());
        PhotoPickerActivity a = instagramPicker();
        WebView page = signInPage();
        // As Instagram does once the user allows the app: it sends the page to the redirect URL.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, INSTAGRAM_REDIRECT + "?code=c0de");
        // Catching the redirect makes the picker POST the code for a token, store the session and
        // load the feed. Its two items become two cells, in feed order.
        await(() -> cells(a).size() == 2);
        assertEquals("https://api.instagram.com/m/3.jpg", a.instagramItems.get(1).path);
        SharedPreferences session = ctx.getSharedPreferences("instagram_session", 0);
        assertEquals("tok", session.getString("access_token", null));
        assertEquals("Ann A", session.getString("name", null));
        // The form body is split on "&" so the order of the fields does not matter.
        String posted = server.posted("api.instagram.com", "/oauth/access_token").get(0);
        for (String field : new String[] {"client_id=client", "client_secret=secret", "grant_type=authorization_code", "code=c0de"}) {
            assertTrue(posted, Arrays.asList(posted.split("&")).contains(field));
        }
    }

    @Test
    public void deniedInstagramSignInStoresNothing() {
        instagramPicker();
        WebView page = signInPage();
        // A redirect carrying an error closes the dialog, shows the load failure toast and leaves
        // no token stored.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, INSTAGRAM_REDIRECT + "?error=access_denied&error_reason=user_denied");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Instagram images could not be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(ctx.getSharedPreferences("instagram_session", 0).getString("access_token", null));
    }

    @Test
    public void facebookFriendsPhotosFillTheGridAndAPickIsDownloadedFull() throws Exception {
        // s.png is the thumbnail and p.png, at 9x5, the full source. Their sizes differ, so the
        // byte comparison shows that the full image was downloaded.
        png(new File(tmp.getRoot(), "graph.facebook.com/s.png"));
        File p = new File(tmp.getRoot(), "graph.facebook.com/p.png");
        ImageIO.write(new BufferedImage(9, 5, BufferedImage.TYPE_INT_RGB), "png", p);
        File photos = new File(tmp.getRoot(), "graph.facebook.com/7/photos/uploaded");
        photos.getParentFile().mkdirs();
        // Clearing the active session makes the picker start the sign-in first.
        com.facebook.Session.setActiveSession(null);
        Files.write(photos.toPath(), "{\"data\":[{\"picture\":\"https://graph.facebook.com/s.png\",\"source\":\"https://graph.facebook.com/p.png\"}]}".getBytes("UTF-8"));
        ReplacementServer.start(tmp.getRoot());
        PhotoPickerActivity a = start(ImageSourceType.FACEBOOK, new Intent().putExtra("com.ixneren.photopicker.efbp", new String[] {"user_photos"}));
        // Login through the picker's login screen, then the friend chooser answers with a friend.
        IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        // The login screen is only created. It starts its own activity for result, and answering
        // that with RESULT_OK gives the result code that is then passed on to the picker.
        Activity l = Robolectric.buildActivity(FacebookLoginActivity.class, login.intent).create().get();
        shadowOf(l).receiveResult(shadowOf(l).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        shadowOf(a).receiveResult(login.intent, shadowOf(l).getResultCode(), null);
        IntentForResult friends = shadowOf(a).getNextStartedActivityForResult();
        // The picker then starts the friend chooser. The friend id "7" it returns becomes part of
        // the photos path 7/photos/uploaded.
        shadowOf(a).receiveResult(friends.intent, Activity.RESULT_OK, new Intent().putExtra("ixneren_facebook.efui", "7"));
        await(() -> cells(a).size() == 1);

        cells(a).get(0).performClick();
        assertArrayEquals(Files.readAllBytes(p.toPath()), Files.readAllBytes(new File(done(a).get(0)).toPath()));
    }

    @Test
    public void selectingAFriendWhileSignedOutStartsTheSignInFirst() {
        com.facebook.Session.setActiveSession(null);
        PhotoPickerActivity a = start(ImageSourceType.FACEBOOK, new Intent());
        IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        // The cancelled sign-in leaves the picker signed out, so the change friend button starts
        // FacebookLoginActivity again rather than the friend chooser.
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        a.findViewById(R.id.photopicker_button_change_friend).performClick();
        assertEquals(FacebookLoginActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
