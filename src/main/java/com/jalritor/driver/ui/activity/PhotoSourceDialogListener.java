/*
 * Starts the camera, the gallery or the file picker according to the row tapped in
 * RegistrationBasicDetailsActivity's source dialog.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import droidninja.filepicker.FilePickerBuilder;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final RegistrationBasicDetailsActivity activity;

    PhotoSourceDialogListener(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped row: 0 opens the camera, 1 the gallery and 2 the file
        // picker. Any other value does nothing.
        if (which == 0) {
            PhotoPicker.openCamera(activity, 0);
        } else if (which == 1) {
            PhotoPicker.openGallery(activity, 0);
        } else if (which == 2) {
            FilePickerBuilder picker = FilePickerBuilder.getInstance();
            // The file picker allows only one file.
            picker.setMaxCount(1);
            picker.pickFile(activity);
        }
    }
}
