/*
 * Runs the stage of a driver's trip before the ride starts, ending in DropOffActivity when the
 * ride starts or in MainActivity on cancellation. The screen reacts to event-bus socket events and
 * sends trip requests (arrived, arriving, start, cancel by driver, detail, time-distance). Their
 * callback classes write back into its package fields and into preferences. It registers with the
 * bus in onStart and unregisters in onDestroy, so events reach it between those points. The
 * isActive flag decides whether a pause starts the floating widget: paths that navigate away on
 * purpose clear it, and every onPause sets it back to true afterwards.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.AnimRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding.events.AdminCancelEvent;
import app.databinding.events.DriverArrivedEvent;
import app.databinding.events.DriverArrivingEvent;
import app.databinding.events.DriverCancelEvent;
import app.databinding.events.DriverLocationEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.RideStartedEvent;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.TripAlreadyCancelledEvent;
import app.databinding.events.UserCancelEvent;
import app.databinding2.FareCardBaseBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.TripActivityBase;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TripPickupActivity extends TripActivityBase implements View.OnClickListener {
    /**
     * Package-visible so the callbacks can anchor snackbars on its views.
     */
    FareCardBaseBinding binding;

    private void openChat() {
        // Cleared so the pause caused by opening the chat does not start the floating widget.
        isActive = false;
        ChatActivity.startChat(
                TripPickupActivity.this,
                getIntent().getStringExtra("trip_id"),
                getIntent().getStringExtra("passengerID"));
    }

    private void setupBinding() {
        setupTrip(binding, 1);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always opens the cancel-trip dialog.
        showCancelTripDialog();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");

        // Both cancel paths reset the new-request start time to 0 and clear isActive, so leaving
        // through the dialog does not start the widget.
        preferences.setNewRequestStartTime(0L);
        isActive = false;

        showAdminCancelledDialog();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");

        preferences.setNewRequestStartTime(0L);
        showUserCancelledDialog();
        isActive = false;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification launch opens the chat at once, before the layout is even set; this screen
        // is not finished and stays underneath.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        setupBinding();
        requestMapIfNeeded();
        updateStartButton();
        startPingServiceIfNotRunning();
    }

    @Override
    public void onDestroy() {
        // Unregistering waits for onDestroy rather than onStop, so socket events keep arriving
        // while the screen is stopped in the background.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent data) {
        AppLog.log("Socket DriverArriving Event Bus");
        // The arriving and arrived events both close any open progress dialog and redraw the start
        // button.
        hideProgressDialog();
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        applyDriverLocation(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new trip id and passenger id are copied into the stored intent so later getIntent()
        // reads, such as openChat, see them.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        // A missing extra in the new intent writes null over the old value.
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // Only a notification launch reopens the chat; other new intents just refresh the ids.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
    }

    @Override
    public void onPause() {
        // The widget starts only when isActive was true at this pause, the device runs API 23 or
        // later, and overlay permission is granted; after openChat cleared the flag, for example,
        // the pause shows no widget.
        if (isActive) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    startService(new Intent(this, FloatingWidgetService.class));
                }
            }
        }

        // Reset after every pause, so the next pause starts the widget unless some path clears the
        // flag again.
        isActive = true;
        // The connection flag is off while paused and turned back on in onResume.
        ConnectionFlag.disable();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent data) {
        AppLog.log("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        updateStartButton();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRequestCancelledByDriver(DriverCancelEvent event) {
        AppLog.log("Socket Cancelled Request By Driver Event Bus");
        hideProgressDialog();
        // The stored trip id becomes "-1" and isActive is cleared before MainActivity replaces
        // this screen.
        isActive = false;
        preferences.setTripId("-1");
        MainActivity.start(TripPickupActivity.this);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        ConnectionFlag.enable();
        // Coming back to the screen removes any floating widget started by an earlier pause.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    /**
     * Like the others, this handler runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideStarted(RideStartedEvent event) {
        hideProgressDialog();
        // The same steps as the success path of StartTripCallback: mark on trip, clear isActive,
        // open DropOffActivity and finish; any exception is only printed.
        try {
            preferences.setOnTrip(true);

            isActive = false;
            DropOffActivity.start(this);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSocketError(SocketErrorEvent event) {
        AppLog.log("Socket On SocketError Event Bus");
        String message = event.getMessage();

        if (message != null) {
            try {
                // The parsed object is not kept; parsing only checks that the message is JSON, and
                // a non-JSON message is printed and ignored.
                new JSONObject(message);
                // The code picks which request to send: 2 arrived, 3 start, 8 cancel by driver, 9
                // arriving; any other code does nothing. Each case needs trip to be set, since
                // trip.getTripId() is called outside what the JSONException catch covers.
                switch (event.getCode()) {
                    case 2:
                        markArrived(String.valueOf(trip.getTripId()));
                        break;
                    case 3:
                        startTrip(String.valueOf(trip.getTripId()));
                        break;
                    case 8:
                        cancelByDriver(String.valueOf(trip.getTripId()));
                        break;
                    case 9:
                        markArriving(String.valueOf(trip.getTripId()));
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        hideProgressDialog();
        // No dialog is shown once the activity is finishing.
        if (!TripPickupActivity.this.isFinishing()) {
            showCancelledDialog(event.getMessage());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a second onStart from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    public void overridePendingTransition(
            int enterAnim,
            int exitAnim
    ) {
        // Both arguments are ignored, so every transition on this activity slides in from the top
        // and out to the bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    private void showOtpDialog(final JSONObject jobj) {
        // The dialog can't be closed by Back or an outside tap, so only OK or Cancel closes it; it
        // spans the screen width and opens with the keyboard shown.
        Dialog dialogOTP = new Dialog(TripPickupActivity.this);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOTP.setContentView(LayoutIds.dialog_otp);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window settings apply only when the dialog has a window.
        if (dialogOTP.getWindow() != null) {
            dialogOTP.getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            layoutParams.copyFrom(dialogOTP.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogOTP.getWindow().setAttributes(layoutParams);
        }

        dialogOTP.setCancelable(false);
        TextView tvTitle = dialogOTP.findViewById(ViewIds.tvTitle);
        tvTitle.setText(StringRes.otp_start_title);
        final EditText etOTP = dialogOTP.findViewById(ViewIds.etOTP);
        final TextInputLayout tilOTP = dialogOTP.findViewById(ViewIds.tilOTP);

        View btnOk = dialogOTP.findViewById(ViewIds.btnOk);
        // OK checks the typed code and on a match calls startTrip(String); Cancel only hides the
        // keyboard and closes the dialog.
        btnOk.setOnClickListener(new OtpConfirmClickListener(this, etOTP, tilOTP, dialogOTP, jobj));
        View btnCancel = dialogOTP.findViewById(ViewIds.btnCancel);
        btnCancel.setOnClickListener(new OtpCancelClickListener(this, dialogOTP));

        dialogOTP.setCancelable(false);
        dialogOTP.show();

    }

    private void markArrived(String tripId) {

        // The arrived, arriving, start and cancel requests all send trip_id plus driver_id, the
        // logged-in id from preferences, to the same server.
        ApiRequest apiRequest = new ApiRequest(this, "trip/arrived");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new TripArrivedCallback(this));

        HashMap<String, String> parametersMap = new HashMap<>();
        parametersMap.put("trip_id", tripId);
        parametersMap.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(parametersMap);
    }

    private void markArriving(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "trip/arriving");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new TripArrivingCallback(this));


        HashMap<String, String> parametersMap = new HashMap<>();
        parametersMap.put("trip_id", tripId);
        parametersMap.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(parametersMap);
    }

    private void cancelByDriver(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "trip/cancelbydriver");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new CancelTripCallback(this));

        HashMap<String, String> parametersMap = new HashMap<>();
        parametersMap.put("trip_id", tripId);
        // The cancellation reason id is taken from cachedText.
        parametersMap.put("cancelation_reason_id", cachedText);
        parametersMap.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(parametersMap);
    }

    private void showCancelledDialog(String message) {
        new AlertDialog.Builder(TripPickupActivity.this)
                .setCancelable(false)
                .setTitle(getString(StringRes.ride_cancelled))
                .setMessage(message)
                .setPositiveButton(getString(StringRes.str_Ok), new RideCancelledOkListener(this)).create()
                .show();
    }

    /**
     * Called from OtpConfirmClickListener, from startTrip() and for socket error code 3; on
     * success StartTripCallback moves on to DropOffActivity.
     */
    final void startTrip(String trip_id) {

        ApiRequest apiRequest = new ApiRequest(this, "trip/start");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new StartTripCallback(this));

        HashMap<String, String> parametersMap = new HashMap<>();
        parametersMap.put("trip_id", trip_id);
        parametersMap.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(parametersMap);
    }

    @Override
    public void showTripError(String message) {
        // The message is ignored; any trip error cancels the trip as the driver.
        cancelByDriver(trip.getTripId());
    }

    @Override
    public void onTripStatusChanged(String tripId) {
        // Each status change fetches the full trip detail again, and TripDetailCallback then
        // rebuilds the trip UI.
        ApiRequest apiRequest = new ApiRequest(this, "trip/detail", 1);
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new TripDetailCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.send(params);
    }

    // Arrived status goes to "arrived", otherwise the trip starts directly or after OTP check
    @Override
    public void startTrip() {

        // A null trip makes the first put throw; the exception is only printed and nothing is
        // sent.
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("trip_id", String.valueOf(trip.getTripId()));
            jobj.put("driver_id", preferences.getStringOrEmpty("id"));

            // For example, after a successful arrived call stores trip screen 2, a non-empty
            // tripStatusText such as "4821" opens the OTP dialog, and only a typed 4821 starts the
            // trip.
            if (preferences.getTripScreen() == 4) {
                markArrived(String.valueOf(trip.getTripId()));
            } else {
                if (TextUtils.isEmpty(tripStatusText)) {
                    startTrip(String.valueOf(trip.getTripId()));
                } else {
                    showOtpDialog(jobj);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {

        Intent intent = new Intent(context, TripPickupActivity.class);

        // NEW_TASK with CLEAR_TASK lets a non-activity context start this screen and removes every
        // other activity in the task, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateRealtimeEstimate(String lat, String lon) {
        // The driver's current position is sent as the pickup point and the trip's pickup as the
        // drop-off, so the estimate covers the drive to the passenger.
        ApiRequest apiRequest = new ApiRequest(this, "company/timedistance", 1);
        apiRequest.selectServer(ApiClient.devUrl4001);
        // Failures stay silent, since no error toast is shown here and TimeDistanceCallback
        // ignores errors.
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new TimeDistanceCallback(this));

        HashMap<String, String> params2 = new HashMap<>();
        params2.put("pickup_latitude", lat);
        params2.put("pickup_longitude", lon);
        params2.put("dropoff_latitude", String.valueOf(pickupLatitude));
        params2.put("dropoff_longitude", String.valueOf(pickupLongitude));
        apiRequest.send(params2);
    }

    void hideKeyboard(Dialog dialog) {
        // Does nothing when the dialog has no window, no focused view or no input manager.
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = dialog.getWindow();
        if (window != null) {
            View view = window.getCurrentFocus();
            if (view != null && inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
