/*
 * Uploads vehicle documents one at a time. Each success advances the activity's shared
 * documentIndex and starts the next upload. After the last document in the adapter, it hides
 * progress and shows the submit dialog.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DocumentUploadCallback implements ApiCallback {
    final VehicleDocumentRegistrationActivity activity;

    DocumentUploadCallback(VehicleDocumentRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Progress opens only for the first document, so the chained uploads that follow reuse the
        // dialog already on screen.
        if (activity.documentIndex == 0) {
            activity.showProgressDialog();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.btnAddVehicle, errorMessage);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        activity.documentIndex++;
        if (activity.documentIndex < activity.documentAdapter.getDocuments().size()) {
            activity.uploadDocument();
        } else {
            activity.hideProgressDialog();
            activity.showSubmitDialog();
        }
    }
}
