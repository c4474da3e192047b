/*
 * Loads one page of redeem history into the list of RewardPointsActivity. selectedPosition counts
 * the rows loaded so far: at 0 the full progress dialog is used, and after that a loading footer
 * in the list. isLastPage is held true while a request runs, and the pagination scroll listener
 * reads it so it won't start another request.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.RewardRedeemHistoryModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

class RewardHistoryCallback implements ApiCallback {
    private final RewardPointsActivity activity;

    RewardHistoryCallback(RewardPointsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onStart() {
        if (activity.selectedPosition == 0) {
            activity.showProgressDialog();
        } else {
            activity.adapter.showLoadingFooter();
        }
        activity.isLastPage = true;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (activity.selectedPosition == 0) {
            activity.hideProgressDialog();
        } else {
            activity.adapter.hideLoadingFooter();
        }
        activity.isLastPage = false;
        activity.snackbarHelper.showIndefiniteSnackbar(activity.binding.rootLayout, errorMessage);
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        if (activity.selectedPosition == 0) {
            activity.hideProgressDialog();
        } else {
            activity.adapter.hideLoadingFooter();
        }
        activity.isLastPage = false;
        // isLoading takes the server's "is_last" flag ("Y" in any case), and the scroll listener
        // stops asking for pages while it is true.
        activity.isLoading = "Y".equalsIgnoreCase(response.optString("is_last"));

        if (response.has("history")) {
            List<RewardRedeemHistoryModel> models = new Gson()
                    .fromJson(response.optJSONArray("history").toString(),
                            new RewardRedeemHistoryListType(this).getType());
            if (models != null) {
                // Example: with 20 rows already loaded and 10 more arriving, selectedPosition
                // becomes 30.
                activity.selectedPosition += models.size();
                activity.adapter.addItems(models);
            }
        }

        activity.updateEmptyState();
    }
}
