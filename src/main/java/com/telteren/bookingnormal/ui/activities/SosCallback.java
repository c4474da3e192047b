/*
 * On a successful SOS request, hides the trip activity's progress dialog and shows the SOS message
 * in a snackbar over its root view. onStart and onError do nothing.
 */
package com.telteren.bookingnormal.ui.activities;

import com.telteren.bookingnormal.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class SosCallback implements ApiCallback {
    final  BaseTripActivity fragment;

    SosCallback(BaseTripActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(int statusCode, String response) {

    }

    @Override
    public void onSuccess(int statusCode, JSONObject result) {
        fragment.hideProgressDialog();
        // Any exception from building or showing the snackbar is only printed, so it does not
        // leave the callback.
        try {
            fragment.snackbarHelper.show(fragment.binding.getRoot(), fragment.getString(R.string.sos_message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
