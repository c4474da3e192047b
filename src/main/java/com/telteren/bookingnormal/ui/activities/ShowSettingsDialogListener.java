/*
 * Dialog button handler that logs out through the main activity, whatever button was pressed.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class ShowSettingsDialogListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ShowSettingsDialogListener(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.logout();
    }
}
