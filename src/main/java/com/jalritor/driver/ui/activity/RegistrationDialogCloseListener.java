/*
 * OK-button handler that only dismisses the dialog. The navigation that follows is done by the
 * dialog's dismiss listener.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class RegistrationDialogCloseListener implements DialogInterface.OnClickListener {
    final RegistrationSubscriptionCallback callback;

    RegistrationDialogCloseListener(RegistrationSubscriptionCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
