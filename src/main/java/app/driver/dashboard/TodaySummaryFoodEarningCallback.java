/*
 * Routes the food earning request's outcome to TodayEarningFragment. onStart shows a please-wait
 * dialog. An error shows its text in a snackbar anchored on tvTotalEarning, and a success hands a
 * FoodEarningModel to showFoodEarning. The wait text comes from app.R here, not from StringRes.
 */
package app.driver.dashboard;

import app.R;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Listener for the "partner/earning" request. The progress dialog shown in onStart is hidden on
 * both the error and success paths.
 */
class TodaySummaryFoodEarningCallback implements ApiCallback {
    final TodayEarningFragment fragment;

    TodaySummaryFoodEarningCallback(TodayEarningFragment todayEarningFragment) {
        this.fragment = todayEarningFragment;
    }

    @Override
    public void onStart() {
        fragment.showProgressDialogWithMessage(fragment.getString(R.string.please_wait));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        fragment.hideProgressDialog();
        fragment.snackbarHelper.show(fragment.binding.tvTotalEarning, errorMessage);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        fragment.hideProgressDialog();
        // Only the nested "earning_details" object is mapped to FoodEarningModel. The rest of the
        // response is not read.
        FoodEarningModel earningModel = new Gson().fromJson(String.valueOf(response.optJSONObject("earning_details")), FoodEarningModel.class);
        // A missing earning_details object reaches Gson as the text null and yields a null model,
        // so showFoodEarning must handle null.
        fragment.showFoodEarning(earningModel);
    }
}
