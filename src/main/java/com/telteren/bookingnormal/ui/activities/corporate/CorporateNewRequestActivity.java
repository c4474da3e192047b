/*
 * Shows an incoming corporate ride request full-screen, even over the lock screen, and lets the
 * driver accept or reject it before a countdown runs out. onCreate parses the request JSON from
 * the intent, fills the layout, starts or resumes the countdown from a start time kept in
 * preferences, and starts PingService if it is not already running. Accept and reject are posted
 * as CancelRideEvent messages on the event bus with request types 7 and 5. A SocketErrorEvent
 * carrying one of those types makes the activity repeat the call over the HTTP API. Replies arrive
 * as bus events that open the pickup screen, return to MainActivity or show a dialog; the accept,
 * driver-cancel and user-cancel paths also clear the stored start time and the new-request flag.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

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
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.driver.R;
import app.databinding2.RideRequestBase;
import app.databinding.events.CancelRideEvent;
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

public class CorporateNewRequestActivity extends PermissionActivity {

    RideRequestBase binding;
    CountDownTimer countDownTimer;
    MediaPlayer mediaPlayer;
    /**
     * True only if PingService was already running when startPingServiceIfNotRunning ran; starting
     * the service there does not set it, so a freshly started service still leaves rejects going
     * straight to HTTP.
     */
    private boolean serviceRunning;
    /**
     * Read from the request JSON in bindRequestData and empty until then; every accept or reject
     * call, socket or HTTP, sends this value rather than any id in the reply payload.
     */
    private String tripId = "";

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly: Cancel only dismisses the dialog, and OK is
        // handed to DeclineRequestListener.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cancel_request_title);
        builder.setMessage(R.string.cancel_request_message);
        builder.setNegativeButton(R.string.str_cancel, new DismissOnlyListener(this));
        builder.setPositiveButton(R.string.str_Ok, new DeclineRequestListener(this));
        builder.create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        // Stops the countdown before the dialog appears; resetting the start time to 0 makes a
        // later startCountdown begin a fresh timeout instead of resuming this one.
        countDownTimer.cancel();
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        showUserCancelDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the request wake the screen, appear over the lock screen, dismiss a non-secure
        // keyguard and keep the screen on while it is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_request);
        // Order matters: bindRequestData sets tripId and the layout before startCountdown uses
        // binding.circleProgress, and startPingServiceIfNotRunning sets serviceRunning, which the
        // reject path reads later.
        bindRequestData();
        startCountdown();
        startPingServiceIfNotRunning();

        // Runs RequestTimeoutTask once, half a second after setup, on the looper of the thread
        // running onCreate.
        new Handler().postDelayed(new RequestTimeoutTask(this), 500);
    }

    @Override
    protected void onDestroy() {
        // The bus is registered in onStart but released only here, since onStop does nothing, so
        // events keep arriving while the screen is stopped.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        // The timer is null if onCreate did not reach startCountdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * No thread mode is given, so EventBus calls this on whichever thread posted the event. If
     * trip_id is missing or the data is not JSON, the exception is only printed and the screen
     * stays open.
     */
    @Subscribe
    public void onDriverRequestAccepted(DriverAcceptedEvent event) {
        try {
            hideProgressDialog();
            JSONObject dataObject = new JSONObject(event.getData());
            String tripId = dataObject.getString("trip_id");
            openPickupScreen(tripId);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        // While paused, ConnectionFlag is disabled and a looping request sound is stopped;
        // onResume re-enables the flag.
        ConnectionFlag.disable();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the new-request screen as current each time it comes to the front; the exit paths
        // reset the flag to false.
        preferences.setNewRequestScreen(true);
        preferences.setCurrentTripType(3);
        preferences.setTripScreen(1);
        ConnectionFlag.enable();
    }

    /**
     * Request types match those set in rejectRequestWithReason (5) and acceptRequestViaSocket (7);
     * other types, or null data, are ignored. For a reject, auto_reject is read back from the
     * failed socket payload, e.g. {"auto_reject":"x"} re-sends "x", and optString gives an empty
     * string when the key is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        // The socket request failed, so fall back to the HTTP API
        AppLog.log("Socket Cancelled Request By User Event Bus");
        String data = event.getData();
        if (data != null) {
            try {
                JSONObject requestObject = new JSONObject(data);
                switch (event.getRequestType()) {
                    case 5:
                        sendRejectRequest(tripId, requestObject.optString("auto_reject"));
                        break;
                    case 7:
                        sendAcceptRequest(tripId);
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
        // Clears the pending accept or reject spinner and, unless the activity is finishing, shows
        // the server's message in a dialog that cannot be dismissed by tapping outside.
        hideProgressDialog();
        if (!isFinishing()) {
            showRideCancelledDialog(event.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the front, while the earlier
        // registration lasts until onDestroy; EventBus throws if the same subscriber registers
        // twice.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the requested animations and always uses slide-in-from-top and
        // slide-out-to-bottom for transitions that go through this method.
        super.overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    /**
     * Without a running PingService the reject goes straight to corporate_trip/reject. Otherwise a
     * CrejectRequest event is posted for the socket layer with request type 5, so onSocketError
     * can fall back to HTTP, and a progress dialog waits for the reply.
     */
    final void rejectRequestWithReason(String autoReject) {
        countDownTimer.cancel();
        if (!serviceRunning) {
            sendRejectRequest(tripId, autoReject);
        } else {
            try {
                JSONObject obj = new JSONObject();
                obj.put("trip_id", tripId);
                obj.put("driver_id", preferences.getStringOrEmpty("id"));
                // company_id falls back to the build flavor when preferences hold none.
                obj.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
                obj.put("auto_reject", autoReject);
                CancelRideEvent event = new CancelRideEvent("CrejectRequest", obj.toString(), ApiClient.devUrl4006);
                event.setRequestType(5);
                EventBusProvider.getBus().post(event);
                showProgressDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void openPickupScreen(String tripId) {
        // Clears the new-request state and stores the trip as active before
        // CorporateTripPickupActivity starts, so preferences already describe an ongoing trip;
        // finish removes this screen from the back stack.
        countDownTimer.cancel();
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        preferences.setTripScreen(3);
        preferences.setOnTrip(true);
        preferences.setTripId(tripId);
        CorporateTripPickupActivity.start(this);
        finish();
    }

    final void showRideCancelledDialog(String msg) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // Not cancelable, so the dialog can only be closed with OK, which ConfirmExitListener
        // handles.
        builder.setCancelable(false);
        builder.setTitle(R.string.ride_cancelled);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.str_Ok, new ConfirmExitListener(this));
        builder.create().show();
    }

    /**
     * Unlike rejects, accepts always go through the socket event first, whatever serviceRunning
     * says; on a SocketErrorEvent with type 7, onSocketError sends corporate_trip/accept instead.
     */
    final void acceptRequestViaSocket() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        countDownTimer.cancel();
        try {
            JSONObject obj = new JSONObject();
            obj.put("trip_id", tripId);
            obj.put("driver_id", preferences.getStringOrEmpty("id"));
            obj.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            CancelRideEvent event = new CancelRideEvent("CacceptRequest", obj.toString(), ApiClient.devUrl4006);
            event.setRequestType(7);
            EventBusProvider.getBus().post(event);
            showProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startCountdown() {
        // The timeout comes from config and is 30 seconds if unset. A zero start time means a new
        // request: the current time is stored and the full timeout is used. Otherwise the elapsed
        // time is subtracted; Math.abs makes a stored start in the future count like one in the
        // past.
        final int requestTimeoutSeconds = preferences.getConfigInt("request_timeout", 30);
        binding.circleProgress.setMaxValue(TimeUnit.SECONDS.toSeconds(requestTimeoutSeconds));
        long requestTimeoutMilliseconds;
        if (preferences.getNewRequestStartTime() == 0) {
            preferences.setNewRequestStartTime(Calendar.getInstance().getTimeInMillis());
            requestTimeoutMilliseconds = TimeUnit.SECONDS.toMillis(requestTimeoutSeconds);
        } else {
            // Continue the countdown from the stored request start time
            requestTimeoutMilliseconds = (TimeUnit.SECONDS.toMillis(requestTimeoutSeconds) - Math.abs(preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis()));
        }
        // The progress value is whole seconds elapsed: with a 30 second timeout and a start 12,000
        // ms ago, 18,000 ms remain and the value is 30 - 18 = 12 out of a max of 30. Once more
        // than the timeout has passed, the remaining time is zero or negative.
        binding.circleProgress
                .setValue(TimeUnit.SECONDS.toSeconds(requestTimeoutSeconds) - TimeUnit.MILLISECONDS.toSeconds(requestTimeoutMilliseconds));
        // Ticks every 1000 ms over the remaining time; the full timeout in seconds is passed along
        // as well.
        countDownTimer = new RequestCountdownTimer(this, requestTimeoutMilliseconds, 1000, requestTimeoutSeconds);
        countDownTimer.start();
    }

    final void playRequestSound() {
        try {
            // A new looping player is created on each call; MediaPlayer.create returns null when
            // it cannot prepare the resource, and the resulting exception is caught and printed.
            mediaPlayer = MediaPlayer.create(this, R.raw.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRequestData() {
        binding.tvTitle.setText(R.string.corporate_new_request);
        // The raw JSON is saved to preferences before parsing. The chained getters below need
        // trip, locations, pickup location and driver pickup estimation to be present in it.
        String requestJson = getIntent().getStringExtra("requestJson");
        AppLog.log("new requestJson : " + requestJson);
        preferences.setNewRequestData(requestJson);
        NewRequestModel model = new Gson().fromJson(requestJson, NewRequestModel.class);
        tripId = model.getTrip().getTripId();
        preferences.setString("current_ride_pickup_lat", model.getTrip().getLocations().getPickupLocation().getLatitude());
        preferences.setString("current_ride_pickup_long", model.getTrip().getLocations().getPickupLocation().getLongitude());
        binding.tvPickupAddress.setText(model.getTrip().getLocations().getPickupLocation().getAddress());

        String pickupTime = model.getDriver().getPickupEstimation().getDuration();
        String pickupDistance = model.getDriver().getPickupEstimation().getDistance();

        // Duration is treated as seconds and shown as whole minutes by integer division, e.g.
        // "150" gives 2 and an empty value gives 0; a non-numeric value throws
        // NumberFormatException.
        long timeInMinutes = Long.parseLong(TextUtils.isEmpty(pickupTime) ? "0" : pickupTime) / 60;
        String timeAway = String.valueOf(timeInMinutes);
        String destinationAway = TextUtils.isEmpty(pickupDistance) ? "0" : pickupDistance;
        binding.etaMinutesText.setText(timeAway);
        binding.distanceText.setText(destinationAway);

        // Before Setting The Trip Estimated Fare To The Layout Check If There Is a Fare.
        if (!TextUtils.isEmpty(model.getTrip().getEstimatedFare())) {
            binding.llFare.setVisibility(View.VISIBLE);
            // The fare uses grouping and two decimals in the default locale after the currency
            // symbol, e.g. 1234.5 shows as 1,234.50 in an English locale.
            binding.fareText
                    .setText(String.format(preferences.getCompanyCurrencySymbol() + " %,.2f", Double.parseDouble(model.getTrip().getEstimatedFare())));
            if (!TextUtils.isEmpty(model.getDriver().getPaymentMode())) {

                String paymentMode = model.getDriver().getPaymentMode();
                // Codes 1 to 4 append cash, card, wallet or mobile money to the fare label; any
                // other value leaves the label as laid out.
                switch (paymentMode) {

                    case "1":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(R.string.fare), getString(R.string.cash)));
                        break;
                    case "2":
                        binding.tvFareLabel
                                .setText(String.format("%s (%s)", getString(R.string.fare), getString(R.string.credit_debit_card)));
                        break;
                    case "3":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(R.string.fare), getString(R.string.wallet)));
                        break;
                    case "4":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(R.string.fare), getString(R.string.mobile_money)));
                        break;
                }
            }
        } else {
            binding.llFare.setVisibility(View.GONE);
        }

        // The dropoff row and destination coordinates are used only when both the dropoff location
        // and its address exist; otherwise the row and divider are hidden and the destination keys
        // are left untouched.
        if (model.getTrip().getLocations().getDropoffLocation() != null
                && model.getTrip().getLocations().getDropoffLocation().getAddress() != null) {
            preferences.setString("current_ride_dest_lat", model.getTrip().getLocations().getDropoffLocation().getLatitude());
            preferences.setString("current_ride_dest_long", model.getTrip().getLocations().getDropoffLocation().getLongitude());
            binding.dropoffDivider.setVisibility(View.VISIBLE);
            binding.llDropoff.setVisibility(View.VISIBLE);
            binding.tvDropoffAddress.setText(model.getTrip().getLocations().getDropoffLocation().getAddress());
        } else {
            binding.dropoffDivider.setVisibility(View.GONE);
            binding.llDropoff.setVisibility(View.GONE);
        }
        // Reject and accept taps go to these listener classes.
        binding.btnReject.setOnClickListener(new StopRingtoneClickListener(this));
        binding.acceptButton.setOnClickListener(new NewRequestClickListener(this));
    }

    private void showUserCancelDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled);
        builder.setMessage(R.string.user_cancel_request_text);
        builder.setPositiveButton(R.string.str_Ok, new ExitToMainListener(this));
        final Dialog dialog = builder.create();
        // The dialog is built in any case but shown only if the activity is not finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen;
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing instance.
     */
    public static void launch(Context context, String requestJson) {
        Intent newRequestIntent = new Intent(context, CorporateNewRequestActivity.class);
        newRequestIntent.putExtra("requestJson", requestJson);
        newRequestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newRequestIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(newRequestIntent);
    }

    /**
     * HTTP path for an accept, used only as the fallback from onSocketError; AcceptRequestCallback
     * receives the result.
     */
    private void sendAcceptRequest(String tripId) {
        ApiRequest request = new ApiRequest(this, "corporate_trip/accept");
        request.setResponseListener(new AcceptRequestCallback(this));
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("trip_id", tripId);
        bodyParams.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(bodyParams);
    }

    /**
     * Used directly when no ping service was running, and as the fallback after a failed socket
     * reject.
     */
    private void sendRejectRequest(String tripId, String autoReject) {
        ApiRequest request = new ApiRequest(this, "corporate_trip/reject");
        request.setResponseListener(new CancelRequestCallback(this));
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("trip_id", tripId);
        bodyParams.put("driver_id", preferences.getStringOrEmpty("id"));
        bodyParams.put("auto_reject", autoReject);
        request.send(bodyParams);
    }

    /**
     * Refreshes serviceRunning on every call, and starts the service only when it is not already
     * running.
     */
    public void startPingServiceIfNotRunning() {
        serviceRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.log("Server Running : " + serviceRunning);
        if (serviceRunning) {
            return;
        }
        startService(new Intent(this, PingService.class));
    }
}
