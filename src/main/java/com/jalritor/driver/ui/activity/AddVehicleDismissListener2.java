package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDismissListener2 implements DialogInterface.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleDismissListener2(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
