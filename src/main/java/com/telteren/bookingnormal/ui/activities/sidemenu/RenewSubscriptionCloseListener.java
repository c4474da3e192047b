/*
 * Reaches the renewal screen through the callback's activity field. On cancel it sets RESULT_OK
 * and finishes, just as RenewSubscriptionOkListener does, so the caller gets the same result
 * however the dialog closes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Cancelling the subscribed dialog also returns RESULT_OK: the plan is already taken.
 */
class RenewSubscriptionCloseListener implements DialogInterface.OnCancelListener {
    final RenewSubscriptionCallback callback;

    RenewSubscriptionCloseListener(RenewSubscriptionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
