/*
 * Receiver for one picker result. Exactly one method runs per handled request, and each is told
 * the source and the caller's type so one callback can serve several pickers.
 */
package com.telteren.core.utils.easyphotopicker;

import java.io.File;
import java.util.List;

/**
 * Results of PhotoPicker.handleActivityResult. The int is the type the picker was opened with.
 */
public abstract class PhotoPickerCallback {

    public abstract void onImagePickerError(Exception e, PhotoPicker.ImageSource source, int type);

    public abstract void onImagesPicked(List<File> imageFiles, PhotoPicker.ImageSource source, int type);

    public abstract void onCanceled(PhotoPicker.ImageSource source, int type);
}
