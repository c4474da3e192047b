/*
 * Passes the photo picker's results to RegistrationBasicDetailsActivity. Picked files go to the
 * activity's onImagesPicked, and errors are only printed. When a camera capture is cancelled, the
 * file created for it is deleted.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;

import java.io.File;
import java.util.List;

class PhotoPickerCallback extends com.telteren.core.utils.easyphotopicker.PhotoPickerCallback {
    final RegistrationBasicDetailsActivity activity;

    PhotoPickerCallback(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, PhotoPicker.ImageSource source, int requestCode) {
        // The activity is not told about the error, only the stack trace is printed.
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, PhotoPicker.ImageSource source, int requestCode) {
        // source and requestCode are dropped, so the activity receives only the list of files.
        activity.onImagesPicked(imageFiles);
    }

    @Override
    public void onCanceled(PhotoPicker.ImageSource source, int requestCode) {
        //Handle the image capture/selection cancelled
        if (source == PhotoPicker.ImageSource.CAMERA) {
            //If the photo capture was cancelled, delete the file created for it
            File photoFile = PhotoPicker.getLastTakenPhoto(activity);
            // getLastTakenPhoto can return null, so the delete happens only when there is a file.
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
