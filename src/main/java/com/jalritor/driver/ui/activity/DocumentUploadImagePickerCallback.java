/*
 * Receives the photo picker's results for document upload. Picked files go to the activity's
 * configureDocumentImages, picker errors are only printed, and a cancelled camera capture has its
 * leftover photo file removed. Source and request id are ignored, except for the camera check on
 * cancel.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import com.telteren.core.utils.easyphotopicker.PhotoPickerCallback;

import java.io.File;
import java.util.List;

class DocumentUploadImagePickerCallback extends PhotoPickerCallback {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadImagePickerCallback(RegistrationDocumentUploadActivity parent) {
        activity = parent;
    }

    @Override
    public void onImagesPicked(List<File> list, PhotoPicker.ImageSource source, int id) {
        // The whole list is passed on unchanged; configureDocumentImages decides how many files
        // are used.
        activity.configureDocumentImages(list);
    }

    @Override
    public void onImagePickerError(Exception e, PhotoPicker.ImageSource source, int id) {
        e.printStackTrace();
    }

    @Override
    public void onCanceled(PhotoPicker.ImageSource source, int id) {
        // Only for CAMERA is the file from PhotoPicker.getLastTakenPhoto(activity) deleted, and only when it is not null.
        if (source == PhotoPicker.ImageSource.CAMERA) {
            File photoFile = PhotoPicker.getLastTakenPhoto(activity);
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
