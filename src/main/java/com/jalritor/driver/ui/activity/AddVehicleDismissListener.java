/*
 * Closes the add-vehicle screen's dialog when its button is pressed, whatever the button index;
 * the held activity is not used by the click.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

class AddVehicleDismissListener implements DialogInterface.OnClickListener {

    final AddVehicleActivity activity;

    AddVehicleDismissListener(AddVehicleActivity addVehicleActivity) {
        this.activity = addVehicleActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
