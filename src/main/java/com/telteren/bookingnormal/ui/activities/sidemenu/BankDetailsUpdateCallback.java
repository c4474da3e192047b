/*
 * Reports the result of saving bank details on EditBankDetailsActivity. The progress dialog covers
 * the request, and success shows a snackbar that stays until the user dismisses it. An error only
 * hides the dialog and shows no message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class BankDetailsUpdateCallback implements ApiCallback {

    private final EditBankDetailsActivity activity;

    BankDetailsUpdateCallback(EditBankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        activity.snackbarHelper.showIndefiniteSnackbar(activity.binding.getRoot(), activity.getString(StringRes.bank_details_updated));
    }
}
