/*
 * Forwards any click on the view it is attached to into the given NotificationActivity's
 * onBackPressed, so that view acts like the system back key.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class NotificationBackClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    NotificationBackClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
