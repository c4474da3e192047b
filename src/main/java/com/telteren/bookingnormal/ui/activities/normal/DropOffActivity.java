/*
 * Trip screen shown while the passenger is on board and the driver heads to the drop-off. It
 * builds the shared trip UI from BaseTripActivity and listens on the event bus between onStart and
 * onStop. The events it handles are location updates, route changes, socket errors, ride
 * completion and cancellation by the passenger or an admin. It sends end-of-trip, toll, detail and
 * time-distance requests to the server. The tripActive flag decides whether leaving the screen
 * starts the floating widget: paths that open another screen on purpose clear it, and onPause sets
 * it back. Completing the trip clears stored ride data and hands over to a payment screen.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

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
import com.telteren.bookingnormal.ui.activities.booking.BookingPaymentInfoActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DropOffActivity extends BaseTripActivity {

    ActivityTripBinding dropOffBinding;

    private void openChatFromNotification() {
        // Clearing tripActive first stops the pause caused by opening chat from starting the
        // floating widget.
        tripActive = false;
        ChatActivity.startChat(this,
                getIntent().getStringExtra("trip_id"),
                getIntent().getStringExtra("passengerID"));
    }

    private void initTripUi() {
        setupBinding(dropOffBinding, 1);
    }

    private void showCancelDialog() {
        // Ride data is cleared on every call, even when a dialog is already up and the method
        // returns early; the early return keeps repeated cancel events from stacking dialogs.
        preferences.setNewRequestScreen(false);
        preferences.clearRideData();
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(LayoutIds.dialog_booking_cancel);
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffCancelClickListener(this));
        // Not cancelable, so only btnOk, handled by DropOffCancelClickListener, closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onTripCompleted() {
        // Read before clearRideData removes it.
        boolean booking = preferences.isBookingRequest();
        // A null selection deletes every row of the location table, not just this trip's rows.
        getContentResolver().delete(YelowTaxiDBProvider.locationUri, null, null);
        preferences.clearRideData();
        preferences.setOnTrip(false);
        // Cleared so the pause caused by opening the payment screen does not start the floating
        // widget.
        tripActive = false;
        // Finishing after starting payment info keeps back from returning to this screen. A
        // booking trip keeps trip screen 9, where the splash reopens its payment screen.
        if (booking) {
            preferences.setBookingRequest(true);
            preferences.setTripId(trip.getTripId());
            preferences.setTripScreen(9);
            BookingPaymentInfoActivity.start(this, trip.getTripId());
        } else {
            PaymentInfoActivity.startPaymentInfo(this, trip.getTripId());
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");
        preferences.setNewRequestStartTime(0L);
        // Clearing tripActive keeps the floating widget from starting when the screen is left
        // after the cancel.
        tripActive = false;
        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        preferences.setNewRequestStartTime(0L);
        // Same as the admin cancel: start time reset and widget suppressed before the dialog is
        // shown.
        tripActive = false;
        showCancelDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            // Opening chat here still lets onCreate go on to build this screen, which sits below
            // the chat in the task.
            openChatFromNotification();
        }
        dropOffBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_drop_off);
        initTripUi();
        initMapIfNeeded();
        startPingServiceIfNotRunning();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        // The whole event is passed to BaseTripActivity's onRouteUpdate.
        onRouteUpdate(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // trip_id and passengerID are both copied into the current intent.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // Only a notification intent opens chat; any other new intent just updates the stored ids.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserForRouteChange(RouteChangeEvent event) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        sendRouteChange();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On API 23 and up, the widget starts only with draw-over-apps permission; below API 23
        // the block is skipped and no widget starts.
        if (tripActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, FloatingWidgetService.class));
            }
        }
        // Reset after the check, so a cleared flag suppresses the widget for one pause only.
        // ConnectionFlag stays disabled until onResume enables it again.
        tripActive = true;
        ConnectionFlag.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen removes the widget that onPause may have started.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionFlag.enable();
    }

    /**
     * Without a threadMode, EventBus uses its default POSTING mode, so this runs on whichever
     * thread posted the event. Any exception from completing the trip is printed instead of
     * propagating.
     */
    @Subscribe
    public void onRideCompleted(RideCompletedEvent event) {
        hideProgressDialog();
        try {
            onTripCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {

        AppLog.log("Socket On SocketError Event Bus");
        String message = event.getPayload();
        // A null payload is ignored. The first parse only checks that the payload is JSON; text
        // that is not JSON throws inside the try and is swallowed, so nothing is shown.
        if (message != null) {
            try {
                new JSONObject(message);
                // Any code other than 4 shows the raw payload text in a snackbar. For code 4 the
                // payload's message field holds a second JSON string, e.g.
                // {"message":"{\"trip_id\":\"7\",\"dropoff_location\":\"A\",\"dropoff_latitude\":\"1.5\",\"dropoff_longitude\":\"2.5\"}"},
                // which ends trip "7" at LatLng(1.5, 2.5).
                if (event.getCode() != 4) {
                    hideProgressDialog();
                    snackbarHelper.show(dropOffBinding.getRoot(), message);
                } else {
                    JSONObject jsonObject1 = new JSONObject(event.getPayload());
                    JSONObject jsonObject2 = new JSONObject(jsonObject1.getString("message"));
                    String tId = jsonObject2.getString("trip_id");
                    String dropoffAddress = jsonObject2.getString("dropoff_location");
                    double dropoffLat = Double.parseDouble(jsonObject2.getString("dropoff_latitude"));
                    double dropoffLng = Double.parseDouble(jsonObject2.getString("dropoff_longitude"));
                    LatLng latLng = new LatLng(dropoffLat, dropoffLng);
                    endTrip(tId, dropoffAddress, latLng);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids a second register, which EventBus rejects with an exception.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in onStop means events posted while the screen is stopped are not
        // delivered here.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The requested animations are ignored; every transition slides in from the top and out to
        // the bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    private void endTrip(String tId, String dropoffAddress, LatLng latLng) {
        ApiRequest apiRequest = new ApiRequest(this, "trip/end");
        // The end, toll and detail requests go to the devUrl4006 server; the time-distance request
        // uses devUrl4001.
        apiRequest.selectServer(ApiClient.devUrl4006);
        // The reply to the end-of-trip request is handled by DropOffRetryCallback.
        apiRequest.setResponseListener(new DropOffRetryCallback(this));

        Map<String, String> params = new HashMap<>();
        params.put("trip_id", tId);
        params.put("distance", getTripDistance());
        params.put("trip_path", getStoredRoutePoints());
        // TextUtils.isEmpty treats null and "" alike, so trip_fare is sent only when lastMessage
        // holds text.
        if (!TextUtils.isEmpty(lastMessage)) {
            params.put("trip_fare", lastMessage);
        }
        params.put("dropoff_location", dropoffAddress);
        params.put("dropoff_latitude", String.valueOf(latLng.latitude));
        params.put("dropoff_longitude", String.valueOf(latLng.longitude));
        params.put("currency", preferences.getCompanyCurrency());
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(params);
    }

    @Override
    public void onNavigationTargetChanged(String tId, String dropoffAddress, LatLng latLng) {
        // Ends the trip at the new target through the same request a code-4 socket error triggers.
        endTrip(tId, dropoffAddress, latLng);
    }

    @Override
    public void showMessage(String tripId) {
        // Fetches trip/detail for tripId with request tag 1; DropOffDetailCallback handles the
        // reply.
        ApiRequest apiRequest = new ApiRequest(this, "trip/detail", 1);
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new DropOffDetailCallback(this));

        Map<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.send(params);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DropOffActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK makes it the only
        // activity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onTripLocationChanged(String tripId, String distance, LatLng latLng) {

        ApiRequest apiRequest = new ApiRequest(this, "trip/add_tolls");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new TollMessageCallback(this));

        Map<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("trip_id", tripId);
        // The distance argument is sent under the amount field.
        params.put("amount", distance);
        params.put("latitude", String.valueOf(latLng.latitude));
        params.put("longitude", String.valueOf(latLng.longitude));
        apiRequest.send(params);
    }

    @Override
    public void onRealtimeLocation(String lat, String lng) {

        ApiRequest apiRequest = new ApiRequest(this, "company/timedistance", 1);
        apiRequest.selectServer(ApiClient.devUrl4001);
        // The error toast is off, so a failure of this request shows nothing to the driver.
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new DropOffEstimateCallback(this));

        Map<String, String> params = new HashMap<>();
        params.put("pickup_latitude", lat);
        params.put("pickup_longitude", lng);
        // With a drop-off address, the estimate runs from the current position to the drop-off
        // point; without one, it falls back to the trip's pickup coordinates.
        if (trip.getLocations().getDropoffLocation().getAddress() != null) {
            params.put("dropoff_latitude", String.valueOf(dropoffLat));
            params.put("dropoff_longitude", String.valueOf(dropoffLng));
        } else {
            params.put("dropoff_latitude", String.valueOf(pickupLat));
            params.put("dropoff_longitude", String.valueOf(pickupLng));
        }
        apiRequest.send(params);
    }
}
