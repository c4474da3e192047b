/*
 * Click handler for the forgot password screen that delegates to onBackPressed, so it follows the
 * same path as the system back key.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class ForgotPasswordBackClickListener implements View.OnClickListener {
    final ForgotPasswordActivity activity;

    ForgotPasswordBackClickListener(ForgotPasswordActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
