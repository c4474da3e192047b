/*
 * Handles the redeem request from RewardPointsActivity, with the progress dialog covering the
 * call. An error hides the dialog and shows the server message in a lasting snackbar. Success
 * shows a confirmation, sets RESULT_OK and finishes the activity, so the caller learns that points
 * were redeemed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;

import app.databinding.StringRes;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class RedeemPointsCallback implements ApiCallback {
    private final RewardPointsActivity activity;

    RedeemPointsCallback(RewardPointsActivity activity) {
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
        activity.snackbarHelper.showIndefiniteSnackbar(activity.binding.rootLayout, activity.getString(StringRes.redeemed_points_msg));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
