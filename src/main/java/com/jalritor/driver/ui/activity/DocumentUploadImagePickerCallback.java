package com.jalritor.driver.ui.activity;

import com.telteren.core.utils.easyphotopicker.b_2;
import com.telteren.core.utils.easyphotopicker.c_2;

import java.io.File;
import java.util.List;

class DocumentUploadImagePickerCallback extends b_2 {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadImagePickerCallback(RegistrationDocumentUploadActivity parent) {
        activity = parent;
    }

    @Override
    public void a(List<File> list, c_2.b_2 source, int id) {
        // Picked files reach the activity as one list.
        activity.configureDocumentImages(list);
    }

    @Override
    public void a(Exception e, c_2.b_2 source, int id) {
        // Errors are only printed, and the user sees nothing.
        e.printStackTrace();
    }

    @Override
    public void a(c_2.b_2 source, int id) {
        // Only for CAMERA is the file from c_2.b(activity) deleted, and only when it is not null.
        if (source == c_2.b_2.CAMERA) {
            File photoFile = c_2.b(activity);
            if (photoFile != null) {
                photoFile.delete();
            }
        }
    }
}
