/*
 * Routes a click on its view to the add-vehicle screen's back handling, so it behaves the same as
 * the system back button.
 */
package com.jalritor.driver.ui.activity;

import android.view.View;

class AddVehicleBackClickListener implements View.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleBackClickListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
