/*
 * Runs the delivery drop-off stage. When the navigation target changes, it stores the trip id,
 * address and position and opens the photo and signature screen. It then uploads the returned
 * signature, and the trip is ended through delivery_trip/end. Between onStart and onStop it
 * listens on the event bus for cancellations, location updates, route changes, socket errors and
 * ride completion. tripActive decides whether leaving the screen starts the floating widget, and
 * it is cleared before the app opens its own screens. Tolls and live time-distance estimates go
 * out as separate requests, each with its own callback.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
import com.telteren.bookingnormal.ui.activities.sidemenu.TakePhotoSignatureActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.network.ServerConfig;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryDropOffActivity extends BaseTripActivity {

    /**
     * Set once in onCreate. onSocketError anchors its snackbar on the root view.
     */
    ActivityTripBinding binding;

    /**
     * Request code that links the signature screen opened in onNavigationTargetChanged to the
     * result handled in onActivityResult.
     */
    private final int signatureRequestCode = 556;
    private ArrayList<File> photos = new ArrayList<>();
    /**
     * The trip id, address and position are set by onNavigationTargetChanged and saved across
     * recreation. endTripWithImage reads all three.
     */
    private String tripId, dropOffAddress;
    private LatLng dropOffLatLng;
    /**
     * Set from the signature screen's result. The path is passed back when that screen is opened
     * again, if the file still exists.
     */
    private File signatureFile;

    private void uploadSignature() {
        // Sends the signature as a single multipart part named image with no other fields. The
        // reply goes to DropOffImageUploadCallback.
        ApiRequest request = new ApiRequest(this,
                "delivery_trip/upload_image_s3");
        request.selectServer(ServerConfig.devUrl4015);
        request.setResponseListener(new DropOffImageUploadCallback(this));
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, File> multipart = new HashMap<>();
        multipart.put("image", signatureFile);
        request.sendMultipart(params, multipart);
    }

    private void openChat() {
        // Clearing tripActive stops the next onPause from starting the floating widget while the
        // chat is in front.
        tripActive = false;
        ChatActivity.startChat(this,
                getIntent().getStringExtra("trip_id"),
                getIntent().getStringExtra("passengerID"));
    }

    private void initBinding() {
        setupBinding(binding, 8);
    }

    private void showCancelDialog() {
        // Trip state is cleared even when a dialog is already showing and the method returns
        // early.
        preferences.setOnTrip(false);
        preferences.clearTripState();

        // While the inherited dialog is showing, a repeated cancel event adds nothing more.
        if (dialog != null && dialog.isShowing()) return;

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_booking_cancel);
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(
                new DropOffCloseClickListener(this));
        // The dialog cannot be closed with back, so the OK button with DropOffCloseClickListener
        // is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The upload runs only when all of these hold: the request code matches, the result is OK,
        // data is present, the path is non-empty and the file exists.
        if (requestCode == signatureRequestCode && resultCode == RESULT_OK
                && data != null) {
            String filePath = data.getStringExtra("signaturePath");
            if (!TextUtils.isEmpty(filePath)) {
                signatureFile = new File(filePath);
                if (signatureFile.exists()) {
                    uploadSignature();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent uiEvent) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");
        // Both cancel handlers reset the request start time to 0 and clear tripActive before their
        // dialog appears.
        preferences.setNewRequestStartTime(0L);

        tripActive = false;

        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent uiEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        preferences.setNewRequestStartTime(0L);

        tripActive = false;

        showCancelDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the three drop-off fields are restored, so endTripWithImage still has them after
        // the activity is recreated.
        if (savedInstanceState != null) {
            tripId = savedInstanceState.getString("drop_off_trip_id");
            dropOffAddress = savedInstanceState.getString("drop_off_address");
            dropOffLatLng = savedInstanceState.getParcelable("drop_off_latlng");
        }

        boolean chat = getIntent().getBooleanExtra("is_from_notification", false);

        // A launch from a notification goes straight to chat, before the content view is set.
        if (chat) openChat();

        binding = DataBindingUtil.setContentView(this,
                LayoutIds.activity_drop_off);

        initBinding();

        initMapIfNeeded();

        startPingServiceIfNotRunning();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent locationEvent) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        onRouteUpdate(locationEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // openChat reads trip_id and passengerID from getIntent(), so the new ids must be copied in first.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));

        if (intent.getBooleanExtra(
                "is_from_notification", false)) {
            openChat();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserForRouteChange(RouteChangeEvent changeEvent) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        // A route change event only triggers sendRouteChange. The event's content is not read.
        sendRouteChange();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The widget starts only when tripActive is set and overlay permission is granted on API
        // 23 and later. Below API 23 it never starts.
        if (tripActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        // tripActive is set again after every pause, so clearing it skips the widget for one pause
        // only.
        tripActive = true;
        ConnectionFlag.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back stops the widget if it is running.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionFlag.enable();
    }

    /**
     * Without a thread mode this runs on the thread that posts the event. Exceptions from
     * onTripCompleted are printed rather than thrown.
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("easy_image_photos_list", photos);
        outState.putString("drop_off_trip_id", tripId);
        outState.putString("drop_off_address", dropOffAddress);
        outState.putParcelable("drop_off_latlng", dropOffLatLng);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        AppLog.log("Socket On SocketError Event Bus");
        String error = socketErrorEvent.getMessage();
        if (error != null) {
            try {
                // Only a code 4 message is parsed as JSON. Other codes show the message as it is.
                if (socketErrorEvent.getCode() != 4) {
                    hideProgressDialog();
                    snackbarHelper.show(binding.getRoot(),
                            error);
                } else {
                    // Code 4 carries the trip end parameters in its message; send them again
                    JSONObject obj = new JSONObject(error);
                    // The message field is itself JSON text and is parsed a second time:
                    // {"message":"{\"trip_id\":\"7\"}"} yields trip_id 7, which postTripEnd sends
                    // as it is. This path leaves the progress dialog as it is, and a malformed
                    // message is printed and dropped.
                    JSONObject passes = new JSONObject(obj.optString("message"));
                    postTripEnd(passes);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration is checked first, because EventBus rejects a second register of the same
        // subscriber.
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
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Whatever animations are passed in, every transition this activity requests slides in
        // from the top and out to the bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    /**
     * Builds the end-trip parameters from the stored drop-off fields, the trip distance, the
     * stored route points and the uploaded image path, with an empty fare. A null dropOffLatLng or
     * a JSON error is caught and printed, and then no request is sent.
     */
    final void endTripWithImage(String imagePath) {
        try {
            JSONObject object = new JSONObject();
            object.put("driver_id",
                    preferences.getStringOrEmpty("id"));
            object.put("trip_id", tripId);
            object.put("distance", getTripDistance());
            object.put("trip_path", getStoredRoutePoints());
            object.put("dropoff_location", dropOffAddress);

            object.put("dropoff_latitude", String.valueOf(dropOffLatLng.latitude));
            object.put("dropoff_longitude", String.valueOf(dropOffLatLng.longitude));

            object.put("currency", preferences.getCompanyCurrency());
            object.put("trip_fare", "");
            object.put("image_url", imagePath);
            postTripEnd(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNavigationTargetChanged(String tripId, String address, LatLng latLng) {
        // The target is stored first, so endTripWithImage and the saved state can use it once the
        // signature comes back.
        this.tripId = tripId;
        dropOffAddress = address;
        dropOffLatLng = latLng;

        // tripActive is cleared so that opening the signature screen does not start the floating
        // widget.
        tripActive = false;
        TakePhotoSignatureActivity.launch(this,
                (signatureFile != null && signatureFile.exists()) ?
                        signatureFile.getAbsolutePath() :
                        null,
                signatureRequestCode);
    }

    @Override
    public void showMessage(String tripId) {
        // Requests delivery_trip/detail for the given trip id and leaves the reply to
        // DropOffTripDetailCallback.
        ApiRequest request = new ApiRequest(this,
                "delivery_trip/detail", 1);
        request.selectServer(ServerConfig.devUrl4015);
        request.setResponseListener(new DropOffTripDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.send(params);
    }

    @Override
    public void onTripCompleted() {
        // The stored route points are deleted with no selection before the trip state is cleared.
        // The payment screen then opens with the trip id, and this screen finishes.
        getContentResolver().delete(YelowTaxiDBProvider.locationUri,
                null, null);

        preferences.clearTripState();
        preferences.setOnTrip(false);
        tripActive = false;
        DeliveryPaymentInfoActivity.launch(this, trip.getTripId());
        finish();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, DeliveryDropOffActivity.class);
        // These flags clear the existing task, so the drop-off screen starts as the only activity
        // in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private void postTripEnd(JSONObject params) {
        ApiRequest request = new ApiRequest(this,
                "delivery_trip/end");
        request.selectServer(ServerConfig.devUrl4015);
        request.setResponseListener(new DropOffRefreshCallback(this));
        HashMap<String, String> map = new HashMap<>();

        // Each key is copied as text with optString, so a number or an array becomes its string
        // form: a distance of 3.5 is sent as "3.5".
        Iterator<String> keys = params.keys();
        String key;
        while (keys.hasNext()) {
            key = keys.next();
            map.put(key, params.optString(key));
        }

        request.send(map);
    }

    @Override
    public void onTripLocationChanged(String tripId, String name, LatLng latLng) {
        ApiRequest request = new ApiRequest(this,
                "delivery_trip/addtolls");
        request.selectServer(ServerConfig.devUrl4015);
        request.setResponseListener(new DropOffTollCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("driver_id", preferences.getStringOrEmpty("id"));
        map.put("trip_id", tripId);
        // The second argument is sent as the toll amount, with the given position as its location.
        map.put("amount", name);
        map.put("latitude", String.valueOf(latLng.latitude));
        map.put("longitude", String.valueOf(latLng.longitude));
        request.send(map);
    }

    @Override
    public void onRealtimeLocation(String lat, String lng) {
        ApiRequest request = new ApiRequest(this,
                "company/timedistance", 1);
        request.selectServer(ServerConfig.devUrl4001);
        // Estimate failures show no toast, and the reply goes to DropOffEstimateCallback.
        request.setShowErrorToast(false);
        request.setResponseListener(new DropOffEstimateCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", lat);
        params.put("pickup_longitude", lng);
        // Without a drop-off address the pickup point is sent as the destination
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
