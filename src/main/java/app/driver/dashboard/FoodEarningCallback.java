/*
 * Handles the response to the weekly food earnings request made by WeeklySummaryFragment, with a
 * progress dialog shown while it runs. On success the "earning_details" object goes to
 * showFoodEarnings; on error the message appears in a snackbar anchored to the online time view.
 */
package app.driver.dashboard;

import app.databinding.StringRes;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodEarningCallback implements ApiCallback {

    final WeeklySummaryFragment owner;
    FoodEarningCallback(WeeklySummaryFragment owner) { this.owner = owner; }

@Override
public void onStart() {
    owner.showProgressDialogWithMessage(owner.getString(StringRes.please_wait));
}

@Override
public void onError(int requestCode, String response) {
    owner.hideProgressDialog();
    owner.snackbarHelper.show(owner.binding.tvOnlineTime, response);
}

@Override
public void onSuccess(int requestCode, JSONObject response) {
    owner.hideProgressDialog();

    // If "earning_details" is absent, String.valueOf yields "null", Gson returns null, and
    // showFoodEarnings leaves the screen unchanged.
    FoodEarningModel earningModel = new GsonBuilder().create()
            .fromJson(String.valueOf(response.optJSONObject("earning_details")), FoodEarningModel.class);
    owner.showFoodEarnings(earningModel);
}
}
