/*
 * Shows one upcoming shuttle trip and lets the driver start it. start() sends the trip as Gson
 * JSON and the current coordinates as extras, and onCreate reads them back, so a Trip must survive
 * a Gson round trip. The Start trip button opens a Yes/No dialog. Its Yes handler posts trip_id
 * and driver_id to shuttle/starttrip with a ShuttleApiCallback of kind 1 that reports back to this
 * activity. On success, a next_stop object, when there is one, fills the preferences' shuttle
 * fields and starts PingService if it is not running. The stops screen then opens and this one
 * finishes.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.ActivityShuttleUpcomingDetailBinding;

import com.google.gson.Gson;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * One upcoming shuttle trip (from the upcoming list). Start trip (after a confirmation) sends
 * shuttle/starttrip; its first stop becomes the shuttle state PingService follows (arrive at the
 * stop, leave it), and the trip's stops open.
 */
public class ShuttleUpcomingDetailActivity extends PermissionActivity implements View.OnClickListener,
        DialogInterface.OnClickListener, ShuttleApiCallback.Receiver {

    ActivityShuttleUpcomingDetailBinding binding;
    private ShuttleUpcomingAPIModel.Trip trip;
    private double latitude, longitude;

    /**
     * The coordinates are not used here; they are passed on unchanged to
     * ShuttleRouteStopsActivity.
     */
    public static void start(Activity activity, ShuttleUpcomingAPIModel.Trip trip, double latitude, double longitude) {
        Intent intent = new Intent(activity, ShuttleUpcomingDetailActivity.class);
        intent.putExtra("trip", new Gson().toJson(trip));
        intent.putExtra("currentLat", latitude);
        intent.putExtra("currentLong", longitude);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shuttle_upcoming_detail);
        trip = new Gson().fromJson(getIntent().getStringExtra("trip"), ShuttleUpcomingAPIModel.Trip.class);
        // Coordinates missing from the intent read as 0.
        latitude = getIntent().getDoubleExtra("currentLat", 0);
        longitude = getIntent().getDoubleExtra("currentLong", 0);
        setSupportActionBar(binding.toolbar);
        setTitle(StringRes.trip_detail);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this);
        binding.tvTripId.setText(getString(StringRes.trip_id, trip.getTripId()));
        // A trip already running (status 2) has nothing to start.
        binding.btnStartTrip.setVisibility(trip.getStatus() == 2 ? View.GONE : View.VISIBLE);
        binding.btnStartTrip.setOnClickListener(this);
        binding.btnRouteStops.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view identity; any other view, in practice the toolbar
        // navigation, acts as back.
        if (view == binding.btnStartTrip) {
            // No has a null listener, so it only closes the dialog and nothing is sent.
            new AlertDialog.Builder(this)
                    .setTitle(StringRes.start_trip)
                    .setMessage(StringRes.start_trip_confirmation_message)
                    .setNegativeButton(StringRes.no, null)
                    .setPositiveButton(StringRes.yes, this)
                    .create().show();
        } else if (view == binding.btnRouteStops) {
            ShuttleRouteStopsActivity.start(this, trip.getTripId(), latitude, longitude);
        } else {
            onBackPressed();
        }
    }

    /** Yes of the start confirmation. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This listener is attached only to the positive button, so which is not checked.
        ApiRequest request = new ApiRequest(this, "shuttle/starttrip");
        request.setResponseListener(new ShuttleApiCallback(this, 1));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", trip.getTripId());
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    @Override
    public void onApiSuccess(int kind, JSONObject response) {
        // optJSONObject yields null when next_stop is absent or not an object, and then no shuttle
        // state is written.
        JSONObject nextStop = response.optJSONObject("next_stop");
        if (nextStop != null) {
            RouteDetailModel.Stop.Location stop = new Gson().fromJson(nextStop.toString(), RouteDetailModel.Stop.Location.class);
            preferences.setShuttleTripId(trip.getTripId());
            preferences.setShuttleRouteId(stop.getRouteId());
            preferences.setShuttleStopId(stop.getRouteLocationId());
            // Coordinates are stored as text, e.g. 12.5 becomes "12.5".
            preferences.setShuttleStopLat(String.valueOf(stop.getLatitude()));
            preferences.setShuttleStopLng(String.valueOf(stop.getLongitude()));
            preferences.setShuttleStopStatus(stop.getStatus());
            // startService on a running service would deliver another start command, so the
            // service is only started when it is not running.
            if (!AppUtils.isServiceRunning(this, PingService.class)) {
                startService(new Intent(this, PingService.class));
            }
        }
        // Runs even without a next_stop, and finish removes this screen so back from the stops
        // list does not return here.
        ShuttleRouteStopsActivity.start(this, trip.getTripId(), latitude, longitude);
        finish();
    }

    @Override
    public void onApiError(int kind, String message) {
        // On failure the screen stays as it was, so the driver can confirm again.
        snackbarHelper.show(binding.getRoot(), message);
    }
}
