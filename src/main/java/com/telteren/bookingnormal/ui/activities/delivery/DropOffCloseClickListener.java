package com.telteren.bookingnormal.ui.activities.delivery;

import android.view.View;

/**
 * Dismisses the dialog of {@link DeliveryDropOffActivity} and finishes the activity.
 */
class DropOffCloseClickListener implements View.OnClickListener {

    final DeliveryDropOffActivity activity;

    DropOffCloseClickListener(DeliveryDropOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it is not left attached to a finished activity.
        activity.dialog.dismiss();
        activity.finish();
    }
}
