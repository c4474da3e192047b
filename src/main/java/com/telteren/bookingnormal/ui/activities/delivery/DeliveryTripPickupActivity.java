/*
 * onCreate, and onNewIntent too, may first open chat when launched from a notification, then bind
 * the pickup layout, set up the trip and start the ping service if needed. The screen is on the
 * event bus from onStart to onDestroy, and its subscribers run on the main thread. isActive
 * decides in onPause whether the floating widget starts. It is cleared before the screen hands off
 * to chat, photo capture, a dialog or the next screen. ConnectionFlag is enabled only while the
 * screen is resumed. HTTP steps go through sendRequest, which adds driver_id to trip_id.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import app.booking.common.events.EventBusProvider;
import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.events.AdminCancelEvent;
import app.databinding.events.CancelRideEvent;
import app.databinding.events.DriverArrivedEvent;
import app.databinding.events.DriverArrivingEvent;
import app.databinding.events.DriverCancelEvent;
import app.databinding.events.DriverLocationEvent;
import app.databinding.events.RideStartedEvent;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.TripAlreadyCancelledEvent;
import app.databinding.events.UserCancelEvent;
import app.databinding2.FareCardBaseBinding;

import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.TripActivityBase;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TakePhotoSignatureActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pickup stage of a parcel delivery (trip mode 8): drive to the sender, arrive, photograph the
 * parcel, upload it, and start the trip with the photo's URL. Socket events drive the screen; a
 * failed socket send is repeated over HTTP (devUrl4015).
 */
public class DeliveryTripPickupActivity extends TripActivityBase {

    /**
     * Binding of activity_pick_up, passed to setupTrip together with the mode.
     */
    FareCardBaseBinding binding6;
    /**
     * Request code that onActivityResult matches to pick out the parcel photo result.
     */
    private final int parcelPhotoRequestCode = 557;
    /**
     * Last photo file whose path came back non-empty. It is passed back to the photo screen only
     * while it still exists on disk.
     */
    private File parcelPhoto;

    public static void launch(Context context) {
        Intent intent = new Intent(context, DeliveryTripPickupActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task, so this screen becomes its only activity and
        // back cannot reach earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From a notification, chat opens on top and isActive is cleared, so the coming onPause
        // does not start the floating widget.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
        binding6 = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        setupTrip(binding6, 8);
        requestMapIfNeeded();
        updateStartButton();
        startPingServiceIfNotRunning();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not replace the intent, so the new trip and passenger ids are copied
        // into the current one for later getIntent reads.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    private void openChatFromNotification() {
        isActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because onStart runs on every return to the screen, while
        // unregistering waits for onDestroy.
        if (!EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConnectionFlag.enable();
        // The widget is only for while this screen is in the background, so returning here stops
        // it.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    @Override
    protected void onPause() {
        // The widget starts only on API 23 or later with overlay permission, and only when
        // isActive was not cleared.
        if (isActive && android.os.Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        // Resetting to true means a cleared flag skips the widget for a single pause only.
        isActive = true;
        ConnectionFlag.disable();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens the cancel dialog instead.
        showCancelTripDialog();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Any transition requested on this activity is replaced by sliding in from the top and out
        // at the bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        preferences.setNewRequestStartTime(0L);
        // Cleared so the cancellation dialog does not start the widget when the screen pauses.
        isActive = false;
        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        preferences.setNewRequestStartTime(0L);
        showUserCancelledDialog();
        isActive = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent event) {
        hideProgressDialog();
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
    public void onRequestCancelledByDriver(DriverCancelEvent event) {
        hideProgressDialog();
        isActive = false;
        // The request start time is reset and the trip screen is set to -1 while MainActivity
        // opens and this screen finishes.
        preferences.setNewRequestStartTime(0L);
        MainActivity.start(this);
        preferences.setTripScreen(-1);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideStarted(RideStartedEvent event) {
        hideProgressDialog();
        // The on-trip flag is stored before the drop-off screen opens and this one closes.
        preferences.setOnTrip(true);
        isActive = false;
        DeliveryDropOffActivity.launch(this);
        finish();
    }

    /**
     * A socket send that failed is repeated over HTTP: 8 cancel, 9 arriving, 2 arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        String data = event.getData();
        // Nothing is resent when there is no payload or no trip loaded.
        if (data == null || trip == null) return;
        try {
            // The payload is only parsed as a check. Malformed JSON skips the HTTP retry through
            // the catch, and the values sent come from trip and preferences instead.
            new JSONObject(data);
            String tripId = String.valueOf(trip.getTripId());
            // Any other type code falls through without a request.
            switch (event.getType()) {
                case 8:
                    sendRequest("delivery_trip/cancelbydriver", tripId, new DeliveryTripPickupFinishCallback(this));
                    break;
                case 9:
                    sendRequest("delivery_trip/arriving", tripId, new DeliveryPickupRefreshCallback(this));
                    break;
                case 2:
                    sendRequest("delivery_trip/arrived", tripId, new DeliveryPickupPopupCallback(this));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        hideProgressDialog();
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(StringRes.ride_cancelled)
                    .setMessage(event.getMessage())
                    .setPositiveButton(StringRes.str_Ok, new PickupExitDialogListener(this))
                    .create()
                    .show();
        }
    }

    private void sendRequest(String path, String tripId, com.telteren.core.network.callback.ApiCallback callback) {
        ApiRequest apiRequest = new ApiRequest(this, path);
        apiRequest.selectServer(ApiClient.devUrl4015);
        apiRequest.setResponseListener(callback);
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        // driver_id falls back to an empty string when no id is stored.
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        // Only the cancel reads the reason, which showTripError keeps in cachedText.
        if (path.endsWith("cancelbydriver")) params.put("cancelation_reason_id", cachedText);
        apiRequest.send(params);
    }

    @Override
    public void onTripStatusChanged(String tripId) {
        // Reloads the trip from delivery_trip/detail on devUrl4015. PickupTripDetailCallback
        // handles the result.
        ApiRequest apiRequest = new ApiRequest(this, "delivery_trip/detail", 1);
        apiRequest.selectServer(ApiClient.devUrl4015);
        apiRequest.setResponseListener(new PickupTripDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.send(params);
    }

    /**
     * Status 4 reports the arrival; after it the parcel is photographed, and the upload's URL
     * starts the trip (PickupImageUploadCallback -> startTrip(JSONObject)).
     */
    @Override
    public void startTrip() {
        if (trip == null) return;
        // On trip screen 4 the arrival goes directly to the HTTP arrived call, not through the
        // socket.
        if (preferences.getTripScreen() == 4) {
            sendRequest("delivery_trip/arrived", String.valueOf(trip.getTripId()), new DeliveryPickupPopupCallback(this));
        } else {
            isActive = false;
            // isActive is cleared so the widget stays off while the photo screen covers this one.
            // An existing earlier photo path is offered, otherwise null.
            TakePhotoSignatureActivity.launch(this, parcelPhoto != null && parcelPhoto.exists() ? parcelPhoto.getAbsolutePath() : null,
                    parcelPhotoRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, results with other request codes and results without data are
        // ignored.
        if (requestCode == parcelPhotoRequestCode && resultCode == RESULT_OK && data != null) {
            String filePath = data.getStringExtra("signaturePath");
            // parcelPhoto is assigned inside the condition, so it changes whenever the path is
            // non-empty, even if the file is missing. The upload happens only when the file
            // exists.
            if (!TextUtils.isEmpty(filePath) && (parcelPhoto = new File(filePath)).exists()) {
                ApiRequest request = new ApiRequest(this, "delivery_trip/upload_image_s3");
                request.selectServer(ApiClient.devUrl4015);
                request.setResponseListener(new PickupImageUploadCallback(this));
                HashMap<String, File> files = new HashMap<>();
                files.put("image", parcelPhoto);
                // No text fields are sent; the file goes in the "image" part.
                request.sendMultipart(new HashMap<String, String>(), files);
            }
        }
    }

    /**
     * Sends delivery_trip/start with every field of params (trip_id, driver_id, image_url).
     */
    final void startTrip(JSONObject params) {
        ApiRequest apiRequest = new ApiRequest(this, "delivery_trip/start");
        apiRequest.selectServer(ApiClient.devUrl4015);
        apiRequest.setResponseListener(new DeliveryDropOffLaunchCallback(this));
        HashMap<String, String> map = new HashMap<>();
        // Every key is copied in its string form, so trip_id 42 becomes "42".
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, params.optString(key));
        }
        apiRequest.send(map);
    }

    /**
     * Posts the driver cancel (code 8) for PingService to emit; onSocketError sends it over HTTP
     * when the socket is down.
     */
    @Override
    public void showTripError(String reasonId) {
        try {
            // Kept in cachedText so that the HTTP retry in sendRequest sends the same reason.
            cachedText = reasonId;
            // Trip state is cleared before the cancel event is posted.
            preferences.clearTripState();
            JSONObject json = new JSONObject();
            json.put("trip_id", String.valueOf(trip.getTripId()));
            json.put("driver_id", preferences.getStringOrEmpty("id"));
            // company_id falls back to the build flavor when none is stored.
            json.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            json.put("cancelation_reason_id", reasonId);
            CancelRideEvent event = new CancelRideEvent("DLdriverCancel", json.toString(), ApiClient.devUrl4015);
            // Type 8 is the code that onSocketError maps back to delivery_trip/cancelbydriver.
            event.setRequestType(8);
            EventBusProvider.getBus().post(event);
            showProgressDialog();
        } catch (Exception e) {
            // Any exception, including one from a null trip, is only printed. No progress dialog
            // appears because showProgressDialog is the last step.
            e.printStackTrace();
        }
    }

    @Override
    public void updateRealtimeEstimate(String latitude, String longitude) {
        // The given position is sent as this query's pickup and the trip's pickup as its dropoff,
        // so the estimate covers the drive still left to the sender.
        ApiRequest apiRequest = new ApiRequest(this, "company/timedistance", 1);
        apiRequest.selectServer(ApiClient.devUrl4001);
        // Errors stay silent: no toast is shown, and the callback's onError is empty.
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new DeliveryPickupEstimateCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", latitude);
        params.put("pickup_longitude", longitude);
        params.put("dropoff_latitude", String.valueOf(pickupLatitude));
        params.put("dropoff_longitude", String.valueOf(pickupLongitude));
        apiRequest.send(params);
    }
}
