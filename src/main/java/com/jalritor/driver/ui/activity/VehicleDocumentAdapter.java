package com.jalritor.driver.ui.activity;

import com.jalritor.driver.R;
import com.jalritor.driver.base.adapter.DocumentListAdapter;
import com.jalritor.driver.ui.models.DocumentModel;

import java.util.ArrayList;

/**
 * Document list for the vehicle screen. The info action shows the document's title and description
 * in a dialog.
 */
class VehicleDocumentAdapter extends DocumentListAdapter {

    final VehicleDocumentRegistrationActivity activity;

    VehicleDocumentAdapter(VehicleDocumentRegistrationActivity activity, ArrayList<DocumentModel> documents, int rowItemLayoutId, androidx.appcompat.app.n appCompatActivity) {
        super(documents, rowItemLayoutId, appCompatActivity);
        this.activity = activity;
    }

    @Override
    public void showDocumentInfo(DocumentModel document) {
        androidx.appcompat.app.m.a_2 builder = new androidx.appcompat.app.m.a_2(activity);
        builder.b(document.getTitle());
        builder.a(document.getDescription());
        builder.b(R.string.str_Ok, new DismissDialogListener(this));
        builder.a().show();
    }

    @Override
    public void selectDocument(DocumentModel document) {
        // The id must be stored before permissions are requested, because picked files are later
        // attached to documentId.
        activity.documentId = document.getId();
        activity.requestPermissions();
    }
}
