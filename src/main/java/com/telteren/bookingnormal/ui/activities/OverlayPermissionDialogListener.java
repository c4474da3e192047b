/*
 * Dialog button handler that stores false under "ask_for_overlay" in the permission activity's
 * preferences, whichever button was pressed.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

import app.base.ui.PermissionActivity;

class OverlayPermissionDialogListener implements DialogInterface.OnClickListener {
    final PermissionActivity owner;

    OverlayPermissionDialogListener(PermissionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.preferences.setBoolean("ask_for_overlay", false);
    }
}
