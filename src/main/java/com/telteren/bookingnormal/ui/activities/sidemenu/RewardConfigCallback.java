/*
 * Loads the redeem limits for RewardPointsActivity, with the progress dialog covering the call. An
 * error hides the dialog and shows the message. Success stores the parsed configuration on the
 * activity before opening the redeem dialog.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.RewardRedeemConfigurationModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RewardConfigCallback implements ApiCallback {
    private final RewardPointsActivity activity;

    RewardConfigCallback(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.hideProgressDialog();
        activity.snackbarHelper.showIndefiniteSnackbar(activity.binding.rootLayout, errorMessage);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        activity.hideProgressDialog();
        // Stored first because the redeem dialog's validation reads the minimum and maximum points
        // from it.
        activity.redeemConfig = new Gson().fromJson(response.toString(), RewardRedeemConfigurationModel.class);
        activity.showRedeemDialog();
    }
}
