package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import com.telteren.core.utils.easyphotopicker.PhotoPickerCallback;

import java.io.File;
import java.util.List;

/**
 * Receives PhotoPicker results for TakePhotoSignatureActivity. Errors are only printed and are
 * never shown to the user.
 */
class TakePhotoSignatureImageCallback extends PhotoPickerCallback {
    final TakePhotoSignatureActivity activity;

    TakePhotoSignatureImageCallback(TakePhotoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, PhotoPicker.ImageSource source, int type) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, PhotoPicker.ImageSource source, int type) {
        // All picked files go to the activity unchanged.
        TakePhotoSignatureActivity.deliverPickedImages(activity, imageFiles);
    }

    @Override
    public void onCanceled(PhotoPicker.ImageSource source, int type) {
        // Remove the file left behind by a cancelled camera capture
        if (source == PhotoPicker.ImageSource.CAMERA) {
            File photoFile = PhotoPicker.getLastTakenPhoto(activity);
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
