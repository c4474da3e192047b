/*
 * Loads the vehicle document list into the document screen. A progress dialog covers the call,
 * success fills the adapter, and an error shows the server message.
 */
package com.jalritor.driver.ui.activity;

import com.google.gson.Gson;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

class VehicleDocumentListCallback implements ApiCallback {

    final VehicleDocumentRegistrationActivity activity;

    VehicleDocumentListCallback(VehicleDocumentRegistrationActivity vehicleDocumentRegistrationActivity) {
        this.activity = vehicleDocumentRegistrationActivity;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog();
    }

    @Override
    public void onSuccess(int i, JSONObject response) {
        this.activity.hideProgressDialog();
        // The document_list array is parsed with Gson, using DocumentListTypeToken to get typed
        // DocumentModel items.
        List list = new Gson().fromJson(response.optJSONArray("document_list").toString(), new DocumentListTypeToken(this).getType());
        this.activity.documentAdapter.setItems(list);
        // When there are no documents to upload, the screen goes straight to its submit dialog.
        if (this.activity.documentAdapter.getItemCount() <= 0) {
            this.activity.showSubmitDialog();
        }
    }

    @Override
    public void onError(int i, String str) {
        this.activity.hideProgressDialog();
        this.activity.snackbarHelper.show(this.activity.binding.layoutMain, str);
    }

}
