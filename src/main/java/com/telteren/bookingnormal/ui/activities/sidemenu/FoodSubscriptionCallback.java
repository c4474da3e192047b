/*
 * Handles the partner subscription-plan request for MySubscriptionActivity. A progress dialog
 * spans the call and errors appear in a snackbar. On success only the nested current_plan object
 * is mapped into a FoodAssignedSubscriptionModel for showFoodPlan.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.FoodAssignedSubscriptionModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class FoodSubscriptionCallback implements ApiCallback {

    final MySubscriptionActivity activity;

    FoodSubscriptionCallback(MySubscriptionActivity activity) {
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
        JSONObject currentPlan = response.optJSONObject("current_plan");
        // With no current_plan object, showFoodPlan is never reached, so neither its plan branch
        // nor its no-plan branch runs and the screen stays as it was.
        if (currentPlan == null) {
            return;
        }
        FoodAssignedSubscriptionModel planModel = gson.fromJson(
                currentPlan.toString(), FoodAssignedSubscriptionModel.class
        );
        activity.showFoodPlan(planModel);
    }
}
