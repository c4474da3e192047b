/*
 * When the registration confirmation closes, sends the driver to login or to vehicle registration
 * based on the reply, then finishes the subscription screen.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;

class VehicleRegistrationDismissListener implements DialogInterface.OnDismissListener {
    final SubscriptionApiCallback owner;

    VehicleRegistrationDismissListener(SubscriptionApiCallback owner, LoginRegisterAPIModel loginRegisterAPIModel) {
        this.owner = owner;
        this.model = loginRegisterAPIModel;
    }

    final LoginRegisterAPIModel model;

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Only an explicit "N" in any case skips vehicle registration; any other value, null
        // included, opens it.
        if ("N".equalsIgnoreCase(model.getVehicleRegistration())) {
            LoginActivity.start(owner.activity);
        } else {
            Bundle bundle = new Bundle();
            // The operator and area ids are copied from the request params only when present,
            // under the keys operatorId and operationalAreaId.
            if (owner.activity.params.containsKey("operator_id")) {
                bundle.putString("operatorId", owner.activity.params.get("operator_id"));
            }
            if (owner.activity.params.containsKey("operational_area_id")) {
                bundle.putString("operationalAreaId", owner.activity.params.get("operational_area_id"));
            }
            AddVehicleActivity.startVehicleRegistrationWithBundle(owner.activity, model.getUser().getId(), bundle);
        }
        // This runs in both branches, so back won't return to the subscription list.
        owner.activity.finish();
    }
}
