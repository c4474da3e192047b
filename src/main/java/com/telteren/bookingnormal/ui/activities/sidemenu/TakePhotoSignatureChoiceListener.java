/*
 * Dialog choice handler for TakePhotoSignatureActivity that starts PhotoPicker, with type 0, on
 * either the camera or the gallery.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;

class TakePhotoSignatureChoiceListener implements DialogInterface.OnClickListener {
    final TakePhotoSignatureActivity activity;

    TakePhotoSignatureChoiceListener(TakePhotoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Index 0 opens the camera and index 1 the gallery; any other index does nothing.
        if (which == 0) {
            PhotoPicker.openCamera(activity, 0);
        } else if (which == 1) {
            PhotoPicker.openGallery(activity, 0);
        }
    }
}
