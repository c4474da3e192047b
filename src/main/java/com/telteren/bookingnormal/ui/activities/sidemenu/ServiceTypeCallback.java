/*
 * Handles the reply of a service type request from SelectServiceTypeActivity. A success is split
 * further by the "status" field in the body. Status 1 shows an alert whose OK button leaves the
 * screen. Status 2 shows a message about a missing vehicle type subscription, and status 3 about a
 * missing service type subscription. Any other value shows nothing.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.appcompat.app.AlertDialog;

import app.databinding.StringRes;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceTypeCallback implements ApiCallback {

    final SelectServiceTypeActivity activity;

    ServiceTypeCallback(final SelectServiceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        try {

            int status = response.getInt("status");

            if (status == 1) {

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        activity);
                builder.setMessage(StringRes.service_type_msg);
                // The alert can't be cancelled, so the only way out is OK, and OK always leaves
                // the screen.
                builder.setCancelable(false);
                builder.setPositiveButton(StringRes.str_Ok,
                        new ServiceTypeAlertOkListener(this));

                builder.create()
                        .show();

            } else if (status == 2) {
                activity.showMessageDialog(activity.getString(StringRes.vehicle_type_subscription_not_set));
            } else if (status == 3) {
                activity.showMessageDialog(activity.getString(StringRes.service_type_subscription_not_set));
            }

        } catch (JSONException e) {
            // If the reply has no integer status, the stack trace is printed and nothing is shown.
            // The progress dialog was already hidden above.
            e.printStackTrace();
        }
    }
}
