/*
 * Callback for the request that saves a new vehicle. On success it reads the returned vehicle_id
 * and sends the driver to the next registration step, chosen by config flags.
 */
package com.jalritor.driver.ui.activity;

import org.json.JSONObject;

class AddVehicleResponseHandler implements com.telteren.core.network.callback.ApiCallback {
    final AddVehicleActivity activity;

    AddVehicleResponseHandler(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int identifier, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int identifier, JSONObject responseObj) {
        activity.hideProgressDialog();
        String vehicleId = responseObj.optString("vehicle_id");
        // Flags are checked in order, extra fields first and then documents. The first flag equal
        // to Y, in any case, wins. If neither is set, the completion dialog is shown and the
        // activity stays open.
        if ("Y".equalsIgnoreCase(activity.preferences.getConfigStringOrEmpty("vehicle_extra_fields_enabled"))) {
            VehicleRegistrationExtraFieldsActivity.start(activity, vehicleId);
            activity.finish();
        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigStringOrEmpty("vehicle_documents_enabled"))) {
            VehicleDocumentRegistrationActivity.start(activity, vehicleId);
            activity.finish();
        } else {
            activity.showRegistrationCompleteDialog();
        }
    }
}
