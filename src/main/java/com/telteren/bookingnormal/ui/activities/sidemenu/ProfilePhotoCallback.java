/*
 * Receives the results of the profile photo picker. Picked images go to the activity for upload,
 * and errors are only printed. When a camera capture is cancelled, the leftover photo file is
 * deleted.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import com.telteren.core.utils.easyphotopicker.PhotoPickerCallback;

import java.io.File;
import java.util.List;

class ProfilePhotoCallback extends PhotoPickerCallback {
    private final EditProfileActivity activity;

    ProfilePhotoCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagePickerError(Exception e, PhotoPicker.ImageSource source, int type) {
        e.printStackTrace();
    }

    @Override
    public void onImagesPicked(List<File> imageFiles, PhotoPicker.ImageSource source, int type) {
        activity.uploadProfileImage(imageFiles);
    }

    @Override
    public void onCanceled(PhotoPicker.ImageSource source, int type) {
        // A cancelled gallery pick leaves nothing to clean up here. For the camera, the last taken
        // photo is removed if there is one.
        if (source == PhotoPicker.ImageSource.CAMERA) {
            File photoFile = PhotoPicker.getLastTakenPhoto(activity);
            if (photoFile != null)
                photoFile.delete();
        }
    }
}
