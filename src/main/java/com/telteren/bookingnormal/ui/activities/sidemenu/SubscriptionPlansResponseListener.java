/*
 * Handles the renewal plan request for RenewSubscriptionListActivity. Progress is shown on start
 * and hidden on either outcome, and an error shows the server message. Success maps the whole
 * response to RegistrationSubscriptionListAPIModel and appends its subscription list to the
 * adapter, so successive pages add to one list.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.databinding.StringRes;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RegistrationSubscriptionListAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

/**
 * Fills the renewal list with the plans of the driver's service types; none says so.
 */
class SubscriptionPlansResponseListener implements ApiCallback {
    final RenewSubscriptionListActivity activity;

    SubscriptionPlansResponseListener(RenewSubscriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        RegistrationSubscriptionListAPIModel model = new GsonBuilder().create().fromJson(response.toString(), RegistrationSubscriptionListAPIModel.class);
        activity.adapter.addSubscriptions(model.getSubscription());
        // The adapter's total is checked, not this page's size, so the no-plans message appears
        // only while the list is still empty, never for an empty later page.
        if (activity.adapter.getItemCount() == 0) {
            activity.snackbarHelper.show(activity.binding.rootLayout, activity.getString(StringRes.no_subscription_plans_found));
        }
    }
}
