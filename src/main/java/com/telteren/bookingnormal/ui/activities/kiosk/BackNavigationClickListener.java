/*
 * Click listener bound to one OTP kiosk activity; whatever view is clicked, the click ends in that
 * activity's onBackPressed.
 */
package com.telteren.bookingnormal.ui.activities.kiosk;

import android.view.View;

class BackNavigationClickListener implements View.OnClickListener {
    final OtpVerificationKioskActivity activity;

    BackNavigationClickListener(OtpVerificationKioskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same path as the system back button.
        activity.onBackPressed();
    }
}
