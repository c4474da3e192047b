/*
 * Binds the document list rows of ViewEditDocumentUploadActivity to actions. Tapping upload
 * records which document is being filled and starts the permission request. Tapping info shows the
 * document's title and description in a dialog with an OK button.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.appcompat.app.AlertDialog;

import app.driver.adapters.DriverDocumentAdapter;
import app.databinding.StringRes;

import com.telteren.bookingnormal.ui.models.DriverDocumentModel;

import java.util.ArrayList;

class DocumentAdapterListener extends DriverDocumentAdapter {

    private final ViewEditDocumentUploadActivity activity;

    DocumentAdapterListener(ViewEditDocumentUploadActivity activity, ArrayList documents) {
        super(documents);
        this.activity = activity;
    }

    @Override
    public void onUploadClick(DriverDocumentModel model) {
        // The id is stored on the activity before requestPermissions, so it is already set when
        // the later permission and photo steps run.
        activity.documentType = model.getId();
        activity.requestPermissions();
    }

    @Override
    public void onInfoClick(DriverDocumentModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(model.getTitle());
        builder.setMessage(model.getDescription());
        builder.setPositiveButton(StringRes.str_Ok, new DocumentInfoOkListener(this));
        builder.create().show();
    }
}
