package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;

/**
 * Closes the dialog it was built with; the activity is not touched.
 */
class OutStationDialogDismissListener implements View.OnClickListener {
    final OutStationPaymentInfoActivity activity;
    final androidx.appcompat.app.C dialog;

    OutStationDialogDismissListener(OutStationPaymentInfoActivity activity, androidx.appcompat.app.C c) {
        this.activity = activity;
        this.dialog = c;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
