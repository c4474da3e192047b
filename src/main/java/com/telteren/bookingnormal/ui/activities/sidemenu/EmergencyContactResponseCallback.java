/*
 * Handles the emergency-contact list request. The progress dialog is shown on start and hidden on
 * either outcome. On success, the whole response body is parsed with Gson into ContactAPIModel and
 * passed to showContacts.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.bookingnormal.ui.models.ContactAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.GsonBuilder;

class EmergencyContactResponseCallback implements ApiCallback {
    final EmergencyContactActivity activity;

    EmergencyContactResponseCallback(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        // The error code and message are dropped; only the dialog is hidden.
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int i, JSONObject jsonobject) {
        activity.hideProgressDialog();
        ContactAPIModel contactapimodel = new GsonBuilder().create().fromJson(jsonobject.toString(), ContactAPIModel.class);
        activity.showContacts(contactapimodel);
    }
}
