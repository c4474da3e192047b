/*
 * Click listener that only dismisses the AppCompatDialog passed to it; the
 * OutStationPaymentInfoActivity reference is stored, but onClick never reads it.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;
import androidx.appcompat.app.AppCompatDialog;

class OutStationDialogDismissListener implements View.OnClickListener {
    final OutStationPaymentInfoActivity activity;
    final AppCompatDialog dialog;

    OutStationDialogDismissListener(OutStationPaymentInfoActivity activity, AppCompatDialog c) {
        this.activity = activity;
        this.dialog = c;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
