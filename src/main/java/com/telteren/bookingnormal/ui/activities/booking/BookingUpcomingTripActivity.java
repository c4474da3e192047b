/*
 * Lists the driver's upcoming trips. onCreate sets the toolbar, attaches an empty adapter and
 * fetches the list, and UpcomingHistoryCallback handles the reply. A local broadcast named
 * "trip_assigned_upcoming_screen_broadcast" reaches RefreshReceiver for as long as the activity
 * exists, since it is registered in onCreate and unregistered in onDestroy. When the screen was
 * opened from a notification, back opens MainActivity before this screen closes.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding2.RecyclerSectionBaseBinding;
import app.driver.adapters.UpcomingRidesAdapter;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class BookingUpcomingTripActivity extends PermissionActivity {
    RecyclerSectionBaseBinding binding;
    UpcomingRidesAdapter adapter;
    /**
     * Read from the launch intent in setupList, so it is set before any back press; it stays false
     * when the intent has no extras.
     */
    private boolean isFromNotification;

    /**
     * Must be the same instance in onCreate and onDestroy, or the unregister call would not remove
     * the receiver registered earlier.
     */
    private BroadcastReceiver tripAssignedReceiver = new RefreshReceiver(this);

    @Override
    public void onBackPressed() {
        if (isFromNotification) {
            // When opened from a notification, MainActivity is started before the normal back
            // handling finishes this screen, so the driver lands on the main screen.
            MainActivity.start(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_upcoming_trip);
        setupToolbar();
        setupList();
        fetchUpcomingTrips();
        LocalBroadcastManager.getInstance(this).registerReceiver(tripAssignedReceiver, new IntentFilter("trip_assigned_upcoming_screen_broadcast"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tripAssignedReceiver);
        super.onDestroy();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BookingUpcomingTripActivity.class));
    }

    private void setupList() {
        if (getIntent().getExtras() != null)
            isFromNotification = getIntent().getExtras().getBoolean("isFromNotification", false);

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty so the recycler has an adapter before the fetch reply arrives.
        adapter = new UpcomingRideAdapter(this, this, new ArrayList<>());
        binding.recycler.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.profile_upcoming_trips);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow is handled by BackClickListener rather than the options menu.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    public void fetchUpcomingTrips() {
        ApiRequest request = new ApiRequest(this, "driver/tripupcoming", 1);
        request.selectServer(ApiClient.devUrl4002);
        request.setResponseListener(new UpcomingHistoryCallback(this));
        Calendar calendar = Calendar.getInstance();
        long timestamp = calendar.getTimeInMillis();
        HashMap<String, String> params = new HashMap<>();
        // The only parameter sent is the stored "id" from preferences, under the key user_id.
        params.put("user_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }
}
