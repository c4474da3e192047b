package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

import com.telteren.core.utils.easyphotopicker.c_2;

import droidninja.filepicker.b_2;

/**
 * Maps three dialog items to three actions by index, so the order here must match the order of the
 * dialog's items.
 */
class DocumentSourceListener implements DialogInterface.OnClickListener {

    final ViewEditDocumentUploadActivity uploadActivity;

    DocumentSourceListener(ViewEditDocumentUploadActivity uploadActivity) {
        this.uploadActivity = uploadActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedPosition) {
        // Any position other than 0, 1 or 2 does nothing.
        if (selectedPosition == 0) {
            c_2.a(uploadActivity, 0);
        } else if (selectedPosition == 1) {
            c_2.b(uploadActivity, 0);
        } else if (selectedPosition == 2) {
            b_2 builder = b_2.a();
            builder.a(1);
            builder.a(uploadActivity);
        }

    }
}
