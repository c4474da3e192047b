package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class OverlayPermissionDialogListener implements DialogInterface.OnClickListener {
    final BaseTripActivity owner;

    OverlayPermissionDialogListener(BaseTripActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.preferences.setBoolean("ask_for_overlay", false);
    }
}
