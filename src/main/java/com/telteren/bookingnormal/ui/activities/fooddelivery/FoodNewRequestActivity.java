/*
 * Shows an incoming food-delivery request full screen, even over the lock screen, with a looping
 * alert sound and a countdown, and lets the driver accept or reject it. The request JSON from the
 * launching intent is parsed, saved to preferences and shown in the views. The countdown resumes
 * from a start time kept in preferences, so a recreated screen does not restart the full timeout.
 * Accept and reject go out as ApiRequest calls, or, for rejection while PingService runs, as a
 * CancelRideEvent on the event bus. Results come back as bus events, registered in onStart and
 * unregistered in onDestroy, which clear the stored start time and open live tasks, the main
 * screen or a cancelled dialog.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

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
import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.RawRes;
import app.databinding.StringRes;
import app.databinding2.ActivityFoodNewRequestBinding;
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
import com.telteren.bookingnormal.ui.models.FoodDeliveryNewRequestModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodNewRequestActivity extends PermissionActivity {

    /**
     * Created in startCountdown and cancelled when the request is accepted, rejected, cancelled or
     * the screen is destroyed, so it cannot keep running after the request is settled.
     */
    CountDownTimer countDownTimer;
    /**
     * Stays null until playRequestSound runs 500 ms after onCreate, which is why each use checks
     * for null first.
     */
    MediaPlayer mediaPlayer;
    ActivityFoodNewRequestBinding binding;
    /**
     * Set from the parsed request and sent as delivery_trip_id in every accept and reject call.
     */
    private String requestId;

    /*-- to handle when backbutton is pressed --*/
    @Override
    public void onBackPressed() {
        // Back presses and the reject button both come here, so rejecting always needs
        // confirmation. OK rejects with auto_reject "N"; Cancel only closes the dialog and leaves
        // the countdown running.
        AlertDialog alertDialog;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(StringRes.cancel_request_title);
        builder.setMessage(StringRes.cancel_request_message);
        builder.setNegativeButton(StringRes.str_cancel, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(StringRes.str_Ok, (dialog, which) -> {
            dialog.dismiss();
            rejectRequest("N");
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        if (countDownTimer != null) countDownTimer.cancel();
        preferences.setNewRequestStartTime(0);
        showRequestCancelledDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the request wake the device, appear over the lock screen and keep the
        // screen on while the countdown runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_food_new_request);

        // Must run after setContentView, because populateRequest writes into the binding's views
        // and sets requestId, which the accept and reject calls need.
        populateRequest();
        startCountdown();
        startPingServiceIfNotRunning();

        // Sound starts 500 ms after creation, unless the screen is gone by then. The player loops
        // until it is stopped on accept, pause or destroy.
        new Handler().postDelayed(() -> {
            if (!isDestroyed()) playRequestSound();
        }, 500);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onStart. The timer and sound are also
        // stopped so neither outlives the screen.
        if (EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().unregister(this);

        if (countDownTimer != null) countDownTimer.cancel();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverRequestAccepted(DriverAcceptedEvent event) {
        try {
            hideProgressDialog();

            // The accepted trip's id is read from the payload's "id" field. A parse failure is
            // only logged and the screen stays open.
            JSONObject jsonObject = new JSONObject(event.getPayload());
            String rideId = jsonObject.optString("id");

            goToLiveTasks(rideId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverRequestCancelled(DriverCancelledEvent event) {
        // Server confirmation that the driver cancelled: trip type goes back to -1, the start time
        // is cleared and the main screen opens.
        hideProgressDialog();
        preferences.setCurrentTripType(-1);
        preferences.setNewRequestStartTime(0);
        MainActivity.start(this);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The connection flag is off only while this screen is in the background; onResume turns
        // it back on.
        ConnectionFlag.disable();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These preferences mark the driver as being on a new-request screen of type 7. Cancel
        // paths reset the type to -1, and accepting moves the trip screen to 3.
        preferences.setNewRequestScreen(true);
        preferences.setTripScreen(1);
        preferences.setCurrentTripType(7);
        ConnectionFlag.enable();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        String data = event.getMessage();
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int errorReqType = event.getCode();
                // Code 5 resends the rejection using auto_reject from the error message, and code
                // 7 resends the acceptance, both as ApiRequest calls. Any other code shows the
                // message in a snackbar anchored on the accept button. A null message is ignored.
                switch (errorReqType) {
                    case 5:
                        String autoReject = jsonObject.optString("auto_reject");
                        sendRejectRequest(requestId, autoReject);
                        break;
                    case 7:
                        sendAcceptRequest(requestId);
                        break;

                    default:
                        snackbarHelper.show(binding.btnAccept, jsonObject.optString("message"));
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
        // The countdown stops and the start time is cleared so the next request times from zero;
        // when finishing, the dialog is skipped.
        if (countDownTimer != null) countDownTimer.cancel();
        preferences.setNewRequestStartTime(0);
        if (!isFinishing()) {
            showTripCancelledDialog(event.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // register event bus if not yet registered
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Both arguments are ignored, so every transition from this screen slides in from the top and
     * out to the bottom.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    final void rejectRequest(String autoReject) {
        if (countDownTimer != null) countDownTimer.cancel();

        // Without PingService the rejection goes straight to delivery/reject. Otherwise it is
        // posted as a DELrejectOrder event with 5 retries, and a progress dialog stays up until a
        // bus result event hides it.
        if (!AppUtils.isServiceRunning(this, PingService.class)) {
            sendRejectRequest(requestId, autoReject);
        } else {
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("delivery_trip_id", requestId);
                jsonObject.put("driver_id", preferences.getStringOrEmpty("id"));
                jsonObject.put("auto_reject", autoReject);

                CancelRideEvent cancelRideEvent;
                cancelRideEvent = new CancelRideEvent("DELrejectOrder", jsonObject.toString(),
                        ApiClient.devUrl4012);
                cancelRideEvent.setRetries(5);
                EventBusProvider.getBus().post(cancelRideEvent);
                showProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    final void goToLiveTasks(String rideId) {
        if (countDownTimer != null) countDownTimer.cancel();
        // The start time is cleared before leaving so a later request is timed from zero.
        preferences.setNewRequestStartTime(0);

        // Trip screen 3 and the trip id are stored before the live tasks screen starts.
        // finishAffinity then closes this screen and those below it in the task.
        preferences.setTripScreen(3);
        preferences.setTripId(rideId);
        FoodLiveTasksActivity.start(this);
        finishAffinity();
    }

    final void showTripCancelledDialog(String message) {
        preferences.setCurrentTripType(-1);

        AlertDialog alertDialog;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so the only way out is OK, which closes the task's activities.
        builder.setCancelable(false);
        builder.setTitle(StringRes.ride_cancelled);
        builder.setMessage(message);
        builder.setPositiveButton(StringRes.str_Ok, (dialog, which) -> {
            dialog.dismiss();
            finishAffinity();
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    final void acceptRequest() {
        // Sound and countdown stop before the call goes out, so neither continues while the
        // response is pending.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (countDownTimer != null) countDownTimer.cancel();
        sendAcceptRequest(requestId);
    }

    /**
     * Starts the request countdown, resuming from the stored start time if the request was already shown.
     */
    private void startCountdown() {
        // Timeout in seconds from config "request_timeout", 30 if unset.
        int WAIT_TIME_SECONDS = preferences.getConfigInt("request_timeout", 30);
        long cTime = 0;

        // Converting seconds to seconds leaves the value unchanged, so the maximum is the timeout
        // in seconds.
        binding.circleProgress.setMaxValue(TimeUnit.SECONDS.toSeconds(WAIT_TIME_SECONDS));

        // A stored time of 0 means the request is shown for the first time, so now is stored and
        // the full timeout runs. Otherwise the remaining time is the timeout minus the elapsed
        // time. Example: timeout 30, started 12,000 ms ago, gives cTime = 30000 − 12000 = 18000 ms
        // and a progress value of 30 − 18 = 12. Once more than the timeout has passed, cTime is
        // zero or negative.
        if (preferences.getNewRequestStartTime() == 0) {
            preferences.setNewRequestStartTime(Calendar.getInstance().getTimeInMillis());
            cTime = TimeUnit.SECONDS.toMillis(WAIT_TIME_SECONDS);
        } else {
            long isTime = Calendar.getInstance().getTimeInMillis();
            long rTime = preferences.getNewRequestStartTime();
            cTime = TimeUnit.SECONDS.toMillis(WAIT_TIME_SECONDS) - Math.abs(rTime - isTime);
        }

        binding.circleProgress.setValue(TimeUnit.SECONDS.toSeconds(WAIT_TIME_SECONDS) - TimeUnit.MILLISECONDS.toSeconds(cTime));
        // Ticks once a second. The full timeout is passed along with the remaining time.
        countDownTimer = new FoodNewRequestCountdownTimer(this,
                cTime,
                1000, WAIT_TIME_SECONDS);
        countDownTimer.start();
    }

    final void playRequestSound() {
        try {
            // If create fails it returns null, and the resulting exception is caught and logged,
            // so no sound plays.
            mediaPlayer = MediaPlayer.create(this, RawRes.new_request_sound);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populateRequest() {
        // The raw JSON is also saved to preferences. Gson returns null for a null extra, and the
        // else branch then finishes the screen.
        String requestJson = getIntent().getStringExtra("requestJson");
        AppLog.log("requestJson : " + requestJson);
        preferences.setNewRequestData(requestJson);
        FoodDeliveryNewRequestModel foodDeliveryNewRequestModel =
                new Gson().fromJson(requestJson, FoodDeliveryNewRequestModel.class);

        if (foodDeliveryNewRequestModel != null) {
            requestId = foodDeliveryNewRequestModel.getId();

            // Pickup is the vendor's location and destination is the delivery location, stored as
            // strings for other screens to read.
            preferences.setString("current_ride_pickup_lat",
                    foodDeliveryNewRequestModel.getVendorDetails().getLocation().getLatitude());
            preferences.setString("current_ride_pickup_long",
                    foodDeliveryNewRequestModel.getVendorDetails().getLocation().getLongitude());

            preferences.setString("current_ride_dest_lat",
                    foodDeliveryNewRequestModel.getDeliveryLocationDetails().getLatitude());
            preferences.setString("current_ride_dest_long",
                    foodDeliveryNewRequestModel.getDeliveryLocationDetails().getLongitude());

            if (!TextUtils.isEmpty(foodDeliveryNewRequestModel.getPaymentMode())) {
                // Modes "1" to "4" map to labels; any other value leaves the view's text
                // unchanged.
                switch (foodDeliveryNewRequestModel.getPaymentMode()) {
                    case "1":
                        binding.tvPaymentMode.setText(StringRes.cash);
                        break;
                    case "2":
                        binding.tvPaymentMode.setText(StringRes.credit_debit_card);
                        break;
                    case "3":
                        binding.tvPaymentMode.setText(StringRes.wallet);
                        break;
                    case "4":
                        binding.tvPaymentMode.setText(StringRes.mobile_money);
                        break;
                }
            }

            // Pickup title falls back from the location title to the vendor title, and the view is
            // hidden if both are empty.
            if (!TextUtils.isEmpty(foodDeliveryNewRequestModel.getVendorDetails().getLocation().getTitle())) {
                binding.tvPickupTitle.setText(foodDeliveryNewRequestModel.getVendorDetails().getLocation().getTitle());
            } else if (!TextUtils.isEmpty(foodDeliveryNewRequestModel.getVendorDetails().getTitle())) {
                binding.tvPickupTitle.setText(foodDeliveryNewRequestModel.getVendorDetails().getTitle());
            } else {
                binding.tvPickupTitle.setVisibility(View.GONE);
            }
            binding.tvPickupAddress.setText(foodDeliveryNewRequestModel.getVendorDetails().getLocation().getAddress());

            // Drop title falls back from the delivery location title to the customer's first name,
            // and the view is hidden if both are empty.
            if (!TextUtils.isEmpty(foodDeliveryNewRequestModel.getDeliveryLocationDetails().getTitle())) {
                binding.tvDropTitle.setText(foodDeliveryNewRequestModel.getDeliveryLocationDetails().getTitle());
            } else if (!TextUtils.isEmpty(foodDeliveryNewRequestModel.getCustomerDetails().getFirstName())) {
                binding.tvDropTitle.setText(foodDeliveryNewRequestModel.getCustomerDetails().getFirstName());
            } else {
                binding.tvDropTitle.setVisibility(View.GONE);
            }
            binding.tvDropAddress.setText(foodDeliveryNewRequestModel.getDeliveryLocationDetails().getAddress());

            binding.tvTotalItems.setText(foodDeliveryNewRequestModel.getTotalItems());
            try {
                // The absolute difference of the two estimates is shown. Example: 7.5 and 2.0 give
                // 5.50. If either fails to parse, the raw drop estimate is shown.
                double d = Double.parseDouble(foodDeliveryNewRequestModel.getOtherDetails().getEstDropKm()) - Double.parseDouble(foodDeliveryNewRequestModel.getOtherDetails().getEstPickupDistance());
                binding.tvDistance.setText(String.format(Locale.getDefault(), "%.2f", Math.abs(d)));
            } catch (Exception e) {
                e.printStackTrace();
                binding.tvDistance.setText(foodDeliveryNewRequestModel.getOtherDetails().getEstDropKm());
            }

            // The fare is formatted with the rounding preference and the company currency symbol.
            // If it is empty, the view keeps its layout text.
            if (!TextUtils.isEmpty(foodDeliveryNewRequestModel.getFinalFare())) {
                binding.tvFare.setText(NumberFormatUtils.formatStringNumber(preferences.isRoundedFare(), foodDeliveryNewRequestModel.getFinalFare(), preferences.getCompanyCurrencySymbol()));
            }

            // Reject reuses the back-press confirmation instead of rejecting at once.
            binding.btnReject.setOnClickListener(v -> onBackPressed());

            binding.btnAccept.setOnClickListener(view -> acceptRequest());
        } else finish();
    }

    private void showRequestCancelledDialog() {
        preferences.setCurrentTripType(-1);

        AlertDialog alertDialog;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, and shown only while the screen is not finishing; OK closes the task's
        // activities.
        builder.setCancelable(false);
        builder.setTitle(StringRes.request_cancelled);
        builder.setMessage(StringRes.user_cancel_request_text);
        builder.setPositiveButton(StringRes.str_Ok, (dialog, which) -> {
            FoodNewRequestActivity.this.finishAffinity();
        });
        alertDialog = builder.create();
        if(!isFinishing()) alertDialog.show();
    }

    public static void launch(Context context, String data) {
        Intent starter = new Intent(context, FoodNewRequestActivity.class);
        starter.putExtra("requestJson", data);
        // NEW_TASK allows the launch from a context that is not an activity, such as a service.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    private void sendAcceptRequest(String requestId) {
        // Sent to the devUrl4012 server. The driver id comes from preferences, and the response
        // goes to FoodNewRequestAcceptCallback.
        ApiRequest apiRequest = new ApiRequest(this, "delivery/accept");
        apiRequest.selectServer(ApiClient.devUrl4012);
        apiRequest.setResponseListener(new FoodNewRequestAcceptCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("delivery_trip_id", requestId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(params);
    }

    private void sendRejectRequest(String requestId, String autoReject) {
        // Same request shape as accept plus auto_reject, with the response handled by
        // FoodNewRequestCancelCallback.
        ApiRequest apiRequest = new ApiRequest(this, "delivery/reject");
        apiRequest.selectServer(ApiClient.devUrl4012);
        apiRequest.setResponseListener(new FoodNewRequestCancelCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("delivery_trip_id", requestId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("auto_reject", autoReject);
        apiRequest.send(params);
    }

    public void startPingServiceIfNotRunning() {
        // start PingService if it is not running yet
        boolean isServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.log("Server Running : " + isServiceRunning);
        if (!isServiceRunning) {
            Intent serviceIntent = new Intent(this, PingService.class);
            startService(serviceIntent);
        }
    }
}
