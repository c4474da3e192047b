/*
 * Handles the network replies of a request started by the emergency contact screen. A progress
 * dialog is shown when the request starts and hidden on either outcome, and only a success reloads
 * the contact list.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class EmergencyContactCallback implements ApiCallback {

    final EmergencyContactActivity activity;

    EmergencyContactCallback(final EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int status, JSONObject response) {
        activity.hideProgressDialog();
        activity.loadEmergencyContacts();
    }
}
