/*
 * Runs the pickup stage of a pool ride. It builds the fare-card layout, reloads trip detail when
 * the status changes, and sends every server call through send(). send() picks the server and
 * request type from a small integer kind, and PoolApiCallback hands that kind back to
 * onApiSuccess/onApiError. EventBus events move the screen on: arrival refreshes the start button,
 * ride start opens drop-off, and a driver cancel returns to main. Trip state is shared through
 * preferences (trip screen number, on-trip flag) and through the inherited trip, passenger and
 * tripDetail fields. isActive decides whether leaving the screen puts up the floating widget.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;

import app.booking.common.events.EventBusProvider;
import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.events.AdminCancelEvent;
import app.databinding.events.DriverArrivedEvent;
import app.databinding.events.DriverArrivingEvent;
import app.databinding.events.DriverCancelEvent;
import app.databinding.events.DriverLocationEvent;
import app.databinding.events.RideStartedEvent;
import app.databinding.events.UserCancelEvent;
import app.databinding2.FareCardBaseBinding;

import com.google.gson.Gson;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.TripActivityBase;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Pickup of the pool's current ride (Splash trip screens 9, 3, 4; chat notification). PingService
 * reports the arrival near the pickup (PArriving); Start marks arrived at screen 4, then starts the
 * ride (trip/* on devUrl4006). Socket PonStart/PonDriverCancel/PcancelRide move the screen on.
 */
public class PoolTripPickupActivity extends TripActivityBase implements PoolApiCallback.Receiver {

    FareCardBaseBinding pickupBinding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PoolTripPickupActivity.class);
        // NEW_TASK with CLEAR_TASK makes this screen the only activity in a fresh task, so back
        // cannot reach the screen that started it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chat opens before the layout is set. openChat clears isActive first, so the pause caused
        // by the chat screen does not start the floating widget.
        if (getIntent().getBooleanExtra("is_from_notification", false)) openChat();
        pickupBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        // The binding must exist before setupTrip, because the base class receives it here.
        setupTrip(pickupBinding, 1);
        requestMapIfNeeded();
        updateStartButton();
        startPingServiceIfNotRunning();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() keeps returning the first intent, so the new trip and passenger ids are
        // copied into it. openChat and later reads then see the latest notification's values.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) openChat();
    }

    private void openChat() {
        isActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice. Since unregistering happens only
        // in onDestroy, events keep arriving while the screen is stopped in the background.
        if (!EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with disable() in onPause, so the flag is on only while this screen is resumed.
        ConnectionFlag.enable();
        // The widget is only needed while this screen is hidden, so it is stopped on return.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    @Override
    protected void onPause() {
        // canDrawOverlays exists only from API 23. The widget starts only when isActive is still
        // true, meaning no in-app navigation cleared it before this pause.
        if (isActive && android.os.Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        // Reset after the check, so a cleared flag suppresses the widget for exactly one pause.
        isActive = true;
        ConnectionFlag.disable();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the cancel-trip dialog.
        showCancelTripDialog();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Every transition ignores the requested animations and always slides in from the top and
        // out at the bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent event) {
        hideProgressDialog();
        // Both arrival events only refresh the button from stored state; neither carries data that
        // this screen reads.
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent event) {
        hideProgressDialog();
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        applyDriverLocation(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        // Cleared so that leaving behind the cancel dialog does not start the floating widget.
        isActive = false;
        showAdminCancelledDialog();
    }

    /** PcancelRide: PingService has already dropped the ride from the pool. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        isActive = false;
        showUserCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(DriverCancelEvent event) {
        hideProgressDialog();
        // A driver cancel needs no dialog; the screen clears the trip and returns to main.
        leaveToMain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideStarted(RideStartedEvent event) {
        hideProgressDialog();
        openDropOff();
    }

    private void leaveToMain() {
        isActive = false;
        // Clearing the stored trip state keeps the app from reopening this trip later.
        preferences.clearTripState();
        MainActivity.start(this);
        finish();
    }

    private void openDropOff() {
        // Both the trip/start answer (kind 3) and RideStartedEvent lead here. When the first has
        // already finished the screen, the second returns without opening drop-off again.
        if (isFinishing()) return;
        isActive = false;
        preferences.setOnTrip(true);
        // Screen 5 together with the on-trip flag records the drop-off stage in preferences.
        preferences.setTripScreen(5);
        PoolDropOffActivity.start(this);
        finish();
    }

    private void send(String path, int kind, HashMap<String, String> params) {
        // Kinds 0 and 1 use request type 1 and all others type 2. Kind 0 goes to devUrl4001
        // without an error toast, every other kind to devUrl4006. For example, kind 8 gives type 2
        // on devUrl4006 with toasts on.
        ApiRequest apiRequest = new ApiRequest(this, path, kind == 1 || kind == 0 ? 1 : 2);
        apiRequest.selectServer(kind == 0 ? ApiClient.devUrl4001 : ApiClient.devUrl4006);
        if (kind == 0) apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new PoolApiCallback(this, kind));
        apiRequest.send(params);
    }

    private HashMap<String, String> tripParams() {
        HashMap<String, String> params = new HashMap<>();
        // The trip id comes from preferences until trip detail has loaded.
        params.put("trip_id", trip != null ? trip.getTripId() : preferences.getTripId());
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        return params;
    }

    @Override
    public void onTripStatusChanged(String tripId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        // The detail answer arrives as kind 1, which replaces trip, passenger and tripDetail.
        send("trip/detail", 1, params);
    }

    /** Arrived at screen 4, else start. */
    @Override
    public void startTrip() {
        if (trip == null) return;
        // At screen 4 this sends trip/arrived (kind 2). Its success stores screen 2 and refreshes
        // the button, so the next press sends trip/start (kind 3), whose success opens drop-off.
        send(preferences.getTripScreen() == 4 ? "trip/arrived" : "trip/start", preferences.getTripScreen() == 4 ? 2 : 3, tripParams());
    }

    @Override
    public void showTripError(String reasonId) {
        // The reason id is kept in cachedText. A successful trip/cancelbydriver (kind 8) leaves to
        // main.
        cachedText = reasonId;
        HashMap<String, String> params = tripParams();
        params.put("cancelation_reason_id", reasonId);
        send("trip/cancelbydriver", 8, params);
    }

    @Override
    public void updateRealtimeEstimate(String latitude, String longitude) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", latitude);
        params.put("pickup_longitude", longitude);
        // The pickup point is sent as the destination, so the estimate runs from the given
        // position to the pickup.
        params.put("dropoff_latitude", String.valueOf(pickupLatitude));
        params.put("dropoff_longitude", String.valueOf(pickupLongitude));
        send("company/timedistance", 0, params);
    }

    @Override
    public void onApiSuccess(int kind, JSONObject response) {
        switch (kind) {
            case 0:
                // optInt gives 0 for a missing field, so a partial answer shows zero time or
                // distance.
                updateEta(response.optInt("estimated_time"), response.optInt("estimated_distance"));
                break;
            case 1:
                requestMapIfNeeded();
                // Gson maps the whole response. The next lines need getTrip() and its locations to
                // be present.
                tripDetail = new Gson().fromJson(response.toString(), TripDetailAPIModel.class);
                trip = tripDetail.getTrip();
                passenger = tripDetail.getUser();
                // Drop-off coordinates are stored only when the drop-off has an address; otherwise
                // the earlier stored values remain.
                if (trip.getLocations().getDropoffLocation().getAddress() != null) {
                    preferences.setString("current_ride_dest_lat", String.valueOf(trip.getLocations().getDropoffLocation().getLatitude()));
                    preferences.setString("current_ride_dest_long", String.valueOf(trip.getLocations().getDropoffLocation().getLongitude()));
                }
                updateTripUi();
                break;
            case 2:
                // Marking arrival stores the current time under this key and moves the stored trip
                // screen to 2.
                preferences.setLong("show_update_popup_timestamp", System.currentTimeMillis());
                preferences.setTripScreen(2);
                updateStartButton();
                break;
            case 3:
                openDropOff();
                break;
            case 8:
                leaveToMain();
                break;
        }
    }

    @Override
    public void onApiError(int kind, String message) {
        // Kind 0 failures stay silent, matching the toast turned off in send().
        if (kind != 0) snackbarHelper.show(pickupBinding.getRoot(), message);
    }
}
