/*
 * Drives the driver's pickup leg of a booking: it shows the pickup layout, reacts to socket events
 * delivered on the event bus, and moves on to DropOffActivity when the ride starts or back to
 * MainActivity when the trip is cancelled. The main action, startTrip(), chooses one of three
 * requests: arrived, start trip, or an OTP dialog that comes first. Each request is posted as a
 * CancelRideEvent on the bus while PingService runs, and is sent as a REST ApiRequest otherwise.
 * onSocketError replays a failed socket request through the matching REST method. The isActive
 * flag, shared by every handler, decides whether leaving the screen starts the floating widget.
 */
package com.telteren.bookingnormal.ui.activities.booking;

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
import app.databinding2.FareCardBaseBinding;
import app.databinding.events.AdminCancelEvent;
import app.databinding.events.CancelRideEvent;
import app.databinding.events.DriverArrivedEvent;
import app.databinding.events.DriverArrivingEvent;
import app.databinding.events.DriverCancelEvent;
import app.databinding.events.DriverLocationEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.RideStartedEvent;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.TripAlreadyCancelledEvent;
import app.databinding.events.UserCancelEvent;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.TripActivityBase;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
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

public class BookingTripPickupActivity extends TripActivityBase implements View.OnClickListener {

    /**
     * Data binding for the pickup layout, assigned in onCreate before setupBinding uses it;
     * PickupDriverCancelCallback shows its error snackbars on this binding's root.
     */
    FareCardBaseBinding binding2;

    private void setupBinding() {
        // Hands the binding to the base class, so it must run only after binding2 has been set in
        // onCreate.
        setupTrip(binding2, 1);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen; it only opens the cancel-trip dialog, so the driver
        // leaves pickup by cancelling or by an event that finishes the activity.
        showCancelTripDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");
        // Clearing isActive stops the next onPause from starting the floating widget while the
        // admin-cancel dialog leads away from this screen.
        preferences.setNewRequestStartTime(0);
        isActive = false;
        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        preferences.setNewRequestStartTime(0);
        // Unlike the admin path, a user cancel also clears the booking-request flag that onResume
        // sets to true.
        preferences.setBookingRequest(false);
        showUserCancelledDialog();
        isActive = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A notification launch opens the chat before the layout is set; openChatFromNotification
        // clears isActive, so the pause this causes does not start the floating widget.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
        binding2 = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        setupBinding();
        requestMapIfNeeded();
        updateStartButton();
        // Every launch of this screen goes through this call, including after a notification.
        startPingServiceIfNotRunning();
    }

    @Override
    public void onDestroy() {
        // Registration happens in onStart and removal only here, so events keep arriving while the
        // activity is stopped; the isRegistered guard in onStart prevents a second registration
        // after each restart.
        if(EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent event) {
        AppLog.log("Socket DriverArriving Event Bus");
        // Hides the progress dialog that startTrip() may have shown, then refreshes the button for
        // the new trip stage.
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
        // Runs when a new intent reaches this already running activity.
        super.onNewIntent(intent);
        // openChatFromNotification reads from getIntent(), so the new trip_id and passengerID are
        // copied there.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    @Override
    public void onPause() {
        // The widget starts only when isActive is still true and the device is on API 23 or later,
        // where Settings.canDrawOverlays exists, and only if overlay permission was granted.
        if (isActive && Build.VERSION.SDK_INT >= 23) {
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, FloatingWidgetService.class));
            }
        }
        // Resetting to true here means a false value suppresses the widget for one pause only;
        // each handler that navigates away must clear it again.
        isActive = true;
        // Paired with ConnectionFlag.enable() in onResume, so the flag is on only while the screen
        // is in the foreground.
        ConnectionFlag.disable();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent event) {
        AppLog.log("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(DriverCancelEvent event) {
        AppLog.log("Socket Cancelled Request By Driver Event Bus");
        hideProgressDialog();
        // Same cleanup as the REST success path in PickupDriverCancelCallback: reset the request
        // time and booking flag, then replace this screen with MainActivity.
        isActive = false;
        preferences.setNewRequestStartTime(0);
        preferences.setBookingRequest(false);
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks a booking as in progress every time the screen becomes visible; the cancel
        // handlers clear it.
        preferences.setBookingRequest(true);
        ConnectionFlag.enable();
        // Removes the floating widget that onPause may have started, now that the screen is
        // visible again.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    /**
     * No thread mode is given, so EventBus uses its default and delivers this event on the thread
     * that posted it.
     */
    @Subscribe
    public void onRideStarted(RideStartedEvent event) {
        hideProgressDialog();
        try {
            preferences.setOnTrip(true);
            // Clearing isActive before finishing stops the pause that follows from starting the
            // floating widget.
            isActive = false;
            DropOffActivity.start(this);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent event) {
        AppLog.log("Socket On SocketError Event Bus");
        // A retry needs a non-null message that parses as JSON; a null message or a JSONException
        // skips the switch, and unlisted error types are ignored.
        String error = event.getMessage();
        if (error != null) {
            try {
                // The parsed object is discarded; the parse only checks that the message is valid
                // JSON.
                new JSONObject(error);
                // Repeats the failed socket request through the REST API
                switch (event.getErrorType()) {
                    // The cases match the request types set when posting: 3 from startTrip()
                    // replays as startTrip(String), 2 as notifyTripArrived, 8 from showTripError
                    // as cancelTripByDriver, and 9 as notifyTripArriving.
                    case 3:
                        startTrip(String.valueOf(trip.getTripId()));
                        break;
                    case 2:
                        notifyTripArrived(String.valueOf(trip.getTripId()));
                        break;
                    case 8:
                        cancelTripByDriver(String.valueOf(trip.getTripId()));
                        break;
                    case 9:
                        notifyTripArriving(String.valueOf(trip.getTripId()));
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
        // Skips the dialog when the activity is already finishing, so no dialog is attached to a
        // window that is going away.
        if (!isFinishing())
            showRideCancelledDialog(event.getMessage());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return from the stopped state while the
        // registration lasts until onDestroy.
        if(!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Ignores the animations passed in, so every call on this activity uses slide-in-top and
        // slide-out-bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    private void openChatFromNotification() {
        // Reads trip_id and passengerID from getIntent(), which onNewIntent refreshes before
        // calling this; isActive is cleared so the chat launch does not start the floating widget.
        isActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    /**
     * Shows a full-width, non-cancelable OTP dialog with the keyboard open; OK passes the entered
     * code and paramsOTP (trip_id and driver_id from startTrip()) to OtpVerifyClickListener, and
     * Cancel only closes the dialog.
     */
    private void showOtpDialog(JSONObject paramsOTP) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_otp);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Without a window the keyboard and width settings are skipped, but the dialog is still
        // shown.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(ViewIds.tvTitle)).setText(StringRes.otp_start_title);
        EditText etOTP = dialog.findViewById(ViewIds.etOTP);
        TextInputLayout tilOTP = dialog.findViewById(ViewIds.tilOTP);
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new OtpVerifyClickListener(this, etOTP, tilOTP, dialog, paramsOTP));
        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void notifyTripArrived(String tripID) {
        // REST form of the arrived request, used when PingService is not running or when socket
        // request type 2 fails; UpdatePopupCallback handles the reply.
        ApiRequest request = new ApiRequest(this, "trip/arrived");
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new UpdatePopupCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripID);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    private void notifyTripArriving(String tripID) {
        // REST form of the arriving request, called only from onSocketError for error type 9.
        ApiRequest request = new ApiRequest(this, "trip/arriving");
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new ResetRideCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripID);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    private void cancelTripByDriver(String tripID) {
        ApiRequest request = new ApiRequest(this, "trip/cancelbydriver");
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new PickupDriverCancelCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripID);
        // The reason comes from the cachedText field, not from the reason argument that
        // showTripError puts into its socket request.
        params.put("cancelation_reason_id", cachedText);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    private void showRideCancelledDialog(String message) {
        // Non-cancelable, so the driver must press OK, which hands control to
        // ExitToMainClickListener.
        new AlertDialog.Builder(this).setCancelable(false).setTitle(StringRes.ride_cancelled)
                .setMessage(message).setPositiveButton(StringRes.str_Ok, new ExitToMainClickListener(this))
                .create().show();
    }

    /**
     * REST form of trip start, reached from startTrip() when PingService is not running and from
     * onSocketError for error type 3.
     */
    final void startTrip(String tripID) {
        ApiRequest request = new ApiRequest(this, "trip/start");
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new PickupToDropOffCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripID);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    @Override
    public void showTripError(String reason) {
        try {
            // Ride data is cleared before the cancel goes out; request type 8 lets onSocketError
            // replay it through cancelTripByDriver if the socket request fails.
            preferences.clearRideData();
            JSONObject params = new JSONObject();
            params.put("trip_id", String.valueOf(trip.getTripId()));
            params.put("driver_id", preferences.getStringOrEmpty("id"));
            params.put("cancelation_reason_id", reason);
            CancelRideEvent rideEvent = new CancelRideEvent("driverCancel",
                    params.toString(), true, ApiClient.devUrl4006);
            rideEvent.setRequestType(8);
            EventBusProvider.getBus().post(rideEvent);
            // The progress dialog stays until a handler such as onRequestCancelledByDriver or
            // onSocketErrorTripAlreadyCancelled hides it.
            showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTripStatusChanged(String tripID) {
        // Fetches trip detail with only trip_id, and TripDetailCallback applies the new status.
        ApiRequest request = new ApiRequest(this, "trip/detail", 1);
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new TripDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripID);
        request.send(params);
    }

    /**
     * The button action: when getTripScreen() returns 4 it reports arrival; otherwise an empty
     * tripStatusText starts the trip right away and a non-empty one first asks for the OTP. For
     * example, screen 2 with empty status and PingService running posts a "startTrip" event with
     * request type 3.
     */
    @Override
    public void startTrip() {
        try {
            JSONObject params = new JSONObject();
            params.put("trip_id", String.valueOf(trip.getTripId()));
            params.put("driver_id", preferences.getStringOrEmpty("id"));
            CancelRideEvent rideEvent;
            // Goes through the socket while PingService runs, else through the REST API
            if(preferences.getTripScreen() == 4) {
                // PingService running selects the socket path through a bus event; otherwise the
                // REST method is called directly.
                if(AppUtils.isServiceRunning(this, PingService.class)) {
                    showProgressDialog();
                    rideEvent = new CancelRideEvent("arrived", params.toString(), true,
                            ApiClient.devUrl4006);
                    rideEvent.setRequestType(2);
                    EventBusProvider.getBus().post(rideEvent);
                } else {
                    notifyTripArrived(String.valueOf(trip.getTripId()));
                }
            } else {
                if(TextUtils.isEmpty(tripStatusText)) {
                    if (AppUtils.isServiceRunning(this, PingService.class)) {
                        rideEvent = new CancelRideEvent("startTrip", params.toString(),
                                true, ApiClient.devUrl4006);
                        rideEvent.setRequestType(3);
                        EventBusProvider.getBus().post(rideEvent);
                        showProgressDialog();
                    } else {
                        startTrip(String.valueOf(trip.getTripId()));
                    }
                } else {
                    // The JSON built above is passed on, so OTP verification sends the same
                    // trip_id and driver_id.
                    showOtpDialog(params);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BookingTripPickupActivity.class);
        // CLEAR_TASK with NEW_TASK leaves this activity as the only one in its task and allows
        // starting it from a non-activity context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }

    @Override
    public void updateRealtimeEstimate(String latitude, String longitude) {
        // Asks for the time and distance from the driver's given position to the trip's pickup
        // point, which is sent as the dropoff coordinates; EstimateCallback handles the reply.
        ApiRequest request = new ApiRequest(this, "company/timedistance", 1);
        request.selectServer(ApiClient.devUrl4001);
        request.setServerUrl(false);
        request.setResponseListener(new EstimateCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", latitude);
        params.put("pickup_longitude", longitude);
        params.put("dropoff_latitude", String.valueOf(pickupLatitude));
        params.put("dropoff_longitude", String.valueOf(pickupLongitude));
        request.send(params);
    }

    /**
     * Hides the soft keyboard that the OTP dialog opens, using the token of the view focused in
     * the dialog's window.
     */
    void hideKeyboard(Dialog dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        Window window = dialog.getWindow();
        // A dialog without a window, or one with no focused view, leaves the keyboard as it is.
        if (window == null) return;
        View view = window.getCurrentFocus();
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
