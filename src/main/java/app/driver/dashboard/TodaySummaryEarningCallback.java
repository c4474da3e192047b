/*
 * Feeds the earning request's outcome to TodayEarningFragment. Errors appear in a snackbar
 * anchored on its layoutContent view, and a success is parsed into an EarningModel and passed to
 * showEarning.
 */
package app.driver.dashboard;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Loads the earning summary behind a progress dialog, which is hidden on both error and success.
 */
class TodaySummaryEarningCallback implements ApiCallback {
    final TodayEarningFragment fragment;

    TodaySummaryEarningCallback(TodayEarningFragment todayEarningFragment) {
        fragment = todayEarningFragment;
    }

    @Override
    public void onStart() {
        fragment.showProgressDialogWithMessage(fragment.getString(StringRes.please_wait));
    }

    @Override
    public void onError(int i, String message) {
        fragment.hideProgressDialog();
        fragment.snackbarHelper.show(fragment.binding.layoutContent, message);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        fragment.hideProgressDialog();
        // Only the earning_details object is read from the response.
        EarningModel earningModel = new Gson().fromJson(String.valueOf(jsonObject.optJSONObject("earning_details")), EarningModel.class);
        // When earning_details is absent, the text null reaches Gson, which returns null, so
        // showEarning may receive a null model.
        fragment.showEarning(earningModel);
    }
}
