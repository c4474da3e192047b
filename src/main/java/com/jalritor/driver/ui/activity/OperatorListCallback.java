/*
 * Loads the operator list for the registration form and decides whether the operator section is
 * visible. The parsed OperatorAPIModel replaces the activity's operatorModel, which
 * OperatorDialogListener later reads by index.
 */
package com.jalritor.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.ui.models.OperatorAPIModel;

import org.json.JSONObject;

class OperatorListCallback implements ApiCallback {
    final RegistrationBasicDetailsActivity activity;

    OperatorListCallback(RegistrationBasicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // A failure only hides progress; operatorModel and the operator layout keep their previous
        // state.
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int requestCode, final JSONObject response) {
        activity.hideProgressDialog();
        Gson gson = new GsonBuilder().create();
        activity.operatorModel = TextUtils.isEmpty(response.toString()) ? null : gson.fromJson(response.toString(), OperatorAPIModel.class);
        // A null model or a null list leaves the layout untouched and returns here.
        if (activity.operatorModel == null || activity.operatorModel.getOperatorList() == null)
            return;
        activity.operatorModel.setOperatorList(activity.operatorModel.getOperatorList());
        // An empty list unchecks the operator switch and hides its layout, while any operators
        // make the layout visible.
        if (activity.operatorModel.getOperatorList() == null
                || activity.operatorModel.getOperatorList().isEmpty()) {
            activity.binding.switchOperator.setChecked(false);
            activity.binding.layoutOperator.setVisibility(View.GONE);
        } else {
            activity.binding.layoutOperator.setVisibility(View.VISIBLE);
        }
    }
}
