// Stand-in for the Facebook SDK 3.x com.facebook.LoginActivity: a plain sign-in screen naming the asked
// permissions. Its button grants them and returns a new access token; Back cancels.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import java.util.UUID;

public class LoginActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_TOKEN = "access_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button login = new Button(this);
        login.setText("Log in to Facebook\n" + getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS));
        login.setOnClickListener(v -> {
            // A random UUID is returned; the SDK's screen returns a token issued by Facebook.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, UUID.randomUUID().toString()));
            finish();
        });
        setContentView(login);
    }
}
