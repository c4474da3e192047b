/*
 * Handles each page of the subscription list request. It parses the reply with Gson and adds its
 * plans to the activity's adapter. While the adapter is still empty it shows the no-data label and
 * calls onEmptyList, and otherwise it hides the label.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.GsonBuilder;

class SubscriptionListCallback implements ApiCallback {
    final SelectSubscriptionListActivity activity;


    SubscriptionListCallback(SelectSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int statusCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
        // isLoading is cleared on error as well as on success. Without this, the scroll listener
        // would never request another page after a failed one.
        activity.isLoading = false;
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgressDialog();
        final SubscriptionListAPIModel subscriptionListAPIModel = new GsonBuilder().create().fromJson(jsonObject.toString(), SubscriptionListAPIModel.class);
        activity.adapter.addSubscriptions(subscriptionListAPIModel.getSubscription());
        if (activity.adapter.getItemCount() == 0) {
            activity.binding.tvNoData.setVisibility(View.VISIBLE);
            activity.onEmptyList();

        } else {
            activity.binding.tvNoData.setVisibility(View.GONE);
        }
        activity.isLoading = false;
    }
}
