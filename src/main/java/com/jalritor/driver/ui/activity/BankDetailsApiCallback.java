package com.jalritor.driver.ui.activity;

import com.jalritor.driver.R;

import com.telteren.core.network.listener.ApiCallback;

import org.json.JSONObject;

/**
 * On a successful bank-details save, shows a confirmation dialog whose dismiss listener picks the
 * next registration step.
 */
class BankDetailsApiCallback implements ApiCallback {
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
        activity.snackbarHelper.show(activity.binding.btnGo, message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        new c.d.c.r().a();
        androidx.appcompat.app.m.a_2 builder = new androidx.appcompat.app.m.a_2(activity);
        builder.b(R.string.register);
        builder.a(R.string.register_bank_detail_msg);
        builder.a(true);
        builder.b(R.string.str_Ok, new BankDialogOkListener(this));
        // Navigation lives in the dismiss listener, so it runs whichever way the dialog closes.
        builder.a(new BankDetailsDialogDismissListener(this));
        builder.a().show();
    }
}
