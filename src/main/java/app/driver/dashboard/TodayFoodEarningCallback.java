/*
 * Drives the food earnings request for TodayEarningsFragment. A please-wait dialog shows while the
 * request runs, and the error text appears in a snackbar over the fragment's root view. On
 * success, the parsed model is handed to showFoodEarnings after the dialog is hidden.
 */
package app.driver.dashboard;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Food counterpart of EarningCallback. It parses earning_details into a food earnings model.
 */
class TodayFoodEarningCallback implements ApiCallback {

    final TodayEarningsFragment fragment;

    TodayFoodEarningCallback(TodayEarningsFragment todayEarnings
    ) {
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
        Gson gson = new GsonBuilder().create();
        FoodEarningModel model;

        // Malformed earning details are logged and passed on as null, so showFoodEarnings must
        // accept null.
        try {
            // A missing earning_details also ends as a null model without reaching the catch
            // block. optJSONObject returns null, String.valueOf makes it the text null, and Gson
            // parses that text to null.
            model = gson.fromJson(
                    String.valueOf(response.optJSONObject("earning_details")),
                    FoodEarningModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            model = null;
        }
        fragment.showFoodEarnings(model);
    }
}
