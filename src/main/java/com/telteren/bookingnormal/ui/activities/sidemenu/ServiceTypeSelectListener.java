package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import app.common.main.view.adapters.ServiceTypeSelectionCallback;

class ServiceTypeSelectListener extends ServiceTypeSelectionCallback {
    final SelectServiceTypeActivity activity;

    ServiceTypeSelectListener(SelectServiceTypeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(int position, String compositeId) {
        // The index is stored before saving, whatever the save returns.
        activity.selectedIndex = position;
        // A null or empty id is sent as "0", so saveServiceTypes always gets a value.
        if (TextUtils.isEmpty(compositeId)) compositeId = "0";

        activity.saveServiceTypes(compositeId);
    }
}
