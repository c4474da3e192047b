/*
 * Makes a click on whatever view it is attached to act as the back action in
 * SelectVehicleTypeActivity.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class VehicleTypeBackListener implements View.OnClickListener {

    final SelectVehicleTypeActivity activity;

    VehicleTypeBackListener(SelectVehicleTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
