/*
 * Callback for the operator list request on the registration screen. It parses the response and
 * copies the operator list into the activity's existing uploadDocumentsModel. It then shows or
 * hides the operator section to match.
 */
package com.jalritor.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalritor.driver.ui.models.UploadDocumentsAPIModel;

import org.json.JSONObject;

class RegistrationOperatorResponseHandler implements com.telteren.core.network.callback.ApiCallback {
    final RegistrationActivity activity;

    RegistrationOperatorResponseHandler(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int identifier, String message) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int identifier, JSONObject responseObj) {
        activity.hideProgressDialog();
        Gson gson = new GsonBuilder().create();
        UploadDocumentsAPIModel uploadDocumentsModel2 = TextUtils.isEmpty(responseObj.toString()) ? null : gson.fromJson(responseObj.toString(), UploadDocumentsAPIModel.class);
        // A missing model or list returns early, leaving the current operator list and section
        // visibility as they were.
        if (uploadDocumentsModel2 == null || uploadDocumentsModel2.getOperatorList() == null) {
            return;
        }
        // uploadDocumentsModel must already hold an object, as set by the registration data
        // response handler, for this update to have a target.
        activity.uploadDocumentsModel.setOperatorList(uploadDocumentsModel2.getOperatorList());
        if (uploadDocumentsModel2.getOperatorList() != null && !uploadDocumentsModel2.getOperatorList().isEmpty()) {
            activity.binding.operatorLayout.setVisibility(View.VISIBLE);
            return;
        }
        // An empty list turns the operator switch off and hides the section, so the switch does
        // not stay on for a hidden section.
        activity.binding.operatorSwitch.setChecked(false);
        activity.binding.operatorLayout.setVisibility(View.GONE);
    }
}
