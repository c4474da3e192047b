/*
 * Keeps the ChangePasswordActivity it is given and forwards every click, from whichever view, to
 * that activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

/**
 * The toolbar back arrow acts like the system back button.
 */
class ChangePasswordBackListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
