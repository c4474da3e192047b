/*
 * OK button for the extra fields success dialog. It only dismisses, which lets
 * ExtraFieldsDismissListener route to the next step.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class ExtraFieldsErrorOkClickListener implements DialogInterface.OnClickListener {
    final ExtraFieldsSubmitCallback owner;

    ExtraFieldsErrorOkClickListener(ExtraFieldsSubmitCallback parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
