/*
 * Shows one notification passed in as a serializable intent extra. launch stores it under the key
 * notification. onCreate reads it back, sets its message as the body, and then uses its date as
 * the toolbar title. The extra must therefore be loaded before the toolbar is built.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;

import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding2.AbstractDescriptionBinding;
import app.base.ui.PermissionActivity;

import com.telteren.bookingnormal.ui.models.NotificationList;
import com.telteren.core.utils.TimeUtils;
import androidx.appcompat.app.ActionBar;

public class NotificationDetailActivity extends PermissionActivity {

    private AbstractDescriptionBinding binding;
    private NotificationList.Notification notification;

    public static void launch(Context context, NotificationList.Notification notification) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        // NotificationList.Notification must be Serializable for this extra and the matching
        // getSerializableExtra cast to carry it.
        intent.putExtra("notification", notification);
        context.startActivity(intent);
    }

    private void loadNotification() {
        // Without the extra this is null and the next line throws, so the screen must be started
        // through launch.
        notification = (NotificationList.Notification) getIntent().getSerializableExtra("notification");
        binding.description.setText(notification.getMessage());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        // The date's long value is formatted as day, short month and year, then 12-hour time with
        // an AM/PM marker.
        binding.toolbar.tvTitle.setText(TimeUtils.formatTimestamp(notification.getDate().longValue(), "dd MMM yyyy, h:mm aa"));
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(new NotificationDetailBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_notification_detail);
        loadNotification();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }
}
