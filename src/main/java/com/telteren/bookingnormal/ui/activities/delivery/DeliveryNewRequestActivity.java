/*
 * Shows an incoming delivery request to the driver and runs its accept-or-reject lifecycle.
 * onCreate parses the JSON passed by launch into the screen and into preferences. It starts a
 * countdown whose remaining time is kept across recreation through a stored start time, and it
 * makes sure PingService is running. The outcome arrives by several routes: the accept and reject
 * buttons, the countdown, socket error events carrying a code, and event-bus events for user
 * cancel, trip already cancelled, driver cancelled and driver accepted. The user-cancel,
 * driver-cancel and pickup paths clear the stored start time and screen flag, so the next request
 * starts a fresh countdown.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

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

import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.RawRes;
import app.databinding.StringRes;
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
import androidx.appcompat.app.AlertDialog;

public class DeliveryNewRequestActivity extends PermissionActivity {

    /**
     * Generated binding for the new-request layout. It is set in onCreate before bindRequestData
     * and startCountdown touch its views.
     */
    RideRequestBase binding;

    /**
     * Created by startCountdown in onCreate. The accept, reject, user-cancel and pickup paths
     * cancel it so it cannot tick on after the request is settled.
     */
    CountDownTimer countDownTimer;
    /**
     * Set from the request payload in bindRequestData and empty until then. acceptRequest and
     * rejectRequest send it as trip_id.
     */
    private String tripId = "";
    /**
     * Assigned only by playRequestSound, so every stop is guarded by a null check because the
     * sound may never have started.
     */
    MediaPlayer mediaPlayer;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context. With CLEAR_TOP,
     * activities above an existing instance in the task are cleared. The JSON string is parsed
     * later by bindRequestData.
     */
    public static void launch(Context context, String requestJson) {
        Intent intent = new Intent(context, DeliveryNewRequestActivity.class);
        intent.putExtra("requestJson", requestJson);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the request appear over the lock screen, wakes the display and keeps it on while
        // the driver decides.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The order matters. Views must be bound before bindRequestData fills them,
        // bindRequestData sets the tripId that accept and reject send, and the countdown must
        // exist before anything calls countDownTimer.cancel.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_request);
        bindRequestData();
        startCountdown();
        startPingServiceIfNotRunning();
        // Half a second after creation, a NewRequestRefreshRunnable holding this activity is
        // posted to the current thread's looper.
        new Handler().postDelayed(new NewRequestRefreshRunnable(this), 500);
    }

    /**
     * Records whether PingService was found running at the last check.
     */
    private boolean serverRunning;

    /**
     * PingService is started only when it is not already running.
     */
    public void startPingServiceIfNotRunning() {
        serverRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.log("Server Running : " + serverRunning);
        if (!serverRunning) {
            // Start Server
            Intent pingIntent = new Intent(this, PingService.class);
            startService(pingIntent);
        }
    }

    /**
     * Stops the countdown and sends a reject carrying the signed auto_reject string. Any exception
     * from building or sending the request is printed and swallowed, so the screen stays up.
     */
    final void autoRejectRequest(String base64SignedString) {
        countDownTimer.cancel();
        try {
            rejectRequest(tripId, base64SignedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Silences the looping alert before accepting, so it does not keep ringing while the accept
     * call is in flight.
     */
    final void autoAcceptRequest() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
        countDownTimer.cancel();
        try {
            acceptRequest(tripId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onStart. The check means EventBus only sees an unregister for
        // a subscriber it actually holds.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }

        // Cancels the countdown so its callbacks cannot reach a destroyed activity. The null check
        // covers the case where onCreate never reached startCountdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it asks the driver to confirm. OK is handled by
        // NewRequestRejectDialogListener and Cancel by DialogDismissListener.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(StringRes.cancel_request_title);
        alertDialogBuilder.setMessage(StringRes.cancel_request_message);
        alertDialogBuilder.setNegativeButton(StringRes.str_cancel, new DialogDismissListener(this));
        alertDialogBuilder.setPositiveButton(StringRes.str_Ok, new NewRequestRejectDialogListener(this));
        Dialog alert11 = alertDialogBuilder.create();
        alert11.show();
    }

    /**
     * Runs on the main thread because it touches the timer, preferences and a dialog. Zeroing the
     * start time makes the next startCountdown begin a full timeout.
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
    protected void onPause() {
        super.onPause();
        // Paired with ConnectionFlag.enable in onResume. The alert is also stopped so it does not
        // play while the screen is hidden.
        ConnectionFlag.disable();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this screen as current in preferences each time it comes to the front. The cancel
        // and pickup paths reset the screen flag to false.
        preferences.setNewRequestScreen(true);
        preferences.setCurrentTripType(8);
        preferences.setTripScreen(1);
        ConnectionFlag.enable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");

        JSONObject response;
        String payloadString = event.getPayload();
        String base64SignedString;
        int errorCode;
        if (payloadString != null) {
            try {
                response = new JSONObject(payloadString);
                errorCode = event.getErrorCode();
                switch (errorCode) {
                    case 5:
                        base64SignedString = response.optString("auto_reject");
                        rejectRequest(tripId, base64SignedString);
                        break;
                    case 7:
                        acceptRequest(tripId);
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
        // Hides any progress dialog left from a pending call. The cancelled dialog is shown only
        // if the activity is not finishing, so nothing is attached to a closing window.
        hideProgressDialog();
        if (!isFinishing()) {
            showRideCancelledDialog(event.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart but only unregistered in onDestroy, so events keep arriving while
        // the activity is stopped.
        if (!EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * With no thread mode, EventBus calls this on the thread that posted the event. It clears the
     * request flags, sets the current trip type to -1, returns to MainActivity and finishes.
     */
    @Subscribe
    public void onDriverRequestCancelled(DriverCancelledEvent event) {
        hideProgressDialog();
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        MainActivity.start(this);
        preferences.setCurrentTripType(-1);
        finish();
    }

    @Subscribe
    public void onDriverRequestAccepted(DriverAcceptedEvent event) {
        try {
            hideProgressDialog();
            JSONObject response = new JSONObject(event.getPayload());
            openPickupActivity(response.getString("trip_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    /**
     * Moves the saved state from a pending request to an active trip. It clears the start time and
     * screen flag, stores the trip id and on-trip flag, then opens the pickup screen and finishes
     * this one.
     */
    final void openPickupActivity(String tripId) {
        countDownTimer.cancel();
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        preferences.setTripScreen(3);
        preferences.setOnTrip(true);
        preferences.setTripId(tripId);
        DeliveryTripPickupActivity.launch(this);
        finish();
    }

    final void showRideCancelledDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so the driver must press OK, which NewRequestExitDialogListener handles.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(StringRes.ride_cancelled);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(StringRes.str_Ok, new NewRequestExitDialogListener(this));
        alertDialogBuilder.create().show();
    }

    /**
     * Loops the alert until autoAcceptRequest or onPause stops it. If the player fails to be
     * created or started, the error is printed and the screen carries on silently.
     */
    final void playRequestSound() {
        try {
            mediaPlayer = MediaPlayer.create(this, RawRes.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUserCancelledDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(StringRes.request_cancelled);
        alertDialogBuilder.setMessage(StringRes.user_cancel_request_text);
        alertDialogBuilder.setPositiveButton(StringRes.str_Ok, new NewRequestFinishDialogListener(this));
        Dialog alert11 = alertDialogBuilder.create();
        // The dialog is always built but only shown while the activity is not finishing.
        if (!isFinishing()) {
            alert11.show();
        }
    }

    private void startCountdown() {
        // The timeout in seconds comes from config and is 30 when unset. SECONDS.toSeconds returns
        // its argument unchanged, so the progress maximum is the timeout itself.
        int requestTimeOutSeconds = preferences.getConfigInt("request_timeout", 30);
        binding.circleProgress.setMaxValue(TimeUnit.SECONDS.toSeconds(requestTimeOutSeconds));
        long timeInMilliSeconds;


        // A zero start time means a fresh request: record now and allow the full timeout.
        // Otherwise the screen was recreated, and the remaining time is the timeout minus time
        // already elapsed; for example, 30 s with 12 000 ms elapsed leaves 18 000 ms.
        if (preferences.getNewRequestStartTime() == 0) {
            preferences.setNewRequestStartTime(Calendar.getInstance().getTimeInMillis());
            timeInMilliSeconds = TimeUnit.SECONDS.toMillis(requestTimeOutSeconds);
        } else {
            long elapsedTimeInMilliSeconds = Math.abs(preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
            timeInMilliSeconds = TimeUnit.SECONDS.toMillis(requestTimeOutSeconds) - elapsedTimeInMilliSeconds;
        }

        // The progress value shows elapsed seconds. With 18 000 ms remaining this gives 18, so the
        // value is 30 − 18 = 12; a fresh request starts at 0.
        long elapsedTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliSeconds);
        binding.circleProgress.setValue(TimeUnit.SECONDS.toSeconds(requestTimeOutSeconds) - elapsedTimeInSeconds);
        // Passes the remaining milliseconds, a one-second tick and the full timeout in seconds,
        // then starts the timer.
        countDownTimer = new RequestCountdownTimer(this, timeInMilliSeconds, 1000, requestTimeOutSeconds);
        countDownTimer.start();
    }

    private void bindRequestData() {
        binding.tvTitle.setText(StringRes.delivery_new_request);
        String payloadString = getIntent().getStringExtra("requestJson");
        AppLog.log("new requestJson : " + payloadString);
        // The raw payload is saved to preferences as-is, then parsed with Gson into
        // NewRequestModel for the fields below.
        preferences.setNewRequestData(payloadString);
        NewRequestModel newRequestModel = new Gson().fromJson(payloadString, NewRequestModel.class);
        String duration, distance;

        tripId = newRequestModel.getTrip().getTripId();

        // Pickup coordinates are stored under fixed preference keys. Dropoff coordinates are
        // stored further down, and only when a dropoff address exists.
        preferences.setString("current_ride_pickup_lat", newRequestModel.getTrip().getLocations().getPickupLocation().getLatitude());
        preferences.setString("current_ride_pickup_long", newRequestModel.getTrip().getLocations().getPickupLocation().getLongitude());

        binding.tvPickupAddress.setText(newRequestModel.getTrip().getLocations().getPickupLocation().getAddress());

        duration = newRequestModel.getDriver().getPickupEstimation().getDuration();
        distance = newRequestModel.getDriver().getPickupEstimation().getDistance();
        // The duration is divided by 60 with integer division, so "600" shows 10, "90" shows 1 and
        // an empty value shows 0.
        binding.etaMinutesText.setText(String.valueOf(Long.parseLong(
                (TextUtils.isEmpty(duration) ? "0" : duration)) / 60));
        // Distance is shown as received, or as 0 when empty.
        binding.distanceText.setText(TextUtils.isEmpty(distance) ? "0" : distance);

        binding.etaMinutesText.setText(String.valueOf(Long.parseLong(
                (TextUtils.isEmpty(duration) ? "0" : duration)) / 60));

        // The fare block appears only when an estimated fare is present. The format is the
        // currency symbol, a space, then the amount with grouping and two decimals; for example,
        // 1234.5 shows as "$ 1,234.50" in an English locale.
        if (!TextUtils.isEmpty(newRequestModel.getTrip().getEstimatedFare())) {
            binding.llFare.setVisibility(View.VISIBLE);
            binding.fareText.setText(String.format(preferences.getCompanyCurrencySymbol() + " %,.2f",
                    Double.parseDouble(newRequestModel.getTrip().getEstimatedFare())));

            if (!TextUtils.isEmpty(newRequestModel.getDriver().getPaymentMode())) {
                // Payment modes "1" to "4" add cash, card, wallet or mobile money to the fare
                // label. Any other value leaves the label unchanged.
                switch (newRequestModel.getDriver().getPaymentMode()) {
                    case "1":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(StringRes.fare), getString(StringRes.cash)));
                        break;
                    case "2":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(StringRes.fare), getString(StringRes.credit_debit_card)));
                        break;
                    case "3":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(StringRes.fare), getString(StringRes.wallet)));
                        break;
                    case "4":
                        binding.tvFareLabel.setText(String.format("%s (%s)", getString(StringRes.fare), getString(StringRes.mobile_money)));
                        break;
                }
            }
        } else {
            binding.llFare.setVisibility(View.GONE);
        }



        // Both the dropoff location and its address must be non-null for the dropoff row, its
        // divider and the stored dropoff coordinates.
        if(newRequestModel.getTrip().getLocations().getDropoffLocation() != null &&
                newRequestModel.getTrip().getLocations().getDropoffLocation().getAddress() != null){
            preferences.setString("current_ride_dest_lat", newRequestModel.getTrip().getLocations().getDropoffLocation().getLatitude());
            preferences.setString("current_ride_dest_long", newRequestModel.getTrip().getLocations().getDropoffLocation().getLongitude());
            binding.llDropoff.setVisibility(View.VISIBLE);
            binding.dropoffDivider.setVisibility(View.VISIBLE);
            binding.tvDropoffAddress.setText(newRequestModel.getTrip().getLocations().getDropoffLocation().getAddress());
        } else {
            binding.llDropoff.setVisibility(View.GONE);
            binding.dropoffDivider.setVisibility(View.GONE);
        }


        // Package details show only when a package type is given. Weight and unit are joined with
        // no space, so "5" and "kg" give "5kg".
        if(newRequestModel.getPackageDetails() != null && !TextUtils.isEmpty(newRequestModel.getPackageDetails().getPackageType())) {
            binding.packageTypeText.setText(newRequestModel.getPackageDetails().getPackageType());
            binding.packageWeightText.setText(newRequestModel.getPackageDetails().getWeight()
                    .concat(newRequestModel.getPackageDetails().getUnit()));
            binding.packageLayout.setVisibility(View.VISIBLE);
        } else {
            binding.packageLayout.setVisibility(View.GONE);
        }

        // Reject goes through NewRequestBackClickListener and accept through
        // NewRequestAcceptClickListener, both holding this activity.
        binding.btnReject.setOnClickListener(new NewRequestBackClickListener(this));
        binding.acceptButton.setOnClickListener(new NewRequestAcceptClickListener(this));

    }

    private void acceptRequest(String tripId) {
        // Posts the trip id and the driver's stored id. The response goes to
        // NewRequestTripIdCallback.
        ApiRequest aq = new ApiRequest(this, "delivery_trip/accept");
        aq.setBaseUrl(ApiClient.devUrl4015);
        aq.setCallback(new NewRequestTripIdCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        aq.execute(params);
    }

    private void rejectRequest(String tripId, String base64SignedString) {
        // Same parameters as acceptRequest plus the caller's auto_reject string. The response goes
        // to NewRequestCancelCallback.
        ApiRequest aq = new ApiRequest(this, "delivery_trip/reject");
        aq.setBaseUrl(ApiClient.devUrl4015);
        aq.setCallback(new NewRequestCancelCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("auto_reject", base64SignedString);
        aq.execute(params);
    }

}
