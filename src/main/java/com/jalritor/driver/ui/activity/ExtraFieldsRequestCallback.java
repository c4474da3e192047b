/*
 * Loads the list of extra registration fields into the activity's adapter, showing progress during
 * the request and a snackbar with the server message on failure.
 */
package com.jalritor.driver.ui.activity;

import java.util.List;

import com.jalritor.driver.ui.models.ExtraFieldModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;
import com.google.gson.Gson;

class ExtraFieldsRequestCallback implements ApiCallback {
    final RegistrationExtraFieldsActivity activity;

    ExtraFieldsRequestCallback(RegistrationExtraFieldsActivity parent) {
        activity = parent;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.rootLayout, message);
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        activity.hideProgressDialog();
        Gson gson = new Gson();
        // The extra_field_list array is re-serialised to text and parsed by Gson into
        // ExtraFieldModel objects, using the type from DriverExtraFieldListTypeToken.
        List<ExtraFieldModel> extraFieldList = gson.fromJson(response.optJSONArray("extra_field_list").toString(), new DriverExtraFieldListTypeToken(this).getType());
        activity.adapter.setItems(extraFieldList);
        // An empty list means there is nothing to fill in, so the fields are submitted at once and
        // the flow moves on without user input.
        if (activity.adapter.getItemCount() == 0) {
            activity.submitFields();
        }
    }
}
