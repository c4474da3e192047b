/*
 * Handles a pick in the brand list dialog. It records the chosen index and brand id on the
 * activity and shows the brand title. It also clears any model choice and then narrows the model
 * list to the new brand.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.jalritor.driver.ui.models.VehicleMasterAPIModel;

class AddVehicleBrandSelectListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleBrandSelectListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.selectedBrandIndex = which;
        activity.binding.etBrand.setText(activity.brandTitles[activity.selectedBrandIndex]);
        activity.binding.etModel.setText("");
        activity.selectedModelId = "";
        // The same index reads both brandTitles and the master brand list, so the two must be
        // built in the same order.
        activity.selectedBrandId = ((VehicleMasterAPIModel.Brand) activity.vehicleMaster.getBrand().get(activity.selectedBrandIndex)).getId();
        activity.filterModelsByBrand(activity.selectedBrandId);
    }
}
