/*
 * Closes a dialog from a view click on the pickup screen, hiding the soft keyboard through the
 * activity first so it does not stay open once the dialog is gone.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final RentalTripPickupActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(RentalTripPickupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideKeyboard(this.dialog);
        this.dialog.dismiss();
    }
}
