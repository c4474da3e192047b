/*
 * Callback for the registration form data request. On success it applies server flags to the form:
 * it shows the referral, operational area and operator sections when enabled and picks the submit
 * button label. It also stores the parsed response as the activity's uploadDocumentsModel, which
 * the operator response handler later updates. Errors only hide the progress dialog.
 */
package com.jalritor.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalritor.driver.R;
import com.jalritor.driver.ui.models.UploadDocumentsAPIModel;

import java.util.List;

import org.json.JSONObject;

class RegistrationResponseHandler implements com.telteren.core.network.callback.ApiCallback {
    final RegistrationActivity activity;

    RegistrationResponseHandler(RegistrationActivity activity) {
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
        // Referral is decided by the stored config, with N as the default, not by the response. It
        // is only ever shown here, never hidden.
        if ("Y".equalsIgnoreCase(activity.preferences.getConfigString("referral_enabled", "N"))) {
            activity.binding.referralLayout.setVisibility(View.VISIBLE);
        }
        if (responseObj.has("default_subscription")) {
            // When default_subscription is absent, termsAccepted keeps its prior value. Any value
            // other than Y, ignoring case, sets it to false.
            activity.termsAccepted = "Y".equalsIgnoreCase(responseObj.optString("default_subscription"));
        }
        // With termsAccepted true the button reads register; otherwise its label is left untouched
        // here.
        if (activity.termsAccepted) {
            activity.binding.submitButton.setText(R.string.register);
        }
        activity.uploadDocumentsModel = TextUtils.isEmpty(responseObj.toString()) ? null : gson.fromJson(responseObj.toString(), UploadDocumentsAPIModel.class);
        if (activity.uploadDocumentsModel != null) {
            // The operational area is required only when the flag is Y and the list has at least
            // one entry. A Y flag with an empty list leaves the section hidden.
            if (responseObj.has("operational_area") && "Y".equalsIgnoreCase(responseObj.optString("operational_area")) && activity.uploadDocumentsModel.getOperationalAreaList() != null && !activity.uploadDocumentsModel.getOperationalAreaList().isEmpty()) {
                activity.operationalAreaRequired = true;
                activity.binding.operationalAreaLayout.setVisibility(View.VISIBLE);
                List<UploadDocumentsAPIModel.OperationalArea> operationalAreaList = activity.uploadDocumentsModel.getOperationalAreaList();
                // Preselect the primary operational area
                for (int i = 0; i < operationalAreaList.size(); i++) {
                    if ("Y".equalsIgnoreCase(operationalAreaList.get(i).getIsPrimary())) {
                        // Only the first area marked primary is preselected. If none is marked,
                        // the index and text keep their earlier values.
                        activity.selectedOperationalAreaIndex = i;
                        activity.binding.tvOperationalArea.setText(operationalAreaList.get(i).getCompanyName());
                        break;
                    }
                }
            }
            if (responseObj.has("operator_enabled") && "Y".equalsIgnoreCase(responseObj.optString("operator_enabled"))) {
                // operator_enabled sets the field named locationEnabled. The operator section
                // shows only if the operator list is also non-empty.
                activity.locationEnabled = true;
                if (activity.uploadDocumentsModel.getOperatorList() != null && !activity.uploadDocumentsModel.getOperatorList().isEmpty()) {
                    activity.binding.operatorLayout.setVisibility(View.VISIBLE);
                }
            }
            // getDocuments must not return null here. An empty list with terms accepted sets the
            // register label.
            if (activity.uploadDocumentsModel.getDocuments().isEmpty() && activity.termsAccepted) {
                activity.binding.submitButton.setText(R.string.register);
            }
        }
    }
}
