/*
 * Click listener for the notification detail screen that passes every click to the activity's
 * onBackPressed, so it behaves like the system back action.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

class NotificationDetailBackListener implements View.OnClickListener {

    final NotificationDetailActivity activity;

    NotificationDetailBackListener(NotificationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
