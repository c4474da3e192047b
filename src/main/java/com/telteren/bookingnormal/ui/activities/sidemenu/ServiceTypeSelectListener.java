/*
 * Reacts to a toggled service type by recording its row in activity.selectedIndex and then saving
 * the composite id.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import app.driver.adapters.ServiceTypeAdapter;

class ServiceTypeSelectListener extends ServiceTypeAdapter {
    final SelectServiceTypeActivity activity;

    ServiceTypeSelectListener(SelectServiceTypeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onServiceTypeToggled(int position, String compositeId) {
        activity.selectedIndex = position;
        // TextUtils.isEmpty is true for both null and "", so either one is saved as "0".
        if (TextUtils.isEmpty(compositeId)) compositeId = "0";

        activity.saveServiceTypes(compositeId);
    }
}
