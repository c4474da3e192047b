/*
 * Back-arrow handler for SetNewPasswordActivity that defers to onBackPressed, so the arrow matches
 * the system back button.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class SetNewPasswordBackClickListener implements View.OnClickListener {
    final SetNewPasswordActivity activity;

    SetNewPasswordBackClickListener(SetNewPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
