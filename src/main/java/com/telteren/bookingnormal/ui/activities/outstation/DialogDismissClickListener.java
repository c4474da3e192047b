/*
 * Handles a click on a dialog button by asking the pickup activity to hide the soft keyboard for
 * that dialog and then dismissing it; both references are fixed at construction.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final OutStationTripPickupActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(OutStationTripPickupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard(dialog);
        dialog.dismiss();
    }
}
