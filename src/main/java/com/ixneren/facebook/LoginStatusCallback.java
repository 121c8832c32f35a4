/*
 * Turns session state changes into the login activity's result. An opened session finishes with
 * RESULT_OK. An exception or a closed or failed state finishes with RESULT_CANCELED and an "err"
 * extra holding the exception message, or an empty string when there is none. Other states leave
 * the activity open until a later call.
 */
package com.ixneren.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

final class LoginStatusCallback implements StatusCallback {
    
   final FacebookLoginActivity activity;
   
   LoginStatusCallback(FacebookLoginActivity activity) {
	   this.activity = activity;
   }
   
   @Override
   public final void call(Session session, SessionState state, Exception exception) {
       if (state.isOpened()) {
    	   activity.setResult(Activity.RESULT_OK);
    	   activity.finish();
       } else if (exception != null || state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED) {

    	   Intent errorResultIntent = new Intent();
    	   if (exception != null) {
    		   String message = exception.getLocalizedMessage();
    		   errorResultIntent.putExtra("err", message == null? "" : message);
    	   } else {
    		   errorResultIntent.putExtra("err", "");
    	   }
    	   activity.setResult(Activity.RESULT_CANCELED, errorResultIntent);
    	   activity.finish();
       }
   }
}
