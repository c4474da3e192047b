/*
 * Maps a tap in a three-item dialog to one of three pickers launched from the upload activity
 * passed in: camera, photo gallery, or a file picker.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import droidninja.filepicker.FilePickerBuilder;


class DocumentSourceListener implements DialogInterface.OnClickListener {

    final ViewEditDocumentUploadActivity uploadActivity;

    DocumentSourceListener(ViewEditDocumentUploadActivity uploadActivity) {
        this.uploadActivity = uploadActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedPosition) {
        // Positions follow the dialog's item order, and any position other than 0, 1 or 2 does
        // nothing.
        if (selectedPosition == 0) {
            PhotoPicker.openCamera(uploadActivity, 0);
        } else if (selectedPosition == 1) {
            PhotoPicker.openGallery(uploadActivity, 0);
        } else if (selectedPosition == 2) {
            // The file picker is capped at one selection.
            FilePickerBuilder builder = FilePickerBuilder.getInstance();
            builder.setMaxCount(1);
            builder.pickFile(uploadActivity);
        }

    }
}
