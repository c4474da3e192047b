/*
 * Handles the earnings request for TodayEarningsFragment. A progress dialog shows while the
 * request runs, and an error message appears in a snackbar over the fragment's root view. On
 * success the "earning_details" object is parsed into an EarningModel and passed to
 * showRideEarnings.
 */
package app.driver.dashboard;

import app.databinding.StringRes;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class EarningCallback implements ApiCallback {

    final TodayEarningsFragment fragment;

    EarningCallback(TodayEarningsFragment todayEarnings) {
        this.fragment = todayEarnings;
    }

    @Override
    public void onStart() {
        fragment.showProgressDialogWithMessage(fragment.getString(StringRes.please_wait));
    }

    @Override
    public void onError(int errorCode, String error) {
        fragment.hideProgressDialog();
        fragment.snackbarHelper.show(fragment.binding.getRoot(), error);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        fragment.hideProgressDialog();
        EarningModel model = new GsonBuilder().create().fromJson(
                String.valueOf(response.optJSONObject("earning_details")),
                EarningModel.class);
        fragment.showRideEarnings(model);
    }
}
