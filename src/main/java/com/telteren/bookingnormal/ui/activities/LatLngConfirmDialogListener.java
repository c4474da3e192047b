/*
 * Dialog button handler that dismisses the dialog, then has the main activity search near the map
 * point captured when the handler was built.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.DialogInterface;

import com.google.android.gms.maps.model.LatLng;

class LatLngConfirmDialogListener
        implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final LatLng latLng;

    LatLngConfirmDialogListener(MainActivity activity2, LatLng latLng2) {
        activity = activity2;
        latLng = latLng2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.searchNearbyLocation(latLng);
    }
}
