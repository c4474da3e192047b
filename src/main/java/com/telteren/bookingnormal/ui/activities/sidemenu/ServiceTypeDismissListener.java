/*
 * Dialog button listener that cancels the dialog instead of dismissing it, so any cancel listener
 * set on that dialog also runs.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class ServiceTypeDismissListener implements DialogInterface.OnClickListener {

    final SelectServiceTypeActivity activity;

    ServiceTypeDismissListener(final SelectServiceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
