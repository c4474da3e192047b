/*
 * Handles the registration request: progress during the call and a snackbar with the server
 * message on failure. On success, a cancelable dialog appears whose message depends on whether a
 * vehicle must be registered next.
 */
package com.jalritor.driver.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.GsonBuilder;

class RegistrationRequestCallback implements ApiCallback {
    final RegistrationActivity activity;

    RegistrationRequestCallback(RegistrationActivity parent) {
        activity = parent;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgressDialog();
        // The whole response is parsed into LoginRegisterAPIModel, which is also handed to the
        // dismiss listener to decide the next screen.
        LoginRegisterAPIModel model = new GsonBuilder().create().fromJson(response.toString(), LoginRegisterAPIModel.class);

        // Only N, ignoring case, picks register_msg; anything else, null included, picks
        // reg_msg_when_vehicle. This matches the dismiss listener's routing.
        int message = "N".equalsIgnoreCase(model.getVehicleRegistration()) ? R.string.register_msg : R.string.reg_msg_when_vehicle;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.register);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new RegistrationErrorOkClickListener(this));
        builder.setOnDismissListener(new RegistrationNavigationDismissListener(this, model));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
