/*
 * Pool drop-off screen: it binds the trip layout, sets up the map and keeps the ping service
 * running, and it receives socket events from the event bus between onStart and onStop. Every HTTP
 * request goes through send, which tags it with a kind for PoolApiCallback; replies come back to
 * onApiSuccess and onApiError, which switch on that kind. Both the trip/end reply and the
 * ride-completed event end in onTripCompleted. The tripActive flag decides whether leaving the
 * screen starts the floating widget.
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
import app.databinding.StringRes;
import app.databinding.events.AdminCancelEvent;
import app.databinding.events.DriverLocationEvent;
import app.databinding.events.RideCompletedEvent;
import app.databinding.events.RouteChangeEvent;
import app.databinding.events.UserCancelEvent;
import app.databinding2.ActivityTripBinding;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.activities.normal.PaymentInfoActivity;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drop-off of the pool's current ride (Splash trip screen 5; chat notification): route, tolls,
 * end (trip/end) or socket PonEnd. The ended ride leaves the pool (its passenger rows); the pool's
 * next rider becomes current, or with none the pool state ends; then the payment summary opens.
 */
public class PoolDropOffActivity extends com.telteren.bookingnormal.ui.activities.BaseTripActivity
        implements PoolApiCallback.Receiver {

    ActivityTripBinding dropOffBinding;

    /**
     * NEW_TASK with CLEAR_TASK empties the task first, so this screen becomes its only activity
     * and back cannot return to the screen that started it.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PoolDropOffActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a notification launched the screen, the chat opens before the layout is set.
        // openChat clears tripActive, so the pause this causes starts no floating widget.
        if (getIntent().getBooleanExtra("is_from_notification", false)) openChat();
        dropOffBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_drop_off);
        setupBinding(dropOffBinding, 1);
        initMapIfNeeded();
        startPingServiceIfNotRunning();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new ids are written into the intent that getIntent keeps returning, so openChat
        // reads them.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) openChat();
    }

    private void openChat() {
        tripActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen stops any floating widget a pause started, and ConnectionFlag
        // stays enabled only while resumed.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionFlag.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The widget starts only while tripActive is true, on API 23 or later, with overlay
        // permission. The flag is reset to true afterwards, so clearing it skips exactly one
        // pause: openChat clears it, the chat's pause starts nothing, and the next pause does.
        if (tripActive && android.os.Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        tripActive = true;
        ConnectionFlag.disable();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the requested animations and always slides in from the top and out at the
        // bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    /**
     * The bus registration lasts only from onStart to onStop, so events posted while the screen is
     * stopped never reach these handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        onRouteUpdate(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserForRouteChange(RouteChangeEvent event) {
        sendRouteChange();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        // Cleared so that leaving through the cancel dialog starts no floating widget.
        tripActive = false;
        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        tripActive = false;
        showRequestCancelledDialog();
    }

    /** PonEnd. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCompleted(RideCompletedEvent event) {
        // The trip/end reply also calls onTripCompleted. The first call finishes the screen, so
        // the second stops at the isFinishing check.
        hideProgressDialog();
        onTripCompleted();
    }

    @Override
    public void onTripCompleted() {
        if (isFinishing()) return;
        // The id is taken before the preferences change, so the row deletes and the payment screen
        // use the ended ride even after switchToNextTrip or clearTripState. With no trip loaded,
        // the stored id is used.
        String tripId = trip != null ? trip.getTripId() : preferences.getTripId();
        // Every location row is deleted, since there is no selection. Pool rows are deleted only
        // for the ended trip, so a waiting rider's rows stay.
        getContentResolver().delete(YelowTaxiDBProvider.locationUri, null, null);
        getContentResolver().delete(YelowTaxiDBProvider.poolPassengerNameUri, "trip_id=?", new String[]{tripId});
        getContentResolver().delete(YelowTaxiDBProvider.poolPassengerUri, "trip_id=?", new String[]{tripId});
        // Example: ride A ends while rider B waits. A's rows are deleted, the stored trip id
        // becomes ride_id from getPoolRideJson, the stored screen becomes 3, and payment opens for
        // A.
        if (preferences.hasNextTrip()) {
            // The pool's next rider becomes the current ride, on its way to the pickup.
            preferences.switchToNextTrip();
            try {
                preferences.setTripId(new JSONObject(preferences.getPoolRideJson()).getString("ride_id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            preferences.setTripScreen(3);
        } else {
            preferences.clearTripState();
        }
        tripActive = false;
        PaymentInfoActivity.startPaymentInfo(this, tripId);
        finish();
    }

    private void send(String path, int kind, HashMap<String, String> params) {
        // The third ApiRequest argument is 1 for kinds 0 and 1 and 2 for the others. Kind 0, the
        // estimate, goes to devUrl4001 with no error toast; the others go to devUrl4006.
        ApiRequest apiRequest = new ApiRequest(this, path, kind == 1 || kind == 0 ? 1 : 2);
        apiRequest.selectServer(kind == 0 ? ApiClient.devUrl4001 : ApiClient.devUrl4006);
        if (kind == 0) apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new PoolApiCallback(this, kind));
        apiRequest.send(params);
    }

    /** Trip detail. */
    @Override
    public void showMessage(String tripId) {
        // Despite its name, this only requests trip/detail for tripId; the kind 1 reply replaces
        // trip and passenger in onApiSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        send("trip/detail", 1, params);
    }

    /**
     * Ends the ride with trip/end, sending the distance, the stored route points and the given
     * drop-off; driver_id is empty when no id is stored. The kind 4 reply runs onTripCompleted.
     */
    @Override
    public void onNavigationTargetChanged(String tripId, String address, LatLng latLng) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("distance", getTripDistance());
        params.put("trip_path", getStoredRoutePoints());
        params.put("dropoff_location", address);
        params.put("dropoff_latitude", String.valueOf(latLng.latitude));
        params.put("dropoff_longitude", String.valueOf(latLng.longitude));
        params.put("currency", preferences.getCompanyCurrency());
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        send("trip/end", 4, params);
    }

    /** Tolls. */
    @Override
    public void onTripLocationChanged(String tripId, String amount, LatLng latLng) {
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("trip_id", tripId);
        params.put("amount", amount);
        params.put("latitude", String.valueOf(latLng.latitude));
        params.put("longitude", String.valueOf(latLng.longitude));
        send("trip/add_tolls", 6, params);
    }

    /**
     * Asks for time and distance from the given position to the drop-off, or to the pickup point
     * when the trip has no drop-off address. trip must already be loaded, since its locations are
     * read directly.
     */
    @Override
    public void onRealtimeLocation(String latitude, String longitude) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", latitude);
        params.put("pickup_longitude", longitude);
        boolean hasDropoff = trip.getLocations().getDropoffLocation().getAddress() != null;
        params.put("dropoff_latitude", String.valueOf(hasDropoff ? dropoffLat : pickupLat));
        params.put("dropoff_longitude", String.valueOf(hasDropoff ? dropoffLng : pickupLng));
        send("company/timedistance", 0, params);
    }

    @Override
    public void onApiSuccess(int kind, JSONObject response) {
        switch (kind) {
            case 0:
                // optInt gives 0 for a missing or non-numeric key, so a bad reply shows zeros
                // without throwing.
                updateEstimate(response.optInt("estimated_time"), response.optInt("estimated_distance"));
                break;
            case 1:
                initMapIfNeeded();
                tripDetail = new Gson().fromJson(response.toString(), TripDetailAPIModel.class);
                trip = tripDetail.getTrip();
                passenger = tripDetail.getUser();
                updateTripUi();
                break;
            case 4:
                onTripCompleted();
                break;
            case 6:
                snackbarHelper.show(dropOffBinding.getRoot(), getString(StringRes.toll_success_message));
                break;
        }
    }

    @Override
    public void onApiError(int kind, String message) {
        // Estimate failures stay silent. Any other failure only shows its message, so a failed
        // trip/end leaves the ride open on this screen.
        if (kind != 0) snackbarHelper.show(dropOffBinding.getRoot(), message);
    }
}
