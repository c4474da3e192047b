/*
 * Lists the user's notifications in a RecyclerView, fetched page by page. onCreate sets up the
 * toolbar, then the list with its adapter and scroll listener, then requests the first page. Each
 * request sends the stored user id, the current offset as start, and the fixed page size of ten as
 * limit. NotificationListCallback and NotificationScrollListener both receive this activity and
 * can reach its package-visible paging fields.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.driver.booking.databinding.ActivityNotificationsBinding;
import app.driver.booking.ui.adapters.BaseNotificationAdapter;
import app.base.ui.PermissionActivity;

import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.appcompat.app.ActionBar;

public class NotificationActivity extends PermissionActivity {

    ActivityNotificationsBinding binding;

    BaseNotificationAdapter adapter;

    /**
     * Start index sent with the next request; zero asks for the first page.
     */
    int offset = 0;

    private final int pageLimit = 10;

    boolean isLoading;

    LinearLayoutManager layoutManager;

    int prefetchThreshold = 5;

    boolean isFetching = false;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.notifications);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new NotificationBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_notifications);
        setupToolbar();
        setupRecyclerView();
        fetchNotifications();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    final void fetchNotifications() {
        ApiRequest request = new ApiRequest(this, "alert/notification", 1);
        request.selectServer(ApiClient.devUrl4003);
        request.setResponseListener(new NotificationListCallback(this));

        HashMap<String, String> body = new HashMap<>();

        body.put("user_id", preferences.getStringOrEmpty("id"));
        // For example, an offset of 20 sends start=20 and limit=10.
        body.put("start", String.valueOf(offset));
        body.put("limit", String.valueOf(pageLimit));
        request.send(body);
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        binding.rvNotifications.setLayoutManager(layoutManager);

        // The adapter starts empty. This activity is passed twice: once as the owner that details
        // are opened from, and once as the base adapter's host activity.
        adapter = new NotificationAdapter(this, new ArrayList<>(), LayoutIds.row_item_notifications, this);
        binding.rvNotifications.setAdapter(adapter);

        binding.rvNotifications.addOnScrollListener(new NotificationScrollListener(this));
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }
}
