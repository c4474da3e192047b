/*
 * Handles the reply to the OTP verification request. A progress dialog covers the call, and an
 * error hides it and shows the server message in a snackbar. On success it parses the JSON into a
 * LoginAPIModel and stores the token and token type in preferences. It then opens the first
 * pending registration step, chosen by config flags and the user's profile status, or finishes
 * login when none is pending. The verification activity is finished after every success.
 */
package com.jalritor.driver.ui.activity;

import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.ui.models.LoginAPIModel;

import org.json.JSONObject;
import com.google.gson.GsonBuilder;

class LoginOtpResultCallback implements ApiCallback {


    final LoginOtpVerificationActivity activity;

    LoginOtpResultCallback(LoginOtpVerificationActivity activity) {

        this.activity = activity;
    }


    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.layoutRoot, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgressDialog();
        final LoginAPIModel login = new GsonBuilder().create().fromJson(jsonObject.toString(), LoginAPIModel.class);
        // The token and its type are stored on every success, before the branch, while saveLogin
        // runs only in the last branch.
        activity.preferences.setString("token", login.getTokenDetail().getToken());
        activity.preferences.setString("token_token", login.getTokenDetail().getType());

        // If auth_type is "P" and no password is set yet, go through SetNewPasswordActivity first
        if ("P".equalsIgnoreCase(activity.preferences.getConfigString("auth_type", "O"))
                && "N".equalsIgnoreCase(login.getUser().getProfileStatus().getIsPasswordSet())) {
            SetNewPasswordActivity.start(activity, login.getUser().getDialCode(), login.getUser().getPhoneNo());
        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("bank_details_enabled", "N"))
                && "N".equalsIgnoreCase(login.getUser().getProfileStatus().getIsBankDetailsSet())) {
            // Only the first matching branch runs. Example: with auth_type P and a password
            // already set, and bank details enabled but not set, the bank screen opens even if
            // documents are also missing. Flags that are not configured default to N, so their
            // steps are skipped.
            RegistrationBankDetailsActivity.launchWithStatus(activity, login.getUser().getId(), login.getUser().getProfileStatus());
        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("driver_extra_fields_enabled", "N"))
                && "N".equalsIgnoreCase(login.getUser().getProfileStatus().getIsExtraFieldsSet())) {
            RegistrationExtraFieldsActivity.startWithProfileStatus(activity, login.getUser().getId(), login.getUser().getProfileStatus());
        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("driver_documents_enabled", "N"))
                && "N".equalsIgnoreCase(login.getUser().getProfileStatus().getIsDocumentsSet())) {
            RegistrationDocumentUploadActivity.startWithProfileStatus(activity, login.getUser().getId(), login.getUser().getProfileStatus());
        } else if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("vehicle_registration_enabled", "N"))
                && "N".equalsIgnoreCase(login.getUser().getProfileStatus().getIsVehicleAssigned())) {
            AddVehicleActivity.startVehicleRegistration(activity, login.getUser().getId());
        } else {
            // The login is saved and the logged-in flag set only when no step is pending (after a
            // plan is assigned, when the reply says none is).
            activity.preferences.saveLogin(login);
            RegistrationAssignSubscriptionPlanActivity.finishLogin(activity, jsonObject, login.getUser().getId());
        }
        // Runs after whichever branch was taken, so the verification screen always closes once a
        // next screen has been started.
        activity.finish();
    }
}
