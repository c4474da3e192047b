/*
 * Drop-off screen of an outstation trip built on BaseTripActivity: it binds the trip layout, sets
 * up the map, starts the ping service if needed and handles socket events from the event bus
 * (location, route change, cancels, completion, errors). Ending a trip goes through
 * sendDropOffRequest to outstation/end, and completion clears ride data and opens the payment
 * screen. The tripActive flag, shared with onPause, decides whether the floating widget starts in
 * the background. The bus is registered from onStart to onStop, so events are handled only while
 * the activity is started.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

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

public class OutStationDropOffActivity extends BaseTripActivity {
    /**
     * Binding for activity_drop_off, set in onCreate; onSocketError uses its root view as the
     * snackbar anchor.
     */
    ActivityTripBinding binding;

    private void openChatFromNotification() {
        //keeps the floating widget from starting when this screen is left for the chat
        tripActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    private void bindLayout() {
        setupBinding(binding, 5);
    }

    /**
     * Ride data and the on-trip flag are cleared before the showing check, so a repeated
     * user-cancel event clears them again but never opens a second dialog.
     */
    private void showCancelDialog() {
        preferences.setOnTrip(false);
        preferences.clearRideData();
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_booking_cancel);
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DismissAndFinishListener(this));

        // With cancel disabled, back presses and outside taps leave the dialog open, so btnOk is
        // the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Rows under the location URI and the ride data are removed before the payment screen opens,
     * and tripActive is set false so the onPause caused by finish starts no floating widget.
     */
    @Override
    public void onTripCompleted() {
        getContentResolver().delete(YelowTaxiDBProvider.locationUri, null, null);
        preferences.clearRideData();
        preferences.setOnTrip(false);
        tripActive = false;
        OutStationPaymentInfoActivity.start(this, trip.getTripId());
        finish();
    }

    /**
     * The request start time and tripActive are reset so the next pause starts no floating widget
     * while the cancelled dialog is up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        AppLog.debug("Socket Cancelled Request By Admin Event Bus");
        preferences.setNewRequestStartTime(0L);
        tripActive = false;

        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.debug("Socket Cancelled Request By User Event Bus");
        preferences.setNewRequestStartTime(0L);
        tripActive = false;
        showCancelDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chat is started before the layout is inflated; onCreate still runs to the end, and
        // this activity stays beneath the chat.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_drop_off);
        bindLayout();
        initMapIfNeeded();
        startPingServiceIfNotRunning();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        AppLog.debug("Socket onDriverLocationUpdate Event Bus");
        onRouteUpdate(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // trip_id and passengerID are copied into the current intent, so openChat reads both from
        // the latest notification.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    /**
     * A route change only sends trip/routechange for the current passenger.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserForRouteChange(RouteChangeEvent event) {
        AppLog.debug("Socket onDriverLocationUpdate Event Bus");
        sendRouteChange();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Settings.canDrawOverlays exists from API 23, and the && short-circuits, so older devices
        // never call it and never get the widget.
        if (tripActive && Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
            //show the floating widget while this screen is in the background
            startService(new Intent(this, FloatingWidgetService.class));
        }
        // tripActive is set back to true after the check, so a false value set by chat, cancel or
        // completion suppresses the widget for one pause only.
        tripActive = true;
        // Disabled while paused and enabled again in onResume; the two calls must stay paired.
        ConnectionFlag.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen stops the widget that onPause may have started.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionFlag.enable();
    }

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
        AppLog.debug("Socket On SocketError Event Bus");
        String errorResponse = event.getResponse();

        // A null response is ignored.
        if (errorResponse != null) {
            try {
                //throws if the response is not JSON
                new JSONObject(errorResponse);
                // Code 4 carries a message field whose value is itself JSON text, e.g.
                // {"trip_id":"7","dropoff_latitude":"12.9",...}; it is parsed again and resent as
                // an end-trip request. Any other code hides the progress dialog and shows the raw
                // response.
                if (event.getCode() != 4) {
                    hideProgressDialog();
                    snackbarHelper.show(binding.getRoot(), errorResponse);
                } else {
                    JSONObject jsonObject = new JSONObject(event.getResponse());

                    JSONObject message = new JSONObject(jsonObject.getString("message"));
                    String tripId = message.getString("trip_id");
                    String location = message.getString("dropoff_location");
                    double latitude = Double.parseDouble(message.getString("dropoff_latitude"));
                    double longitude = Double.parseDouble(message.getString("dropoff_longitude"));

                    sendDropOffRequest(tripId, location, new LatLng(latitude, longitude));
                }

            } catch (JSONException e) {
                // Malformed JSON or a missing key lands here, and nothing is shown to the user.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered checks keep repeated start and stop calls harmless, since EventBus
        // throws when one subscriber is registered twice.
        if (!EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The passed animations are ignored; every transition from this activity uses slide_in_top
        // and slide_out_bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    /**
     * Ends the trip through outstation/end: the second argument is sent as dropoff_location,
     * distance comes from getTripDistance, trip_path comes from the stored route points, and
     * DropOffCompletionCallback receives the reply.
     */
    private void sendDropOffRequest(String tripID, String distance, LatLng updatedDropOffLoc) {
        ApiRequest request = new ApiRequest(this, "outstation/end");
        request.setResponseListener(new DropOffCompletionCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripID);
        params.put("distance", getTripDistance());
        params.put("trip_path", getStoredRoutePoints());
        params.put("dropoff_location", distance);
        params.put("dropoff_latitude", String.valueOf(updatedDropOffLoc.latitude));
        params.put("dropoff_longitude", String.valueOf(updatedDropOffLoc.longitude));
        params.put("currency", preferences.getCompanyCurrency());
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    @Override
    public void onNavigationTargetChanged(String tripID, String distance, LatLng updatedDropOffLoc) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            jsonObject.put("trip_id", tripID);
            jsonObject.put("distance", getTripDistance());
            jsonObject.put("trip_path", getStoredRoutePoints());
            jsonObject.put("dropoff_location", distance);
            jsonObject.put("dropoff_latitude", String.valueOf(updatedDropOffLoc.latitude));
            jsonObject.put("dropoff_longitude", String.valueOf(updatedDropOffLoc.longitude));
            jsonObject.put("currency", preferences.getCompanyCurrency());
            // The drop-off request goes out first, then the progress dialog is shown; any
            // exception from either step is printed and swallowed.
            sendDropOffRequest(tripID, distance, updatedDropOffLoc);
            showProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        ApiRequest request = new ApiRequest(this, "outstation/detail");
        request.setResponseListener(new OutStationDropOffTripDetailCallback(this));
        HashMap<String, String> param = new HashMap<>();
        param.put("trip_id", message);
        request.send(param);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, OutStationDropOffActivity.class);
        // NEW_TASK with CLEAR_TASK empties the target task, so this screen starts as its root and
        // can be launched from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onTripLocationChanged(String tripID, String amount, LatLng latLng) {
        ApiRequest request = new ApiRequest(this, "outstation/addtolls");
        request.setResponseListener(new TollPaymentCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("trip_id", tripID);
        params.put("amount", amount);
        params.put("latitude", String.valueOf(latLng.latitude));
        params.put("longitude", String.valueOf(latLng.longitude));
        request.send(params);
    }

    @Override
    public void onRealtimeLocation(String pickupLat, String pickupLng) {
        // Estimate call to company/timedistance on the devUrl4001 server, with error toasts off,
        // so a failed estimate stays silent.
        ApiRequest request = new ApiRequest(this, "company/timedistance", 1);
        request.selectServer(ApiClient.devUrl4001);
        request.setShowErrorToast(false);
        request.setResponseListener(new OutStationDropOffEstimateCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", pickupLat);
        params.put("pickup_longitude", pickupLng);

        //if a dropoff address is available its coordinates are used, else the stored origin
        if (trip.getLocations().getDropoffLocation().getAddress() != null) {
            // dropoffLat and dropoffLng are inherited fields, not read from the trip object
            // checked above.
            params.put("dropoff_latitude", String.valueOf(dropoffLat));
            params.put("dropoff_longitude", String.valueOf(dropoffLng));
        } else {
            // Both ends of the query are then the same point, e.g. 12.9/77.6 sent as both pickup
            // and dropoff.
            params.put("dropoff_latitude", String.valueOf(pickupLat));
            params.put("dropoff_longitude", String.valueOf(pickupLng));
        }
        request.send(params);
    }
}
