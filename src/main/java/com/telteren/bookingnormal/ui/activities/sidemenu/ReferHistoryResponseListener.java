/*
 * Handles one referral history page and keeps ReferHistoryActivity's paging fields in step.
 * isLoading is set on start and cleared on either outcome, and only then can
 * ReferHistoryScrollListener ask again. The first page (offset 0) shows a full progress dialog;
 * later pages add a loading row at the end of the list instead. Both outcomes remove both
 * indicators.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.ReferralHistoryModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * One referral history page: appended to the list, offset moved on by the rows received, is_last
 * "Y" ends paging.
 */
class ReferHistoryResponseListener implements ApiCallback {
    final ReferHistoryActivity activity;

    ReferHistoryResponseListener(ReferHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity.offset == 0) activity.showProgressDialog();
        else activity.adapter.addLoadingItem();
        activity.isLoading = true;
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
        activity.adapter.removeLoadingItem();
        activity.isLoading = false;
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        activity.adapter.removeLoadingItem();
        activity.isLoading = false;
        // Any value other than Y in either case, including a missing is_last, keeps paging open.
        activity.isLastPage = "Y".equalsIgnoreCase(response.optString("is_last"));
        if (response.has("history")) {
            List<ReferralHistoryModel> list = new Gson().fromJson(response.optJSONArray("history").toString(),
                    new TypeToken<List<ReferralHistoryModel>>() { }.getType());
            activity.adapter.addItems(list);
            // offset moves on by the rows received, e.g. from 0 to 10 after a 10-row page, so the
            // next request starts at row 10. Without history, offset stays as it was.
            activity.offset += list.size();
        }
        // The adapter's total is checked after every page, so no_referrals appears only while
        // nothing has been listed, not when a later page is empty.
        if (activity.adapter.getItemCount() == 0) {
            activity.snackbarHelper.show(activity.binding.getRoot(), activity.getString(StringRes.no_referrals));
        }
    }
}
