/*
 * Chooses where registration goes once the success dialog closes, then finishes the activity. It
 * uses the parsed registration response and the activity's operator and operational area
 * selections.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.jalritor.driver.ui.models.UploadDocumentsAPIModel;

class RegistrationNavigationDismissListener implements DialogInterface.OnDismissListener {
    final RegistrationRequestCallback owner;
    final LoginRegisterAPIModel model;

    RegistrationNavigationDismissListener(RegistrationRequestCallback parent, LoginRegisterAPIModel m) {
        owner = parent;
        model = m;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A vehicle registration value of N, ignoring case, goes to login. Any other value, null
        // included, opens vehicle registration for the new user's id.
        if ("N".equalsIgnoreCase(model.getVehicleRegistration())) {
            LoginActivity.start(owner.activity);
        } else {
            Bundle extras = new Bundle();
            if (owner.activity.binding.operatorSwitch.isChecked()) {
                // The operator id is sent only when the operator switch is on. The selected index
                // must be valid in the loaded operator list, or get throws; the same holds for the
                // area index below.
                UploadDocumentsAPIModel.Operator operator = owner.activity.uploadDocumentsModel.getOperatorList().get(owner.activity.selectedOperatorIndex);
                extras.putString("operatorId", operator.getId());
            }
            if (owner.activity.operationalAreaRequired) {
                UploadDocumentsAPIModel.OperationalArea area = owner.activity.uploadDocumentsModel.getOperationalAreaList().get(owner.activity.selectedOperationalAreaIndex);
                extras.putString("operationalAreaId", area.getCompanyId());
            }
            AddVehicleActivity.startVehicleRegistrationWithBundle(owner.activity, model.getUser().getId(), extras);
        }
        owner.activity.finish();
    }
}
