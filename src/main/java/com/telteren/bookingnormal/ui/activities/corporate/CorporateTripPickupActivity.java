/*
 * Drives the driver's pickup stage of a corporate trip. Socket events (driver arriving or arrived,
 * ride started, cancellations, socket errors) arrive on the event bus and move the screen on to
 * drop-off or to MainActivity. Driver actions go out as corporate_trip API calls, and a failed
 * socket emit is retried as the matching API call, chosen by request type. The shared isActive
 * flag decides whether a pause starts the floating widget service. Every handler that leaves the
 * screen clears that flag first. Bus registration happens in onStart and is released in onDestroy.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class CorporateTripPickupActivity extends TripActivityBase {
    /**
     * Set in onCreate before setupViews runs; null until then.
     */
    FareCardBaseBinding binding4;

    /**
     * Hands the layout binding to the base class setupTrip with mode 3, so it must run after
     * binding4 is assigned.
     */
    private void setupViews() {
        setupTrip(binding4, 3);
    }

    /**
     * Back never just closes this screen; it opens the cancel-trip dialog instead.
     */
    @Override
    public void onBackPressed() {
        showCancelTripDialog();
    }

    /**
     * Clearing isActive keeps the next onPause from starting the floating widget while
     * the screen closes after the cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent eventBus) {
        AppLog.log("Socket Cancelled Request By Admin Event Bus");
        preferences.setNewRequestStartTime(0L);
        isActive = false;
        showAdminCancelledDialog();
    }

    /**
     * Mirrors the admin handler but shows the user-cancel dialog. isActive is cleared so the pause
     * that follows does not start the floating widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent eventBus) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        preferences.setNewRequestStartTime(0L);
        showUserCancelledDialog();
        isActive = false;
    }

    /**
     * Opening the chat from a notification clears isActive, so the pause caused by launching
     * ChatActivity does not start the floating widget. This happens before the layout is even set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
        binding4 = DataBindingUtil.setContentView(this, LayoutIds.activity_pick_up);
        setupViews();
        requestMapIfNeeded();
        updateStartButton();
        startPingServiceIfNotRunning();
    }

    /**
     * Registration made in onStart stays through onStop and is released only here.
     */
    @Override
    protected void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Both the arriving and the arrived events end the waiting spinner and let updateStartButton
     * refresh the button for the new stage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent eventBus) {
        AppLog.log("Socket DriverArriving Event Bus");
        hideProgressDialog();
        updateStartButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent eventBus) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        applyDriverLocation(eventBus);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Copies the new trip_id and passengerID into the stored intent, because
        // openChatFromNotification reads from getIntent() and not from the new intent.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // Only notification intents open the chat; any other intent just updates the stored
        // extras.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    /**
     * The floating widget starts only if isActive is still set at pause time. Handlers
     * that leave the screen clear it first. Settings.canDrawOverlays exists only from API 23, so
     * no widget starts below that.
     */
    @Override
    protected void onPause() {
        if (isActive) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (Settings.canDrawOverlays(this)) {
                    startService(new Intent(this, FloatingWidgetService.class));
                }
            }
        }
        // Re-arms the flag after each pause, so the next pause starts the widget unless a handler
        // clears the flag again.
        isActive = true;
        // Paired with onResume, which re-enables the flag and stops the widget service.
        ConnectionFlag.disable();
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent eventBus) {
        AppLog.log("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        updateStartButton();
    }

    /**
     * Leaves for MainActivity with isActive cleared and the trip screen reset to -1, so the pause
     * that follows does not start the floating widget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCancelledByDriver(DriverCancelEvent eventBus) {
        AppLog.log("Socket Cancelled Request By Driver Event Bus");
        hideProgressDialog();
        isActive = false;
        preferences.setNewRequestStartTime(0l);
        MainActivity.start(this);
        preferences.setTripScreen(-1);
        finish();
    }

    /**
     * Back in the foreground, any floating widget service started by an earlier pause is stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ConnectionFlag.enable();
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    /**
     * This subscription has no thread mode, so EventBus delivers it on the posting thread. It
     * marks the driver as on trip, clears isActive and swaps to the drop-off screen. A failure
     * there is only logged.
     */
    @Subscribe
    public void onRideStarted(RideStartedEvent event) {
        hideProgressDialog();
        try {
            preferences.setOnTrip(true);
            isActive = false;
            CorporateDropOffActivity.launch(this);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries a failed socket emit over the HTTP API by request type: 8 cancels by driver, 9 sends
     * arriving, 2 sends arrived and 3 starts the trip. Other types, null data and data that does
     * not parse as JSON are dropped. Example: showTripError posts type 8, so a failed cancel emit
     * lands in case 8 and goes to corporate_trip/cancelbydriver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent eventBus) {
        AppLog.log("Socket On SocketError Event Bus");
        String data = eventBus.getData();
        if (data != null) {
            try {
                // only payloads that parse as JSON are retried over the API
                new JSONObject(data);
                int socketType = eventBus.getType();
                switch (socketType) {
                    case 8:
                        sendCancelByDriverRequest(String.valueOf(trip.getTripId()));
                        break;
                    case 9:
                        sendArrivingRequest(String.valueOf(trip.getTripId()));
                        break;
                    case 2:
                        sendArrivedRequest(String.valueOf(trip.getTripId()));
                        break;
                    case 3:
                        sendStartTripRequest(String.valueOf(trip.getTripId()));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the cancelled dialog unless the activity is already finishing. Its OK button is
     * handled by CorporateExitToMainListener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketErrorTripAlreadyCancelled(TripAlreadyCancelledEvent eventBus) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        hideProgressDialog();
        if (!isFinishing()) showRideCancelledDialog(eventBus.getMessage());
    }

    /**
     * Runs on every start, but the check prevents a second registration, which EventBus rejects
     * with an exception.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().register(this);
    }

    /**
     * Ignores the requested animations and always uses slide-in-top and slide-out-bottom.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(AnimRes.slide_in_top, AnimRes.slide_out_bottom);
    }

    /**
     * Clears isActive first so the pause caused by starting the chat does not start the floating
     * widget. Trip and passenger ids come from the stored intent.
     */
    private void openChatFromNotification() {
        isActive = false;
        ChatActivity.startChat(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    /**
     * Builds a full-width OTP dialog that cannot be cancelled and opens with the keyboard shown.
     * OK hands the entered code, its layout and the socket payload to OtpVerifyClickListener.
     * Cancel uses CorporateDialogDismissListener.
     */
    private void showOtpDialog(JSONObject socketData) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_otp);
        // Copies the window's current attributes first, so only width and height change.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        }
        dialog.setCancelable(false);
        TextView tvTitle = dialog.findViewById(ViewIds.tvTitle);
        tvTitle.setText(StringRes.otp_start_title);
        EditText etOTP = dialog.findViewById(ViewIds.etOTP);
        TextInputLayout tilOTP = dialog.findViewById(ViewIds.tilOTP);
        View btnOK = dialog.findViewById(ViewIds.btnOk);
        View btnCancel = dialog.findViewById(ViewIds.btnCancel);
        btnOK.setOnClickListener(new OtpVerifyClickListener(this, etOTP, tilOTP, dialog, socketData));
        btnCancel.setOnClickListener(new CorporateDialogDismissListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Each send method posts trip_id and the stored driver "id" (empty if missing) to its
     * corporate_trip endpoint. The methods differ only in endpoint and in the callback that
     * handles the reply.
     */
    private void sendArrivedRequest(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate_trip/arrived");
        apiRequest.setResponseListener(new CorporateUpdatePopupCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(params);
    }

    private void sendArrivingRequest(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate_trip/arriving");
        apiRequest.setResponseListener(new CorporateTripPickupRefreshCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(params);
    }

    /**
     * Sends cachedText as the cancellation reason, not the reason passed to showTripError.
     */
    private void sendCancelByDriverRequest(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate_trip/cancelbydriver");
        apiRequest.setResponseListener(new CorporateTripPickupFinishCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("cancelation_reason_id", cachedText);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(params);
    }

    private void showRideCancelledDialog(String message) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringRes.ride_cancelled)
                .setMessage(message)
                .setPositiveButton(StringRes.str_Ok, new CorporateExitToMainListener(this))
                .create()
                .show();
    }

    /**
     * The reply goes to CorporateDropOffLaunchCallback.
     */
    final void sendStartTripRequest(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate_trip/start");
        apiRequest.setResponseListener(new CorporateDropOffLaunchCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        apiRequest.send(params);
    }

    /**
     * Sends the driver's cancellation. It clears the stored trip state, then builds a
     * CdriverCancel payload with trip, driver, company (the build flavor by default) and reason.
     * The payload is posted on the bus with request type 8, the type onSocketError maps back to
     * the cancelbydriver API call. The progress dialog then waits for a later event.
     */
    @Override
    public void showTripError(String cancels) {
        try {
            preferences.clearTripState();
            JSONObject mainObject = new JSONObject();
            mainObject.put("trip_id", String.valueOf(trip.getTripId()));
            mainObject.put("driver_id", preferences.getStringOrEmpty("id"));
            mainObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            mainObject.put("cancelation_reason_id", cancels);
            CancelRideEvent mPubnubBusEvent = new CancelRideEvent("CdriverCancel", mainObject.toString(), ApiClient.devUrl4006);
            mPubnubBusEvent.setRequestType(8);
            EventBusProvider.getBus().post(mPubnubBusEvent);
            showProgressDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The parameter is sent as trip_id to corporate_trip/detail, and CorporateTripDetailCallback
     * handles the reply.
     */
    @Override
    public void onTripStatusChanged(String status) {
        ApiRequest apiRequest = new ApiRequest(this, "corporate_trip/detail");
        apiRequest.setResponseListener(new CorporateTripDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", status);
        apiRequest.send(params);
    }

    /**
     * Picks the driver's next action. Trip screen 4 sends arrived. Otherwise an empty
     * tripStatusText starts the trip directly, and a non-empty one asks for an OTP first. The
     * mainObject payload is used only on the OTP path.
     */
    @Override
    public void startTrip() {
        try {
            JSONObject mainObject = new JSONObject();
            mainObject.put("trip_id", String.valueOf(trip.getTripId()));
            mainObject.put("driver_id", preferences.getStringOrEmpty("id"));
            mainObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));
            if (preferences.getTripScreen() == 4) {
                sendArrivedRequest(String.valueOf(trip.getTripId()));
            } else {
                if (TextUtils.isEmpty(tripStatusText)) {
                    sendStartTripRequest(String.valueOf(trip.getTripId()));
                } else {
                    showOtpDialog(mainObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CLEAR_TASK leaves this activity as the only one in its task. NEW_TASK also lets a
     * non-activity context start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CorporateTripPickupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Requests time and distance from the given position to the trip's pickup point, which is sent
     * in the drop-off fields, on the devUrl4001 server. Error toasts are turned off, and
     * CorporateEstimateCallback handles the reply.
     */
    @Override
    public void updateRealtimeEstimate(String pickupLatitude, String pickupLongitude) {
        ApiRequest apiRequest = new ApiRequest(this, "company/timedistance", 1);
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new CorporateEstimateCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", pickupLatitude);
        params.put("pickup_longitude", pickupLongitude);
        params.put("dropoff_latitude", String.valueOf(this.pickupLatitude));
        params.put("dropoff_longitude", String.valueOf(this.pickupLongitude));
        apiRequest.send(params);
    }

    /**
     * Hides the soft keyboard for the view focused in the dialog's window. Does nothing if the
     * window, the focused view or the service is missing.
     */
    void hideKeyboard(final Dialog dialog) {
        final InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = dialog.getWindow();
        if (window != null) {
            final View view = window.getCurrentFocus();
            if (view != null && mgr != null) {
                mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
