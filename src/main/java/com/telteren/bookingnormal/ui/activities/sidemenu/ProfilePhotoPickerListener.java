/*
 * Acts on the choice in the photo source dialog. Item 0 opens the camera and item 1 opens the
 * gallery, both with type 0; any other index does nothing.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;

class ProfilePhotoPickerListener implements DialogInterface.OnClickListener {
    private final EditProfileActivity activity;

    ProfilePhotoPickerListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            PhotoPicker.openCamera(activity, 0);
        } else if (which == 1) {
            PhotoPicker.openGallery(activity, 0);
        }
    }
}
