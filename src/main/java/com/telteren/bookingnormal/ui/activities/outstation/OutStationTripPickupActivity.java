/*
 * Runs the pickup stage of an outstation trip for the driver. It builds on TripActivityBase and
 * shares its state: trip, preferences, isActive, tripStatusText, cachedText, the pickup
 * coordinates and the common dialogs. The screen registers on the event bus in onStart and
 * unregisters in onDestroy. Socket events drive it: arriving and arrived events refresh the start
 * button, ride started moves on to the drop-off screen, and cancellations show dialogs or return
 * to the main screen. When an emit fails with a JSON error payload, onSocketError repeats that
 * step over REST, chosen by request code. Each screen change clears isActive first, so the
 * following onPause does not start the floating widget.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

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

public class OutStationTripPickupActivity extends TripActivityBase {

    /**
     * Created in onCreate and handed to setupTrip, so it must be set before setupBinding runs.
     */
    FareCardBaseBinding binding10;

    /**
     * Clears isActive so the pause caused by opening chat does not start the floating widget.
     */
    private void openChat() {
        isActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    private void setupBinding() {
         setupTrip(binding10, 5);
    }

    /**
     * Back asks whether to cancel the trip instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
         showCancelTripDialog();
    }

    /**
     * Resets the stored request start time to 0 and clears isActive before showing the
     * admin-cancelled dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent adminCancelEvent) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");
        preferences.setNewRequestStartTime(0L);
        isActive = false;
        showAdminCancelledDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent userCancelEvent) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        preferences.setNewRequestStartTime(0L);
         showUserCancelledDialog();
        isActive = false;
    }

    /**
     * Order matters: the layout is set before setupBinding uses binding10. The map, the start
     * button and the ping service then build on that setup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When launched from a notification, chat opens at once, and this activity still builds
        // its layout beneath it.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
        binding10 = androidx.databinding.DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        setupBinding();
        requestMapIfNeeded();
        updateStartButton();
         startPingServiceIfNotRunning();
    }

    /**
     * The check pairs with the conditional register in onStart. Because unregistering waits until
     * onDestroy, events keep arriving while the activity is stopped.
     */
    @Override
    public void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Hides any progress dialog left from a pending request and redraws the start button for the
     * new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent driverArrivingEvent) {
        AppLog.log("Socket DriverArriving Event Bus");
         hideProgressDialog();
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent driverLocationEvent) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
         applyDriverLocation(driverLocationEvent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Copies the new trip_id and passengerID into the current intent so openChat reads the trip
        // and passenger from the latest notification.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // Same notification check as in onCreate, applied to an intent delivered to the running
        // activity.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChat();
        }
    }

    /**
     * The floating widget starts only while isActive is true, on API 23 or later, with overlay
     * permission. isActive is then set true, so the next pause shows the widget unless a screen
     * change clears it first.
     */
    @Override
    public void onPause() {
        if (isActive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        isActive = true;
        // Connection handling is off while paused and is turned back on in onResume.
        ConnectionFlag.disable();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent driverArrivedEvent) {
        AppLog.log("Socket ReceiveDriverArrived Event Bus");
         hideProgressDialog();
        updateStartButton();
    }

    /**
     * Stores "-1" as the trip id, opens the main screen and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(DriverCancelEvent driverCancelEvent) {
        AppLog.log("Socket Cancelled Request By Driver Event Bus");
        hideProgressDialog();
        isActive = false;
        preferences.setTripId("-1");
        MainActivity.start(this);
        // Trip status -1, together with the cleared trip id, leaves no trip in progress before
        // returning to the main screen.
        preferences.setTripScreen(-1);
        this.finish();
    }

    /**
     * Stops the widget that onPause may have started, because the screen itself is visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ConnectionFlag.enable();
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    /**
     * Like the other handlers, this runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideStarted(RideStartedEvent rideStartedEvent) {
         hideProgressDialog();
        try {
            // Marks the driver as on a trip and clears isActive before the drop-off screen opens,
            // so the pause that follows does not start the widget.
            preferences.setOnTrip(true);
            isActive = false;
           OutStationDropOffActivity.launch(this);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        AppLog.log("Socket On SocketError Event Bus");
        String errorResponse = socketErrorEvent.getResponse();
        if (errorResponse != null) {
            try {
                // Only retry over REST when the socket payload is valid JSON
                new JSONObject(errorResponse);
                // Request codes map to REST calls: 2 to arrived, 3 to start, 8 to cancel by driver
                // and 9 to arriving. Any other code does nothing. Code 8 is the one showTripError
                // sets on its cancel event.
                switch (socketErrorEvent.getRequestCode()) {
                    case 2 :
                        notifyDriverArrived(String.valueOf(trip.getTripId()));
                        break;
                    case 3 :
                        startTrip(String.valueOf(trip.getTripId()));
                        break;
                    case 8:
                        cancelByDriver(String.valueOf(trip.getTripId()));
                        break;
                    case 9 :
                        notifyDriverArriving(String.valueOf(trip.getTripId()));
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
         hideProgressDialog();
        // The dialog is skipped when the activity is already finishing, so it is never attached to
        // a closing window.
        if (!isFinishing()) {
            showRideCancelledDialog(tripAlreadyCancelledEvent.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a second registration when onStart runs again after onStop, since
        // unregistering happens only in onDestroy.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // The given animations are ignored, and every transition slides in from the top and out at
        // the bottom.
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    /**
     * Shows a full-width OTP dialog with the keyboard raised. It cannot be cancelled, so only OK
     * or Cancel closes it. The OK listener receives the input field, its layout, the dialog and
     * the payload with trip and company ids.
     */
    private void showOtpDialog(JSONObject jsonObject) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_otp);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            // The window's own attributes are copied first, so only width and height change.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.setCancelable(false);
        TextView tvTitle = dialog.findViewById(ViewIds.tvTitle);
        tvTitle.setText(StringRes.otp_start_title);
        EditText etOTP = dialog.findViewById(ViewIds.etOTP);
        TextInputLayout tilOTP = dialog.findViewById(ViewIds.tilOTP);

        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new OtpConfirmClickListener(this, etOTP, tilOTP, dialog, jsonObject));
        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sends trip_id and the driver id from the "id" preference, or an empty string, to
     * outstation/arrived. The arriving and cancel requests below follow the same pattern.
     */
    private void notifyDriverArrived(String valueOf) {
        ApiRequest request = new ApiRequest(this, "outstation/arrived");
        request.setResponseListener(new OutStationTripPickupUpdateCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", valueOf);
        hashMap.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(hashMap);
    }

    private void notifyDriverArriving(String valueOf) {
        ApiRequest request = new ApiRequest(this, "outstation/arriving");
        request.setResponseListener(new OutStationTripPickupCompleteCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", valueOf);
        hashMap.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(hashMap);
    }


    private void cancelByDriver(String valueOf) {
        ApiRequest request = new ApiRequest(this, "outstation/cancelbydriver");
        request.setResponseListener(new OutStationTripPickupCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", valueOf);
        // The reason id comes from the inherited cachedText field.
        hashMap.put("cancelation_reason_id", cachedText);
        hashMap.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(hashMap);
    }

    private void showRideCancelledDialog(String message) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringRes.ride_cancelled)
                .setMessage(message)
                .setPositiveButton(StringRes.str_Ok, new ExitDialogClickListener(this))
                .create().show();

    }

    /**
     * REST start of the trip, used after the OTP step or as the fallback for socket code 3.
     */
    final void startTrip(String tripId) {
        ApiRequest request = new ApiRequest(this, "outstation/start");
        request.setResponseListener(new OutStationDropOffCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", tripId);
        hashMap.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(hashMap);
    }

    @Override
    public void showTripError(String cachedText) {
        try {
            preferences.clearTripState();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", String.valueOf(trip.getTripId()));
            jsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            jsonObject.put("cancelation_reason_id", cachedText);

            CancelRideEvent cancelRideEvent = new CancelRideEvent("OdriverCancel", jsonObject.toString(), ApiClient.devUrl4006);
            cancelRideEvent.setRequestCode(8);
            EventBusProvider.getBus().post(cancelRideEvent);
             showProgressDialog();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reloads the outstation detail for the given trip through TripDetailCallback.
     */
    @Override
    public void onTripStatusChanged(String tripId) {
        ApiRequest request = new ApiRequest(this, "outstation/detail");
        request.setResponseListener(new TripDetailCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("trip_id", tripId);
        request.send(hashMap);
    }

    @Override
    public void startTrip() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("trip_id", String.valueOf(trip.getTripId()));
            jsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            if (preferences.getTripScreen() == 4) {
                notifyDriverArrived(String.valueOf(trip.getTripId()));
            } else {
                // Without an OTP the trip starts directly, otherwise the OTP is asked first
                if (TextUtils.isEmpty(tripStatusText)) {
                    startTrip(String.valueOf(trip.getTripId()));
                } else {
                    showOtpDialog(jsonObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OutStationTripPickupActivity.class);
        // Clears the task, so this screen becomes the only activity in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateRealtimeEstimate(String latitude, String longitude) {
        ApiRequest request = new ApiRequest(this, "company/timedistance", 1);
        request.selectServer(ApiClient.devUrl4001);
        request.setShowErrorToast(false);
        request.setResponseListener(new EstimateCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pickup_latitude", latitude);
        hashMap.put("pickup_longitude", longitude);
        hashMap.put("dropoff_latitude", String.valueOf(pickupLatitude));
        hashMap.put("dropoff_longitude", String.valueOf(pickupLongitude));
        request.send(hashMap);
    }

    /**
     * Returns quietly when the dialog has no window, no focused view or no input manager.
     */
    void hideKeyboard(Dialog dialog1) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = dialog1.getWindow();
        if (window == null) {
            return;
        }
        View focusView = window.getCurrentFocus();
        if (focusView == null || inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }
}
