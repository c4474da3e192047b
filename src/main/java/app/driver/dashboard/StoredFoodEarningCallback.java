/*
 * Parses earning_details from a food earnings response into a FoodEarningModel, stores it in the
 * owner's foodEarningModel field, and then has the owner show that stored model. The please-wait
 * dialog opened in onStart is closed on both the error path and the success path, before anything
 * else runs.
 */
package app.driver.dashboard;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Same flow as SelectedDayFoodEarningCallback, but the parsed model is also kept on the owner.
 */
class StoredFoodEarningCallback implements ApiCallback {

    final WeeklyEarningsFragment owner;

    StoredFoodEarningCallback(WeeklyEarningsFragment instance) {
        owner = instance;
    }

    @Override
    public void onStart() {
        owner.showProgressDialogWithMessage(owner.getString(StringRes.please_wait));
    }
    @Override
    public void onError(int reasonCode, String message) {
        owner.hideProgressDialog();
        // The server's message is shown unchanged in a snackbar over the owner's root view.
        owner.snackbarHelper.show(owner.binding.getRoot(), message);
    }
    @Override
    public void onSuccess(int method, JSONObject jsonObject) {
        owner.hideProgressDialog();

        Gson gson = new GsonBuilder().create();
        JSONObject earningDetails = jsonObject.optJSONObject("earning_details");
        // Without earning_details, foodEarningModel keeps whatever it held before and nothing is
        // redrawn.
        if (earningDetails == null) {
            return;
        }
        owner.foodEarningModel = gson.fromJson(earningDetails.toString(), FoodEarningModel.class);
        owner.showFoodEarnings(owner.foodEarningModel);

    }
}
