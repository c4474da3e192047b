/*
 * Callback for a request made from the vehicle extra fields screen. On success it opens vehicle
 * document registration when that config flag is Y, otherwise it shows the registration dialog. On
 * error it shows the server message in a snackbar.
 */
package com.jalritor.driver.ui.activity;

import org.json.JSONObject;

class VehicleDocumentsResponseHandler implements com.telteren.core.network.callback.ApiCallback {
    final VehicleRegistrationExtraFieldsActivity activity;

    VehicleDocumentsResponseHandler(VehicleRegistrationExtraFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int identifier, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int identifier, JSONObject responseObj) {
        activity.hideProgressDialog();
        if ("Y".equalsIgnoreCase(activity.preferences.getConfigStringOrEmpty("vehicle_documents_enabled"))) {
            VehicleDocumentRegistrationActivity.start(activity, activity.vehicleId);
            activity.finish();
            return;
        }
        activity.showRegistrationDialog();
    }
}
