/*
 * Closes the dialog whose button was pressed. EmergencyContactAdapter uses it as the No button of
 * its delete confirmation.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final EmergencyContactAdapter adapter;

    DismissDialogListener(EmergencyContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
