/*
 * OK button of the alert that ServiceTypeCallback shows for status 1. It leaves the screen by
 * calling onBackPressed on the callback's activity.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class ServiceTypeAlertOkListener implements DialogInterface.OnClickListener {

    final ServiceTypeCallback holder;

    ServiceTypeAlertOkListener(final ServiceTypeCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.activity.onBackPressed();
    }
}
