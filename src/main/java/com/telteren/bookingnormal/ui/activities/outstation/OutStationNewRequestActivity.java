/*
 * Shows an incoming outstation ride request over the lock screen and lets the driver accept or
 * reject it before a countdown ends. onCreate parses the intent's request JSON, fills the layout,
 * and stores trip and location data in preferences. It then starts a countdown whose start time is
 * also kept in preferences, so a recreated screen resumes the remaining time. Accept goes out as a
 * code 7 bus event, and reject as a code 5 bus event when PingService was running, else over HTTP.
 * Replies arrive as bus events that open the pickup screen, return to MainActivity, show a dialog
 * or retry over HTTP.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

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

import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.RawRes;
import app.databinding.StringRes;
import app.databinding2.RideRequestBase;
import app.databinding.events.CancelRideEvent;
import app.databinding.events.DriverAcceptedEvent;
import app.databinding.events.DriverCancelledEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.TripAlreadyCancelledEvent;
import app.databinding.events.UserCancelEvent;
import app.base.ui.PermissionActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.bookingnormal.ui.models.Ride;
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
 * Screen for a new outstation ride request.
 * <p>
 * <p>
 * The driver can either accept or reject the request before the countdown ends.
 * <p>
 * <p>
 * The Activity class is bound to the layout xml through the Data Binding
 *
 */
public class OutStationNewRequestActivity extends PermissionActivity {
    /**
     * Looping request sound set by playRequestSound; may still be null, which is why onPause and
     * sendAcceptRequest check before stopping it.
     */
    MediaPlayer mediaPlayer;
    /**
     * Created by startCountdown during onCreate; sendAcceptRequest, sendRejectRequest and
     * onCancelRequestByUser cancel it with no null check, so they rely on onCreate having run
     * first.
     */
    CountDownTimer countDownTimer;
    RideRequestBase binding;
    /**
     * Set once in startPingServiceIfNotRunning and never refreshed, so if PingService was
     * started here, rejects still go over HTTP.
     */
    private boolean serviceRunning;
    /**
     * Trip id read from the request JSON in bindRequestData; it stays empty until then and is the
     * id every accept and reject call sends.
     */
    private String tripId = "";

    /**
     * Back does not leave directly: it asks for confirmation, with OK handled by
     * OutStationRequestNoDialogListener and Cancel by OutStationDismissDialogListener.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(StringRes.cancel_request_title);
        alertDialog.setMessage(StringRes.cancel_request_message);

        alertDialog.setNegativeButton(StringRes.str_cancel, new OutStationDismissDialogListener(this));
        alertDialog.setPositiveButton(StringRes.str_Ok, new OutStationRequestNoDialogListener(this));
        alertDialog.create().show();
    }

    /**
     * Rider cancelled: the timer stops and the stored start time and screen flag are cleared so a
     * later request starts a fresh countdown, then a non-cancelable dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent userCancelEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        countDownTimer.cancel();
        preferences.setNewRequestStartTime(0L);
        preferences.setNewRequestScreen(false);
        showUserCancelledDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags dismiss the keyguard, show the window over the lock screen, turn the display
        // on and keep it on, so a request can reach a driver whose phone is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Order matters: bindRequestData sets tripId and the views that startCountdown and the
        // later accept or reject calls depend on.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_request);
        bindRequestData();
        startCountdown();
        // This records whether PingService runs and starts it if not;
        // sendRejectRequest uses that to choose socket or HTTP.
        startPingServiceIfNotRunning();

        // Runs RequestRefreshRunnable once, half a second after creation.
        new Handler().postDelayed(new RequestRefreshRunnable(this), 500);

    }

    @Override
    protected void onDestroy() {
        // The bus is registered in onStart but only unregistered here, so events keep arriving
        // while the screen is stopped but not yet destroyed.
        if (EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().unregister(this);
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();

    }

    /**
     * No threadMode is given, so EventBus runs this on whichever thread posted the event. The
     * start time and screen flag are cleared before parsing; a JSON failure is only printed and
     * the driver stays on this screen.
     */
    @Subscribe
    public void onDriverRequestAccepted(DriverAcceptedEvent requestAcceptedEvent) {
        try {
            hideProgressDialog();
            preferences.setNewRequestStartTime(0L);
            preferences.setNewRequestScreen(false);
            JSONObject jsonObject = new JSONObject(requestAcceptedEvent.getData());
            handleRideAccepted(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also runs on the posting thread. Trip type -1 is stored after MainActivity is started and
     * before this screen finishes.
     */
    @Subscribe
    public void onDriverRequestCancelled(DriverCancelledEvent rideCancelledEvent) {
        hideProgressDialog();
        preferences.setNewRequestStartTime(0L);
        preferences.setNewRequestScreen(false);
        MainActivity.start(this);
        preferences.setCurrentTripType(-1);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // ConnectionFlag follows visibility: disabled here and enabled again in onResume.
        ConnectionFlag.disable();
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front it marks the new-request screen as showing and
        // records trip type 5 and trip screen 1.
        preferences.setNewRequestScreen(true);
        preferences.setCurrentTripType(5);

        preferences.setTripScreen(1);
        ConnectionFlag.enable();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        // A null response does nothing, and the response must parse as JSON for either HTTP call
        // to run. Code 5 matches the reject event and code 7 the accept event that this class
        // posts.
        String response = socketErrorEvent.getResponse();
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Fall back to the HTTP API when the socket request failed
                switch (socketErrorEvent.getCode()) {
                    case 5:
                        rejectTrip(tripId);
                        break;

                    case 7:
                        acceptTrip(tripId);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent tripAlreadyCancelledEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        // Hides the progress dialog shown by the accept or reject call before reporting the
        // cancellation.
        hideProgressDialog();
        if (!isFinishing())
            showRideCancelledDialog(tripAlreadyCancelledEvent.getMessage());
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Ignores the passed animations and always uses slide in from top and slide out to bottom.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(AnimRes.slide_in_top,
                AnimRes.slide_out_bottom);
    }


    /**
     * HTTP accept, reached only from onSocketError code 7; it sends the trip id with the driver id
     * stored under "id", and the reply goes to OutStationRequestAcceptedCallback.
     */
    private void acceptTrip(String trip_id) {
        ApiRequest acceptTrip = new ApiRequest(this, "outstation/accept");
        acceptTrip.setCallback(new OutStationRequestAcceptedCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", trip_id);
        map.put("driver_id", preferences.getStringOrEmpty("id"));
        acceptTrip.send(map);
    }

    /**
     * HTTP reject, used when PingService was not running or after socket error code 5; company_id
     * falls back to AppUtils.buildFlavor and no auto_reject field is sent on this path.
     */
    private void rejectTrip(String trip_id) {
        ApiRequest rejectTrip = new ApiRequest(this, "outstation/reject");
        rejectTrip.setCallback(new OutStationCancelRideCallback(this));

        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", trip_id);
        map.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
        rejectTrip.send(map);

    }

    /**
     * autoReject only reaches the server on the socket path. With serviceRunning false the timer
     * is cancelled and rejectTrip posts trip_id and company_id; with it true a code 5
     * OrejectRequest event carrying all three fields goes on the bus and a progress dialog waits
     * for the reply event.
     */
    final void sendRejectRequest(String autoReject) {
        countDownTimer.cancel();
        if (!serviceRunning) {
            rejectTrip(tripId);
        } else {
            try {
                JSONObject cancelRequestJsonObject = new JSONObject();
                cancelRequestJsonObject.put("trip_id", tripId);
                cancelRequestJsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
                cancelRequestJsonObject.put("auto_reject", autoReject);
                CancelRideEvent cancelRideEvent = new CancelRideEvent("OrejectRequest", cancelRequestJsonObject.toString(), ApiClient.devUrl4006);
                cancelRideEvent.setCode(5);
                EventBusProvider.getBus().post(cancelRideEvent);
                showProgressDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-cancelable, so the driver must press OK, which RequestCancelDialogListener handles.
     */
    final void showRideCancelledDialog(String errorMessage) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(StringRes.ride_cancelled);
        alertDialog.setMessage(errorMessage);
        alertDialog.setPositiveButton(StringRes.str_Ok, new RequestCancelDialogListener(this));
        alertDialog.create().show();
    }

    /**
     * Unlike reject, accept always goes through the bus whatever serviceRunning holds. Sound and
     * timer are stopped first so neither keeps running while the reply is awaited; a socket
     * failure comes back as onSocketError code 7 and retries over HTTP.
     */
    final void sendAcceptRequest() {
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
        countDownTimer.cancel();
        try {
            JSONObject acceptRequestJsonObject = new JSONObject();
            acceptRequestJsonObject.put("trip_id", tripId);
            acceptRequestJsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            CancelRideEvent cancelRideEvent = new CancelRideEvent("OacceptRequest", acceptRequestJsonObject.toString(), ApiClient.devUrl4006);
            cancelRideEvent.setCode(7);
            EventBusProvider.getBus().post(cancelRideEvent);
            showProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startCountdown() {
        // Timeout comes from config, 30 seconds by default.
        int requestTimeout = preferences.getConfigInt("request_timeout", 30);
        long countDownTimeSeconds = requestTimeout;
        // toSeconds on a seconds value returns it unchanged, so the progress maximum is just the
        // timeout in seconds.
        binding.circleProgress.setMaxValue(TimeUnit.SECONDS.toSeconds(countDownTimeSeconds));

        // Resume the countdown from the stored request start time
        long countDownTimeMillis;
        if (preferences.getNewRequestStartTime() == 0L) {
            preferences.setNewRequestStartTime(Calendar.getInstance().getTimeInMillis());
            countDownTimeMillis = TimeUnit.SECONDS.toMillis(countDownTimeSeconds);
        } else {
            // Remaining time is the timeout less the time since the stored start; a timeout of 30
            // s with a start 12 s ago gives 30000 - 12000 = 18000 ms.
            countDownTimeMillis = TimeUnit.SECONDS.toMillis(countDownTimeSeconds) - Math.abs((preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis()));
        }
        // Progress shows elapsed seconds: with 18000 ms left it is 30 - 18 = 12, and a fresh start
        // shows 0.
        binding.circleProgress.setValue(TimeUnit.SECONDS.toSeconds(countDownTimeSeconds) - TimeUnit.MILLISECONDS.toSeconds(countDownTimeMillis));

        // Ticks every 1000 ms; the timeout in seconds is passed along too.
        countDownTimer = new OutStationRequestCountdownTimer(this, countDownTimeMillis, 1000, requestTimeout);
        countDownTimer.start();
    }


    final void playRequestSound() {
        try {
            // A failure creating or starting the player is only printed, and the request goes on
            // without sound.
            mediaPlayer = MediaPlayer.create(OutStationNewRequestActivity.this, RawRes.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRequestData() {
        binding.tvTitle.setText(StringRes.outstation_new_request);
        String requestJson = getIntent().getStringExtra("requestJson");

        AppLog.log("new requestJson : " + requestJson);
        // The raw JSON is saved to preferences before parsing, so it is stored even if parsing or
        // a later field lookup fails.
        preferences.setNewRequestData(requestJson);
        NewRequestModel newRequestModel = new Gson().fromJson(requestJson, NewRequestModel.class);


        tripId = newRequestModel.getTrip().getTripId();

        preferences.setString("current_ride_pickup_lat", newRequestModel.getTrip().getLocations().getPickupLocation().getLatitude());
        preferences.setString("current_ride_pickup_long", newRequestModel.getTrip().getLocations().getPickupLocation().getLongitude());

        binding.tvPickupAddress.setText(newRequestModel.getTrip().getLocations().getPickupLocation().getAddress());
        String etaTime = newRequestModel.getDriver().getPickupEstimation().getDuration();
        String distance = newRequestModel.getDriver().getPickupEstimation().getDistance();

        // Duration is divided by 60 in whole numbers: "420" shows 7, "90" shows 1 and an empty
        // value shows 0; a non-numeric value throws NumberFormatException.
        binding.etaMinutesText.setText(String.valueOf(!TextUtils.isEmpty(etaTime) ? Long.parseLong(etaTime) / 60 : 0));
        binding.distanceText.setText(TextUtils.isEmpty(distance) ? "0" : distance);

        if (!TextUtils.isEmpty(newRequestModel.getTrip().getEstimatedFare())) {
            binding.llFare.setVisibility(View.VISIBLE);
            // The currency symbol precedes a grouped two-decimal amount, so "1234.5" shows as the
            // symbol then 1,234.50 in the default locale.
            binding.fareText.setText(String.format(preferences.getCompanyCurrencySymbol() + " %,.2f", Double.parseDouble(newRequestModel.getTrip().getEstimatedFare())));
            if (!TextUtils.isEmpty(newRequestModel.getDriver().getPaymentMode())) {
                // Modes 1 to 4 choose cash, card, wallet or mobile money; any other value leaves
                // the label as the layout set it.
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

        // Dropoff row and divider are hidden when there is no dropoff or it has no address, and
        // destination coordinates are stored only when both exist.
        if (newRequestModel.getTrip().getLocations().getDropoffLocation() == null || newRequestModel.getTrip().getLocations().getDropoffLocation().getAddress() == null) {
            binding.llDropoff.setVisibility(View.GONE);
            binding.dropoffDivider.setVisibility(View.GONE);
        } else {
            preferences.setString("current_ride_dest_lat", newRequestModel.getTrip().getLocations().getDropoffLocation().getLatitude());
            preferences.setString("current_ride_dest_long", newRequestModel.getTrip().getLocations().getDropoffLocation().getLongitude());
            binding.llDropoff.setVisibility(View.VISIBLE);
            binding.dropoffDivider.setVisibility(View.VISIBLE);
            binding.tvDropoffAddress.setText(newRequestModel.getTrip().getLocations().getDropoffLocation().getAddress());
        }

        // Reject goes through OutStationRequestBackClickListener and accept through
        // OutStationRequestActionClickListener.
        binding.btnReject.setOnClickListener(new OutStationRequestBackClickListener(this));

        binding.acceptButton.setOnClickListener(new OutStationRequestActionClickListener(this));
    }

    private void showUserCancelledDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(StringRes.request_cancelled);
        alertDialog.setMessage(StringRes.user_cancel_request_text);

        alertDialog.setPositiveButton(StringRes.str_Ok, new OutStationExitDialogListener(this));
        Dialog dialog = alertDialog.create();
        if (!isFinishing())
            dialog.show();
    }

    /**
     * NEW_TASK lets this start from a non-Activity Context, and CLEAR_TOP clears activities above
     * an existing instance of this screen in its task.
     */
    public static void start(Context fromActivity, String requestJson) {
        Intent intent = new Intent(fromActivity, OutStationNewRequestActivity.class);
        intent.putExtra("requestJson", requestJson);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fromActivity.startActivity(intent);
    }

    /**
     * Expects a "Ride" object in the event data; a missing key throws JSONException, which the
     * caller catches. Trip id and on-trip flag are saved before moving to
     * OutStationTripPickupActivity.
     */
    private void handleRideAccepted(JSONObject jsonObject) throws JSONException {
        Ride ride = new GsonBuilder().create().fromJson(jsonObject.getJSONObject("Ride").toString(), Ride.class);
        preferences.setTripId(ride.getId());
        preferences.setOnTrip(true);

        if (ride.getLocation().getDestination().getLocation() != null) {
            preferences.setString("current_ride_dest_lat", ride.getLocation().getDestination().getLatitude());
            preferences.setString("current_ride_dest_long", ride.getLocation().getDestination().getLongitude());
        }
        OutStationTripPickupActivity.start(this);
        finish();
    }

    public void startPingServiceIfNotRunning() {
        serviceRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.log("Server Running : " + serviceRunning);
        if (!serviceRunning) {
            Intent serviceIntent = new Intent(this, PingService.class);
            startService(serviceIntent);
        }
    }

}
