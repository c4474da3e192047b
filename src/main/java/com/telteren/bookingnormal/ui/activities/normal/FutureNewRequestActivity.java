/*
 * Shows an incoming scheduled-ride request with its pickup address, request time, a countdown bar
 * and a map, and lets the driver accept or reject it before the countdown ends. onCreate binds the
 * layout, fills the views from the "requestJson" extra, starts the countdown and the ping service,
 * and asks for the map. Accept posts a socket event with request type 7. Reject posts one with
 * type 5 when the ping service was already running, and otherwise calls the reject API directly. A
 * SocketErrorEvent carrying either type falls back to the matching API call. Event-bus subscribers
 * for accepted, driver-cancelled, user-cancelled and already-cancelled events end the screen by
 * opening another screen or a dialog, and the location code moves the map camera to fit the pickup
 * point and the device location.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.TimeUtils;

import app.base.ui.PermissionActivity;
import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.RawRes;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding.binding.ActivityFutureRideNewRequestNewBinding;
import app.databinding.events.CancelRideEvent;
import app.databinding.events.DriverAcceptedEvent;
import app.databinding.events.DriverCancelledEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.TripAlreadyCancelledEvent;
import app.databinding.events.UserCancelEvent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;

// Screen for an incoming scheduled-ride request: the driver accepts or rejects it before the timeout runs out.
public class FutureNewRequestActivity extends PermissionActivity {

    // region variables

    private final int locationRequestCode = 1000;
    /**
     * Created in startCountdown during onCreate; acceptRequest, rejectRequest and
     * onCancelRequestByUser cancel it without a null check, so they rely on onCreate having run.
     */
    CountDownTimer  countDownTimer;
    /**
     * Stays null until playRequestSound runs, which is why onPause and acceptRequest check for
     * null before stopping it.
     */
    MediaPlayer     mediaPlayer;

    /**
     * Stays null until the map callback fires; requestMapIfNeeded uses that null to decide whether
     * to ask for the map again.
     */
    GoogleMap googleMap;

    // endregion


    // region lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wakes the screen, keeps it on and shows the activity above the lock screen, so the
        // request is visible on a locked device.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // The binding has to exist before initViews and startCountdown, because both write to its
        // views.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_future_ride_new_request_new);
        initViews();
        startCountdown();
        // Also records serverRunning, which rejectRequest later reads to choose between the socket
        // and the API.
        startPingServiceIfNotRunning();
        // Asks for the map a second time 500 ms later; requestMapIfNeeded does nothing once
        // googleMap is set, so this only matters if the first request has not delivered yet.
        new Handler().postDelayed(() -> requestMapIfNeeded(), 500);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus throws when an already
        // registered subscriber registers again, hence the guard; the matching unregister is in
        // onDestroy.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Has no threadMode, so EventBus runs it on the thread that posted the event; the payload is
     * parsed only to be handed to openUpcomingTrip, and a parse error is printed and leaves the
     * screen open.
     */
    @Subscribe
    public void onDriverRequestAccepted(DriverAcceptedEvent event) {
        try {
            // Dismiss Progress
            hideProgressDialog();
            // Open Upcoming Trip
            openUpcomingTrip(new JSONObject(event.getData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also runs on the posting thread; it returns to the main screen and closes this one.
     */
    @Subscribe
    public void onDriverRequestCancelled(DriverCancelledEvent event) {
        // Dismiss Progress
        hideProgressDialog();
        // Open Main Activity
        MainActivity.start(this);
        // Close The Activity
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        // Stops the countdown so that its onFinish cannot close the screen while the cancellation
        // dialog is waiting for the driver.
        countDownTimer.cancel();
        showRequestCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        // Nothing is retried unless the payload is non-null and parses as JSON; type 5 matches
        // rejectRequest and type 7 matches acceptRequest, and any other type is ignored.
        String data = event.getData();
        if (data != null) {
            try {
                JSONObject jsObject = new JSONObject(data);
                // Falls back to the API when the socket request failed
                switch (event.getRequestType()) {
                    case 5:
                        rejectSchedule(tripId);
                        break;
                    case 7:
                        acceptSchedule(tripId);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        hideProgressDialog();
        // Skips the dialog when the activity is already finishing; the dialog's OK button closes
        // the activity.
        if (!isFinishing()) {
            showRideCancelledDialog(event.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the looping request sound once the screen leaves the foreground.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so that no events reach a dying activity, then cancels the timer so
        // that onFinish cannot fire afterwards, then drops the location updates.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores both arguments, so every transition on this activity slides in from the top and
        // out at the bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // The code 1000 is the one showPermissionSettingsDialog uses to open the app settings;
            // when the driver comes back with RESULT_OK and fine location granted, the permission
            // flow is rerun and the my-location layer is switched on.
            case locationRequestCode:
                if (resultCode == RESULT_OK &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission();
                    // Dereferences googleMap, so this path assumes the map callback has already
                    // fired.
                    googleMap.setMyLocationEnabled(true);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back never closes the screen; both buttons only dismiss the
        // dialog, and the driver still has to accept, reject or wait for the timeout.
        AlertDialog.Builder oBuilder = new AlertDialog.Builder(this);
        oBuilder.setTitle(StringRes.cancel_request_title);
        oBuilder.setMessage(StringRes.cancel_request_message);
        oBuilder.setNegativeButton(StringRes.str_cancel, (dialog, which) -> {
        });
        oBuilder.setPositiveButton(StringRes.str_Ok, (dialog, which) -> {
            dialog.dismiss();
        });
        Dialog oDialog = oBuilder.create();
        oDialog.show();
    }

    // endregion


    // region private / package methods

    private void acceptSchedule(String schedule_id) {
        // API path for accepting, reached from onSocketError; success and error both only hide the
        // progress dialog, and nothing here leaves the screen.
        ApiRequest request = new ApiRequest(this, "trip/acceptschedule");
        request.setResponseListener(new ApiCallback() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                hideProgressDialog();
            }

            @Override
            public void onError(int statusCode, String error) {
                hideProgressDialog();
            }
        });
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", schedule_id);
        request.send(hashMap);
    }


    private void rejectSchedule(String schedule_id) {
        // API path for rejecting, used directly when the ping service was not already running and
        // also from onSocketError; like acceptSchedule, it only toggles the progress dialog.
        ApiRequest request = new ApiRequest(this, "trip/rejectschedule");
        request.setResponseListener(new ApiCallback() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                hideProgressDialog();
            }

            @Override
            public void onError(int statusCode, String error) {
                hideProgressDialog();
            }
        });
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", schedule_id);
        request.send(hashMap);
    }

    final void showRideCancelledDialog(String msg) {
        AlertDialog.Builder oBuilder = new AlertDialog.Builder(this);
        // Cannot be dismissed from outside, so OK is the only way out, and OK finishes the
        // activity.
        oBuilder.setCancelable(false);
        oBuilder.setTitle(StringRes.ride_cancelled);
        oBuilder.setMessage(msg);
        oBuilder.setPositiveButton(StringRes.str_Ok, (dialog, which) -> finish());

        Dialog oDialog = oBuilder.create();
        oDialog.show();
    }

    final void acceptRequest() {
        // Silences the sound and cancels the countdown before posting, so the screen cannot time
        // out while the answer is pending.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        countDownTimer.cancel();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", tripId);
            jsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));

            // Accept always goes over the socket; request type 7 lets onSocketError retry it through
            // acceptSchedule. The progress dialog stays until an accepted, cancelled or error event arrives.
            CancelRideEvent event = new CancelRideEvent("SacceptRequest", jsonObject.toString(), ApiClient.devUrl4006);
            event.setRequestType(7);
            EventBusProvider.getBus().post(event);

            // Show Progress
            showProgressDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest oLocationRequest = new LocationRequest();
        oLocationRequest.setInterval(10000L);
        oLocationRequest.setFastestInterval(5000L);
        // 100 is LocationRequest.PRIORITY_HIGH_ACCURACY; updates come every 10 s and never more
        // often than every 5 s, and the same request is used for the settings check.
        oLocationRequest.setPriority(100);
        return oLocationRequest;
    }

    /**
     * Set in initViews; onDestroy checks it for null before removing the updates.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Receives the updates that keep the last known location fresh; removed in onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
    };

    final void startLocationUpdates() {
        // This check only logs; without the permission, requestLocationUpdates throws a
        // SecurityException, which the catch below handles.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.log("Permission Check");
        }

        try {
            fusedLocationClient.requestLocationUpdates(this.createLocationRequest(), locationCallback, Looper.getMainLooper());

            Task<Location> task = fusedLocationClient.getLastLocation();
            task.addOnCompleteListener(task1 -> {
                if (task1.isSuccessful()) {
                    Location location = task1.getResult();
                    // A null last location still moves the camera, but to fit the pickup point
                    // alone.
                    fitCameraToBounds(location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null);
                }
            });

            // A failed last-location lookup shows the settings dialog and also starts the
            // location-settings check.
            task.addOnFailureListener(e -> {
                showPermissionSettingsDialog();
                checkLocationSettings();
            });

        } catch (SecurityException e) {
            hideProgressDialog();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    ActivityFutureRideNewRequestNewBinding binding;
    /**
     * Parsed from the intent in initViews; fitCameraToBounds later reads the pickup latitude and
     * longitude strings from it.
     */
    NewRequestModel requestModel;
    /**
     * Empty until initViews sets it; it is sent as trip_id in every accept and reject request.
     */
    private String tripId = "";
    /**
     * True only when PingService was already running before onCreate started it; in that case
     * rejectRequest goes through the socket instead of the API.
     */
    private boolean serverRunning;

    final void checkLocationPermission() {
        // If both location permissions are granted, updates start; if any is permanently denied,
        // the settings dialog opens; otherwise the location-settings check runs, which starts the
        // updates when it succeeds.
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    startLocationUpdates();
                } else {
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        showPermissionSettingsDialog();
                    } else {
                        checkLocationSettings();
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    private void startCountdown() {
        // The timeout comes from config in seconds and defaults to 30; the bar's maximum equals
        // that value, and the bar starts full.
        int time = preferences.getConfigInt("request_timeout", 30);
        binding.timeoutProgress.setMax((int) TimeUnit.SECONDS.toSeconds(time));
        binding.timeoutProgress.setProgress(binding.timeoutProgress.getMax());

        long timeutc = Calendar.getInstance().getTimeInMillis();
        long timeStamp;
        // Shorten the timeout by the time already passed since the request was received
        if (preferences.getNewRequestStartTime() == 0) {
            timeStamp = TimeUnit.SECONDS.toMillis(time);
        } else {
            // Example: with a 30 s timeout and a start time stored 12 s ago, the timer runs for
            // 30000 - 12000 = 18000 ms; a result of zero or less makes CountDownTimer finish at
            // once.
            timeStamp = TimeUnit.SECONDS.toMillis(time) - Math.abs((preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis()));
        }
        countDownTimer = new CountDownTimer(timeStamp, 1000) {
            @Override
            public void onTick(long j) {
                // Counts down from the config value using seconds since this method ran; for
                // example, 5 s in, a 30 s timeout shows 25.
                binding.timeoutProgress.setProgress((int) ((time) - TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis() - timeutc)));
            }

            @Override
            public void onFinish() {
                // Close Progress Dialog
                hideProgressDialog();
                // A timeout only closes the screen; no accept or reject request is sent.
                finish();
            }
        };
        countDownTimer.start();
    }

    final void playRequestSound() {
        try {
            // Loops until onPause or acceptRequest stops it; an error while creating or starting
            // the player is printed and leaves the screen silent.
            mediaPlayer = MediaPlayer.create(this, RawRes.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The extra must hold JSON whose trip, locations and pickup location are all present;
        // otherwise the lookups below throw during onCreate.
        requestModel = new Gson().fromJson(getIntent().getStringExtra("requestJson"), NewRequestModel.class);
        tripId = requestModel.getTripId();
        binding.pickupAddressText.setText(requestModel.getTrip().getLocations().getPickupLocation().getAddress());
        long timestamp = requestModel.getTrip().getTripRequestTime();
        binding.requestTimeText.setText(TimeUtils.formatTimestamp(timestamp, "hh:mm aa, dd MMM yyyy"));
        binding.rejectButton.setOnClickListener(v -> rejectRequest());
        binding.acceptButton.setOnClickListener(v -> acceptRequest());
        requestMapIfNeeded();

    }

    final void rejectRequest() {
        // Cancels the countdown first so that the screen does not time out while the reject is in
        // flight.
        countDownTimer.cancel();
        if (!serverRunning) {
            rejectSchedule(tripId);
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("trip_id", tripId);
                jsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
                // Request type 5 lets onSocketError retry the reject through rejectSchedule, and
                // the progress dialog waits for an event.
                CancelRideEvent event = new CancelRideEvent("SrejectRequest", jsonObject.toString(), ApiClient.devUrl4006);
                event.setRequestType(5);
                EventBusProvider.getBus().post(event);
                // Show Progress
                showProgressDialog();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showRequestCancelledDialog() {
        AlertDialog.Builder oBuilder = new AlertDialog.Builder(this);
        oBuilder.setCancelable(false);
        oBuilder.setTitle(StringRes.request_cancelled);
        oBuilder.setMessage(StringRes.user_cancel_request_text);
        oBuilder.setPositiveButton(StringRes.str_Ok, (dialog, which) -> {
            dialog.dismiss();
            hideProgressDialog();
            finish();
        });
        Dialog oDialog = oBuilder.create();
        // Builds the dialog but shows it only while the activity is not finishing; OK hides the
        // progress dialog and closes the screen.
        if (!isFinishing()) {
            oDialog.show();
        }
    }

    // Starts the ping service unless it is already running
    public void startPingServiceIfNotRunning() {
        // Records the state before starting the service, so on the first request after this start
        // serverRunning stays false and rejects go through the API.
        serverRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.log("Server Running : " + serverRunning);
        if (serverRunning) {
            return;
        }
        Intent intent = new Intent(this, PingService.class);
        startService(intent);
    }

    // Loads the map once
    public void requestMapIfNeeded() {

        /* Show map */
        if (googleMap == null)
            ((MapFragment) getFragmentManager().findFragmentById(ViewIds.map)).getMapAsync(
                    new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(final GoogleMap mMap) {


                            googleMap = mMap;
                        }
                    });

    }


    public void showPermissionSettingsDialog() {
        // Opens this app's details page in system settings, using locationRequestCode so that
        // onActivityResult can resume the location flow on return.
        android.app.AlertDialog oAlertDialog = new android.app.AlertDialog.Builder(this).setMessage(StringRes.go_permission_settings).setPositiveButton(StringRes.str_go_settings, (dialogInterface, i) -> {
            Intent oIntent = new Intent();
            oIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            oIntent.setData(uri);
            startActivityForResult(oIntent, locationRequestCode);
        }).setNegativeButton(StringRes.str_cancel, (dialog, which) -> dialog.dismiss()).show();
    }

    public void checkLocationSettings() {
        LocationSettingsRequest.Builder oBuilder = new LocationSettingsRequest.Builder().addLocationRequest(this.createLocationRequest());

        SettingsClient oSettingsClient = LocationServices.getSettingsClient(this);
        // Checks whether the device's location settings meet createLocationRequest; a pass starts
        // updates, and a failure shows the settings dialog.
        Task<LocationSettingsResponse> task = oSettingsClient.checkLocationSettings(oBuilder.build());
        task.addOnSuccessListener(locationSettingsResponse -> startLocationUpdates());

        task.addOnFailureListener(e -> showPermissionSettingsDialog());
    }

    public static void launch(Context context, String requestJson) {
        // NEW_TASK lets callers start this screen from a non-activity context, and CLEAR_TOP
        // clears anything stacked above an existing instance in the task.
        Intent intent = new Intent(context, FutureNewRequestActivity.class);
        intent.putExtra("requestJson", requestJson);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void openUpcomingTrip(JSONObject jsonObject) throws JSONException {
        // The JSON argument is not read; this opens the upcoming-trip screen and closes this one.
        BookingUpcomingTripActivity.start(this);
        finish();
    }

    private void fitCameraToBounds(LatLng oLatLng2) {
        try {
            LatLngBounds.Builder oBuilder = new LatLngBounds.Builder();
            // The pickup coordinates are strings parsed to doubles; a parse error, a missing field
            // or a null map is caught by the catch below and leaves the camera unchanged.
            LatLng oLatLng1 = new LatLng(Double.parseDouble(requestModel.getTrip().getLocations().getPickupLocation().getLatitude()), Double.parseDouble(requestModel.getTrip().getLocations().getPickupLocation().getLongitude()));
            oBuilder.include(oLatLng1);

            if (oLatLng2 != null) {
                oBuilder.include(oLatLng2);
            }

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The whole screen size is used as the map size, with 20% of the width as padding; for
            // example, a 1080 px wide screen gives 216 px.
            int padding = (int) (width * 0.20);
            CameraUpdate oCameraUpdate = CameraUpdateFactory.newLatLngBounds(oBuilder.build(), width, height, padding);
            googleMap.moveCamera(oCameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // endregion

}
