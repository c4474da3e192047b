/*
 * Driver-side pickup screen for a rental trip, built on TripActivityBase. Driver actions pass
 * through startTrip, which marks arrival, starts the ride at once or asks for an OTP first. Each
 * of these steps is a REST call whose response goes to its own callback class. Socket events
 * arrive over the event bus from the first onStart until onDestroy, and onSocketError repeats a
 * failed socket action over REST, chosen by error code. The isActive flag decides whether a pause
 * launches the floating widget; the cancel, chat and ride-start paths clear it, and a started ride
 * hands over to RentalDropOffActivity.
 */
package com.telteren.bookingnormal.ui.activities.rental;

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
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.TripActivityBase;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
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

public class RentalTripPickupActivity extends TripActivityBase {
    /**
     * Layout binding for the pickup screen, handed to setupTrip in bindLayout.
     */
    FareCardBaseBinding binding12;

    /**
     * Clears isActive so leaving for chat does not start the floating widget in onPause.
     */
    private void openChat() {
        isActive = false;
        String tripId = getIntent().getStringExtra("trip_id");
        String passengerId = getIntent().getStringExtra("passengerID");
        ChatActivity.startChat(this,tripId,passengerId);
    }

    private void bindLayout() {
        setupTrip(binding12, 2);
    }


    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it always opens the cancel-trip dialog.
        showCancelTripDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent adminCancelEvent) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");
        // An admin cancel clears the stored request start time and isActive before showing the
        // dialog, so leaving afterwards starts no floating widget.
        preferences.setNewRequestStartTime(0L);
        isActive = false;

        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent userCancelEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        // Same reset as the admin case, except that isActive is cleared after the dialog is shown.
        preferences.setNewRequestStartTime(0L);
        showUserCancelledDialog();
        isActive = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch from a chat notification opens the chat at once, and the pickup layout is still
        // built beneath it.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
        // The binding must be inflated before bindLayout, the map request and the start-button
        // update, which all work on its views.
        this.binding12 = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        bindLayout();
        requestMapIfNeeded();
        updateStartButton();
        startPingServiceIfNotRunning();
    }

    @Override
    protected void onDestroy() {
        // The registration made in onStart lasts until here, so socket events still arrive while
        // the screen is stopped. The check avoids unregistering a subscriber that was never
        // registered.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent driverArrivingEvent) {
        AppLog.log("Socket DriverArriving Event Bus");
        // Closes the progress dialog left by the request and refreshes the start button to the new
        // trip stage, the same as onReceiveDriverArrived.
        hideProgressDialog();
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent driverLocationEvent) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        applyDriverLocation(driverLocationEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // trip_id and passengerID are both replaced, so openChat uses the new trip and passenger.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // Only a launch from a notification opens the chat; a plain new intent just updates the
        // stored ids.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
    }

    @Override
    protected void onPause() {
        // The widget starts only from the second pause onward, and on API 23+ only with overlay
        // permission. Flows that leave on purpose clear isActive so no widget appears.
        if (isActive && Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        isActive = true;
        // This screen enables the connection flag on resume and disables it on pause.
        ConnectionFlag.disable();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent driverArrivedEvent) {
        AppLog.log("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(DriverCancelEvent driverCancelEvent) {
        AppLog.log("Socket Cancelled Request By Driver Event Bus");
        hideProgressDialog();
        isActive = false;
        // The stored trip id and trip type are reset to -1 around the return to the main screen,
        // and then the screen finishes.
        preferences.setTripId("-1");
        MainActivity.start(this);
        preferences.setCurrentTripType(-1);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConnectionFlag.enable();
        // Coming back to the screen stops a floating widget started by an earlier pause.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    /**
     * With no thread mode set, EventBus delivers this event on the posting thread, unlike the
     * other handlers here, which run on the main thread.
     */
    @Subscribe
    public void onRideStarted(RideStartedEvent rideStartedEvent) {
        hideProgressDialog();
        try {
            // The on-trip flag is set and isActive is cleared before the move to the drop-off
            // screen, so finishing here starts no widget. An exception is only printed.
            preferences.setOnTrip(true);
            isActive = false;
            RentalDropOffActivity.start(this);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        AppLog.log("Socket On SocketError Event Bus");
        String data = socketErrorEvent.getMessage();
        // A null message is ignored. A message that is not valid JSON ends in the printed
        // JSONException and nothing is retried. The parsed object itself is not used.
        if (data != null) {
            try {
                new JSONObject(data);
                // Retry the request that failed over the socket through the REST API
                switch (socketErrorEvent.getErrorCode()) {
                    // The codes map to actions: 2 to arrival, 3 to ride start, 8 to driver cancel
                    // and 9 to arriving. Each action uses the current trip's id, and any other
                    // code is dropped.
                    case 2:
                        markArrived(String.valueOf(trip.getTripId()));
                        return;
                    case 3:
                        startRide(String.valueOf(trip.getTripId()));
                        return;
                    case 8:
                        cancelByDriver(String.valueOf(trip.getTripId()));
                        return;
                    case 9:
                        markArriving(String.valueOf(trip.getTripId()));
                        return;
                    default:
                        return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent tripAlreadyCancelledEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        hideProgressDialog();
        // No dialog is opened for an activity that is already finishing.
        if (!isFinishing()) {
            showRideCancelled(tripAlreadyCancelledEvent.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering twice, which EventBus rejects.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    public void overridePendingTransition(int i, int i2) {
        // Any transition requested for this activity is replaced, whatever its arguments, by
        // sliding in from the top and out at the bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    private void showOtpDialog(JSONObject jsonObject) {
        final Dialog dlg = new Dialog(this);
        dlg.requestWindowFeature(1);
        dlg.setContentView(LayoutIds.dialog_otp);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (dlg.getWindow() != null) {
            dlg.getWindow().setSoftInputMode(4);
            lp.copyFrom(dlg.getWindow().getAttributes());
            lp.width = -1;
            lp.height = -2;
            dlg.getWindow().setAttributes(lp);
        }
        // The dialog cannot be closed by back or by outside taps, so only its OK and cancel
        // buttons close it.
        dlg.setCancelable(false);
        ((TextView) dlg.findViewById(ViewIds.tvTitle)).setText(StringRes.otp_start_title);
        final EditText etOTP = (EditText) dlg.findViewById(ViewIds.etOTP);
        final TextInputLayout tilOTP = (TextInputLayout) dlg.findViewById(ViewIds.tilOTP);
        View btnOk = dlg.findViewById(ViewIds.btnOk);
        View button = dlg.findViewById(ViewIds.btnCancel);

        // OK is handled by OtpConfirmClickListener, which receives the OTP field, its input
        // layout, the dialog and the trip payload built in startTrip.
        btnOk.setOnClickListener(new OtpConfirmClickListener(this,etOTP,tilOTP,dlg,jsonObject));

        button.setOnClickListener(new DismissDialogClickListener(this,dlg));
        dlg.setCancelable(false);
        dlg.show();
    }

    private void markArrived(String tripId) {
        // Arrival is reported with the trip id and the stored driver id, and
        // RentalTripPickupUpdatePopupCallback handles the response.
        ApiRequest request = new ApiRequest(this, "rental/arrived");
        request.setResponseListener(new RentalTripPickupUpdatePopupCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    private void markArriving(String tripId) {
        // Sends the same parameters as markArrived, with RentalTripPickupStatusCallback as the
        // response handler.
        ApiRequest request = new ApiRequest(this, "rental/arriving");
        request.setResponseListener(new RentalTripPickupStatusCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    private void cancelByDriver(String tripId) {
        ApiRequest request = new ApiRequest(this, "rental/cancelbydriver");
        request.setResponseListener(new RentalTripPickupStartCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        // The reason id sent is whatever cachedText in the base class holds at call time.
        params.put("cancelation_reason_id", cachedText);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    private void showRideCancelled(String message) {
        // The dialog cannot be cancelled, so the driver must confirm with OK, which is handled by
        // ExitDialogClickListener.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(StringRes.ride_cancelled))
                .setMessage(message)
                .setPositiveButton(getString(StringRes.str_Ok), new ExitDialogClickListener(this))
                .create().show();
    }

    final void startRide(String tripId) {
        // Also reached from socket error code 3; the response goes to
        // RentalTripPickupDropOffCallback.
        ApiRequest request = new ApiRequest(this, "rental/start");
        request.setResponseListener(new RentalTripPickupDropOffCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(params);
    }

    @Override
    public void showTripError(String cancelReasonId) {
        try {
            // Ride data is cleared first, and the trip id is read from the trip field afterwards.
            // The cancel goes out as a socket event on the bus, and its type 8 matches the
            // socket-error code that onSocketError retries through cancelByDriver. Later handlers
            // such as onRequestCancelledByDriver hide the progress dialog shown here.
            preferences.clearRideData();
            JSONObject cancelRequestData = new JSONObject();
            cancelRequestData.put("trip_id", String.valueOf(trip.getTripId()));
            // The company id falls back to AppUtils.buildFlavor when none is stored.
            cancelRequestData.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            cancelRequestData.put("cancelation_reason_id", cancelReasonId);

            CancelRideEvent cancelRideEvent = new CancelRideEvent("RdriverCancel", cancelRequestData.toString(), ApiClient.devUrl4006);
            cancelRideEvent.setType(8);

            EventBusProvider.getBus().post(cancelRideEvent);
            showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTripStatusChanged(String tripId) {
        // A status change fetches the rental detail again, handled by TripDetailCallback.
        ApiRequest request = new ApiRequest(this, "rental/detail");
        request.setResponseListener(new TripDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.send(params);
    }

    @Override
    public void startTrip() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", String.valueOf(trip.getTripId()));
            jsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            // When the stored trip screen is 4 the call marks arrival. Otherwise an empty
            // tripStatusText starts the ride at once, and any other text asks for an OTP first.
            // The JSON payload of trip id and company id is used only on the OTP path.
            if (preferences.getTripScreen() == 4) {
                markArrived(String.valueOf(trip.getTripId()));
            } else {
                if (TextUtils.isEmpty(tripStatusText)) {
                    startRide(String.valueOf(trip.getTripId()));
                } else {
                    showOtpDialog(jsonObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Package-level bridge to hideKeyboard for classes outside this activity.
     */
    static void hideKeyboardFor(RentalTripPickupActivity rentalTripPickupActivity, Dialog dialog) {
        rentalTripPickupActivity.hideKeyboard(dialog);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RentalTripPickupActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the other activities in the task. This screen
        // becomes the task's only activity, and back reaches the cancel dialog rather than an
        // older screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateRealtimeEstimate(String latitude, String longitude) {
        // The given position is sent as the pickup point and the stored pickup coordinates as the
        // drop-off, so the estimate runs from that position to the pickup. Error toasts are off,
        // and TimeDistanceCallback receives the result.
        ApiRequest request = new ApiRequest(this, "company/timedistance", 1);
        request.selectServer(ApiClient.devUrl4001);
        request.setShowErrorToast(false);
        request.setResponseListener(new TimeDistanceCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", latitude);
        params.put("pickup_longitude", longitude);
        params.put("dropoff_latitude", String.valueOf(pickupLatitude));
        params.put("dropoff_longitude", String.valueOf(pickupLongitude));
        request.send(params);
    }

    void hideKeyboard(Dialog dialog) {
        // The keyboard is hidden only when the dialog has a window, a focused view and an input
        // manager; otherwise nothing happens.
        InputMethodManager inputManager = (InputMethodManager) getSystemService("input_method");
        Window window = dialog.getWindow();
        if (window != null) {
            View currentFocusedView = window.getCurrentFocus();
            if (currentFocusedView != null && inputManager != null) {
                inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
    }
}
