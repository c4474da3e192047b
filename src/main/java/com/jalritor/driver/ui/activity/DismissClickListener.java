/*
 * Positive button handler for the registration success dialog. It only dismisses the dialog, and
 * that dismissal triggers the dismiss listener, which picks the next screen.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final BasicDetailsRegisterCallback callback;

    DismissClickListener(BasicDetailsRegisterCallback basicDetailsRegisterCallback) {
        this.callback = basicDetailsRegisterCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
