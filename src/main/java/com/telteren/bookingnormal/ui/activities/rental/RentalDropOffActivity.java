/*
 * Drives the driver's screen while a rental trip is under way toward drop-off. It binds the trip
 * layout, reacts to socket events posted on the shared event bus, and sends end-trip, toll, detail
 * and time-distance requests. Bus subscriptions last from onStart to onStop. Ending a trip goes
 * over the socket when PingService runs and over HTTP otherwise, and a socket error for that
 * request falls back to HTTP. The tripActive flag, shared with the base class, decides whether
 * pausing starts the floating widget, and the paths that leave the trip clear it first.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;

import app.driver.common.R;
import app.databinding2.ActivityTripBinding;
import app.databinding.events.AdminCancelEvent;
import app.databinding.events.CancelRideEvent;
import app.databinding.events.DriverLocationEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.RideCompletedEvent;
import app.databinding.events.RouteChangeEvent;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.UserCancelEvent;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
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

public class RentalDropOffActivity extends BaseTripActivity {
    /**
     * Binding for activity_drop_off, created in onCreate and handed to the base setup; its root
     * view also anchors error snackbars.
     */
    ActivityTripBinding dropOffBinding;

    /**
     * Clears tripActive before launching chat, so the onPause this causes does not start the
     * floating widget.
     */
    private void openChat() {
        tripActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    private void setupBindingViews() {
        setupBinding(dropOffBinding, 2);
    }

    /**
     * Clears the on-trip flag and stored ride data even when a dialog is already up, then shows a
     * non-cancelable dialog whose OK button is handled by RentalDropOffCloseListener.
     */
    private void showCancelDialog() {
        preferences.setOnTrip(false);
        preferences.clearRideData();
        // The guard keeps a repeated cancel event from stacking a second dialog over one that is
        // still showing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_booking_cancel);
            dialog.findViewById(R.id.btnOk).setOnClickListener(new RentalDropOffCloseListener(this));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Removes the stored location rows and trip state before opening the payment screen;
     * tripActive is cleared so the pause caused by finish does not start the floating widget.
     */
    @Override
    public void onTripCompleted() {
        getContentResolver().delete(YelowTaxiDBProvider.locationUri, null, null);
        preferences.clearRideData();
        preferences.setOnTrip(false);
        tripActive = false;
        RentalPaymentInfoActivity.launch(this, trip.getTripId());
        finish();
    }

    /**
     * Both cancel handlers reset the request start time and clear tripActive before showing a
     * dialog, so leaving the screen afterwards starts no widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent adminCancelEvent) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");
        preferences.setNewRequestStartTime(0L);
        tripActive = false;
        showAdminCancelledDialog();
    }

    /**
     * Unlike the admin path, this path also clears on-trip state and ride data through
     * showCancelDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent userCancelEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        preferences.setNewRequestStartTime(0L);
        tripActive = false;
        showCancelDialog();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A launch from a notification opens chat at once, before the layout is set, so chat comes
        // up above this screen.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
        dropOffBinding = DataBindingUtil.setContentView(this, R.layout.activity_drop_off);
        setupBindingViews();
        initMapIfNeeded();
        startPingServiceIfNotRunning();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent driverLocationEvent) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        onRouteUpdate(driverLocationEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // trip_id and passengerID are both copied, so openChat uses the new trip and passenger.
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

    /**
     * The widget starts only while a trip is active and overlay permission is granted, which must
     * be checked from API 23 on. tripActive is then reset to true, so a clear made by openChat or
     * the cancel handlers suppresses the widget for this one pause only.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (tripActive && Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        tripActive = true;
        ConnectionFlag.disable();
    }

    /**
     * Returning to the screen stops the floating widget if it is running and re-enables the
     * connection flag that onPause disabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionFlag.enable();
    }

    /**
     * Registered without a thread mode, so it runs on the thread that posts the event; a failure
     * while completing the trip is caught and printed rather than thrown back to the poster.
     */
    @Subscribe
    public void onRideCompleted(RideCompletedEvent rideCompletedEvent) {
        hideProgressDialog();
        try {
            onTripCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        AppLog.log("Socket On SocketError Event Bus");
        // Messages that are not JSON fail the first parse and are only printed. JSON errors for
        // requests other than type 4 hide the progress dialog and appear in a snackbar.
        if (socketErrorEvent.getMessage() != null) {
            try {
                new JSONObject(socketErrorEvent.getMessage());
                // Type 4 is the request type onNavigationTargetChanged gives its end-trip event.
                if (socketErrorEvent.getRequestType() != 4) {
                    hideProgressDialog();
                    snackbarHelper.show(dropOffBinding.getRoot(), socketErrorEvent.getMessage());
                    return;
                }
                // The socket end-trip request failed, so end the trip over HTTP instead
                JSONObject jSONObject = new JSONObject(socketErrorEvent.getMessage());
                // The message is the original end-trip payload;
                // coordinates come back as strings and are parsed to doubles.
                sendEndTripRequest(jSONObject.getString("trip_id"), jSONObject.getString("dropoff_location"), new LatLng(Double.parseDouble(jSONObject.getString("dropoff_latitude")), Double.parseDouble(jSONObject.getString("dropoff_longitude"))));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The bus is joined only while the screen is started, and the isRegistered checks avoid
     * registering twice or unregistering when not registered.
     */
    @Override
    protected void onStart() {
        super.onStart();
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

    /**
     * Both arguments are ignored, so every transition from this activity uses the slide-in-top and
     * slide-out-bottom animations.
     */
    @Override
    public void overridePendingTransition(int i, int i2) {
        super.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    /**
     * HTTP form of ending the trip. It carries the same fields as the socket message built in
     * onNavigationTargetChanged plus driver_id, and its response goes to
     * RentalDropOffStatusCallback.
     */
    private void sendEndTripRequest(String tripId, String dropoffLocation, LatLng target) {
        ApiRequest request = new ApiRequest(this, "rental/end");
        request.setResponseListener(new RentalDropOffStatusCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        // company_id falls back to the build flavor when no company is stored.
        params.put("company_id", this.preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
        params.put("distance", getTripDistance());
        params.put("trip_path", getStoredRoutePoints());
        params.put("dropoff_location", dropoffLocation);
        params.put("dropoff_latitude", String.valueOf(target.latitude));
        params.put("dropoff_longitude", String.valueOf(target.longitude));
        params.put("currency", preferences.getCompanyCurrency());
        params.put("driver_id", preferences.getStringOrEmpty("id"));

        request.send(params);
    }

    /**
     * Ends the trip at the given drop-off point. The progress dialog shown afterwards is hidden by
     * onRideCompleted or onSocketError.
     */
    @Override
    public void onNavigationTargetChanged(String tripId, String dropoffLocation, LatLng target) {
        try {
            JSONObject message = new JSONObject();
            message.put("company_id", this.preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            message.put("trip_id", tripId);
            message.put("distance", getTripDistance());
            message.put("trip_path", getStoredRoutePoints());
            message.put("dropoff_location", dropoffLocation);
            message.put("dropoff_latitude", String.valueOf(target.latitude));
            message.put("dropoff_longitude", String.valueOf(target.longitude));
            message.put("currency", preferences.getCompanyCurrency());

            // While PingService runs, the end request goes through the socket as a type 4 event,
            // so a socket failure can be routed back to sendEndTripRequest; otherwise the HTTP
            // request is sent directly.
            if (AppUtils.isServiceRunning(this, PingService.class)) {
                CancelRideEvent event = new CancelRideEvent("RendTrip", message.toString(), ApiClient.devUrl4006);
                event.setRequestType(4);
                EventBusProvider.getBus().post(event);
            } else {
                sendEndTripRequest(tripId, dropoffLocation, target);
            }
            showProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Treats its argument as a trip id and requests that rental's detail, which
     * RentalDropOffDetailCallback handles.
     */
    @Override
    public void showMessage(String str) {
        ApiRequest request = new ApiRequest(RentalDropOffActivity.this, "rental/detail");
        request.setResponseListener(new RentalDropOffDetailCallback(this));
        HashMap<String, String> params = new HashMap();
        params.put("trip_id", str);
        request.send(params);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RentalDropOffActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every other activity in the task and leaves
        // this screen alone on it; this also lets a non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reports a toll: the given amount is posted to rental/addtolls with the trip id and the
     * coordinates where the toll was added.
     */
    @Override
    public void onTripLocationChanged(String trip, String amount, LatLng location) {
        ApiRequest request = new ApiRequest(this, "rental/addtolls");
        request.setResponseListener(new RentalDropOffTollCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("trip_id", trip);
        params.put("amount", amount);
        params.put("latitude", String.valueOf(location.latitude));
        params.put("longitude", String.valueOf(location.longitude));
        request.send(params);
    }

    /**
     * Asks a separate server for time and distance from the current position, with error toasts
     * turned off so failed polls stay silent.
     */
    @Override
    public void onRealtimeLocation(String pickupLatitude, String pickupLongitude) {
        ApiRequest request = new ApiRequest(RentalDropOffActivity.this, "company/timedistance", 1);
        request.selectServer(ApiClient.devUrl4001);
        request.setShowErrorToast(false);
        request.setResponseListener(new RentalDropOffEstimateCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", pickupLatitude);
        params.put("pickup_longitude", pickupLongitude);
        // When the trip has no drop-off address, the estimate targets the pickup coordinates
        // instead of the drop-off ones.
        if (trip.getLocations().getDropoffLocation().getAddress() != null) {
            params.put("dropoff_latitude", String.valueOf(dropoffLat));
            params.put("dropoff_longitude", String.valueOf(dropoffLng));
        } else {
            params.put("dropoff_latitude", String.valueOf(pickupLat));
            params.put("dropoff_longitude", String.valueOf(pickupLng));
        }
        request.send(params);
    }
}
