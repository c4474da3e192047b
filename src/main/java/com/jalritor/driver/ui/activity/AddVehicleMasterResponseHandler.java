/*
 * Callback for the request that loads the vehicle master lists. It shows a progress dialog while
 * the request runs and hides it on either outcome. On success it parses the whole JSON response
 * into the activity's vehicleMaster and then asks the activity to fill its dropdowns.
 */
package com.jalritor.driver.ui.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalritor.driver.ui.models.VehicleMasterAPIModel;

import org.json.JSONObject;

class AddVehicleMasterResponseHandler implements com.telteren.core.network.callback.ApiCallback {
    final AddVehicleActivity activity;

    AddVehicleMasterResponseHandler(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int identifier, String message) {
        // An error leaves vehicleMaster unchanged and the dropdowns unfilled.
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int identifier, JSONObject responseObj) {
        activity.hideProgressDialog();
        Gson gson = new GsonBuilder().create();
        activity.vehicleMaster = TextUtils.isEmpty(responseObj.toString()) ? null : gson.fromJson(responseObj.toString(), VehicleMasterAPIModel.class);
        activity.populateDropdownData();
    }
}
