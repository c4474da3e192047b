/*
 * Dialog button listener that dismisses the dialog whose button was pressed, whatever the button
 * index, and does nothing else.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class TakePhotoDismissListener implements DialogInterface.OnClickListener {

    final TakePhotoSignatureActivity activity;

    TakePhotoDismissListener(TakePhotoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
