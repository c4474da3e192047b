/*
 * Handles the reply to assigning a subscription plan during registration. A progress dialog covers
 * the call, and on error the server message appears in a snackbar. On success a cancelable
 * registration dialog is shown.
 */
package com.jalritor.driver.ui.activity;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RegistrationSubscriptionCallback implements ApiCallback {
    final RegistrationAssignSubscriptionPlanActivity activity;


    RegistrationSubscriptionCallback(RegistrationAssignSubscriptionPlanActivity activity) {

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
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.register);
        alertDialog.setMessage(R.string.register_msg);
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton(R.string.str_Ok, new RegistrationDialogCloseListener(this));
        // Completion is tied to dismissal rather than to the OK button. OK, back or an outside
        // touch all dismiss the dialog, so each of them leads to the logged-in state and
        // MainActivity.
        alertDialog.setOnDismissListener(new RegistrationCompleteDismissListener(this));
        alertDialog.create().show();
    }
}
