/*
 * Shows an incoming trip request parsed from the intent's requestJson, then acknowledges the trip
 * to the server and runs a countdown. The countdown's start time is kept in preferences, so a
 * recreated screen resumes the remaining time instead of restarting it. Accept and reject go to
 * the trip/accept and trip/reject endpoints. Socket events arrive over EventBus from onStart until
 * onDestroy and decide when the screen leaves: to TripPickupActivity on accept, to MainActivity on
 * driver cancel, or through a dialog on user cancel. Each exit path clears the request start time
 * and the new-request-screen flag, so the next request gets the full timeout.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.booking.normal.R;
import app.databinding2.RideRequestBase;
import app.databinding.events.DriverAcceptedEvent;
import app.databinding.events.DriverCancelledEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.TripAlreadyCancelledEvent;
import app.databinding.events.UserCancelEvent;

import com.google.gson.Gson;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for an incoming trip request. A countdown runs while it shows; when the countdown ends,
 * RequestCountdownTimer rejects the trip with auto_reject "Y". Accept, reject and cancel events from the
 * socket decide when the screen leaves.
 */
public class NewRequestActivity extends PermissionActivity {

    RideRequestBase binding;

    /**
     * Created in startCountdown, which runs from onCreate. Several handlers call cancel on it
     * without a null check, so they depend on onCreate having finished.
     */
    CountDownTimer countDownTimer;

    /**
     * Stays null until playRequestSound runs. It loops once started, so onPause and
     * onRequestTimeout must stop it.
     */
    MediaPlayer mediaPlayer;

    /**
     * Empty until bindRequestData reads it from the request. acknowledgeTrip, acceptTrip and
     * rejectTrip all send this value.
     */
    private String tripId = "";

    /**
     * Holds the result of the latest isServiceRunning check in startPingServiceIfNotRunning.
     */
    private boolean serviceRunning;

    /**
     * Back does not leave the screen directly. It opens a confirmation: OK goes to
     * CancelDialogClickListener and Cancel goes to NewRequestDismissListener.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cancel_request_title);
        builder.setMessage(R.string.cancel_request_message);
        builder.setNegativeButton(R.string.str_cancel, new NewRequestDismissListener(this));
        builder.setPositiveButton(R.string.str_Ok, new CancelDialogClickListener(this));
        builder.create().show();
    }

    /**
     * The countdown stops first so its end cannot fire a request for a trip the user already
     * cancelled. The start time is reset to 0 so the next request starts a fresh countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        countDownTimer.cancel();
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        showUserCancelledDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags keep the screen on, wake the device and show the request over the lock
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_request);

        // bindRequestData must run before acknowledgeTrip and the countdown, because it sets
        // tripId. If the order were swapped, the acknowledge request and any timeout request would
        // send an empty trip_id.
        bindRequestData();
        startCountdown();

        startPingServiceIfNotRunning();

        acknowledgeTrip(tripId);

        // Handler() binds to the main looper here, so NewRequestRunnable runs on the UI thread
        // about 500 ms after creation.
        new Handler().postDelayed(new NewRequestRunnable(this), 500);
    }

    @Override
    protected void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        // The countdown is cancelled so its ticks or its end cannot reach a destroyed activity.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Without a threadMode, EventBus delivers on the thread that posted the event, unlike the MAIN
     * subscribers in this class.
     */
    @Subscribe
    public void onDriverRequestAccepted(DriverAcceptedEvent event) {
        try {
            hideProgressDialog();
            // The payload must be JSON with a trip_id. If parsing fails or anything else throws,
            // the error is only printed and the screen stays open.
            JSONObject jsonObject = new JSONObject(event.getPayload());
            navigateToPickup(jsonObject.getString("trip_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the request state and sets the current trip type to -1 before returning to the main
     * screen.
     */
    @Subscribe
    public void onDriverRequestCancelled(DriverCancelledEvent event) {
        hideProgressDialog();
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        preferences.setCurrentTripType(-1);
        MainActivity.start(this);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The connection flag is on only while this screen is in the foreground; onResume turns it
        // back on. The request sound is stopped here and is not restarted on resume.
        ConnectionFlag.disable();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this screen as active on every resume. The value 1 set here for the trip screen
        // becomes 3 in navigateToPickup.
        preferences.setNewRequestScreen(true);
        preferences.setCurrentTripType(1);
        preferences.setTripScreen(1);
        ConnectionFlag.enable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");


        // Null data is ignored. Otherwise the data must be JSON: code 5 sends a reject with the
        // auto_reject value from that JSON, code 7 sends an accept, and other codes do nothing.
        String errorData = event.getData();
        if (errorData != null) {
            try {
                JSONObject json = new JSONObject(errorData);
                switch (event.getCode()) {
                    case 5:
                        rejectTrip(tripId, json.optString("auto_reject"));
                        break;
                    case 7:
                        acceptTrip(tripId);
                        break;
                    default:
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
        // A finishing activity cannot show the dialog, so the request state is cleared here
        // instead of by the dialog's button.
        if (!isFinishing()) {
            showTripCancelledDialog(event.getMessage());
        } else {
            preferences.setNewRequestStartTime(0);
            preferences.setNewRequestScreen(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // onStart runs on every return to the foreground.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    protected void onStop() {
        // The bus stays registered until onDestroy, so socket events are still handled while the
        // screen is stopped.
        super.onStop();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The arguments are ignored; every transition from this activity uses the top and bottom
        // slide animations.
        super.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    /**
     * Sends driver_id from the firebase_driver_id key, while acceptTrip and rejectTrip read the id
     * key. The response goes to NewRequestCallback.
     */
    private void acknowledgeTrip(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "trip/driver_acknowledge");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new NewRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("firebase_driver_id"));
        apiRequest.send(params);
    }

    /**
     * The countdown is cancelled before the reject so its end cannot send a second request after a
     * manual rejection. The reason is sent in the auto_reject field.
     */
    final void rejectWithReason(String reason) {
        countDownTimer.cancel();
        rejectTrip(tripId, reason);
    }

    final void showTripCancelledDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the OK button and its RideCancelledClickListener close the
        // dialog.
        builder.setCancelable(false);
        builder.setTitle(R.string.ride_cancelled);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.str_Ok, new RideCancelledClickListener(this));
        builder.create().show();
    }

    /**
     * The looping sound and the countdown stop before the trip/accept call, so neither keeps
     * running while the response is pending.
     */
    final void onRequestTimeout() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        countDownTimer.cancel();
        acceptTrip(tripId);
    }

    private void startCountdown() {
        // The timeout is in seconds and falls back to 30 when the config has no request_timeout.
        int timeout = preferences.getConfigInt("request_timeout", 30);
        binding.circleProgress.setMaxValue(TimeUnit.SECONDS.toSeconds(timeout));
        long millisInFuture;
        // A stored start time of 0 means no request is in progress, so the current time is saved
        // and the countdown gets the full timeout.
        if (preferences.getNewRequestStartTime() == 0) {
            preferences.setNewRequestStartTime(Calendar.getInstance().getTimeInMillis());
            millisInFuture = TimeUnit.SECONDS.toMillis(timeout);
        } else {
            // Example: a timeout of 30 with a start saved 12000 ms ago gives 30000 - 12000 = 18000
            // ms left. Math.abs treats a saved time slightly ahead of the clock as elapsed time
            // too.
            millisInFuture = TimeUnit.SECONDS.toMillis(timeout)
                    - Math.abs(preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
        }
        // The progress shows elapsed seconds. In the example above it is 30 - 18 = 12 of a maximum
        // of 30.
        binding.circleProgress.setValue(
                TimeUnit.SECONDS.toSeconds(timeout) - TimeUnit.MILLISECONDS.toSeconds(millisInFuture));
        // The timer ticks every 1000 ms. On Android, a span of zero or less makes CountDownTimer
        // finish right after start.
        countDownTimer = new RequestCountdownTimer(this, millisInFuture, 1000, timeout);
        countDownTimer.start();
    }

    final void playRequestSound() {
        try {
            // MediaPlayer.create returns null when it cannot prepare the sound. The null call that
            // follows then falls into the catch, and the screen continues without sound.
            mediaPlayer = android.media.MediaPlayer.create(this, R.raw.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRequestData() {

        binding.tvTitle.setText(R.string.new_request);

        if (AppUtils.buildFlavor.equals("83")) {
            binding.acceptButton.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            binding.acceptButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        String requestJsonString = getIntent().getStringExtra("requestJson");
        AppLog.log("new requestJson : " + requestJsonString);
        // The raw request JSON is saved as received, before parsing.
        preferences.setNewRequestData(requestJsonString);
        Gson gson = new Gson();
        // The extra must be a non-empty request JSON; Gson returns null for a null string. The
        // trip, its locations, the pickup location and the driver pickup estimation are read
        // through chained getters without null checks, so each must be present.
        NewRequestModel requestModel = gson.fromJson(requestJsonString, NewRequestModel.class);
        // get trip id for accepting trip
        tripId = requestModel.getTrip().getTripId();

        // The pickup coordinates are saved in preferences and outlive this screen.
        preferences.setString("current_ride_pickup_lat", requestModel.getTrip().getLocations().getPickupLocation().getLatitude());
        preferences.setString("current_ride_pickup_long", requestModel.getTrip().getLocations().getPickupLocation().getLongitude());

        //binding pickup address text
        binding.tvPickupAddress.setText(requestModel.getTrip().getLocations().getPickupLocation().getAddress());

        // The duration is divided by 60 for the minutes text, so "754" shows 12. An empty value
        // shows 0, and a non-numeric one makes Long.parseLong throw.
        String duration = requestModel.getDriver().getPickupEstimation().getDuration();
        String distance = requestModel.getDriver().getPickupEstimation().getDistance();

        //binding eta text
        binding.etaMinutesText.setText(String.valueOf(Long.parseLong(TextUtils.isEmpty(duration) ? "0" : duration) / 60));

        //binding distance text
        binding.distanceText.setText(TextUtils.isEmpty(distance) ? "0" : distance);

        binding.etaMinutesText.setText(String.valueOf(Long.parseLong(TextUtils.isEmpty(duration) ? "0" : duration) / 60));

        //binding fare text
        if (!TextUtils.isEmpty(requestModel.getTrip().getEstimatedFare())) {
            binding.llFare.setVisibility(View.VISIBLE);
            double estimatedFare = Double.parseDouble(requestModel.getTrip().getEstimatedFare());
            binding.fareText.setText(String.format(preferences.getCompanyCurrencySymbol() + " %,.2f", estimatedFare));

            if (!TextUtils.isEmpty(requestModel.getDriver().getPaymentMode())) {
                String paymentMode = requestModel.getDriver().getPaymentMode();
                // bind payment mode
                switch (paymentMode) {
                    case "1":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(R.string.fare), getString(R.string.cash)));
                        break;
                    case "2":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(R.string.fare), getString(R.string.credit_debit_card)));
                        break;
                    case "3":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(R.string.fare), getString(R.string.wallet)));
                        break;
                    case "4":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(R.string.fare), getString(R.string.mobile_money)));
                        break;
                    default:
                        break;
                }
            }
        } else {
            binding.llFare.setVisibility(View.GONE);
        }

        //binding dropoff address text
        if (requestModel.getTrip().getLocations().getDropoffLocation() != null && requestModel.getTrip().getLocations().getDropoffLocation().getAddress() != null) {

            preferences.setString("current_ride_dest_lat", requestModel.getTrip().getLocations().getDropoffLocation().getLatitude());
            preferences.setString("current_ride_dest_long", requestModel.getTrip().getLocations().getDropoffLocation().getLongitude());

            binding.dropoffDivider.setVisibility(View.VISIBLE);
            binding.llDropoff.setVisibility(View.VISIBLE);
            binding.tvDropoffAddress.setText(requestModel.getTrip().getLocations().getDropoffLocation().getAddress());
        } else {
            binding.dropoffDivider.setVisibility(View.GONE);
            binding.llDropoff.setVisibility(View.GONE);
        }
        //binding waypoint count text
        if (requestModel.getTrip().getLocations().getWayPointList() != null && !requestModel.getTrip().getLocations().getWayPointList().isEmpty()) {
            binding.waypointLayout.setVisibility(View.VISIBLE);
            // Shows the number of waypoints, for example "2" for two stops.
            binding.waypointCountText.setText(String.valueOf(requestModel.getTrip().getLocations().getWayPointList().size()));
        } else {
            binding.waypointLayout.setVisibility(View.GONE);
        }


        // StopPlayerClickListener handles the reject button and NewRequestClickListener handles
        // accept.
        binding.btnReject.setOnClickListener(new StopPlayerClickListener(this));

        binding.acceptButton.setOnClickListener(new NewRequestClickListener(this));
    }

    private void showUserCancelledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled);
        builder.setMessage(R.string.user_cancel_request_text);
        builder.setPositiveButton(R.string.str_Ok, new NewRequestExitListener(this));
        Dialog dialog = builder.create();
        // The dialog is built either way but shown only while the activity is not finishing, since
        // a finishing window cannot host it.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    public void startPingServiceIfNotRunning() {
        serviceRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.log("Server Running : " + serviceRunning);
        // The ping service starts only when the check finds it not running.
        if (!serviceRunning) {
            startService(new Intent(this, PingService.class));
        }
    }

    public static void startRequestActivity(Context context, String jsonStr) {
        Intent intent = new Intent(context, NewRequestActivity.class);
        intent.putExtra("requestJson", jsonStr);
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, for example a
        // service. CLEAR_TOP removes any activities above an existing instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Sends driver_id from the id key; NewRequestAcceptCallback handles the response.
     */
    private void acceptTrip(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "trip/accept");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new NewRequestAcceptCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(params);
    }

    final void navigateToPickup(String tripId) {
        // Cancels the countdown, clears the request state, then records trip screen 3, the on-trip
        // flag and the trip id before opening TripPickupActivity. finish keeps back navigation
        // from returning to the request.
        countDownTimer.cancel();
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        preferences.setTripScreen(3);
        preferences.setOnTrip(true);
        preferences.setTripId(tripId);
        TripPickupActivity.start(this);
        finish();
    }

    /**
     * autoReject is passed as given: a reason from rejectWithReason or the value from a socket
     * error.
     */
    private void rejectTrip(String tripId, String autoReject) {
        ApiRequest apiRequest = new ApiRequest(this, "trip/reject");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new NewRequestCancelCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("auto_reject", autoReject);
        apiRequest.send(params);
    }
}
