/*
 * Dismisses the dialog, then sets RESULT_OK on the callback's activity before finishing it. The
 * result must be set before finish to reach the caller's onActivityResult.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on the subscribed dialog returns RESULT_OK to the screen that asked for the plan.
 */
class RenewSubscriptionOkListener implements DialogInterface.OnClickListener {
    final RenewSubscriptionCallback callback;

    RenewSubscriptionOkListener(RenewSubscriptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
