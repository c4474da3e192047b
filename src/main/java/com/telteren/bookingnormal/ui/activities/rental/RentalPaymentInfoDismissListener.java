/*
 * Click handler that closes the given AppCompatDialog. It stores the activity but touches only the
 * dialog, which must be non-null when the click arrives.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;


class RentalPaymentInfoDismissListener implements android.view.View.OnClickListener {
    final RentalPaymentInfoActivity activity;
    final AppCompatDialog dialog;
    RentalPaymentInfoDismissListener(RentalPaymentInfoActivity activity, AppCompatDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
