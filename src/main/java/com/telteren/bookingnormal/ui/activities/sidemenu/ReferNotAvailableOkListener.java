/*
 * Dismisses the dialog and then finishes ReferFriendActivity, so acknowledging the message also
 * leaves the referral screen rather than returning to it.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.DialogInterface;

/**
 * OK on "referral not available" closes the screen, which has nothing to show.
 */
class ReferNotAvailableOkListener implements DialogInterface.OnClickListener {
    final ReferFriendActivity activity;

    ReferNotAvailableOkListener(ReferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
