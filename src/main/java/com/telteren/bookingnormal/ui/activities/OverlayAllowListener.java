/*
 * Builds an ACTION_MANAGE_OVERLAY_PERMISSION intent addressed to the owner's own package URI, so
 * the settings screen opens on this app's entry. The dialog and the which argument are ignored.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Allow" on the overlay prompt: opens the system screen that grants drawing over other apps.
 */
class OverlayAllowListener implements DialogInterface.OnClickListener {
    final Activity owner;

    OverlayAllowListener(Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + owner.getPackageName())));
    }
}
