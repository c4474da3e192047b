/*
 * Drives the weekly earning request for WeeklySummaryFragment. onStart shows a please-wait dialog,
 * and a failure shows its error text in a snackbar anchored on tvTotalEarnings. On success, an
 * EarningModel is handed to showEarnings.
 */
package app.driver.dashboard;

import app.R;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Weekly earnings listener. The dialog shown in onStart is hidden on both the error and success
 * paths.
 */
class WeeklySummaryEarningCallback implements ApiCallback {
    final WeeklySummaryFragment owner;

    WeeklySummaryEarningCallback(WeeklySummaryFragment weeklySummaryFragment) {
        this.owner = weeklySummaryFragment;
    }

    @Override
    public void onStart() {
        owner.showProgressDialogWithMessage(owner.getString(R.string.please_wait));

    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        owner.hideProgressDialog();
        owner.snackbarHelper.show(owner.binding.tvTotalEarnings, errorMessage);

    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        owner.hideProgressDialog();
        // Only the "earning_details" object is mapped to EarningModel. Other response fields are
        // not read.
        EarningModel earningModel = new GsonBuilder().create().fromJson(String.valueOf(response.optJSONObject("earning_details")), EarningModel.class);
        // Without an earning_details object, the text null reaches Gson, which returns null, so
        // showEarnings may receive a null model.
        owner.showEarnings(earningModel);
    }
}
