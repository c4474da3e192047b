/*
 * Dialog button handler that calls TakePhotoSignatureActivity.openAppSettings for whichever button
 * is pressed, without checking the button index.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class TakePhotoSignatureDialogListener implements DialogInterface.OnClickListener {
    final TakePhotoSignatureActivity activity;

    TakePhotoSignatureDialogListener(TakePhotoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openAppSettings();
    }
}
