/*
 * Forwards clicks on the view it is set on to the login activity's onBackPressed, so that view
 * acts like the back key.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {
    final LoginPhoneWithPasswordActivity activity;

    LoginBackClickListener(LoginPhoneWithPasswordActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
