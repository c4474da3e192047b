/*
 * ExtraFieldAdapter subclass created by the vehicle extra fields screen. The list, the item layout
 * and the activity go straight to the base class, and the screen reference is only stored.
 */
package com.jalritor.driver.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritor.driver.base.adapter.ExtraFieldAdapter;

import java.util.ArrayList;

class ExtraFieldsAdapter extends ExtraFieldAdapter {

    final VehicleRegistrationExtraFieldsActivity activity;

    ExtraFieldsAdapter(VehicleRegistrationExtraFieldsActivity vehicleRegistrationExtraFieldsActivity, ArrayList arrayList, int i, AppCompatActivity appCompatActivity) {
        super(arrayList, i, appCompatActivity);
        this.activity = vehicleRegistrationExtraFieldsActivity;
    }
}
