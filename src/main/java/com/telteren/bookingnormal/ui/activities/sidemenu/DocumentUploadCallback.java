/*
 * Uploads a list of documents one file at a time. Each success moves uploadIndex to the next
 * document that has a file and asks the activity to upload it. After the last one it shows a
 * lasting message and reloads the documents. The progress dialog opens on the first upload and
 * stays up across the chain. An error hides the dialog, shows the message and stops the chain.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DocumentUploadCallback implements ApiCallback {

    private final ViewEditDocumentUploadActivity activity;

    DocumentUploadCallback(ViewEditDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if(activity.uploadIndex == 0)
            activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, errorMessage);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.uploadIndex++;
        // Documents without a file are skipped. Example: with four documents and files at 0 and 2,
        // the index goes from 0 to 2, then from 2 to 4, which ends the chain.
        while (activity.uploadIndex < activity.adapter.getDocuments().size() && activity.adapter.getDocuments().get(activity.uploadIndex).getFileDocument() == null)
            activity.uploadIndex++;
        if(activity.uploadIndex < activity.adapter.getDocuments().size()) {
            activity.uploadNextDocument();
        } else {
            activity.hideProgressDialog();
            activity.snackbarHelper.showIndefiniteSnackbar(activity.binding.rootLayout, activity.getString(StringRes.register_document_upload_message));
            activity.fetchDocuments();
        }
    }
}
