/*
 * Handles a pick in the service type dialog. It stores the chosen index, the type id and that
 * type's seat count on the activity, and shows the type's title.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.jalritor.driver.ui.models.VehicleMasterAPIModel;

class AddVehicleTypeSelectListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleTypeSelectListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.selectedServiceTypeIndex = which;
        activity.binding.etServiceType.setText(activity.vehicleTypeTitles[activity.selectedServiceTypeIndex]);
        activity.selectedVehicleTypeId = ((VehicleMasterAPIModel.VehicleType) activity.vehicleMaster.getVehicleType().get(activity.selectedServiceTypeIndex)).getId();
        // The seat count is kept as text, so a type with 4 seats stores "4". The index must match
        // both vehicleTypeTitles and the master type list.
        activity.seatCount = String.valueOf(((VehicleMasterAPIModel.VehicleType) activity.vehicleMaster.getVehicleType().get(activity.selectedServiceTypeIndex)).getNoOfSeat());
    }
}
