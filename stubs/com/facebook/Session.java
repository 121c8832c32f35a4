// Stand-in for the Facebook SDK 3.x com.facebook.Session (plain sign-in, kept in memory): openForRead
// starts the login screen (LoginActivity) for the asked permissions; its result opens the session or
// fails it, and the open request's callback hears which.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Session {
    static final int LOGIN_REQUEST_CODE = 0xface;
    private static Session activeSession;
    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private OpenRequest openRequest;

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public final boolean isOpened() {
        return state.isOpened();
    }

    public final SessionState getState() {
        return state;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final void openForRead(OpenRequest request) {
        // No state check: calling again restarts login, where the SDK throws once the session is
        // opening or open.
        openRequest = request;
        state = SessionState.OPENING;
        request.activity.startActivityForResult(new Intent(request.activity, LoginActivity.class)
                .putStringArrayListExtra(LoginActivity.EXTRA_PERMISSIONS, new ArrayList<String>(request.permissions)), LOGIN_REQUEST_CODE);
    }

    public final boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || state != SessionState.OPENING) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            accessToken = data.getStringExtra(LoginActivity.EXTRA_TOKEN);
            state = SessionState.OPENED;
            openRequest.callback.call(this, state, null);
        } else {
            state = SessionState.CLOSED_LOGIN_FAILED;
            openRequest.callback.call(this, state, new FacebookException("User canceled log in."));
        }
        return true;
    }

    public final void closeAndClearTokenInformation() {
        state = SessionState.CLOSED;
        accessToken = null;
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        /**
         * The id is ignored and build always gives a new CREATED session; the SDK's builder keeps
         * the id and may load a cached token into CREATED_TOKEN_LOADED.
         */
        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Session build() {
            return new Session();
        }
    }

    public static final class OpenRequest {
        final Activity activity;
        List<String> permissions;
        StatusCallback callback;

        public OpenRequest(Activity activity) {
            this.activity = activity;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
