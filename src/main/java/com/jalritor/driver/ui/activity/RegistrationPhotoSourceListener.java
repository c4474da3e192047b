/*
 * Opens the source chosen in the registration screen's photo source dialog. Row 0 is the camera,
 * row 1 the gallery and row 2 a file picker, and any other index does nothing.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;

import droidninja.filepicker.FilePickerBuilder;

class RegistrationPhotoSourceListener implements DialogInterface.OnClickListener {

    final RegistrationActivity activity;

    RegistrationPhotoSourceListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            PhotoPicker.openCamera(this.activity, 0);
        } else if (i == 1) {
            PhotoPicker.openGallery(this.activity, 0);
        } else if (i == 2) {
            // The file picker is limited to a single selection.
            FilePickerBuilder builder = FilePickerBuilder.getInstance();
            builder.setMaxCount(1);
            builder.pickFile(this.activity);
        }
    }

}
