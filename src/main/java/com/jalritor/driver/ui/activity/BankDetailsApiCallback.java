/*
 * Handles the reply to a bank-details request sent from RegistrationBankDetailsActivity, reading
 * and changing that activity's fields directly. onStart shows the progress dialog, and both
 * onError and onSuccess hide it first. On success it shows a cancelable confirmation dialog whose
 * OK button only dismisses it, and BankDetailsDialogDismissListener then chooses the next screen.
 */
package com.jalritor.driver.ui.activity;

import com.jalritor.driver.R;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.GsonBuilder;

class BankDetailsApiCallback implements ApiCallback {
    /**
     * Package-visible so the dialog listeners created here can reach the activity through this
     * callback.
     */
    final RegistrationBankDetailsActivity activity;

    BankDetailsApiCallback(RegistrationBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        // The server's message is shown in a snackbar anchored to the Next button.
        activity.snackbarHelper.show(activity.binding.btnNext, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        new GsonBuilder().create();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.register);
        builder.setMessage(R.string.register_bank_detail_msg);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new BankDialogOkListener(this));
        // Because the dialog is cancelable and OK only dismisses it, every way of closing it (OK,
        // back, tapping outside) reaches this listener, so the next screen opens once per close.
        builder.setOnDismissListener(new BankDetailsDialogDismissListener(this));
        builder.create().show();
    }
}
