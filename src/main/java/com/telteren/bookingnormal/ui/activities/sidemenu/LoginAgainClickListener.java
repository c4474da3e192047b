/*
 * Dismisses the dialog first and then calls ChangePasswordActivity.logout, so the dialog is gone
 * before whatever logout starts.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

/**
 * "Login again" after a password change logs the driver out.
 */
class LoginAgainClickListener implements DialogInterface.OnClickListener {
    final ChangePasswordActivity activity;

    LoginAgainClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.logout();
    }
}
