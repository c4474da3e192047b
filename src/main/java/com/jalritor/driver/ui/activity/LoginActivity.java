/*
 * Entry screen for a logged-out driver: the phone-login screen inherited from
 * LoginWithPhoneActivity, plus a Dexter check for READ_PHONE_STATE once that screen is built.
 */
package com.jalritor.driver.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.karumi.dexter.Dexter;

/**
 * The logged-out landing: the phone login screen, which also asks for the phone-state permission
 * (the result is not needed to log in).
 */
public class LoginActivity extends LoginWithPhoneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the layout and its listeners exist before any system
        // prompt appears.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_PHONE_STATE)
                .withListener(new LoginWithPhonePermissionListener(this))
                .check();
    }

    public static void start(Activity activity) {
        // No flags are set, so the login screen is pushed on top of the caller in the same task.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
