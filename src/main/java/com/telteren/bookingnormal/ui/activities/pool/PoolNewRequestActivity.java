/*
 * Full-screen pool request screen: it wakes the device, plays a looping sound and counts down from
 * a start time kept in preferences. Accept, reject or the countdown's end goes out through send
 * with a kind, and PoolApiCallback returns the result to onApiSuccess or onApiError. Socket
 * accept, reject and user-cancel events arrive on the event bus. Every exit goes through
 * openPickup or leaveToMain, which share the leaving flag so only the first one runs. When a pool
 * is already running, joining makes both exits return to the current ride instead of replacing it.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.booking.common.events.EventBusProvider;
import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.RawRes;
import app.databinding.StringRes;
import app.databinding.events.DriverAcceptedEvent;
import app.databinding.events.DriverCancelledEvent;
import app.databinding.events.UserCancelEvent;
import app.databinding2.RideRequestBase;

import com.google.gson.Gson;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Incoming pool request (socket PnewRequest, or Splash at trip screen 1 from the stored trip).
 * Accept/reject go over trip/accept and trip/reject; the countdown's end rejects it (auto "Y").
 * An accepted ride becomes the pool's current ride: ride_data for PingService's arrival check and
 * the pool passenger rows its cancel handling reads.
 */
public class PoolNewRequestActivity extends PermissionActivity implements View.OnClickListener,
        DialogInterface.OnClickListener, PoolApiCallback.Receiver {

    RideRequestBase binding;
    private NewRequestModel.Trip trip;
    private CountDownTimer countDownTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Set by whichever of openPickup or leaveToMain runs first; later calls to either return at
     * once. This way a reply and a socket event for the same outcome act only once.
     */
    private boolean leaving;
    /** A pool already runs: this rider joins it, and the current ride stays as it is. */
    private boolean joining;

    /**
     * The trip travels as a Gson JSON extra and is parsed back in onCreate. CLEAR_TOP removes any
     * activities above an existing instance of this screen in its task.
     */
    public static void launch(Context context, NewRequestModel.Trip trip) {
        Intent intent = new Intent(context, PoolNewRequestActivity.class);
        intent.putExtra("trip", new Gson().toJson(trip));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_new_request);
        // Computed once here, before onResume stores the pool-request flag as true.
        joining = preferences.isPoolRequest() && preferences.hasActiveTrip();
        String tripJson = getIntent().getStringExtra("trip");
        // Splash reads it back at trip screen 1.
        preferences.setNewRequestData(tripJson);
        trip = new Gson().fromJson(tripJson, NewRequestModel.Trip.class);
        bindRequest();
        startCountdown();
        if (!AppUtils.isServiceRunning(this, PingService.class)) {
            startService(new Intent(this, PingService.class));
        }
        // A failure to create or play the sound is only printed, and the request goes on silently.
        try {
            mediaPlayer = MediaPlayer.create(this, RawRes.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRequest() {
        binding.tvTitle.setText(StringRes.new_request);
        NewRequestModel.PickupLocation pickup = trip.getLocations().getPickupLocation();
        preferences.setString("current_ride_pickup_lat", pickup.getLatitude());
        preferences.setString("current_ride_pickup_long", pickup.getLongitude());
        binding.tvPickupAddress.setText(pickup.getAddress());
        String duration = trip.getTripDuration(), distance = trip.getTripDistance();
        // An empty duration becomes "0", then integer division by 60 applies: "150" shows 2 and
        // "59" shows 0.
        binding.etaMinutesText.setText(String.valueOf(Long.parseLong(TextUtils.isEmpty(duration) ? "0" : duration) / 60));
        binding.distanceText.setText(TextUtils.isEmpty(distance) ? "0" : distance);
        if (!TextUtils.isEmpty(trip.getEstimatedFare())) {
            binding.llFare.setVisibility(View.VISIBLE);
            // The fare is shown as the currency symbol plus the number with grouping and two
            // decimals, e.g. 1234.5 as 1,234.50 in an English locale.
            binding.fareText.setText(String.format(preferences.getCompanyCurrencySymbol() + " %,.2f", Double.parseDouble(trip.getEstimatedFare())));
        } else {
            binding.llFare.setVisibility(View.GONE);
        }
        NewRequestModel.DropoffLocation dropoff = trip.getLocations().getDropoffLocation();
        // Drop-off coordinates are stored, and its rows shown, only when there is a drop-off with
        // an address; waypoints are always hidden.
        boolean hasDropoff = dropoff != null && dropoff.getAddress() != null;
        if (hasDropoff) {
            preferences.setString("current_ride_dest_lat", dropoff.getLatitude());
            preferences.setString("current_ride_dest_long", dropoff.getLongitude());
            binding.tvDropoffAddress.setText(dropoff.getAddress());
        }
        binding.dropoffDivider.setVisibility(hasDropoff ? View.VISIBLE : View.GONE);
        binding.llDropoff.setVisibility(hasDropoff ? View.VISIBLE : View.GONE);
        binding.waypointLayout.setVisibility(View.GONE);
        binding.btnReject.setOnClickListener(this);
        binding.acceptButton.setOnClickListener(this);
    }

    /**
     * Continues from the stored start time, so a recreated screen keeps the time already spent.
     */
    private void startCountdown() {
        // The timeout is in seconds from config, 30 by default, and is also the progress circle's
        // maximum.
        final int timeout = preferences.getConfigInt("request_timeout", 30);
        binding.circleProgress.setMaxValue(timeout);
        if (preferences.getNewRequestStartTime() == 0) {
            preferences.setNewRequestStartTime(Calendar.getInstance().getTimeInMillis());
        }
        // Example: with timeout 30 and a start 12 s ago, 30000 - 12000 = 18000 ms are left.
        // Math.abs treats a start in the future the same way.
        long left = TimeUnit.SECONDS.toMillis(timeout) - Math.abs(preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Recomputed from the stored start on every tick rather than from
                // millisUntilFinished. With 18000 ms left, the circle shows 30 - 18 = 12.
                long remaining = TimeUnit.SECONDS.toMillis(timeout) - Math.abs(preferences.getNewRequestStartTime() - Calendar.getInstance().getTimeInMillis());
                binding.timerText.setText(TimeUtils.formatElapsed("%02d:%02d", remaining));
                binding.circleProgress.setValue(timeout - TimeUnit.MILLISECONDS.toSeconds(remaining));
            }

            @Override
            public void onFinish() {
                preferences.setAutoReject(true);
                reject("Y");
            }
        }.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart until onDestroy, so socket events still reach a stopped screen.
        if (!EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trip screen 1 is stored only for a new pool, so a running pool's stored screen stays in
        // place for backToCurrentRide.
        preferences.setNewRequestScreen(true);
        preferences.setPoolRequest(true);
        if (!joining) preferences.setTripScreen(1);
        ConnectionFlag.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectionFlag.disable();
        // The sound stops on pause, and nothing here starts it again on resume.
        stopSound();
    }

    @Override
    protected void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().unregister(this);
        // Cancelling the timer here stops onFinish from sending an auto reject after the screen is
        // gone.
        if (countDownTimer != null) countDownTimer.cancel();
        stopSound();
        super.onDestroy();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    private void stopSound() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.stop();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. OK leads to onClick(DialogInterface) and a manual
        // reject; Cancel only closes the dialog while the countdown keeps running.
        new AlertDialog.Builder(this)
                .setTitle(StringRes.cancel_request_title)
                .setMessage(StringRes.cancel_request_message)
                .setNegativeButton(StringRes.str_cancel, null)
                .setPositiveButton(StringRes.str_Ok, this)
                .create().show();
    }

    /** OK of the back dialog: reject by hand. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        reject("N");
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons use this listener, so any view other than accept means reject,
        // which still asks for confirmation.
        stopSound();
        if (view == binding.acceptButton) {
            // The countdown is cancelled first, so an auto reject cannot fire while the accept is
            // pending.
            countDownTimer.cancel();
            send("trip/accept", 7, null);
        } else {
            onBackPressed();
        }
    }

    private void reject(String autoReject) {
        countDownTimer.cancel();
        send("trip/reject", 5, autoReject);
    }

    private void send(String path, int kind, String autoReject) {
        ApiRequest apiRequest = new ApiRequest(this, path);
        // All calls go to devUrl4006 with trip_id and driver_id; auto_reject is added only for
        // rejects, as Y from the countdown or N by hand.
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new PoolApiCallback(this, kind));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", trip.getTripId());
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        if (autoReject != null) params.put("auto_reject", autoReject);
        apiRequest.send(params);
    }

    @Override
    public void onApiSuccess(int kind, JSONObject response) {
        // Only kind 7, the accept, opens the pickup; a reject reply leaves the screen.
        if (kind == 7) openPickup(response);
        else leaveToMain();
    }

    @Override
    public void onApiError(int kind, String message) {
        // A failed reject still leaves the screen; a failed accept shows its message and stays.
        snackbarHelper.show(binding.getRoot(), message);
        if (kind == 5) leaveToMain();
    }

    /** Socket PonAccept. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverRequestAccepted(DriverAcceptedEvent event) {
        // PonAccept may arrive alongside the trip/accept reply, and the leaving flag makes
        // openPickup act once. A payload that does not parse is only printed.
        hideProgressDialog();
        try {
            openPickup(new JSONObject(event.getPayload()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Socket PonReject. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverRequestCancelled(DriverCancelledEvent event) {
        hideProgressDialog();
        leaveToMain();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        // Timer and sound stop first. The dialog cannot be dismissed without OK, and its
        // LeaveListener runs leaveToMain.
        countDownTimer.cancel();
        stopSound();
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringRes.request_cancelled)
                .setMessage(StringRes.user_cancel_request_text)
                .setPositiveButton(StringRes.str_Ok, new LeaveListener())
                .create().show();
    }

    private class LeaveListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            leaveToMain();
        }
    }

    private void leaveToMain() {
        // A one-time exit. After clearing the request markers, a joining rider returns to the
        // current ride with its trip state intact; otherwise all trip state is cleared and the
        // main screen opens.
        if (leaving) return;
        leaving = true;
        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        if (joining) {
            backToCurrentRide();
            return;
        }
        preferences.clearTripState();
        MainActivity.start(this);
        finish();
    }

    private void backToCurrentRide() {
        // Stored screen 5 returns to drop-off; any other value returns to the pickup screen.
        if (preferences.getTripScreen() == 5) PoolDropOffActivity.start(this);
        else PoolTripPickupActivity.start(this);
        finish();
    }

    /**
     * The accepted ride becomes the pool's current ride. pool_id comes from the answer, else the
     * ride's own id starts the pool. A rider joining a running pool waits as its next ride
     * (next_ride_data, a later stop) until the current ride ends.
     */
    private void openPickup(JSONObject accepted) {
        // Shares the leaving guard with leaveToMain, so an accept after a leave, or a second
        // accept, does nothing.
        if (leaving) return;
        leaving = true;
        String tripId = trip.getTripId();
        // A joining rider takes the running pool's id. A new pool takes pool_id from the reply, or
        // the trip id when that key is missing.
        String poolId = joining ? preferences.getPoolId() : accepted.optString("pool_id", tripId);
        NewRequestModel.PickupLocation pickup = trip.getLocations().getPickupLocation();
        try {
            JSONObject ride = new JSONObject();
            ride.put("ride_id", tripId);
            ride.put("pickup_latitude", pickup.getLatitude());
            ride.put("pickup_longitude", pickup.getLongitude());
            // arriving_radius comes from the reply, or else from config with 100 as the default,
            // and is stored as a string.
            ride.put("arriving_radius", accepted.optString("arriving_radius", String.valueOf(preferences.getConfigInt("arriving_radius", 100))));
            preferences.setString(joining ? "next_ride_data" : "ride_data", ride.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A passenger row with status 3 and the request JSON, plus a pickup stop row, both keyed
        // by pool and trip, record this rider in the pool.
        ContentValues passenger = new ContentValues();
        passenger.put("pool_id", poolId);
        passenger.put("trip_id", tripId);
        passenger.put("ride_detail", new Gson().toJson(trip));
        passenger.put("status", 3);
        getContentResolver().insert(YelowTaxiDBProvider.poolPassengerUri, passenger);
        ContentValues stop = new ContentValues();
        stop.put("pool_id", poolId);
        stop.put("trip_id", tripId);
        stop.put("type", "pickup");
        stop.put("latitude", Double.parseDouble(pickup.getLatitude()));
        stop.put("longitude", Double.parseDouble(pickup.getLongitude()));
        // Sort order 1 makes this pickup the first stop of a new pool; a joining rider's pickup is
        // placed at 2.
        stop.put("sort_order", joining ? 2 : 1);
        stop.put("completed", "N");
        getContentResolver().insert(YelowTaxiDBProvider.poolPassengerNameUri, stop);

        preferences.setNewRequestStartTime(0);
        preferences.setNewRequestScreen(false);
        preferences.setPoolRequest(true);
        // Example: rider T2 joining pool P1 writes both rows under P1 and goes back to the current
        // ride. The stored pool id, trip id and screen stay as they were.
        if (joining) {
            backToCurrentRide();
            return;
        }
        // For a new pool, its id, the trip id, screen 3 and on-trip are stored before the pickup
        // screen opens.
        preferences.setPoolId(poolId);
        preferences.setTripId(tripId);
        preferences.setTripScreen(3);
        preferences.setOnTrip(true);
        PoolTripPickupActivity.start(this);
        finish();
    }
}
