/*
 * Document list adapter bound to the document upload activity. The info action shows the
 * document's title and description in a simple dialog with one OK button. The upload action
 * records which document is being uploaded and starts the permission request.
 */
package com.jalritor.driver.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import com.jalritor.driver.base.adapter.DocumentListAdapter;
import com.jalritor.driver.ui.models.DocumentModel;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

class DocumentSelectionAdapterListener extends DocumentListAdapter {
    final RegistrationDocumentUploadActivity activity;

    DocumentSelectionAdapterListener(RegistrationDocumentUploadActivity activity, ArrayList arrayList, int type, AppCompatActivity host) {
        super(arrayList, type, host);
        this.activity = activity;
    }

    @Override
    public void onInfoClick(DocumentModel documentModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(documentModel.getTitle());
        builder.setMessage(documentModel.getDescription());
        builder.setPositiveButton(R.string.str_Ok, new DocumentDialogOkListener(this));
        builder.create().show();
    }

    @Override
    public void onUploadClick(DocumentModel documentModel) {
        // The id is stored before permissions are requested, so the activity already knows which
        // document the upload is for when the permission flow goes on.
        activity.documentId = documentModel.getId();
        activity.requestPermissions();
    }
}
