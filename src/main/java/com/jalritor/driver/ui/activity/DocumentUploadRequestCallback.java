/*
 * Drives the upload of the activity's documents one request at a time. Each success advances
 * currentDocumentIndex and starts the next upload. After the last one, a completion dialog is
 * shown, and its dismissal calls navigateNext.
 */
package com.jalritor.driver.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DocumentUploadRequestCallback implements ApiCallback {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadRequestCallback(RegistrationDocumentUploadActivity parent) {
        activity = parent;
    }

    @Override
    public void onStart() {
        // The progress dialog is shown only for the first document, so one dialog spans the whole
        // chain of requests.
        if (activity.currentDocumentIndex == 0) {
            activity.showProgressDialog();
        }
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        // With three items, the third success raises the index to 3. That is not below 3, so the
        // final branch runs and the dialog appears.
        activity.currentDocumentIndex++;
        if (activity.currentDocumentIndex < activity.adapter.getItems().size()) {
            activity.uploadDocuments();
        } else {
            activity.hideProgressDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.register);
            builder.setMessage(R.string.register_document_upload_message);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.str_Ok, new DocumentUploadDismissClickListener(this));
            builder.setOnDismissListener(new DocumentUploadDismissListener(this));
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }
}
