/*
 * Shows a ride request assigned to the driver from the queue and hands the driver on to the pickup
 * screen. onCreate wakes and unlocks the screen, binds the request JSON from the intent into both
 * the layout and the ride preferences, then starts a looping alert sound after 500 ms through
 * RideAssignedSoundStarter. The sound stops on pause or when the button is pressed, and
 * RideAssignedClickListener then opens TripPickupActivity; a back press goes through that same
 * button. A UserCancelEvent from the event bus instead clears the ride and shows a dialog whose OK
 * returns to MainActivity.
 */
package com.telteren.bookingnormal.ui.activities.queue;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.TimeUtils;

import app.base.ui.PermissionActivity;
import app.databinding.ColorRes;
import app.databinding.LayoutIds;
import app.databinding.RawRes;
import app.databinding.StringRes;
import app.driver.main.databinding.RideAssignedBinding;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.UserCancelEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueueRideAssignedActivity extends PermissionActivity {
    /**
     * Package-private so RideAssignedClickListener can stop it; it stays null until the delayed
     * playRequestSound runs, so every use checks for null.
     */
    MediaPlayer mediaPlayer;
    private RideAssignedBinding binding;

    /**
     * Expects the request JSON to hold trip, locations, pickup location and driver pickup
     * estimation, since these are read without null checks; the trip fare, payment mode and
     * dropoff are optional.
     */
    private void bindRideDetails() {

        // For this one build flavor the button colours are inverted to a white background with
        // primary-coloured text.
        if (AppUtils.buildFlavor.equals("83")) {
            binding.cancelButton.setBackgroundColor(ContextCompat.getColor(this, ColorRes.white));
            binding.cancelButton.setTextColor(ContextCompat.getColor(this, ColorRes.colorPrimary));
        }
        String requestJson = getIntent().getStringExtra("requestJson");
        AppLog.log("new requestJson : " + requestJson);
        // The raw JSON is stored as received, before parsing, and the ride state below is written
        // before any view is touched.
        preferences.setNewRequestData(requestJson);
        NewRequestModel requestModel = new Gson().fromJson(requestJson, NewRequestModel.class);
        preferences.setString("current_ride_pickup_lat", requestModel.getTrip().getLocations().getPickupLocation().getLatitude());
        preferences.setString("current_ride_pickup_long", requestModel.getTrip().getLocations().getPickupLocation().getLongitude());
        // Resets the new-request start time, marks the driver as not on trip and records trip
        // screen, trip type and trip id for the ride that follows.
        preferences.setNewRequestStartTime(0L);
        preferences.setOnTrip(false);
        preferences.setTripScreen(1);
        preferences.setCurrentTripType(3);
        preferences.setTripId(requestModel.getTrip().getTripId());

        binding.pickupAddressText.setText(requestModel.getTrip().getLocations().getPickupLocation().getAddress());
        String durationInString = requestModel.getDriver().getPickupEstimation().getDuration();
        String distanceInString = requestModel.getDriver().getPickupEstimation().getDistance();

        // An empty distance string is shown as "0" rather than left blank.
        binding.distanceText.setText(TextUtils.isEmpty(distanceInString) ? "0" : distanceInString);
        // Integer division by 60: a duration of "125" shows 2, and an empty duration becomes "0"
        // and shows 0; a non-numeric value throws NumberFormatException.
        binding.etaText.setText(String.valueOf((Long.parseLong(TextUtils.isEmpty(durationInString) ? "0" : durationInString) / 60)));

        // The date shown is the device's current time, not a value from the request.
        binding.dateText.setText(TimeUtils.formatTimestamp(System.currentTimeMillis(), "dd MMM yyyy"));
        if (!TextUtils.isEmpty(requestModel.getTrip().getEstimatedFare())) {
            binding.fareLayout.setVisibility(View.VISIBLE);
            // The currency symbol is prefixed to a two-decimal grouped number, so an estimated
            // fare "1234.5" shows as symbol followed by " 1,234.50" in a locale that groups with
            // commas.
            binding.fareText.setText(String.format(preferences.getCompanyCurrencySymbol() + " %,.2f", Double.parseDouble(requestModel.getTrip().getEstimatedFare())));
            /*
             * fare text
             * */
            if (!TextUtils.isEmpty(requestModel.getDriver().getPaymentMode())) {
                // Only codes "1" to "4" set a label; any other code leaves paymentText as the
                // layout defines it.
                switch (requestModel.getDriver().getPaymentMode()) {
                    case "1":
                        binding.paymentText.setText(String.format("%s (%s)", getString(StringRes.fare), getString(StringRes.cash)));
                        break;
                    case "2":
                        binding.paymentText.setText(String.format("%s (%s)", getString(StringRes.fare), getString(StringRes.credit_debit_card)));
                        break;
                    case "3":
                        binding.paymentText.setText(String.format("%s (%s)", getString(StringRes.fare), getString(StringRes.wallet)));
                        break;
                    case "4":
                        binding.paymentText.setText(String.format("%s (%s)", getString(StringRes.fare), getString(StringRes.mobile_money)));
                        break;
                }
            }
        } else {
            binding.fareLayout.setVisibility(View.GONE);
        }

        // The destination coordinates are written and the dropoff views are shown only when a
        // dropoff with an address exists; otherwise both dropoff views are hidden and no
        // destination coordinates are stored.
        if (requestModel.getTrip().getLocations().getDropoffLocation() != null && requestModel.getTrip().getLocations().getDropoffLocation().getAddress() != null) {

            preferences.setString("current_ride_dest_lat", requestModel.getTrip().getLocations().getDropoffLocation().getLatitude());
            preferences.setString("current_ride_dest_long", requestModel.getTrip().getLocations().getDropoffLocation().getLongitude());
            /*
             * dropoff address
             * */
            binding.dropoffLabel.setVisibility(View.VISIBLE);
            binding.dropoffLayout.setVisibility(View.VISIBLE);
            binding.dropoffText.setText(requestModel.getTrip().getLocations().getDropoffLocation().getAddress());

        } else {
            binding.dropoffLabel.setVisibility(View.GONE);
            binding.dropoffLayout.setVisibility(View.GONE);
        }
        // This one listener serves both a tap and the back press, which calls callOnClick on the
        // same button.
        binding.cancelButton.setOnClickListener(new RideAssignedClickListener(this));

    }


    @Override
    public void onBackPressed() {
        // Back does not simply pop the screen; it runs the button's click, which stops the sound,
        // opens TripPickupActivity and finishes this activity.
        binding.cancelButton.callOnClick();
    }

    /**
     * Called when the user cancels the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent userCancelEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        // Clears the request start time and on-trip flag first; showCancelledDialog then clears
        // the stored ride data before showing the dialog.
        preferences.setNewRequestStartTime(0L);
        preferences.setOnTrip(false);
        showCancelledDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on, shows the activity over the lock screen, turns the display on and
        // dismisses the keyguard so the request is seen at once.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_queue_ride_assigned);
        bindRideDetails();
        // The handler is created on the main thread, so the sound starts on the main looper half a
        // second after creation.
        new Handler().postDelayed(new RideAssignedSoundStarter(this), 500);
    }

    @Override
    protected void onDestroy() {
        // Registration happens in onStart but removal only here, so cancel events still arrive
        // while the activity is stopped.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectionFlag.disable();
        // The looping sound is stopped whenever the screen leaves the foreground.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }



    /**
     * MediaPlayer.create returns an already prepared player, so start can follow directly; any
     * exception, including a null player, is caught and printed, and no sound plays.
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

    private void showCancelledDialog() {
        preferences.setOnTrip(false);
        preferences.clearRideData();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the only way out is OK, which returns to MainActivity
        // through CancelRideDialogListener.
        builder.setCancelable(false);
        builder.setTitle(StringRes.request_cancelled);
        builder.setMessage(StringRes.user_cancel_request_text);
        builder.setPositiveButton(StringRes.str_Ok, new CancelRideDialogListener(this));
        builder.create().show();
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context launch this screen, and CLEAR_TOP reuses
     * an existing instance by removing the activities above it; the JSON goes under the key that
     * bindRideDetails reads.
     */
    public static void start(Context context, String newRequestJson) {
        Intent intent = new Intent(context, QueueRideAssignedActivity.class);
        intent.putExtra("requestJson", newRequestJson);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
