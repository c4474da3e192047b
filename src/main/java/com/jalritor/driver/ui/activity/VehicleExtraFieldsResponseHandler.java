/*
 * Callback for the extra field list request. It parses extra_field_list into the activity's
 * adapter. If the list comes back empty, it skips the form and goes to vehicle documents when
 * enabled, or else to the registration dialog.
 */
package com.jalritor.driver.ui.activity;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class VehicleExtraFieldsResponseHandler implements com.telteren.core.network.callback.ApiCallback {
    final VehicleRegistrationExtraFieldsActivity activity;

    VehicleExtraFieldsResponseHandler(VehicleRegistrationExtraFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int identifier, String message) {
        activity.hideProgressDialog();
        // On error the form stays as it was and the server message is shown in a snackbar.
        activity.snackbarHelper.show(activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int identifier, JSONObject responseObj) {
        activity.hideProgressDialog();
        // optJSONArray returns null when the key is missing, so the response must contain
        // extra_field_list for this parse.
        List list = new Gson().fromJson(responseObj.optJSONArray("extra_field_list").toString(), new ExtraFieldListTypeToken(this).getType());
        activity.extraFieldsAdapter.setItems(list);
        // No extra fields to fill in: skip to the next registration step
        if (activity.extraFieldsAdapter.getItemCount() <= 0) {
            // The documents flag is checked first; when it is on, the activity finishes. Otherwise
            // the activity stays open beneath the registration dialog.
            if ("Y".equalsIgnoreCase(activity.preferences.getConfigStringOrEmpty("vehicle_documents_enabled"))) {
                VehicleDocumentRegistrationActivity.start(activity, activity.vehicleId);
                activity.finish();
                return;
            }
            activity.showRegistrationDialog();
        }
    }
}
