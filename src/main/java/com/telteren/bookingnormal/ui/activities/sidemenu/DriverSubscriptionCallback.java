/*
 * Handles the driver subscription-plan request for MySubscriptionActivity. A progress dialog is
 * shown when the call starts and hidden on either outcome. Errors appear in a snackbar on the
 * activity's root view, and a successful reply goes to showDriverPlan.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.AssignedSubscriptionModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DriverSubscriptionCallback implements ApiCallback {

    final MySubscriptionActivity activity;

    DriverSubscriptionCallback(MySubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), message);
    }

    @Override
    public void onSuccess(int requestId, JSONObject response) {
        activity.hideProgressDialog();
        Gson gson = new GsonBuilder().create();
        // The whole response is mapped, not a nested field; showDriverPlan treats a null model or
        // blank title as no plan.
        AssignedSubscriptionModel planModel = gson.fromJson(response.toString(), AssignedSubscriptionModel.class);
        activity.showDriverPlan(planModel);
    }
}
