/*
 * Opens a Facebook read session from a subclass-supplied configuration and reports the outcome as
 * this activity's result. If an opened session is already active, startSession finishes at once
 * with RESULT_OK. Otherwise it creates a new active session and starts the login, and
 * LoginStatusCallback turns the outcome into a result and a finish.
 */
package com.ixneren.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.Session.Builder;
import com.facebook.Session.OpenRequest;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

import java.util.Arrays;
import java.util.List;

public class FacebookLoginActivity extends Activity {

	protected static final String TAG = FacebookLoginActivity.class.getSimpleName();
	
	private FacebookLoginConfig config;

	/**
	 * Runs Activity.onCreate itself, so it is meant to be called from a subclass's onCreate in
	 * place of super.onCreate.
	 */
	public final void startSession(Bundle savedInstanceState, FacebookLoginConfig config) {
		super.onCreate(savedInstanceState);
		this.config = config;
		
		boolean isAlreadyActive = false;
        if (Session.getActiveSession() != null && Session.getActiveSession().isOpened()) {
        	isAlreadyActive = true;
        } else {
	        String appId = this.config.getAppId();
	        
	        List<String> permissions = Arrays.asList(this.config.getPermissions());
	        
	        StatusCallback callback = new LoginStatusCallback(this);
	        
	        
        	OpenRequest openRequest = new OpenRequest(this)
        		.setPermissions(permissions)
            	.setCallback(callback);
        	
        	
        	Session session = new Builder(this).setApplicationId(appId).build();
            if (SessionState.CREATED_TOKEN_LOADED.equals(session.getState())) {
            }
            // The session is made active before opening, so onActivityResult, which looks up the
            // active session, routes the login reply to it.
            Session.setActiveSession(session);
            session.openForRead(openRequest);
        }

        if (isAlreadyActive) {
    		setResult(Activity.RESULT_OK);
    		finish();
        }
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handing the reply to the session lets it complete the login and invoke
        // LoginStatusCallback.
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }
}
