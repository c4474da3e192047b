/*
 * Forwards a click on its view to the extra fields activity's back handling, so it acts the same
 * as the system back button.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class VehicleExtraFieldsBackClickListener implements View.OnClickListener {
    final VehicleRegistrationExtraFieldsActivity activity;

    VehicleExtraFieldsBackClickListener(VehicleRegistrationExtraFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
