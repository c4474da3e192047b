/*
 * Loads subscription plans for the registration plan screen. It parses the JSON reply with Gson,
 * adds the plans to the activity's planAdapter, and shows or hides the no-data label by the
 * adapter's item count.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

import com.telteren.bookingnormal.ui.models.RegistrationSubscriptionListAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.GsonBuilder;

class RegistrationSubscriptionPlanCallback implements ApiCallback {
    final RegistrationAssignSubscriptionPlanActivity activity;


    RegistrationSubscriptionPlanCallback(RegistrationAssignSubscriptionPlanActivity activity) {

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
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgressDialog();
        RegistrationSubscriptionListAPIModel subscriptionListAPIModel = new GsonBuilder().create().fromJson(jsonObject.toString(), RegistrationSubscriptionListAPIModel.class);
        activity.planAdapter.addSubscriptions(subscriptionListAPIModel.getSubscription());
        // The count is read after the new plans are added, so it reflects the adapter's full
        // contents rather than only this reply.
        if (activity.planAdapter.getItemCount() == 0) {
            activity.binding.tvNoData.setVisibility(View.VISIBLE);
            // When the adapter is empty, the label is shown, and a RunOnUiThreadRunnable holding
            // this callback is posted on the label's view to run after 2000 ms.
            activity.binding.tvNoData.postDelayed(new RunOnUiThreadRunnable(this), 2000L);

        } else {
            activity.binding.tvNoData.setVisibility(View.GONE);
        }
    }
}
