/*
 * Renew button of the service type dialog. It reads the active service types from the adapter,
 * opens RenewSubscriptionListActivity with them and a true flag, and then dismisses the dialog.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

class ServiceTypeRenewListener implements DialogInterface.OnClickListener {

    final SelectServiceTypeActivity activity;

    ServiceTypeRenewListener(final SelectServiceTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String serviceType = activity.adapter.getActiveServiceTypes();

        RenewSubscriptionListActivity.start(activity, true, serviceType);
        dialog.dismiss();
    }
}
