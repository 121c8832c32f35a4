// Stand-in for the Facebook SDK 3.x com.facebook.SessionState.
package com.facebook;

public enum SessionState {
    CREATED, CREATED_TOKEN_LOADED, OPENING, OPENED, CLOSED_LOGIN_FAILED, CLOSED;

    public boolean isOpened() {
        // The SDK also counts OPENED_TOKEN_UPDATED as open.
        return this == OPENED;
    }
}
