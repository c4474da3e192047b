/*
 * Lists the driver's shuttle trips in two tabs that swap fragments into one container. Every fresh
 * upcoming fragment gets a listener that records the active trip id and reveals a bar above the
 * tabs. Tapping that bar opens the stops screen for the recorded trip at the location this screen
 * was started with. The toolbar's back arrow and the bar share one click handler.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.base.ui.PermissionActivity;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.ActivityShuttleMyTripsBinding;
import app.driver.dashboard.ShuttleUpcomingFragment;
import app.driver.dashboard.UpcomingTripsFragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;

/**
 * The driver's shuttle trips (side menu): upcoming (shuttle/driverupcomming) and past
 * (shuttle/mytrip) tabs. The upcoming list hands its trip in progress (status 2) to
 * onActiveTrip, shown above the tabs; tapping it opens that trip's stops.
 */
public class ShuttleMyTripsListActivity extends PermissionActivity implements TabLayout.OnTabSelectedListener,
        View.OnClickListener {

    /** Receives the trip in progress found in the upcoming list. */
    public interface ActiveTripListener {
        void onActiveTrip(ShuttleUpcomingAPIModel.Trip trip);
    }

    ActivityShuttleMyTripsBinding binding;
    private LatLng currentLocation;
    /**
     * Stays null until onActiveTrip. The bar is hidden until then, so a tap on it only happens
     * once this is set.
     */
    private String activeTripId;

    public static void start(Activity activity, double latitude, double longitude) {
        Intent intent = new Intent(activity, ShuttleMyTripsListActivity.class);
        intent.putExtra("currentLat", latitude);
        intent.putExtra("currentLong", longitude);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shuttle_my_trips);
        // Missing extras give a location of 0,0.
        currentLocation = new LatLng(getIntent().getDoubleExtra("currentLat", 0), getIntent().getDoubleExtra("currentLong", 0));
        setSupportActionBar(binding.toolbar);
        setTitle(StringRes.shuttle);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation clicks reach onClick, where anything other than the active-trip bar means
        // back.
        binding.toolbar.setNavigationOnClickListener(this);
        binding.activeTripLayout.setVisibility(View.GONE);
        binding.activeTripLayout.setOnClickListener(this);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(StringRes.upcoming));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(StringRes.past));
        binding.tabLayout.addOnTabSelectedListener(this);
        // Tabs are added before the listener, so selecting the first tab fires nothing. The first
        // tab's content is shown here directly.
        showTab(0);
    }

    /** Tab 0 is a fresh upcoming list (its active trip comes back to onActiveTrip), tab 1 past trips. */
    private void showTab(int position) {
        Fragment fragment;
        if (position == 0) {
            // Each selection of tab 0 builds a new fragment, so the list reloads every time.
            UpcomingTripsFragment upcoming = UpcomingTripsFragment.newInstance(currentLocation);
            upcoming.setTripSelectListener(new ActiveTripListener() {
                @Override
                public void onActiveTrip(ShuttleUpcomingAPIModel.Trip trip) {
                    activeTripId = trip.getTripId();
                    binding.tvActiveTrip.setText(StringRes.on_going_shuttle_ride);
                    // Nothing hides the bar again, so it stays visible after switching to the
                    // second tab.
                    binding.activeTripLayout.setVisibility(View.VISIBLE);
                }
            });
            fragment = upcoming;
        } else {
            // Every position other than 0 gets ShuttleUpcomingFragment.
            fragment = ShuttleUpcomingFragment.newInstance();
        }
        // replace keeps only one fragment in the container at a time.
        getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), fragment).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onClick(View view) {
        if (view == binding.activeTripLayout) {
            // Opens the stops of the recorded trip, along with the location from the starting
            // intent.
            ShuttleRouteStopsActivity.start(this, activeTripId, currentLocation.latitude, currentLocation.longitude);
        } else {
            onBackPressed();
        }
    }
}
