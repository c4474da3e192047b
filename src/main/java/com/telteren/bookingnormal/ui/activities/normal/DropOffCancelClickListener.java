/*
 * View click listener for the drop-off activity's cancel dialog; it reads the activity's dialog
 * field, so that dialog must be set before any click arrives.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

import com.telteren.bookingnormal.ui.activities.MainActivity;

/**
 * OK of the "booking cancelled" dialog: closes the dialog and the drop-off screen for home, as the
 * other cancels do.
 */
class DropOffCancelClickListener implements View.OnClickListener {
    final DropOffActivity activity;

    DropOffCancelClickListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes, so it does not outlive its window.
        activity.dialog.dismiss();
        MainActivity.start(activity);
        activity.finish();
    }
}
