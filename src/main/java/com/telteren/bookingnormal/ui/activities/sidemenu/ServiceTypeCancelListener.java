/*
 * When the service type dialog is cancelled, the adapter goes back to the selection stored in the
 * activity's selectedIndex, which undoes the user's change.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class ServiceTypeCancelListener implements DialogInterface.OnCancelListener {

    final SelectServiceTypeActivity activity;

    ServiceTypeCancelListener(final SelectServiceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.adapter.restoreSelection(activity.selectedIndex);
    }
}
