/*
 * Handles the password-login reply: it parses the JSON into LoginAPIModel, stores the token, and
 * sends the driver to the first unfinished step. The checks run in a fixed order: password set,
 * then phone verified (skipped for test accounts), then bank details, extra fields, documents and
 * vehicle. Each of the last four counts only when its config flag is "Y" and the profile flag is
 * "N". The login completes only when every check passes.
 */
package com.jalritor.driver.ui.activity;

import android.os.Bundle;

import com.jalritor.driver.R;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.ui.models.LoginAPIModel;

import org.json.JSONObject;
import com.google.gson.GsonBuilder;

class LoginPhonePasswordCallback implements ApiCallback {
    final LoginPhoneWithPasswordActivity activity;

    LoginPhonePasswordCallback(LoginPhoneWithPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Shows a logging-in message instead of the plain progress dialog.
        activity.showProgressDialogWithMessage(activity.getString(R.string.str_logging_in));
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.btnGo, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject json) {
        activity.hideProgressDialog();
        // The lines below assume the reply includes tokenDetail, user and the user's profile
        // status.
        LoginAPIModel loginAPIModel = new GsonBuilder().create().fromJson(json.toString(), LoginAPIModel.class);
        // The token and its type are stored before any branch is chosen, so every route keeps
        // them.
        activity.preferences.setString("token", loginAPIModel.getTokenDetail().getToken());
        activity.preferences.setString("token_token", loginAPIModel.getTokenDetail().getType());
        // With no password set, an OTP is sent with showOtp true, which leads to
        // OtpVerificationActivity through LoginPhoneOtpCallback.
        if ("N".equalsIgnoreCase(loginAPIModel.getUser().getProfileStatus().getIsPasswordSet())) {
            activity.sendOtp(true);

        } else if (!activity.testAccount && ("N".equalsIgnoreCase(loginAPIModel.getUser().getProfileStatus().getIsPhoneVerified())
                || "0".equalsIgnoreCase(loginAPIModel.getUser().getProfileStatus().getIsPhoneVerified()))) {
            // Reached when the phone flag is "N" or "0" and the account is not a test account.
            activity.sendOtp(false);
        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("bank_details_enabled", "N")) &&
                "N".equalsIgnoreCase(loginAPIModel.getUser().getProfileStatus().getIsBankDetailsSet())) {
            // Each setup branch finishes this screen after starting the next one, so back won't
            // return to the login form.
            RegistrationBankDetailsActivity.launchWithStatus(activity, loginAPIModel.getUser().getId(), loginAPIModel.getUser().getProfileStatus());
            activity.finish();
        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("driver_extra_fields_enabled", "N")) &&
                "N".equalsIgnoreCase(loginAPIModel.getUser().getProfileStatus().getIsExtraFieldsSet())) {
            // Example: with bank_details_enabled "N", driver_extra_fields_enabled "Y" and
            // isExtraFieldsSet "N", the extra-fields screen opens here.
            RegistrationExtraFieldsActivity.startWithProfileStatus(activity, loginAPIModel.getUser().getId(), loginAPIModel.getUser().getProfileStatus());
            activity.finish();
        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("driver_documents_enabled", "N")) &&
                "N".equalsIgnoreCase(loginAPIModel.getUser().getProfileStatus().getIsDocumentsSet())) {
            RegistrationDocumentUploadActivity.startWithProfileStatus(activity, loginAPIModel.getUser().getId(), loginAPIModel.getUser().getProfileStatus());
            activity.finish();

        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("vehicle_registration_enabled", "N")) &&
                "N".equalsIgnoreCase(loginAPIModel.getUser().getProfileStatus().getIsVehicleAssigned())) {
            Bundle bundle = new Bundle();
            AddVehicleActivity.startVehicleRegistrationWithBundle(activity, loginAPIModel.getUser().getId(), bundle);
            activity.finish();
        } else {
            // Only this branch saves the user and sets is_logged_in (after a plan is assigned, when
            // the reply says none is). The setup branches leave the driver with only the token stored.
            activity.preferences.saveLogin(loginAPIModel);
            RegistrationAssignSubscriptionPlanActivity.finishLogin(activity, json, loginAPIModel.getUser().getId());
            // finishAffinity closes every activity in the task, not just this one, once login is
            // complete.
            activity.finishAffinity();

        }
    }
}
