/*
 * Drives the rewards screen through one network request. A progress dialog appears when the
 * request starts. On completion the dialog is hidden and either the error text is shown in a
 * snackbar, or the JSON is parsed into RewardModel, the total-rewards and remaining-points views
 * are filled, and redeemed and remaining points are copied into the activity's fields.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.RewardModel;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.NumberFormatUtils;

import org.json.JSONObject;

class RewardsRequestCallback implements ApiCallback {

    final RewardsActivity rewardsActivity;

    RewardsRequestCallback(RewardsActivity rewardsActivity) {
        this.rewardsActivity = rewardsActivity;
    }

    @Override
    public void onStart() {
        rewardsActivity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        rewardsActivity.hideProgressDialog();
        rewardsActivity.snackbarHelper.show(rewardsActivity.binding.rootLayout, errorMessage);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        // Hiding the dialog first means it is dismissed even if the parsing or view updates below
        // throw.
        rewardsActivity.hideProgressDialog();


        RewardModel rewardModel = new Gson().fromJson(response.toString(), RewardModel.class);
        // Total rewards is formatted by NumberFormatUtils with the rounding preference and the
        // stored currency symbol, which falls back to "$" when none is saved; remaining points are
        // shown as a plain number.
        rewardsActivity.binding.tvTotalRewards.setText(NumberFormatUtils.formatNumber(rewardsActivity.preferences.isRoundedFare(),
                rewardModel.getTotalRewards(), rewardsActivity.preferences.getStringOrDefault("company_currency_symbol", "$")));
        rewardsActivity.binding.tvRemainingPoints.setText(String.valueOf(rewardModel.getRemainingPoints()));

        rewardsActivity.redeemedPoints = rewardModel.getRedeemedPoints();
        rewardsActivity.remainingPoints = rewardModel.getRemainingPoints();

    }
}
