/*
 * Loads the saved bank details into the form of EditBankDetailsActivity. A progress dialog shows
 * while the request runs. On success the JSON response fills the bank name, account name and
 * account number inputs. An error only hides the dialog, so the fields keep what they held.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.BankDetailsModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class BankDetailsLoadCallback implements ApiCallback{

    private final EditBankDetailsActivity activity;

    BankDetailsLoadCallback(EditBankDetailsActivity activity) {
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
        // The whole response object maps to the model, not a nested field inside it.
        BankDetailsModel model = new Gson()
                .fromJson(response.toString(), BankDetailsModel.class);
        activity.binding.bankNameInput.setText(model.getBankName());
        activity.binding.accountNameInput.setText(model.getAccountName());
        activity.binding.accountNumberInput.setText(model.getAccountNumber());
    }
}
