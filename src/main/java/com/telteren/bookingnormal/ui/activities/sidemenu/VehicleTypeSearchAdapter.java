/*
 * Vehicle type list adapter whose selections are saved through the activity. A null or empty item
 * is ignored, so only a non-empty vehicle type string reaches saveVehicleTypes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import app.main.booking.driver.adapters.VehicleTypeAdapter;

import java.util.ArrayList;

class VehicleTypeSearchAdapter extends VehicleTypeAdapter {

    final SelectVehicleTypeActivity activity;

    VehicleTypeSearchAdapter(final SelectVehicleTypeActivity activity, ArrayList<String> items, int type) {
        super(items, type);
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String objectItem) {

        if (!TextUtils.isEmpty(objectItem)) {
            activity.saveVehicleTypes(objectItem);
        }

    }
}
