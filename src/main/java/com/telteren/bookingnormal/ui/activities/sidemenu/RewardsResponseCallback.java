/*
 * Drives paged loading of reward history. It sets isLoading on start and clears it on either
 * outcome. On success it records whether the last page arrived, appends the items and advances the
 * offset by their count.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;
import com.google.gson.Gson;

class RewardsResponseCallback implements ApiCallback {
    final RewardsActivity activity;

    RewardsResponseCallback(RewardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // A loading row appears only for later pages; the first request, at offset 0, shows none.
        if(activity.offset > 0)
            activity.adapter.addLoadingItem();
        activity.isLoading = true;
    }

    @Override
    public void onError(int i, String s) {
        activity.adapter.removeLoadingItem();
        activity.isLoading = false;
        activity.snackbarHelper.show(activity.binding.rootLayout, s);
    }

    @Override
    public void onSuccess(int i, JSONObject jsonobject) {
        activity.adapter.removeLoadingItem();
        activity.isLoading = false;
        boolean flag;
        List list;
        // Only "Y" or "y" marks the last page. A missing key gives "" from optString, so paging
        // continues.
        if("Y".equalsIgnoreCase(jsonobject.optString("is_last")))
            flag = true;
        else
            flag = false;
        activity.isLastPage = flag;
        if(jsonobject.has("history")) {
            list = new Gson().fromJson(jsonobject.optJSONArray("history").toString(), (new RewardHistoryTypeToken(this)).getType());
            if(list != null) {
                activity.adapter.addRewards(list);
                // The offset counts the items received: 20 plus a page of 10 gives 30 for the next
                // request.
                activity.offset = activity.offset + list.size();
            }
        }
        // Runs even when the response has no "history" key.
        activity.updateEmptyState();
    }
}
