/*
 * Sends photo picker results to the vehicle document screen. Picked files go to its static
 * handlePickedFiles, errors are only printed, and a cancelled camera capture has its leftover file
 * deleted.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.core.utils.easyphotopicker.PhotoPicker;
import com.telteren.core.utils.easyphotopicker.PhotoPickerCallback;

import java.io.File;
import java.util.List;

class VehicleDocumentPhotoPickerCallback extends PhotoPickerCallback {

    final VehicleDocumentRegistrationActivity activity;

    VehicleDocumentPhotoPickerCallback(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override // com.telteren.core.utils.easyphotopicker.PhotoPickerCallback
    public void onImagePickerError(Exception exc, PhotoPicker.ImageSource source, int i) {
        exc.printStackTrace();
    }

    @Override // com.telteren.core.utils.easyphotopicker.PhotoPickerCallback
    public void onImagesPicked(List<File> list, PhotoPicker.ImageSource source, int i) {
        // The handler is static, so the activity is passed in explicitly along with the file list.
        VehicleDocumentRegistrationActivity.handlePickedFiles(this.activity, list);
    }

    @Override // com.telteren.core.utils.easyphotopicker.PhotoPickerCallback
    public void onCanceled(PhotoPicker.ImageSource source, int i) {
        File file;
        // Gallery cancels write nothing, so only the camera case looks for a last taken photo to
        // remove.
        if (source == PhotoPicker.ImageSource.CAMERA && (file = PhotoPicker.getLastTakenPhoto(this.activity)) != null) {
            file.delete();
        }
    }

}
