/*
 * Drives the Facebook login, friend-list and photo-selection screens against a local server that
 * answers Graph requests from files in a temporary folder. setUp clears the active session, starts
 * that server, and writes a two-entry friend list. login, pickFriend and photosOf each build one
 * activity, answer what it starts, and hand it back so the tests can read its result code and
 * extras. Requests for paths with no file behind them fail, and the last test relies on this to
 * reach the error paths.
 */
package com.ixneren.facebook;

import static com.ixneren.Await.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;


import com.facebook.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import replacement.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clears the shared session so each test starts logged out, whatever an earlier test left
        // open.
        Session.setActiveSession(null);
        // Serves files under the temporary root, so every request path must match a file laid out
        // by graph below.
        ReplacementServer.start(tmp.getRoot());
        graph("me/friends", "{\"data\":[{\"name\":\"Ann\",\"id\":\"11\"},{\"name\":\"Bob\",\"id\":\"22\"}]}");
    }

    /**
     * Writes a JSON reply for one Graph path, stored under the Graph host's directory in the
     * served root, and creates any parent folders it needs.
     */
    private void graph(String path, String json) throws Exception {
        File f = new File(tmp.getRoot(), "graph.facebook.com/" + path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes("UTF-8"));
    }

    /**
     * Opens the login activity with its permission extras. If it starts a login screen, that
     * screen is answered with the given result and data. The activity must then be finishing,
     * whether the login worked or failed.
     */
    private Activity login(int loginResult, Intent data) {
        Intent in = new Intent(ctx, com.ixneren.photopicker.FacebookLoginActivity.class)
                .putExtra("com.ixneren.photopicker.efbi", "1").putExtra("com.ixneren.photopicker.efbp", new String[] {"user_photos"});
        Activity a = Robolectric.buildActivity(com.ixneren.photopicker.FacebookLoginActivity.class, in).create().get();
        IntentForResult screen = shadowOf(a).getNextStartedActivityForResult();
        // No screen is started when a session is already open, and then the given result is never
        // delivered.
        if (screen != null) {
            shadowOf(a).receiveResult(screen.intent, loginResult, data);
        }
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void loginSucceedsOrFailsAsTheSessionReports() {
        Activity failed = login(Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        // A failed login finishes with an "err" extra, and the session stays closed.
        assertNotNull(shadowOf(failed).getResultIntent().getStringExtra("err"));
        assertFalse(Session.getActiveSession().isOpened());

        Activity ok = login(Activity.RESULT_OK, new Intent().putExtra("access_token", "t"));
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        assertTrue(Session.getActiveSession().isOpened());
        // An open session returns at once, without a second login.
        Activity again = login(Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    /**
     * Opens the friend list and waits until both fixture friends are loaded before clicking one.
     * Without the wait the click would land on an empty or missing adapter.
     */
    private FacebookFriendsListActivity pickFriend(Intent in, int position) throws Exception {
        FacebookFriendsListActivity a = Robolectric.buildActivity(FacebookFriendsListActivity.class, in).setup().get();
        ListView list = (ListView) a.friendPicker.getView();
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, position, position);
        return a;
    }

    @Test
    public void friendListReturnsTheChosenFriend() throws Exception {
        // Setting the photo-selection extra to false makes picking a friend end the activity at
        // once, instead of opening that friend's photos.
        Intent in = new FriendsListIntentBuilder(ctx).intent.putExtra(FriendsListIntentBuilder.EXTRA_INPUT_OPEN_PHOTO_SELECTION, false);
        FacebookFriendsListActivity a = pickFriend(in, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Position 1 is the second fixture friend, so the result carries that friend's id "22" and
        // name.
        assertEquals("22", shadowOf(a).getResultIntent().getStringExtra("ixneren_facebook.efui"));
        assertEquals("Bob", shadowOf(a).getResultIntent().getStringExtra("ixneren_facebook.efun"));
    }

    @Test
    public void photoGridListsTheFriendsPhotosAndReturnsTheTappedOne() throws Exception {
        graph("11/photos/uploaded", "{\"data\":[{\"picture\":\"https://graph.facebook.com/s1.jpg\",\"source\":\"https://graph.facebook.com/p1.jpg\"},"
                + "{\"picture\":\"https://graph.facebook.com/s2.jpg\",\"source\":\"https://graph.facebook.com/p2.jpg\"}]}");
        // Here the extra is left at its default, so picking friend 0 (id 11) starts the photo
        // screen for result rather than finishing.
        FacebookFriendsListActivity friends = pickFriend(new FriendsListIntentBuilder(ctx).intent, 0);
        IntentForResult next = shadowOf(friends).getNextStartedActivityForResult();
        PhotoSelectionActivity photos = Robolectric.buildActivity(PhotoSelectionActivity.class, next.intent).setup().get();
        // Waits for the load to end: grid shown, both fixture photos listed, and the spinner
        // hidden.
        await(() -> photos.gridView.getVisibility() == View.VISIBLE && photos.gridView.getAdapter().getCount() == 2
                && photos.loadingProgress.getVisibility() == View.GONE);
        photos.gridView.performItemClick(null, 1, 1);
        // The tapped item returns its "source" URL, the second entry's full picture, not its
        // "picture" thumbnail.
        assertEquals("https://graph.facebook.com/p2.jpg", shadowOf(photos).getResultIntent().getStringExtra("eosiu"));

        // Handing the photo screen's result back to the friend list makes it finish and pass the
        // same extra on.
        shadowOf(friends).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        assertTrue(friends.isFinishing());
        assertEquals("https://graph.facebook.com/p2.jpg", shadowOf(friends).getResultIntent().getStringExtra("eosiu"));
    }

    /**
     * Opens the photo screen straight away for the given friend id and name, skipping the friend
     * list.
     */
    private PhotoSelectionActivity photosOf(String id, String name) {
        Intent in = new Intent(ctx, PhotoSelectionActivity.class).putExtra("eifud", id).putExtra("eifun", name);
        return Robolectric.buildActivity(PhotoSelectionActivity.class, in).setup().get();
    }

    @Test
    public void emptyOrFailedRequestsAreReported() throws Exception {
        // An empty data array is a successful reply with no photos.
        graph("11/photos/uploaded", "{\"data\":[]}");
        PhotoSelectionActivity none = photosOf("11", "Ann");
        await(() -> none.loadingProgress.getVisibility() == View.GONE);
        // An empty reply shows the no-photos message built with the friend's name, and the grid
        // stays hidden.
        assertEquals(ctx.getString(com.facebook.android.R.string.ixneren_facebook_friend_has_no_photos, "Ann"), none.loadingText.getText().toString());
        assertEquals(View.GONE, none.gridView.getVisibility());

        // No fixture exists for id 33, so the request fails and an alert dialog is shown.
        PhotoSelectionActivity failed = photosOf("33", "Cy");
        await(() -> failed.loadingProgress.getVisibility() == View.GONE);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // Removing the friend-list file makes that request fail, and the friend list reports this
        // with a toast.
        new File(tmp.getRoot(), "graph.facebook.com/me/friends").delete();
        Robolectric.buildActivity(FacebookFriendsListActivity.class, new FriendsListIntentBuilder(ctx).intent).setup();
        await(() -> ShadowToast.getLatestToast() != null);
    }
}
