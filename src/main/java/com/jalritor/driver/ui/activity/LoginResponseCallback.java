/*
 * Handles the login request made from OTP verification. Progress shows while the request runs, and
 * errors appear in a snackbar. A success only leads somewhere when the activity is in
 * set-new-password mode.
 */
package com.jalritor.driver.ui.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.ui.models.LoginAPIModel;

import org.json.JSONObject;

class LoginResponseCallback implements ApiCallback {
    final OtpVerificationActivity activity;

    LoginResponseCallback(OtpVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, errorMessage);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        activity.hideProgressDialog();
        Gson gson = new GsonBuilder().create();
        // When isForSetNewPassword is false, a success just hides progress. Otherwise the dial
        // code and phone number of the user in the parsed LoginAPIModel are handed to
        // SetNewPasswordActivity, and this screen is closed.
        if (activity.isForSetNewPassword) {
            LoginAPIModel loginModel = gson.fromJson(response.toString(), LoginAPIModel.class);
            SetNewPasswordActivity.start(activity, loginModel.getUser().getDialCode(), loginModel.getUser().getPhoneNo());
            activity.finish();
        }
    }
}
