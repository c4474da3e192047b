/*
 * Handles the service-type list request for SelectServiceTypeActivity, showing the activity's
 * progress dialog on start and hiding it on error or success. On success the whole response object
 * is parsed by Gson into ServiceTypeModel, and its service type list is passed to the adapter's
 * setItems. An error leaves the adapter untouched.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.bookingnormal.ui.models.ServiceTypeModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.GsonBuilder;

class ServiceTypeResponseCallback implements ApiCallback {

    final SelectServiceTypeActivity activity;

    ServiceTypeResponseCallback(SelectServiceTypeActivity context) {
        activity = context;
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
    public void onSuccess(int code, JSONObject jsonObject) {

        activity.hideProgressDialog();
        GsonBuilder builder = new GsonBuilder();
        String strResponse = jsonObject.toString();

        ServiceTypeModel serviceTypeModel = builder.create().fromJson(strResponse, ServiceTypeModel.class);

        activity.adapter.setItems(serviceTypeModel.getServiceTypeList());



    }
}
