/*
 * Dialog button handler that dismisses the dialog and then has the main activity enter the queue,
 * whatever the button index.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

class DialogOkNavigationListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogOkNavigationListener(MainActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.enterQueue();
    }
}
