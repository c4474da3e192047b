/*
 * Callback for the document list request. It fills the activity's adapter from document_list and
 * moves on to the next step when that list is empty.
 */
package com.jalritor.driver.ui.activity;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class DocumentUploadResponseHandler implements com.telteren.core.network.callback.ApiCallback {
    final RegistrationDocumentUploadActivity activity;

    DocumentUploadResponseHandler(RegistrationDocumentUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int identifier, String message) {
        activity.hideProgressDialog();
        // A failed request also calls navigateNext, the same as an empty list.
        activity.navigateNext();
    }

    @Override
    public void onSuccess(int identifier, JSONObject responseObj) {
        activity.hideProgressDialog();
        // The type token gives Gson the list's element type, which a plain class literal cannot
        // carry.
        List list = new Gson().fromJson(responseObj.optJSONArray("document_list").toString(), new DriverDocumentListTypeToken(this).getType());
        activity.adapter.setItems(list);
        if (list.isEmpty()) {
            activity.navigateNext();
        }
    }
}
