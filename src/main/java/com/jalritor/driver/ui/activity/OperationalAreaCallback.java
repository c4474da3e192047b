/*
 * Response callback for the operational-area request of the registration details screen. onStart
 * shows the progress dialog, and both onError and onSuccess hide it. On success, the JSON body is
 * parsed with Gson into an OperationalAreaAPIModel stored on the activity. The operational area
 * section is then shown only when that model holds a non-empty list.
 */
package com.jalritor.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.ui.models.OperationalAreaAPIModel;

import org.json.JSONObject;

class OperationalAreaCallback implements ApiCallback {
    final RegistrationBasicDetailsActivity activity;

    OperationalAreaCallback(RegistrationBasicDetailsActivity registrationBasicDetailsActivity) {
        this.activity = registrationBasicDetailsActivity;
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog();
    }

    @Override
    public void onError(int i, String str) {
        // An error leaves operationalAreaModel and the section's visibility as they were.
        this.activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int i, JSONObject jSONObject) {
        this.activity.hideProgressDialog();
        Gson gson = new GsonBuilder().create();
        this.activity.operationalAreaModel = TextUtils.isEmpty(jSONObject.toString()) ? null : gson.fromJson(jSONObject.toString(), OperationalAreaAPIModel.class);
        // A null model, a null list and an empty list all hide the section. For example, a reply
        // whose list has zero entries sets the section to GONE.
        if (this.activity.operationalAreaModel == null || this.activity.operationalAreaModel.getOperationalAreaList() == null || this.activity.operationalAreaModel.getOperationalAreaList().isEmpty()) {
            this.activity.binding.operationalAreaLayout.setVisibility(View.GONE);
        } else {
            this.activity.binding.operationalAreaLayout.setVisibility(View.VISIBLE);
        }
    }
}
