/*
 * Drives the screen a driver uses while heading to a pickup. It binds a fare card layout, marks
 * the pickup on a Google map, tracks location, draws a directions route, and offers call, SMS,
 * chat, navigation and cancel flows. setupTrip must run first, because it stores the binding, the
 * trip mode and the location client that the rest of the code uses. updateTripUi and several click
 * paths read trip, tripDetail and passenger without null checks, so those must be set first.
 * Driver positions enter through applyDriverLocation, which may call requestDirections; the
 * directions JSON comes back through processJsonResult.
 */
package com.telteren.bookingnormal.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.R;
import app.databinding2.BottomsheetTripOptionsBinding;
import com.telteren.bookingnormal.databinding.DialogCancelTripBinding;
import com.telteren.bookingnormal.databinding.DialogForCancelReasonsBinding;
import app.databinding2.FareCardBaseBinding;
import app.databinding2.LayoutBottomSheetNavigateBinding;
import com.telteren.bookingnormal.driver.adapters.CancelReasonAdapter;
import app.databinding.events.DriverLocationEvent;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import app.base.ui.PermissionActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.NumberFormatUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Retrofit;
import com.bumptech.glide.Glide;
import com.google.maps.android.PolyUtil;

public abstract class TripActivityBase extends PermissionActivity implements View.OnClickListener {

    /**
     * Cleared when updateTripUi sees status 12, 6 or 7, and when the driver opens chat from the
     * options dialog.
     */
    public boolean isActive = true;
    protected String cachedText = "";
    /**
     * Copied from the trip's pickup location in updateTripUi. Until then both are 0.0, so
     * fitCameraToBounds would frame 0,0.
     */
    protected double pickupLatitude;
    protected double pickupLongitude;
    /**
     * Decoded route that the off-route check tests against. While it is null, applyDriverLocation
     * never asks for directions again.
     */
    ArrayList<LatLng> routePoints;
    /**
     * Null until the map is ready. updateTripUi skips the pickup marker while it is null, and
     * onActivityResult assumes it is set.
     */
    GoogleMap googleMap;
    public FareCardBaseBinding binding;
    public TripDetailAPIModel.User passenger;
    public TripDetailAPIModel.Trip trip;
    public String tripStatusText;
    /**
     * Last position received by applyDriverLocation. requestDirections sends nothing while it is
     * null.
     */
    protected LatLng driverLocation;
    public TripDetailAPIModel tripDetail;
    Polyline routePolyline;
    BottomSheetDialog cancelTripDialog;
    /**
     * Created once, on the first call to scheduleStatusPoll. A non-null handler therefore means
     * the first poll has already been posted.
     */
    Handler handler;
    Runnable statusPollTask;
    protected DialogForCancelReasonsBinding cancelReasonsBinding;
    protected CancelReasonAdapter cancelReasonAdapter;
    protected AppCompatDialog cancelReasonsDialog;
    protected CancelReasonAPIModel cancelReasons;
    private AppCompatDialog tripOptionsDialog;
    /**
     * At most one timer runs at a time: startCountdown cancels the old one, and onDestroy cancels
     * the current one.
     */
    private CountDownTimer countdownTimer;
    /**
     * Set as soon as a directions call is sent. After that, new calls come only from the off-route
     * check in applyDriverLocation, which needs routePoints to be filled.
     */
    private boolean directionsRequested = false;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Receives the updates asked for in startLocationUpdates; removed in onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
    };
    /**
     * Mode 8 makes dialPassenger and updateTripUi use the sender and package details instead of
     * the passenger.
     */
    private int tripMode;
    private final int settingsRequestCode = 1001;
    /**
     * onActivityResult acts only on this code, and only when the result is RESULT_OK.
     */
    private final int locationRequestCode = 1000;
    /**
     * Once this is true, fitCameraToBounds returns at once, so the camera is framed at most once
     * for each activity instance.
     */
    private boolean cameraFitted;

    /**
     * Opens the dialer with a number built as dial code plus number. With tripMode 8 and a
     * non-empty sender phone, the sender's number is used. Otherwise the additional passenger's
     * number is used, and if there is none, the passenger's. Nothing happens while tripDetail is
     * null.
     */
    private void dialPassenger() {
        if (tripDetail != null) {
            String phoneNo = tripMode == 8 && tripDetail.getSenderDetails() != null && !TextUtils.isEmpty(tripDetail.getSenderDetails().getSenderPhoneNumber()) ?
                    tripDetail.getSenderDetails().getSenderDialCode() + tripDetail.getSenderDetails().getSenderPhoneNumber() :
                    passenger != null ? (tripDetail.getAdditionalPassengerInfo() == null ?
                            passenger.getDialCode() + passenger.getPhoneNumber() :
                            tripDetail.getAdditionalPassengerInfo().getDialCode() + tripDetail.getAdditionalPassengerInfo().getPhoneNumber()) : "";
            // ACTION_DIAL only pre-fills the dialer and places no call, so the CALL_PHONE
            // permission is not needed.
            final Intent intent = new Intent(Intent.ACTION_DIAL);
            final Uri data = Uri.parse("tel:" + phoneNo);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 10 s interval, 5 s fastest, high accuracy. startLocationUpdates and checkLocationSettings
     * share this request, so the settings check matches what is actually asked for.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        request.setInterval(10 * 1000);
        request.setFastestInterval(5 * 1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    /**
     * Sends an empty parameter map to the cancellation reason endpoint on the devUrl4001 server,
     * and CancelReasonCallback handles the reply. showCancelReasonsDialog calls this each time it
     * opens while cancelReasons is still null.
     */
    private void fetchCancelReasons() {
        HashMap<String, String> params = new HashMap<>();
        ApiRequest request = new ApiRequest(this, "company/cancellation_reason", 1);
        request.selectServer(ApiClient.devUrl4001);
        request.setResponseListener(new CancelReasonCallback(this));
        request.sendToPath(params, "D");
    }

    final void startLocationUpdates() {
        // Missing fine-location permission is only logged here and the code carries on. The
        // location calls below then throw SecurityException, which the catch handles.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.log("Permission Check");
        }
        try {
            // Updates are delivered on the main looper. The last known location is also requested,
            // so a fix can arrive before the first 5 to 10 second update.
            fusedLocationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
            Task<Location> lastLoc = fusedLocationClient.getLastLocation();
            lastLoc.addOnCompleteListener(new LastLocationCompleteListener(this));
            lastLoc.addOnFailureListener(new LocationErrorListener(this));
        } catch (SecurityException unlikely) {
            // No location result will follow, so any progress dialog the caller opened is closed
            // here.
            hideProgressDialog();
            Log.e("Exception: %s", unlikely.getMessage());
        }
    }

    /**
     * Dexter asks for fine and coarse location together and passes the combined result to
     * PermissionRequestListener. updateTripUi and onActivityResult both call this.
     */
    private void requestLocationPermissions() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionRequestListener(this)).check();
    }

    /**
     * Posts TimerTickRunnable once, one second later. Once handler exists this method never posts
     * again, so any repeat must be posted by that runnable, and onDestroy removes the pending one.
     */
    private void scheduleStatusPoll() {
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's looper, so this must run on a
            // thread that has one, such as the main thread.
            handler = new Handler();
            handler.postDelayed(statusPollTask = new TimerTickRunnable(this), 1000);
        }
    }

    // Fit map camera to include pickup + driver marker
    final void fitCameraToBounds() {
        if (cameraFitted) return;
        try {
            // With no driverLocation the bounds hold only the pickup point, so the camera centres
            // on the pickup alone.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(pickupLatitude, pickupLongitude));
            if (driverLocation != null)
                builder.include(driverLocation);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The padding is 20% of the screen width on every side. For example, a width of 1080
            // px gives 216 px.
            int padding = (int) (width * 0.20);
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            googleMap.moveCamera(cu);
            cameraFitted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the directions service for a route whose origin is the driver's position and whose
     * destination is the trip pickup. ReasonJsonTask receives the reply. Nothing is sent unless
     * trip, driverLocation and the pickup exist and the pickup address is non-empty. In that case
     * directionsRequested stays false, and the next applyDriverLocation tries again.
     */
    private void requestDirections() {
        AppLog.debug("requestDirectionsInGoogle");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiClient.directionsUrl).build();
        if (trip != null && driverLocation != null && trip.getLocations().getPickupLocation() != null && !TextUtils.isEmpty(trip.getLocations().getPickupLocation().getAddress())) {
            Double pickupLat = trip.getLocations().getPickupLocation().getLatitude();
            Double pickupLong = trip.getLocations().getPickupLocation().getLongitude();
            // The flag is set before the call, so a request that fails still counts as sent. After
            // this, only the off-route check triggers new requests.
            directionsRequested = true;
            ApiInterface apiInterface = retrofit.create(ApiInterface.class);
            // A null pickup coordinate fails while unboxing into LatLng inside this try, so the
            // error is only logged and no request goes out.
            try {
                LatLng pickup = new LatLng(driverLocation.latitude, driverLocation.longitude);
                apiInterface.getMethod(buildDirectionsUrl(pickup, new LatLng(pickupLat, pickupLong))).enqueue(new ReasonJsonTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is built on first use and then reused. Call and SMS are hidden if the passenger
     * phone is empty when the dialog is built, and later changes are not reflected. The background
     * and tvCancel close it through onClick. passenger must be non-null on the first build;
     * updateTripUi hides ivMoreOptions when passenger is null.
     */
    private void showTripOptions() {
        if (tripOptionsDialog == null) {
            tripOptionsDialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
            tripOptionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            BottomsheetTripOptionsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottomsheet_on_trip_options, null, false);
            tripOptionsDialog.setContentView(binding.getRoot());
            if (tripOptionsDialog.getWindow() != null) {
                tripOptionsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                tripOptionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (TextUtils.isEmpty(passenger.getPhoneNumber())) {
                binding.tvCall.setVisibility(View.GONE);
                binding.tvMessage.setVisibility(View.GONE);
            }
            binding.flMainTripOptions.setOnClickListener(this);
            binding.tvCall.setOnClickListener(this);
            binding.tvMessage.setOnClickListener(this);
            binding.tvChat.setOnClickListener(this);
            binding.tvCancel.setOnClickListener(this);
        }
        tripOptionsDialog.show();
    }

    final void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.go_permission_settings)
                .setPositiveButton(R.string.str_go_settings, new RetryActionClickListener(this))
                .setNegativeButton(R.string.str_cancel, new DialogDismissListener(this))
                .show();
    }

    /**
     * The fine-location check is repeated because setMyLocationEnabled needs that permission.
     * googleMap must already be ready by the time this runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode && resultCode == RESULT_OK) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocationPermissions();
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    public abstract void onTripStatusChanged(String tripStatus);

    @Override
    public void onClick(View v) {
        // While trip is null, every click goes to onTripStatusChanged with the stored trip id, so
        // no branch below can run without a trip.
        if (trip == null) {
            onTripStatusChanged(preferences.getTripId());
        } else {
            final int viewId = v.getId();
            if (viewId == R.id.ivMoreOptions) {
                showTripOptions();
            } else if (viewId == R.id.tvCall) {
                // tvCall, tvChat and tvMessage exist only inside the options dialog, so
                // tripOptionsDialog is non-null whenever these branches run.
                tripOptionsDialog.dismiss();
                dialPassenger();
            } else if (viewId == R.id.ivDirections) {
                // Navigation always targets the trip pickup, passed on as strings.
                showNavigationChooser(String.valueOf(trip.getLocations().getPickupLocation().getLatitude()), String.valueOf(trip.getLocations().getPickupLocation().getLongitude()));
            } else if (viewId == R.id.btnStartTrip) {
                startTrip();
            } else if (viewId == R.id.tvChat) {
                tripOptionsDialog.dismiss();
                // The screen is marked inactive before chat opens.
                isActive = false;
                ChatActivity.startChat(this,trip.getTripId(), passenger.getUserId());
            } else if (viewId == R.id.tvMessage) {
                tripOptionsDialog.dismiss();
                if (passenger != null) {
                    try {
                        // tripDetail must be non-null here. Only a missing SMS app is caught, and
                        // in that case a snackbar is shown on the start button.
                        String phoneNo = tripDetail.getAdditionalPassengerInfo() == null ?
                                passenger.getDialCode() + passenger.getPhoneNumber() :
                                tripDetail.getAdditionalPassengerInfo().getDialCode() + tripDetail.getAdditionalPassengerInfo().getPhoneNumber();
                        // Uri.fromParts encodes the number into an "sms:" URI, so a leading "+" in
                        // a dial code survives.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNo, null));
                        startActivity(smsIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        snackbarHelper.show(binding.actions.btnStartTrip, getString(R.string.message_app_not_found));
                    }
                }
            } else if (viewId == R.id.btnCancelTrip) {
                showCancelTripDialog();
            } else if (viewId == R.id.flMainTripOptions || viewId == R.id.tvCancel) {
                // A tap on the dim background or on tvCancel only closes the options dialog.
                tripOptionsDialog.dismiss();
            }
        }
    }

    /**
     * Stops the countdown, the pending status poll and location updates so none fires after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(statusPollTask);
        }
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    final void navigateWithWaze(String srcLatitude, String srcLongitude) {
        try {
            String uri = "waze://?ll=" + srcLatitude + ", " + srcLongitude + "&navigate=yes";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    /**
     * Builds a new sheet on every call. Each row's listener gets the sheet, so it can dismiss it,
     * along with the coordinates: Waze goes to BottomSheetActionClickListener and Google Maps goes
     * to BottomSheetSecondaryClickListener.
     */
    private void showNavigationChooser(final String srcLatitude, final String srcLongitude) {
        BottomSheetDialog navigateBottomSheet = new BottomSheetDialog(this);
        LayoutBottomSheetNavigateBinding bottomSheetNavigateBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_bottom_sheet_navigate, null, false);
        navigateBottomSheet.setContentView(bottomSheetNavigateBinding.getRoot());
        bottomSheetNavigateBinding.llWaze.setOnClickListener(new BottomSheetActionClickListener(this, navigateBottomSheet, srcLatitude, srcLongitude));
        bottomSheetNavigateBinding.llGoogleMaps.setOnClickListener(new BottomSheetSecondaryClickListener(this, navigateBottomSheet, srcLatitude, srcLongitude));
        navigateBottomSheet.show();
    }

    private void checkOverlayPermission() {
        // Before API 23, the overlay permission needs no runtime grant, so no dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The prompt appears only while overlays are not allowed and the ask_for_overlay flag,
            // which defaults to true, is set. Each of the three buttons has its own listener.
            if (!Settings.canDrawOverlays(this) && preferences.getBoolean("ask_for_overlay", true)) {
                AlertDialog overlayPermissionDialog = new AlertDialog.Builder(this)
                        .setTitle("Requires overlay permission")
                        .setMessage("Please allow us to draw overlay permission to use floating type button")
                        .setPositiveButton("Allow", new OverlayAllowListener(this))
                        .setNegativeButton("Not Now", new EmptyDialogClickListener(this))
                        .setNeutralButton("Never ask", new OverlayPermissionDialogListener(this))
                        .create();
                overlayPermissionDialog.show();
            }
        }
    }

    protected void startPingServiceIfNotRunning() {
        boolean isServerRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.log("Server Running : " + isServerRunning);
        // Calling startService on a running service would deliver another onStartCommand, so the
        // call is skipped when the service is found running.
        if (isServerRunning) {
            return;
        }
        Intent intent = new Intent(this, PingService.class);
        //Start the added service
        startService(intent);
    }

    public void requestMapIfNeeded() {
        if (googleMap == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
            // googleMap stays null until MapReadyListener runs. A second call made before that
            // asks for the map again.
            mapFragment.getMapAsync(new MapReadyListener(this));
        }
    }

    /**
     * The dialog, its binding and the adapter are built once. The button listeners are set again
     * on every show. The adapter starts with an empty list, so the list stays blank until reasons
     * are loaded into it.
     */
    public void showCancelReasonsDialog() {
        if (cancelReasonsDialog == null) {
            cancelReasonsDialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
            cancelReasonsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be cancelled, so back presses and outside taps are ignored. Only
            // the submit, dismiss and close listeners can act.
            cancelReasonsDialog.setCancelable(false);
            cancelReasonsBinding = DataBindingUtil.inflate(cancelReasonsDialog.getLayoutInflater(), com.telteren.bookingnormal.R.layout.dialog_for_cancel_reasons, null, false);
            cancelReasonsDialog.setContentView(cancelReasonsBinding.getRoot());
            if (cancelReasonsDialog.getWindow() != null) {
                cancelReasonsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cancelReasonsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            }
            cancelReasonsBinding.rvCancelReasons.setLayoutManager(new LinearLayoutManager(this));
            cancelReasonAdapter = new CancelReasonAdapter(new ArrayList<>(), this);
            cancelReasonsBinding.rvCancelReasons.setAdapter(cancelReasonAdapter);
        }
        cancelReasonsBinding.btnSubmit.setOnClickListener(new CancelReasonSubmitClickListener(this));
        cancelReasonsBinding.tvDismiss.setOnClickListener(new SheetDismissClickListener(this));
        cancelReasonsBinding.ivClose.setOnClickListener(new SheetCloseClickListener(this));
        cancelReasonsDialog.show();
        // Reasons are requested after the dialog is shown, and only while none are stored.
        if (cancelReasons == null) {
            fetchCancelReasons();
        }
    }

    /**
     * Built once, so the title is fixed when the sheet is first created. tripDetail must be
     * non-null then. The additional passenger's first name wins. Otherwise the passenger's first
     * name, the space string and the last name are joined.
     */
    public void showCancelTripDialog() {
        if (cancelTripDialog == null) {
            cancelTripDialog = new BottomSheetDialog(this);
            cancelTripDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DialogCancelTripBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_cancel_trip, null, false);
            cancelTripDialog.setContentView(binding.getRoot());
            if (cancelTripDialog.getWindow() != null) {
                cancelTripDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cancelTripDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC32384D")));
            }
            String passengerName = null;
            if (tripDetail.getAdditionalPassengerInfo() != null) {
                passengerName = tripDetail.getAdditionalPassengerInfo().getFirstName();
            } else if (passenger != null && !TextUtils.isEmpty(passenger.getFirstName())) {
                passengerName = MessageFormat.format("{0}{1}{2}", passenger.getFirstName(), getString(R.string.space), passenger.getLastName());
                // The local binding shadows the field, so this.binding is needed to load the photo
                // into the main card's ivUser.
                ImageLoader.loadUserImage(Glide.with(this), (passenger.getImage() == null ? "" : passenger.getImage()), this.binding.actions.ivUser);
            }
            // A blank name, for example when there is no passenger, falls back to the plain cancel
            // title.
            if (TextUtils.isEmpty(passengerName)) {
                binding.tvTitle.setText(R.string.cancel_trip);
            } else {
                binding.tvTitle.setText(getString(R.string.cancel_s_s_trip, passengerName));
            }
            // Confirm and dismiss each get their own listener, built with this activity.
            binding.btnConfirm.setOnClickListener(new CancelConfirmClickListener(this));
            binding.btnDismiss.setOnClickListener(new DismissSheetClickListener(this));
        }

        cancelTripDialog.show();
    }

    /**
     * Ride data is cleared before the dialog appears, so it is gone even if OK is never pressed.
     * The dialog cannot be cancelled, so only OK, through ExitAfterDialogListener, closes it.
     */
    protected void showAdminCancelledDialog() {
        preferences.setNewRequestScreen(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled_admin);
        builder.setMessage(R.string.user_cancel_request_text_admin);
        builder.setPositiveButton(R.string.str_Ok, new ExitAfterDialogListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same as the admin case, with different texts and FinishAfterDialogListener on OK.
     */
    public void showUserCancelledDialog() {
        preferences.setNewRequestScreen(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled);
        builder.setMessage(R.string.user_cancel_request_text);
        builder.setPositiveButton(R.string.str_Ok, new FinishAfterDialogListener(this));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public abstract void showTripError(String message);

    public abstract void updateRealtimeEstimate(String latitude, String longitude);

    /**
     * Checks the device settings against the same request that startLocationUpdates uses. Success
     * goes to SettingsSuccessListener and failure goes to ResolvableActivityFailureListener.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(new SettingsSuccessListener(this));
        task.addOnFailureListener(new ResolvableActivityFailureListener(this));
    }

    public abstract void startTrip();

    /**
     * Screen 2 shows and animates the card, starts the status poll and enables Start. Screen 3
     * shows a disabled Arrived button, and screen 4 an enabled one. Any other value leaves the
     * button unchanged.
     */
    public void updateStartButton() {
        switch (preferences.getTripScreen()) {
            case 2:
                binding.cardView.setVisibility(View.VISIBLE);
                binding.cardView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_slide_up));
                // This only posts a poll the first time, so entering screen 2 again re-runs the
                // animation without adding another poll.
                scheduleStatusPoll();
                binding.actions.btnStartTrip.setText(R.string.start);
                binding.actions.btnStartTrip.setEnabled(true);
                break;
            case 3:
                binding.actions.btnStartTrip.setText(R.string.arrived_);
                binding.actions.btnStartTrip.setEnabled(false);
                break;
            case 4:
                binding.actions.btnStartTrip.setText(R.string.arrived_);
                binding.actions.btnStartTrip.setEnabled(true);
                break;
        }
    }

    public void updateTripUi() {
        // The cancellation dialogs do not stop this method, so the rest of the UI is still filled
        // in after them.
        if (trip.getStatus() == 12) {
            isActive = false;
            showAdminCancelledDialog();
        }
        if (trip.getStatus() == 7 || trip.getStatus() == 6) {
            isActive = false;
            showUserCancelledDialog();
        }
        // These lines dereference the pickup location without a check.
        pickupLatitude = trip.getLocations().getPickupLocation().getLatitude();
        pickupLongitude = trip.getLocations().getPickupLocation().getLongitude();
        tripStatusText = trip.getOtp();
        if (passenger != null) {
            preferences.setString("current_passenger_id", passenger.getUserId());
            // The route-change flag is reset each time the screen is filled for a passenger.
            preferences.setBoolean("route_change_notified", false);
        }
        requestLocationPermissions();
        binding.fareSummary.tvPickupAddress.setText(trip.getLocations().getPickupLocation() == null ? "" : trip.getLocations().getPickupLocation().getAddress());
        // Mode 8 with package details labels the pickup with the package type instead of a person.
        if (tripMode == 8 && tripDetail.getPackageDetails() != null) {
            binding.actions.tvPickingUp.setText(getString(R.string.picking_up, tripDetail.getPackageDetails().getPackageType()));
        } else {
            // The name comes from the additional passenger's first name if present. Otherwise it
            // is the passenger's first name, the space string and the last name, trimmed. For
            // example, first "Ana" with no last name gives "Ana".
            String userName = "";
            if (tripDetail.getAdditionalPassengerInfo() != null) {
                userName = tripDetail.getAdditionalPassengerInfo().getFirstName();
            } else if (passenger != null) {
                if (!TextUtils.isEmpty(passenger.getFirstName())) {
                    userName = passenger.getFirstName();
                }
                if (!TextUtils.isEmpty(passenger.getLastName())) {
                    userName = userName + getString(R.string.space) + passenger.getLastName();
                }
                userName = userName.trim();
                ImageLoader.loadUserImage(Glide.with(this), (passenger.getImage() == null ? "" : passenger.getImage()), binding.actions.ivUser);
            }
            // Both branches use picking_up_s, filled with the name or, when it is blank or null,
            // the guest string.
            binding.actions.tvPickingUp.setText(getString(userName != null && !TextUtils.isEmpty(userName.trim()) ? R.string.picking_up_s : R.string.picking_up_s, (userName != null && !TextUtils.isEmpty(userName.trim()) ? userName : getString(R.string.guest))));
        }
        LatLng latLng = new LatLng(pickupLatitude, pickupLongitude);
        if (googleMap != null) {
            // Every call adds another marker, so calling this twice leaves two markers at the
            // pickup.
            googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pick_up)).position(latLng));
        } else {
            AppLog.log("Google Map Not Initialized Yet.");
        }
        // The fare is shown only when it exists and the display_ongoing_trip_fare config is "Y",
        // in any letter case.
        if (tripDetail.getFareDetails() != null && tripDetail.getFareDetails().getTripFare() != null && "Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("display_ongoing_trip_fare"))) {
            binding.actions.llFare.setVisibility(View.VISIBLE);
            binding.actions.tvFare.setText(NumberFormatUtils.formatNumber(preferences.getBoolean("is_rounded_fare", false),
                    tripDetail.getFareDetails().getTripFare(), preferences.getCompanyCurrencySymbol()));
        }
        // Hiding this button means showTripOptions, which reads passenger, cannot be opened from
        // it.
        if (passenger == null) {
            binding.actions.ivMoreOptions.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts driving navigation (mode=d) in the Google Maps app only. If that app is missing, the
     * error is logged and nothing else happens.
     */
    final void navigateWithGoogleMaps(String srcLatitude, String srcLongitude) {
        try {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + srcLatitude + "," + srcLongitude + "&mode=d");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before any other method. The trip mode is handed to FloatingWidgetService, which is
     * told to stay alive, so the bubble brings this screen back; the overlay permission is asked for
     * only when the floating button is enabled.
     */
    protected void setupTrip(FareCardBaseBinding binding, int tripMode) {
        this.binding = binding;
        this.tripMode = tripMode;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        this.binding.actions.ivMoreOptions.setOnClickListener(this);
        this.binding.actions.btnCancelTrip.setOnClickListener(this);
        this.binding.actions.btnStartTrip.setOnClickListener(this);
        this.binding.fareSummary.ivDirections.setOnClickListener(this);
        // The trip mode is handed to FloatingWidgetService before the overlay check runs.
        FloatingWidgetService.isRunning = tripMode;
        FloatingWidgetService.keepAlive = true;
        if (preferences.getBoolean("floating_button_enabled", false)) {
            checkOverlayPermission();
        }
    }

    /**
     * Returns a path relative to the directions base URL. For example, origin 12.5,77.6 and
     * destination 12.6,77.7 give "json?origin=12.5,77.6&destination=12.6,77.7&sensor=false&key="
     * plus the key.
     */
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        String google_key = preferences.getStringOrDefault("google_api_key", getString(com.telteren.core.R.string.google_maps_key));
        // An empty stored key also falls back to the key in the app's resources.
        if (TextUtils.isEmpty(google_key)) {
            google_key = getString(com.telteren.core.R.string.google_maps_key);
        }
        return "json?origin=" + origin.latitude + "," + origin.longitude + "&destination=" + dest.latitude + "," + dest.longitude + "&sensor=false&key=" + google_key + "";
    }

    /**
     * Hands the directions JSON to RoutePolylineCallback, started with execute(). The lint warning
     * about StaticFieldLeak is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    void processJsonResult(JSONObject directions) {
        new RoutePolylineCallback(this, directions).execute();
    }

    /**
     * Stores the new driver position and then maybe asks for directions. This only happens when
     * the draw_trip_path config is "Y" and trip is set. The first update sends a request. Later
     * updates send one only when routePoints exists and the trip screen is not 4.
     */
    public void applyDriverLocation(DriverLocationEvent driverLocationEvent) {
        AppLog.log("Socket onDriverLocationUpdate Event Bus");
        driverLocation = driverLocationEvent.getLocation();
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("draw_trip_path"))) {
            if (trip != null) {
                if (!directionsRequested) {
                    requestDirections();
                } else {
                    // Re-request directions once the driver is more than 100 m off the drawn route
                    if (routePoints != null && !(preferences.getTripScreen() == 4)) {
                        // The check uses geodesic distance with a 100 m tolerance. A driver 150 m
                        // from every route segment triggers a new request, and one 40 m away does
                        // not.
                        if (!PolyUtil.isLocationOnPath(new LatLng(driverLocation.latitude, driverLocation.longitude), routePoints, true, 100)) {
                            requestDirections();
                        }
                    }
                }
            }
        }
        // With realtime estimation on, every position is passed on as strings, and updateEta then
        // starts no countdown.
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("realtime_estimation"))) {
            updateRealtimeEstimate(String.valueOf(driverLocation.latitude),
                    String.valueOf(driverLocation.longitude));
        }
    }

    /**
     * Integer division drops remainders: duration 754 s shows "12" minutes, and distance 1999 m
     * shows "1" km. A duration under 60 s shows 0 minutes and starts no countdown.
     */
    public void updateEta(int duration, int distance) {
        binding.actions.tvTime.setText(MessageFormat.format("{0}{1}", String.valueOf(duration / 60), getString(R.string.min)));
        binding.actions.tvDistance.setText(MessageFormat.format("{0}{1}", String.valueOf(distance / 1000), getString(R.string.km_only)));
        if ((duration / 60) > 0 && !"Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("realtime_estimation")))
            startCountdown(duration * 1000);
    }

    /**
     * Any running timer is cancelled first, so only one OtpCountdownTimer is active. It ticks
     * every 1000 ms.
     */
    private void startCountdown(long millis) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        AppLog.log("Initializing CountDownTimer");
        countdownTimer = new OtpCountdownTimer(this, millis, 1000).start();
    }
}
