/*
 * Binds the notification list through BaseNotificationAdapter. A tapped item opens
 * NotificationDetailActivity from the owning NotificationActivity, which is handed the tapped
 * notification.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;


import com.telteren.bookingnormal.ui.models.NotificationList;

import app.driver.booking.ui.adapters.BaseNotificationAdapter;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

class NotificationAdapter extends BaseNotificationAdapter {

    final NotificationActivity activity;

    NotificationAdapter(NotificationActivity activity, ArrayList<NotificationList.Notification> notifications, int notificationListLayout, AppCompatActivity hostActivity) {
        super(notifications, notificationListLayout, hostActivity);
        this.activity = activity;
    }

    @Override
    public void onItemClick(NotificationList.Notification notification) {
        NotificationDetailActivity.launch(activity, notification);
    }
}
