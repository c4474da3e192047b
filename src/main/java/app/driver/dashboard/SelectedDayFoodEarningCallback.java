/*
 * Follows one network request for WeeklyEarningsFragment. onStart shows a please-wait dialog,
 * onError shows the message in a snackbar over the fragment's root view, and onSuccess maps the
 * response into a FoodEarningModel for showFoodEarnings. It keeps no state beyond the fragment
 * reference and reads the fragment's snackbarHelper and binding fields directly.
 */
package app.driver.dashboard;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Handles a food earnings response for WeeklyEarningsFragment. The progress dialog opened in
 * showProgress is closed on both error and success.
 */
class SelectedDayFoodEarningCallback implements ApiCallback {

    final WeeklyEarningsFragment owner;

    SelectedDayFoodEarningCallback(WeeklyEarningsFragment instance) {
        owner = instance;
    }

    @Override
    public void onStart() {
        owner.showProgressDialogWithMessage(owner.getString(StringRes.please_wait));
    }
    @Override
    public void onError(int reasonCode, String message) {
        owner.hideProgressDialog();
        owner.snackbarHelper.show(owner.binding.getRoot(), message);
    }
    @Override
    public void onSuccess(int method, JSONObject jsonObject) {
        owner.hideProgressDialog();

        Gson gson = new GsonBuilder().create();
        // Only the earning_details object is mapped. The model is displayed but not stored on the
        // owner.
        FoodEarningModel model = gson.fromJson(String.valueOf(jsonObject.optJSONObject("earning_details")), FoodEarningModel.class);
        // If earning_details is missing, optJSONObject gives null and String.valueOf turns it into
        // the text null. Gson maps that text to a null model, so showFoodEarnings can receive
        // null.
        owner.showFoodEarnings(model);

    }
}
