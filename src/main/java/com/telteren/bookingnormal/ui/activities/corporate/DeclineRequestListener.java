/*
 * Dialog button handler that declines the new request by hand, rejecting with "N" where the
 * countdown's automatic reject uses "Y".
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.content.DialogInterface;

class DeclineRequestListener implements DialogInterface.OnClickListener {
    final CorporateNewRequestActivity activity;

    DeclineRequestListener(CorporateNewRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.rejectRequestWithReason("N");
    }
}
