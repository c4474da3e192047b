/*
 * Receives photo picker results for the document screen. Picked files go straight to
 * activity.uploadFile, errors are only printed, and a cancel from the camera removes the last
 * taken photo file.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import com.telteren.core.utils.easyphotopicker.PhotoPickerCallback;

import java.io.File;
import java.util.List;

class DocumentPhotoPickerCallback extends PhotoPickerCallback {

    final ViewEditDocumentUploadActivity activity;

    DocumentPhotoPickerCallback(ViewEditDocumentUploadActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception exception, PhotoPicker.ImageSource source, int type) {
        exception.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> files, PhotoPicker.ImageSource source, int type) {
        // The whole list is forwarded in one call; the source and type are not passed on.
        activity.uploadFile(files);
    }

    @Override
    public void onCanceled(PhotoPicker.ImageSource source, int type) {
        // Cancels from other sources are ignored.
        if (source == PhotoPicker.ImageSource.CAMERA) {
            // Remove the photo file left behind by a cancelled camera capture
            File file = PhotoPicker.getLastTakenPhoto(activity);
            if (file != null)
                file.delete();
        }
    }
}
