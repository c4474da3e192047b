/*
 * Click handler that dismisses the drop-off screen's dialog and then finishes that activity, so
 * one tap removes the dialog and leaves the screen.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final OutStationDropOffActivity activity;

    DismissAndFinishListener(OutStationDropOffActivity dropOffActivity) {
        this.activity = dropOffActivity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
