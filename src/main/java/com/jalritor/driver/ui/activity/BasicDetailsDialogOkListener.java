/*
 * OK handler for a dialog shown by RegistrationBasicDetailsActivity; the click does nothing except
 * dismiss the dialog that raised it.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class BasicDetailsDialogOkListener implements DialogInterface.OnClickListener {
    final RegistrationBasicDetailsActivity activity;

    BasicDetailsDialogOkListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
