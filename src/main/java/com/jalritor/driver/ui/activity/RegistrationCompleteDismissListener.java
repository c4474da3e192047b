/*
 * Runs when the registration-complete dialog closes by any means. It sets is_logged_in, opens
 * MainActivity and finishes the subscription plan activity.
 */
package com.jalritor.driver.ui.activity;

import android.content.DialogInterface;

import com.telteren.bookingnormal.ui.activities.MainActivity;

class RegistrationCompleteDismissListener implements DialogInterface.OnDismissListener {
    final RegistrationSubscriptionCallback paymentCallback;


    RegistrationCompleteDismissListener(RegistrationSubscriptionCallback paymentCallback) {

        this.paymentCallback = paymentCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        paymentCallback.activity.preferences.setBoolean("is_logged_in", true);
        MainActivity.start(paymentCallback.activity);
        paymentCallback.activity.finish();
    }
}
