/*
 * Reports the outcome of a service-type update for SelectVehicleTypeActivity. A progress dialog
 * spans the request. Success shows a service-type-updated snackbar on the root layout, while an
 * error only hides the dialog without any message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class ServiceTypeUpdateCallback implements ApiCallback {

    final SelectVehicleTypeActivity activity;

    ServiceTypeUpdateCallback(SelectVehicleTypeActivity activity) {
        this.activity = activity;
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
    public void onSuccess(int requestId, JSONObject response) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, activity.getString(StringRes.service_type_updated));
    }
}
