/*
 * Drop-off screen for a corporate trip in progress. It binds the trip layout, sets up the map and
 * starts the ping service if needed. Between onStart and onStop it handles these event-bus events:
 * location and route updates, cancellation by admin or passenger, ride completion and socket
 * errors. The trip ends through the corporate_trip/end request, reached from
 * onNavigationTargetChanged or from a socket error with code 4. The tripActive flag decides
 * whether pausing the screen starts the floating widget service, and onResume stops that service
 * again.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;

import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import app.databinding2.ActivityTripBinding;

import app.databinding.events.AdminCancelEvent;
import app.databinding.events.DriverLocationEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.RideCompletedEvent;
import app.databinding.events.RouteChangeEvent;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.UserCancelEvent;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.BaseTripActivity;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CorporateDropOffActivity extends BaseTripActivity {
    ActivityTripBinding binding;
    /**
     * Clears tripActive first so the pause caused by opening chat does not start the floating
     * widget; chat takes the trip and passenger ids from this activity's intent.
     */
    private void openChat() {
        this.tripActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }
    private void setupViews() {
        setupBinding(this.binding, 3);
    }
    /**
     * Used when the passenger cancels. Ride state in preferences is cleared right away, but a new
     * dialog is built only if the shared dialog is absent or hidden, so repeated cancel events do
     * not stack dialogs.
     */
    private void showCancelDialog() {
        this.preferences.setOnTrip(false);
        this.preferences.clearRideData();
        Dialog dialog = this.dialog;
        if (dialog == null || !dialog.isShowing()) {
            this.dialog = new Dialog(this);
            // Window.FEATURE_NO_TITLE
            this.dialog.requestWindowFeature(1);
            this.dialog.setContentView(LayoutIds.dialog_booking_cancel);
            this.dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffDismissListener(this));
            // Not cancelable, so back or an outside tap cannot close it; only its OK button
            // listener runs.
            this.dialog.setCancelable(false);
            this.dialog.show();
        }
    }
    @Override
    public void onTripCompleted() {
        getContentResolver().delete(YelowTaxiDBProvider.locationUri, null, null);
        this.preferences.clearRideData();
        this.preferences.setOnTrip(false);
        this.tripActive = false;
        CorporatePaymentInfoActivity.launch(this, this.trip.getTripId());
        finish();
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A notification launch opens chat before the layout is even set.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
        this.binding = DataBindingUtil.setContentView(this, LayoutIds.activity_drop_off);
        setupViews();
        initMapIfNeeded();
        // The ping service is started here if needed, so location pings keep running while the
        // driver is on this screen.
        startPingServiceIfNotRunning();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new trip id and passenger id are copied into this activity's intent, so openChat and
        // later reads see them.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserForRouteChange(RouteChangeEvent routeChangeEvent) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        sendRouteChange();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The widget starts only while the trip is active and, on API 23 or later, overlay drawing
        // is allowed; below 23 this branch never starts it.
        if (this.tripActive && Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        // Reset to true after the check, so a false set by chat, cancellation or completion skips
        // the widget for one pause only.
        this.tripActive = true;
        ConnectionFlag.disable();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Back in front, so any floating widget left from onPause is stopped and the connection
        // flag is enabled again.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionFlag.enable();
    }
    @Subscribe
    public void onRideCompleted(RideCompletedEvent rideCompletedEvent) {
        hideProgressDialog();
        try {
            onTripCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started; isRegistered guards the call because EventBus throws when
        // one subscriber is registered twice.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
    }
    @Override
    public void overridePendingTransition(int i, int i2) {
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent adminCancelEvent) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");
        this.preferences.setNewRequestStartTime(0L);
        this.tripActive = false;
        showAdminCancelledDialog();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent userCancelEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        this.preferences.setNewRequestStartTime(0L);
        this.tripActive = false;
        showCancelDialog();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent driverLocationEvent) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        onRouteUpdate(driverLocationEvent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        AppLog.log("Socket On SocketError Event Bus");
        String message = socketErrorEvent.getMessage();
        if (message != null) {
            try {
                new JSONObject(message);
                if (socketErrorEvent.getErrorCode() != 4) {
                    hideProgressDialog();
                    this.snackbarHelper.show(this.binding.getRoot(), message);
                    return;
                }
                // Error code 4 carries the end-trip data, so the trip is ended through the API instead
                JSONObject jSONObject = new JSONObject(socketErrorEvent.getMessage());
                // The outer object's "message" value is itself JSON text and must hold trip_id,
                // dropoff_location, dropoff_latitude and dropoff_longitude; a missing key throws
                // JSONException, which is logged.
                JSONObject jSONObject2 = new JSONObject(jSONObject.getString("message"));
                endTrip(jSONObject2.getString("trip_id"), jSONObject2.getString("dropoff_location"), new LatLng(Double.parseDouble(jSONObject2.getString("dropoff_latitude")), Double.parseDouble(jSONObject2.getString("dropoff_longitude"))));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private void endTrip(String tripId, String dropoffLocation, LatLng dropoffLatLng) {
        // Posts the end of the trip to corporate_trip/end. It sends the trip id, the distance and
        // stored route points from the base class, the drop-off address and coordinates, the
        // company currency and the driver id; DropOffStatusCallback handles the response.
        ApiRequest request = new ApiRequest(this, "corporate_trip/end");
        request.setResponseListener(new DropOffStatusCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", tripId);
        map.put("distance", getTripDistance());
        map.put("trip_path", getStoredRoutePoints());
        map.put("dropoff_location", dropoffLocation);
        map.put("dropoff_latitude", String.valueOf(dropoffLatLng.latitude));
        map.put("dropoff_longitude", String.valueOf(dropoffLatLng.longitude));
        map.put("currency", this.preferences.getCompanyCurrency());
        map.put("driver_id", this.preferences.getStringOrEmpty("id"));
        request.send(map);
    }

    @Override
    public void onNavigationTargetChanged(String tripId, String dropoffLocation, LatLng dropoffLatLng) {
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("company_id", this.preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            parameters.put("driver_id", this.preferences.getStringOrEmpty("id"));
            parameters.put("trip_id", tripId);
            parameters.put("distance", getTripDistance());
            parameters.put("trip_path", getStoredRoutePoints());
            parameters.put("dropoff_location", dropoffLocation);
            parameters.put("dropoff_latitude", String.valueOf(dropoffLatLng.latitude));
            parameters.put("dropoff_longitude", String.valueOf(dropoffLatLng.longitude));
            parameters.put("currency", this.preferences.getCompanyCurrency());
            endTrip(tripId, dropoffLocation, dropoffLatLng);
            showProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
    @Override
    public void showMessage(String tripId) {
        ApiRequest request = new ApiRequest(this, "corporate_trip/detail");
        request.setResponseListener(new TripDetailCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", tripId);
        request.send(map);
    }
    public static void launch(Context context) {
        Intent intent = new Intent(context, CorporateDropOffActivity.class);
        // NEW_TASK with CLEAR_TASK makes this screen the root of a fresh task and removes any
        // activities already in it, so back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
    @Override
    public void onTripLocationChanged(String str, String str2, LatLng latLng) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate_trip/addtolls");
        apiRequest.setResponseListener(new DropOffTollCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("driver_id", this.preferences.getStringOrEmpty("id"));
        hashMap.put("trip_id", str);
        hashMap.put("amount", str2);
        hashMap.put("latitude", String.valueOf(latLng.latitude));
        hashMap.put("longitude", String.valueOf(latLng.longitude));
        apiRequest.send(hashMap);
    }
    @Override
    public void onRealtimeLocation(String str, String str2) {
        // Asks company/timedistance on the devUrl4001 server, with error toasts off, for time and
        // distance from the given position; DistanceEstimateCallback gets the result.
        ApiRequest apiRequest = new ApiRequest(this, "company/timedistance", 1);
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new DistanceEstimateCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pickup_latitude", str);
        hashMap.put("pickup_longitude", str2);
        // The target is the drop-off when the trip's drop-off has an address; otherwise the pickup
        // point is sent as dropoff_latitude and dropoff_longitude, for example before a
        // destination is set.
        if (this.trip.getLocations().getDropoffLocation().getAddress() != null) {
            hashMap.put("dropoff_latitude", String.valueOf(this.dropoffLat));
            hashMap.put("dropoff_longitude", String.valueOf(this.dropoffLng));
        } else {
            hashMap.put("dropoff_latitude", String.valueOf(this.pickupLat));
            hashMap.put("dropoff_longitude", String.valueOf(this.pickupLng));
        }
        apiRequest.send(hashMap);
    }
}
