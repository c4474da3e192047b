/*
 * Ride counterpart of the stored food callback: it parses earning_details into an EarningModel,
 * keeps it in the owner's earningModel field and shows it. A please-wait dialog runs from onStart
 * until success or error.
 */
package app.driver.dashboard;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class StoredRideEarningCallback implements ApiCallback {

    final WeeklyEarningsFragment owner;

    StoredRideEarningCallback(WeeklyEarningsFragment instance) {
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
        JSONObject earningDetails = jsonObject.optJSONObject("earning_details");
        // A missing or non-object earning_details returns early, so earningModel still holds the
        // previous result and the screen is not redrawn.
        if (earningDetails == null) {
            return;
        }
        owner.earningModel = gson.fromJson(earningDetails.toString(), EarningModel.class);
        owner.showEarnings(owner.earningModel);

    }
}
