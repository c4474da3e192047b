package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.utils.easyphotopicker.ImagePicker;
import com.telteren.core.utils.easyphotopicker.ImagePickerCallback;

import java.io.File;
import java.util.List;

/**
 * Receives ImagePicker results for TakePhotoSignatureActivity. Errors are only printed and are
 * never shown to the user.
 */
class TakePhotoSignatureImageCallback extends ImagePickerCallback {
    final TakePhotoSignatureActivity activity;

    TakePhotoSignatureImageCallback(TakePhotoSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, ImagePicker.ImageSource source, int type) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, ImagePicker.ImageSource source, int type) {
        // All picked files go to the activity unchanged.
        activity.handlePickedImages(imageFiles);
    }

    @Override
    public void onCanceled(ImagePicker.ImageSource source, int type) {
        // Remove the file left behind by a cancelled camera capture
        if (source == ImagePicker.ImageSource.CAMERA) {
            File photoFile = ImagePicker.getCanceledPhotoFile(activity);
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
