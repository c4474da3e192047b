/*
 * Maps the add-vehicle image source dialog's choice to a picker. Item 0 opens the camera and item
 * 1 the gallery, both with request code 0; any other index does nothing.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;

class AddVehiclePhotoPickerListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehiclePhotoPickerListener(AddVehicleActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            PhotoPicker.openCamera(activity, 0);
        } else if (i == 1) {
            PhotoPicker.openGallery(activity, 0);
        }
    }
}
