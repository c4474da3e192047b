/*
 * Handles the reply to a contact delete made by EmergencyContactActivity. The activity's progress
 * dialog is shown on start and hidden on error or success, and only a success leads to a reload.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * After a delete, reloads the contact list through loadEmergencyContacts, which
 * fetches the saved contacts.
 */
class EmergencyContactRefreshCallback implements ApiCallback {

    final EmergencyContactActivity activity;

    EmergencyContactRefreshCallback(EmergencyContactActivity context) {
        activity = context;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int code, JSONObject jsonObject) {

        activity.hideProgressDialog();
        // The dialog is hidden first because the reload sends its own request with
        // EmergencyContactResponseCallback.
        activity.loadEmergencyContacts();

    }
}
