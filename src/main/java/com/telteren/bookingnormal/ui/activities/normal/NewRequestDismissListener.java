/*
 * Dialog button listener that only dismisses its dialog, leaving NewRequestActivity open.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.content.DialogInterface;

class NewRequestDismissListener implements DialogInterface.OnClickListener {
    final NewRequestActivity activity;

    NewRequestDismissListener(NewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
