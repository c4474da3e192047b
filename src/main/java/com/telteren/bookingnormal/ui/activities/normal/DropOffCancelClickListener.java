package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;

/**
 * OK of the "booking cancelled" dialog: closes the dialog, then the drop-off screen.
 */
class DropOffCancelClickListener implements View.OnClickListener {
    final DropOffActivity activity;

    DropOffCancelClickListener(DropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.finish();
    }
}
