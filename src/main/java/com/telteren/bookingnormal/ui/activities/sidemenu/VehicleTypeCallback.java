/*
 * Loads vehicle types for SelectVehicleTypeActivity. A progress dialog spans the request, and
 * errors only close it. A successful response is mapped by Gson into a VehicleTypeModel.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.VehicleTypeModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class VehicleTypeCallback implements ApiCallback {

    final SelectVehicleTypeActivity activity;

    VehicleTypeCallback(SelectVehicleTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int requestId, JSONObject response) {
        activity.hideProgressDialog();
        Gson gson = new GsonBuilder().create();
        VehicleTypeModel vehicleTypeModel = gson.fromJson(response.toString(), VehicleTypeModel.class);
        // The mapped vehicle-type list replaces the adapter's items. The activity's adapter must
        // already exist when the reply arrives.
        activity.adapter.setItems(vehicleTypeModel.getVehicleType());
    }
}
