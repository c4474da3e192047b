/*
 * Service type options for the vehicle type screen. Picking one moves the view flipper to its next
 * view and stores the chosen type id. It then clears the vehicle type adapter's selection and
 * requests vehicle types for that service type.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.driver.main.ui.adapters.BaseOptionAdapter;
import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;

import java.util.List;

class VehicleTypeOptionAdapter extends BaseOptionAdapter {

    final SelectVehicleTypeActivity activity;

    VehicleTypeOptionAdapter(final SelectVehicleTypeActivity activity, List<DialogServiceTypeTypeOptionsModel> options) {
        super(options);
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(DialogServiceTypeTypeOptionsModel option) {
        activity.binding.viewFlipper.showNext();
        activity.serviceTypeId = option.getType();
        activity.adapter.clearSelection();
        SelectVehicleTypeActivity.requestVehicleTypes(activity, activity.serviceTypeId);
    }
}
