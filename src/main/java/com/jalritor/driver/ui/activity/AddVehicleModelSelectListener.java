/*
 * Handles a pick in the model list dialog by recording the index, showing the model's title and
 * storing the model id.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.jalritor.driver.ui.models.VehicleMasterAPIModel;

class AddVehicleModelSelectListener implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleModelSelectListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.selectedModelIndex = which;
        activity.binding.etModel.setText(activity.modelTitles[activity.selectedModelIndex]);
        // This reads modelList, not the master list, so modelTitles must match modelList item for
        // item.
        activity.selectedModelId = ((VehicleMasterAPIModel.Model) activity.modelList.get(activity.selectedModelIndex)).getId();
    }
}
