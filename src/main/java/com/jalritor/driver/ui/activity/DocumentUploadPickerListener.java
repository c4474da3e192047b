/*
 * Handles the document source dialog, choosing a camera, gallery or file browser by item index.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;

import droidninja.filepicker.FilePickerBuilder;

class DocumentUploadPickerListener implements DialogInterface.OnClickListener {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadPickerListener(RegistrationDocumentUploadActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Indices 0 and 1 use PhotoPicker with request code 0. Any index above 2 does nothing.
        if (i == 0) {
            PhotoPicker.openCamera(activity, 0);
        } else if (i == 1) {
            PhotoPicker.openGallery(activity, 0);
        } else if (i == 2) {
            FilePickerBuilder instance = FilePickerBuilder.getInstance();
            // The file picker is limited to a single file.
            instance.setMaxCount(1);
            instance.pickFile(activity);
        }
    }
}
