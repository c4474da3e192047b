/*
 * Handles the basic-details registration request. A progress dialog shows while it runs, and an
 * error shows the server message in a snackbar. On success the token and its type are stored in
 * preferences and a confirmation dialog opens. The next screen is picked only when that dialog is
 * dismissed, by RegistrationCompleteListener, which gets the new user's id.
 */
package com.jalritor.driver.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.GsonBuilder;
import com.jalritor.driver.R;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.ui.models.LoginAPIModel;

import org.json.JSONObject;

class BasicDetailsRegisterCallback implements ApiCallback {

    final RegistrationBasicDetailsActivity activity;

    BasicDetailsRegisterCallback(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
        this.activity = registrationBasicDetailsActivity;
    }

    @Override // com.telteren.core.network.callback.ApiCallback
    public void onStart() {
        this.activity.showProgressDialog();
    }

    @Override // com.telteren.core.network.callback.ApiCallback
    public void onSuccess(int i, JSONObject response) {
        this.activity.hideProgressDialog();
        // The whole response is parsed into LoginAPIModel, and the user id is read now because the
        // dismiss listener needs it later.
        LoginAPIModel model = new GsonBuilder().create().fromJson(response.toString(), LoginAPIModel.class);
        String id = model.getUser().getId();
        this.activity.preferences.setString("token", model.getTokenDetail().getToken());
        this.activity.preferences.setString("token_token", model.getTokenDetail().getType());
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.register);
        builder.setMessage(R.string.register_msg);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new DismissClickListener(this));
        // Leaving the dialog by the OK button or by cancelling both end in a dismiss, so either
        // way leads to the next step.
        builder.setOnDismissListener(new RegistrationCompleteListener(this, id));
        builder.create().show();
    }

    @Override // com.telteren.core.network.callback.ApiCallback
    public void onError(int i, String str) {
        this.activity.hideProgressDialog();
        this.activity.snackbarHelper.show(this.activity.binding.layoutMain, str);
    }

}
