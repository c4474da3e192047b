/*
 * Connects document list rows to the registration activity. The info action shows the document's
 * title and description in a dialog with an OK button. The upload action records which document is
 * being filled, then asks for camera and storage permission.
 */
package com.jalritor.driver.ui.activity;

import com.jalritor.driver.R;
import com.jalritor.driver.base.adapter.DocumentListAdapter;
import com.jalritor.driver.ui.models.DocumentModel;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

class VehicleDocumentAdapter extends DocumentListAdapter {

    final VehicleDocumentRegistrationActivity activity;

    VehicleDocumentAdapter(VehicleDocumentRegistrationActivity activity, ArrayList<DocumentModel> documents, int rowItemLayoutId, AppCompatActivity appCompatActivity) {
        super(documents, rowItemLayoutId, appCompatActivity);
        this.activity = activity;
    }

    @Override
    public void onInfoClick(DocumentModel document) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(document.getTitle());
        builder.setMessage(document.getDescription());
        builder.setPositiveButton(R.string.str_Ok, new DismissDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onUploadClick(DocumentModel document) {
        // documentId must be set before requestPermissions, because the file picked later is
        // attached to whichever row this field names.
        activity.documentId = document.getId();
        activity.requestPermissions();
    }
}
