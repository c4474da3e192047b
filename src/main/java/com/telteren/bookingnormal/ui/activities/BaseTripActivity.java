/*
 * Drives an in-progress trip screen that subclasses fill in through abstract callbacks. A subclass
 * calls setupBinding first, which wires the panel buttons to onClick and creates the fused
 * location client. It then fills trip, tripDetail and passenger and calls updateTripUi, which
 * handles the trip status, fills the panels, drops map markers and asks for location permissions.
 * From then on onClick sends each tap to a dialog, a navigation app, an SOS request or trip
 * completion. onRouteUpdate receives each driver position, keeps currentLatLng current and
 * requests directions when route drawing or route alerts are enabled in config. onDestroy stops
 * the ETA countdown and the location updates.
 */
package com.telteren.bookingnormal.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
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
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import app.databinding2.ActivityTripBinding;
import app.databinding2.BottomsheetTripOptionsBinding;
import app.databinding2.LayoutBottomSheetNavigateBinding;
import app.databinding.events.DriverLocationEvent;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import app.base.ui.PermissionActivity;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.DecimalInputFilter;
import com.telteren.core.utils.DecimalTextWatcher;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.NumberFormatUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Retrofit;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.google.maps.android.PolyUtil;

/**
 * Also the single click listener for every view that this class or its dialogs register with
 * setOnClickListener(this), so onClick must handle each of those view IDs.
 */
public abstract class BaseTripActivity extends PermissionActivity implements View.OnClickListener {
    /**
     * Assigned in setupBinding; each method that touches a view reads through it, so setupBinding
     * has to run before updateTripUi, onClick or updateEstimate.
     */
    ActivityTripBinding binding;
    /**
     * Comes from setupBinding. The value 8 switches dialPassenger to the receiver's number and
     * switches updateTripUi to the package label, and sendSos sends it as trip_type.
     */
    private int tripType;
    /**
     * Built once by showTripOptions and reused. onClick dismisses it for tvCall, tvChat,
     * tvMessage, flMainTripOptions and tvCancel, and those views get this listener only inside
     * that dialog.
     */
    private AppCompatDialog tripOptionsDialog;
    /**
     * onActivityResult acts only on results that come back with this request code.
     */
    private static final int LOCATION_REQUEST_CODE = 1000;
    private final int settingsRequestCode = 1001;
    public TripDetailAPIModel tripDetail;
    /**
     * Holds at most one running ETA countdown: startCountdown cancels the old one before it
     * replaces it, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null until setupBinding runs, which is why onDestroy checks it before it removes
     * updates.
     */
    private FusedLocationProviderClient locationClient;
    /**
     * Receives the updates that keep the last known location fresh; removed in onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
    };
    private Handler handler;
    private Runnable hideRunnable;
    /**
     * onClick returns early while this is null. updateTripUi, getTripDistance,
     * getStoredRoutePoints and sendSos dereference it directly.
     */
    public TripDetailAPIModel.Trip trip;
    /**
     * May be null. Its absence hides the options icon in updateTripUi, so showTripOptions, which
     * reads the phone number, is only reachable when a passenger exists.
     */
    public TripDetailAPIModel.User passenger;
    /**
     * Filled in asynchronously through BookingMapReadyCallback. updateTripUi skips markers while
     * it is still null, so markers appear only if the map is ready before the UI update.
     */
    protected GoogleMap map;
    Polyline routePolyline;
    /**
     * Last driver position taken from onRouteUpdate. requestDirections needs it as the route
     * origin, and fitCameraToRoute includes it in the bounds.
     */
    LatLng currentLatLng;
    /**
     * Set before the first directions call goes out. Later position updates then ask for a new
     * route only when the driver strays from routePoints.
     */
    private boolean routeRequested = false;
    /**
     * Cleared when the trip is cancelled or the driver leaves for chat.
     */
    protected boolean tripActive = true;
    protected String lastMessage = "";
    protected double pickupLat;
    protected double pickupLng;
    /**
     * The dropoff coordinates keep their default 0.0 when the trip has no dropoff address;
     * updateTripUi hides the directions icon in that case.
     */
    protected double dropoffLat;
    protected double dropoffLng;
    /**
     * Points of the current route used for the off-route test in onRouteUpdate. While this is
     * null, no off-route re-request happens.
     */
    ArrayList<LatLng> routePoints;
    /**
     * Makes fitCameraToRoute a one-shot: once the camera has been fitted, later calls return at
     * once.
     */
    private boolean cameraFitted;
    public Dialog dialog;

    @SuppressLint("InflateParams")
    final void showFareDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_taxi_fare);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // getWindow may return null, so every window tweak is guarded.
        if (dialog.getWindow() != null) {
            // Opens the soft keyboard together with the dialog, so the fare field can be typed
            // into right away.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC32384D")));
        }
        // Back presses and outside taps do not close the dialog, so it closes through its own
        // buttons.
        dialog.setCancelable(false);
        AppCompatTextView currencyTextView = dialog.findViewById(R.id.tvCurrency);
        currencyTextView.setText(preferences.getCompanyCurrencySymbol());
        EditText fareEditText = (EditText) dialog.findViewById(R.id.etFare);
        // DecimalInputFilter is applied with the arguments 6 and 2, and it limits what can be
        // typed into the fare field.
        fareEditText.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
        View confirmButton = dialog.findViewById(R.id.btnOk);
        confirmButton.setOnClickListener(new TaxiFareInputClickListener(this, fareEditText, dialog));
        View cancelButton = dialog.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();


    }

    /**
     * Lazily builds the on-trip options sheet and then shows it. Every option routes back into
     * onClick.
     */
    private void showTripOptions() {
        if (tripOptionsDialog == null) {
            tripOptionsDialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
            tripOptionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            BottomsheetTripOptionsBinding bindings = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.bottomsheet_on_trip_options, null, false);
            tripOptionsDialog.setContentView(bindings.getRoot());
            if (tripOptionsDialog.getWindow() != null) {
                tripOptionsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                tripOptionsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Call and message are hidden when the passenger has no phone number. This visibility
            // is decided only once, when the sheet is first built.
            if (TextUtils.isEmpty(passenger.getPhoneNumber())) {
                bindings.tvCall.setVisibility(View.GONE);
                bindings.tvMessage.setVisibility(View.GONE);
            }
            bindings.flMainTripOptions.setOnClickListener(this);
            bindings.tvCall.setOnClickListener(this);
            bindings.tvMessage.setOnClickListener(this);
            bindings.tvChat.setOnClickListener(this);
            bindings.tvCancel.setOnClickListener(this);
        }
        tripOptionsDialog.show();

    }

    /**
     * SOS location path. Without fine-location permission it only logs and returns. Otherwise it
     * starts periodic updates and hands the last known location to CurrentLocationListener.
     */
    private void requestSosLocation() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.info("Permission Checked");
            return;
        }
        locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
        Task<Location> lastLocationTask = locationClient.getLastLocation();
        lastLocationTask.addOnCompleteListener(new CurrentLocationListener(this));
    }

    /**
     * Asks for fine and coarse location together through Dexter. PermissionsResultListener handles
     * the outcome, and updateTripUi ends with this call.
     */
    private void requestLocationPermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new PermissionsResultListener(this)).check();
    }

    /**
     * Moves the camera once so that the dropoff (when it has an address) and the driver's current
     * position fit on screen. If neither point is available, LatLngBounds.Builder.build throws;
     * the catch leaves cameraFitted false, so a later call tries again.
     */
    final void fitCameraToRoute() {
        if (cameraFitted) return;
        try {
            LatLngBounds.Builder fitBounds = new LatLngBounds.Builder();
            if (trip.getLocations().getDropoffLocation() != null &&
                    !TextUtils.isEmpty(trip.getLocations().getDropoffLocation().getAddress())) {
                fitBounds.include(new LatLng(dropoffLat, dropoffLng));
            }
            if (currentLatLng != null) {
                fitBounds.include(currentLatLng);
            }
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The padding is 40% of the screen width, so a 1080 px wide screen gets 432 px on each
            // side.
            int padding = (int) (width * 0.4);
            CameraUpdate positionUpdate =
                    CameraUpdateFactory.newLatLngBounds(fitBounds.build(), width, height, padding);
            map.moveCamera(positionUpdate);
            cameraFitted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the directions web service for a route from currentLatLng to the trip's dropoff. It
     * does so only when the trip, a current position and a dropoff address all exist, and
     * MainJsonTask receives the response.
     */
    private void requestDirections() {
        AppLog.debug("requestDirectionsInGoogle");
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiClient.directionsUrl).build();
        if (trip != null && currentLatLng != null && trip.getLocations().getDropoffLocation() != null
                && !TextUtils.isEmpty(trip.getLocations().getDropoffLocation().getAddress())) {
            // Reads the destination from the trip model itself, not from the cached
            // dropoffLat/dropoffLng fields.
            Double destinationLat = trip.getLocations().getDropoffLocation().getLatitude();
            Double destinationLng = trip.getLocations().getDropoffLocation().getLongitude();
            // Set before the call is enqueued, so later position updates skip the first-route
            // branch in onRouteUpdate.
            routeRequested = true;
            ApiInterface service = retrofit.create(ApiInterface.class);
            try {
                // buildDirectionsUrl returns a relative "json?..." path, which Retrofit resolves
                // against ApiClient.directionsUrl.
                service.getMethod(buildDirectionsUrl(
                        new LatLng(currentLatLng.latitude, currentLatLng.longitude),
                        new LatLng(destinationLat, destinationLng)))
                        .enqueue(new MainJsonTask(this, this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Called by updateTripUi when the trip status is 8, and in place of the rest of the UI update.
     */
    public abstract void onTripCompleted();

    /**
     * onClick uses this to show the stored trip id when a tap arrives before the trip is loaded.
     */
    public abstract void showMessage(String m);

    /**
     * Receives the latitude and longitude as strings from onRouteUpdate, but only when the
     * realtime_estimation config is "Y".
     */
    public abstract void onRealtimeLocation(String m, String d);


    public abstract void onTripLocationChanged(String lat, String lon, LatLng latLng);

    public abstract void onNavigationTargetChanged(String startLocation, String endLocation, LatLng currentLatLng);


    @SuppressLint("InflateParams")
    private void showTollDialog() {
        AppCompatDialog tollDialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
        tollDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tollDialog.setContentView(R.layout.dialog_add_toll);
        if (tollDialog.getWindow() != null) {
            tollDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            tollDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so the buttons of this
            // full-screen dialog stay reachable.
            tollDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        tollDialog.setCancelable(false);
        AppCompatTextView currencyTextView = tollDialog.findViewById(R.id.tvCurrency);
        currencyTextView.setText(preferences.getCompanyCurrencySymbol());
        EditText fareEditText = (EditText) tollDialog.findViewById(R.id.etFare);
        fareEditText.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
        // Applies a DecimalTextWatcher with the pattern "##.##" on top of the input filter, and
        // the text is right-aligned.
        fareEditText.addTextChangedListener(new DecimalTextWatcher("##.##"));
        fareEditText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        View confirmButton = tollDialog.findViewById(R.id.btnOk);
        confirmButton.setOnClickListener(new TollInputClickListener(this, fareEditText, tollDialog));
        View cancelButton = tollDialog.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new DismissDialogClickListener(this, tollDialog));
        tollDialog.setCancelable(false);
        tollDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermissions();
                    map.setMyLocationEnabled(true);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (trip == null) {
            showMessage(String.valueOf(preferences.getTripId()));
            return;
        }
        int id = view.getId();
        if (id == R.id.ivMoreOptions) {
            showTripOptions();
        } else if (id == R.id.tvCall) {
            tripOptionsDialog.dismiss();
            dialPassenger();
        } else if (id == R.id.ivDirections) {
            showNavigationChooser(String.valueOf(dropoffLat), String.valueOf(dropoffLng));
        } else if (id == R.id.btnCompleteTrip) {
            // A price type of 3 asks the driver for a manual fare. Any other price type goes
            // straight to reading the location for completion.
            if (tripDetail.getFareDetails() != null
                    && tripDetail.getFareDetails().getPriceType() == 3) {
                showFareDialog();
            } else {
                fetchLocationForCompletion();
            }
        } else if (id == R.id.tvChat) {
            tripOptionsDialog.dismiss();
            // The trip is marked inactive before this screen hands over to ChatActivity.
            tripActive = false;
            ChatActivity.startChat(this, trip.getTripId(), passenger.getUserId());
        } else if (id == R.id.tvMessage) {
            tripOptionsDialog.dismiss();
            if (passenger != null) {
                try {
                    // The SMS number comes from the additional passenger info when present,
                    // otherwise from the passenger. No dial code is prefixed, unlike in
                    // dialPassenger.
                    String phone = tripDetail.getAdditionalPassengerInfo() == null
                            ? passenger.getPhoneNumber()
                            : tripDetail.getAdditionalPassengerInfo().getPhoneNumber();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.fromParts("sms", phone, null)));
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    snackbarHelper.show(binding.tripPanel.btnCompleteTrip, getString(R.string.message_app_not_found));
                }
            }
        } else if (id == R.id.ivSOS) {
            requestSosLocation();
        } else if (id == R.id.fabTolls) {
            showTollDialog();
        } else if (id == R.id.flMainTripOptions || id == R.id.tvCancel) {
            tripOptionsDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Bottom sheet that lets the driver pick a navigation app. Each option's listener receives the
     * sheet (to dismiss it) and the target coordinates as strings.
     */
    private void showNavigationChooser(String latitude, String longitude) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        LayoutBottomSheetNavigateBinding sheetBinding =
                DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_bottom_sheet_navigate, null, false);
        sheetDialog.setContentView(sheetBinding.getRoot());
        sheetBinding.llWaze.setOnClickListener(new SheetFirstOptionClickListener(this, sheetDialog, latitude, longitude));
        sheetBinding.llGoogleMaps.setOnClickListener(new SheetSecondOptionClickListener(this, sheetDialog, latitude, longitude));
        sheetDialog.show();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint({"InflateParams", "SetTextI18n"})
    final void showFareConfirmDialog(String fare) {
        String amt = getString(R.string.you_entered)
                + getString(R.string.space)
                + "<b>" + preferences.getCompanyCurrencySymbol() + fare + "</b>"
                + getString(R.string.space)
                + getString(R.string.as_texi_metered_fare);
        Spanned fareText;
        // The two-argument Html.fromHtml exists from API 24 on, and older devices use the
        // deprecated one-argument form, which is why deprecation warnings are suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fareText = Html.fromHtml(amt, Html.FROM_HTML_MODE_LEGACY);
        } else {
            fareText = Html.fromHtml(amt);
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_taxi_fare);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC32384D")));
        }
        TextView tvConfirmTaxiFare = (TextView) dialog.findViewById(R.id.tvMessage);
        tvConfirmTaxiFare.setText(fareText);
        View confirmButton = dialog.findViewById(R.id.btnOk);
        // The confirm button goes to DismissAndRetryClickListener and the cancel button to
        // DismissAndActionClickListener, each with the dialog so it can close it.
        confirmButton.setOnClickListener(new DismissAndRetryClickListener(this, dialog));
        View cancelButton = dialog.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new DismissAndActionClickListener(this, dialog));
        dialog.show();
    }


    /**
     * Offers the overlay permission only on API 23 and up (where Settings.canDrawOverlays exists),
     * only while it is not yet granted, and only while the "ask_for_overlay" preference is not
     * false. The preference defaults to true.
     */
    private void requestOverlayPermission() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !Settings.canDrawOverlays(this)
                && preferences.getBoolean("ask_for_overlay", true))
            new AlertDialog.Builder(this).setTitle("Requires overlay permission")
                    .setMessage("Please allow us to draw overlay permission to use floating type button")
                    .setPositiveButton("Allow", new OverlayAllowListener(this))
                    .setNegativeButton("Not Now", new DropOffOverlayNotNowListener(this))
                    .setNeutralButton("Never ask", new OverlayPermissionDialogListener(this)).create().show();

    }

    /**
     * Opens the dialer with a number chosen in order. For trip type 8 with a receiver phone, it is
     * the receiver's dial code plus number. Otherwise it is the additional passenger's, and
     * failing that the passenger's. Nothing happens while tripDetail is null.
     */
    private void dialPassenger() {
        String phoneNumber = "";
        if (tripDetail != null) {
            if (tripType == 8 && tripDetail.getReceiverDetails() != null
                    && (!TextUtils.isEmpty(tripDetail.getReceiverDetails().getReceiverPhoneNumber()))) {
                phoneNumber = tripDetail.getReceiverDetails().getReceiverDialCode()
                        + tripDetail.getReceiverDetails().getReceiverPhoneNumber();
            } else if (passenger != null) {
                phoneNumber = tripDetail.getAdditionalPassengerInfo() == null
                        ? passenger.getDialCode() + passenger.getPhoneNumber()
                        : tripDetail.getAdditionalPassengerInfo().getDialCode()
                        + tripDetail.getAdditionalPassengerInfo().getPhoneNumber();
            }
            // ACTION_DIAL only prefills the dialer and places no call, so it needs no call
            // permission. With no number found, the URI is just "tel:".
            final Intent intent = new Intent("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }


    /**
     * High-accuracy updates every 10 s, at most every 5 s. The same request is used by every
     * update call and by checkLocationSettings, so the settings check tests what the updates will
     * ask for.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return locationRequest;
    }

    /**
     * Starts updates and passes the last known location to CurrentLocationCompleteListener. A
     * missing fine permission is only logged here. The SecurityException that the location calls
     * can then throw is caught, and the progress dialog is hidden.
     */
    final void fetchLocationForSos() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.info("Permission Check");
        }
        try {
            locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
            Task<Location> lastLocationTask = locationClient.getLastLocation();
            lastLocationTask.addOnCompleteListener(new CurrentLocationCompleteListener(this));
            lastLocationTask.addOnFailureListener(new LocationFailureListener(this));
        } catch (SecurityException e) {
            hideProgressDialog();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Same flow as fetchLocationForSos, but LocationUpdateListener receives the trip id together
     * with the location, and failures go to TollLocationFailureListener.
     */
    protected void fetchLocationAndNotify(String tripId) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.info("Permission Check");
        }
        try {
            locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
            Task<Location> lastLocationTask = locationClient.getLastLocation();
            lastLocationTask.addOnCompleteListener(new LocationUpdateListener(this, tripId));
            lastLocationTask.addOnFailureListener(new TollLocationFailureListener(this));
        } catch (SecurityException e) {
            hideProgressDialog();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Posts a route-change notice for the current trip. It needs the passenger id that
     * updateTripUi stores under "current_passenger_id", and it sends nothing when that id is
     * empty.
     */
    protected void sendRouteChange() {
        String passengerId = preferences.getStringOrEmpty("current_passenger_id");
        if (TextUtils.isEmpty(passengerId)) {
            return;
        }
        ApiRequest apiRequest = new ApiRequest(this, "trip/routechange");
        apiRequest.setResponseListener(new RouteChangeCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("trip_id", preferences.getTripId());
        params.put("user_id", passengerId);
        apiRequest.send(params);
    }

    /**
     * Checks first so that PingService is started only when it is not already running.
     */
    protected void startPingServiceIfNotRunning() {
        boolean isRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.info("Server Running : " + isRunning);
        if (isRunning) {
            return;
        }
        Intent intent = new Intent(this, PingService.class);
        startService(intent);
    }

    @SuppressLint("DefaultLocale")
    protected String getTripDistance() {
        String[] projection = {"sum(distance)"};
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.locationUri, projection,
                "trip_id=?", new String[]{String.valueOf(trip.getTripId())}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            double distanceInKm = cursor.getFloat(0) / 1000.0f;
            cursor.close();
            return String.format(Locale.ENGLISH, "%.3f", distanceInKm);
        }
        if (cursor != null) {
            cursor.close();
        }
        return "0.0";
    }

    /**
     * Unlike the other location paths, this one starts no updates and only reads the last known
     * location, which LocationFetchListener consumes. ConnectionFailureListener receives failures.
     */
    protected void fetchLocationForCompletion() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.info("Permission Check");
        }
        try {
            Task<Location> lastLocationTask = locationClient.getLastLocation();
            lastLocationTask.addOnCompleteListener(new LocationFetchListener(this));
            lastLocationTask.addOnFailureListener(new ConnectionFailureListener(this));
        } catch (SecurityException e) {
            hideProgressDialog();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Joins this trip's stored coordinates as "lat,lng" pairs separated by '|'. Two rows give
     * "1.0,2.0|3.0,4.0", and no rows give an empty string.
     */
    protected String getStoredRoutePoints() {
        StringBuilder builder = new StringBuilder();
        Cursor c = getContentResolver().query(YelowTaxiDBProvider.locationUri, null, "trip_id=?", new String[]{String.valueOf(trip.getTripId())}, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            try {
                double lat;
                double lng;
                do {
                    lat = c.getDouble(c.getColumnIndex("latitude"));
                    lng = c.getDouble(c.getColumnIndex("longitude"));
                    builder.append(lat).append(",").append(lng).append("|");
                } while (c.moveToNext());
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                c.close();
            }
        }
        String parsedPoints = builder.toString();
        // Drop the trailing separator
        if (!TextUtils.isEmpty(parsedPoints) && builder.length() > 0 && builder.charAt(builder.length() - 1) == '|') {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        return builder.toString();
    }


    /**
     * Requests the map only while none is held; BookingMapReadyCallback receives it when it is
     * ready.
     */
    public void initMapIfNeeded() {
        if (map == null) {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new BookingMapReadyCallback(this));
        }
    }

    /**
     * Clears the on-trip flag and the saved trip state before it shows a dialog the driver can't
     * cancel. Its OK button goes to ExitDialogListener.
     */
    public void showRequestCancelledDialog() {
        preferences.setOnTrip(false);
        preferences.clearTripState();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled);
        builder.setMessage(R.string.user_cancel_request_text);
        builder.setPositiveButton(R.string.str_Ok, new ExitDialogListener(this));
        builder.create().show();
    }

    /**
     * Same state clearing as showRequestCancelledDialog, but with the admin texts, and OK goes to
     * LogoutDialogListener.
     */
    protected void showAdminCancelledDialog() {
        preferences.setOnTrip(false);
        preferences.clearTripState();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.request_cancelled_admin);
        builder.setMessage(R.string.user_cancel_request_text_admin);
        builder.setPositiveButton(R.string.str_Ok, new LogoutDialogListener(this));
        builder.create().show();
    }

    public void showLocationSettingsDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.go_permission_settings)
                .setPositiveButton(R.string.str_go_settings, new RetryDialogClickListener(this))
                .setNegativeButton(R.string.str_cancel, new DismissDialogListener(this)).show();
    }

    /**
     * Checks that the device's location settings satisfy createLocationRequest.
     * LocationSettingsSuccessListener handles success and ResolvableFailureListener handles
     * failure.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        task.addOnSuccessListener(new LocationSettingsSuccessListener(this));
        task.addOnFailureListener(new ResolvableFailureListener(this));
    }

    @SuppressLint("SetTextI18n")
    public void updateTripUi() {
        if ((trip.getStatus() == 12)) {
            tripActive = false;
            showAdminCancelledDialog();
            return;
        } else if ((trip.getStatus() == 7) || (trip.getStatus() == 6)) {
            tripActive = false;
            showRequestCancelledDialog();
            return;
        } else if (trip.getStatus() == 8) {
            onTripCompleted();
            return;
        }
        if (passenger != null) {
            // Stored here so that sendRouteChange can later find the passenger.
            preferences.setString("current_passenger_id", passenger.getUserId());
        }
        preferences.setTripScreen(5);
        pickupLat = trip.getLocations().getPickupLocation().getLatitude();
        pickupLng = trip.getLocations().getPickupLocation().getLongitude();
        // A manual trip shows the guest label and hides both the dropoff card and the options
        // icon.
        if ("Y".equalsIgnoreCase(trip.getIsManual())) {
            binding.tripPanel.tvPassengerName.setText(R.string.guest);
            binding.dropoffPanel.cardRoot.setVisibility(View.GONE);
            binding.tripPanel.ivMoreOptions.setVisibility(View.INVISIBLE);
        } else {
            if (trip.getLocations().getDropoffLocation() != null &&
                    !TextUtils.isEmpty(trip.getLocations().getDropoffLocation().getAddress())) {
                // The dropoff coordinates are cached even when the map is not ready, because
                // onClick and fitCameraToRoute read them later.
                dropoffLat = trip.getLocations().getDropoffLocation().getLatitude();
                dropoffLng = trip.getLocations().getDropoffLocation().getLongitude();
                binding.dropoffPanel.dropOffLocation.setText(trip.getLocations().getDropoffLocation().getAddress());
                if (map != null) {
                    map.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(
                                    R.drawable.ic_my_location))
                            .position(
                                    new LatLng(dropoffLat, dropoffLng)));
                } else {
                    AppLog.info("Google Map Not Initialized Yet.");
                }
            } else {
                binding.dropoffPanel.directionsIcon.setVisibility(View.GONE);
                binding.dropoffPanel.dropOffLocation.setText(R.string.drop_off_not_set);
            }
            if (trip.getLocations().getWayPointList() != null &&
                    !trip.getLocations().getWayPointList().isEmpty()) {
                //Show Way Point Markers here
                if (map != null) {
                    List<TripDetailAPIModel.Trip.Locations.Location> wayPoints =
                            trip.getLocations().getWayPointList();
                    for (int i = 0; i < wayPoints.size(); i++) {
                        TripDetailAPIModel.Trip.Locations.Location location = wayPoints.get(i);
                        map.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_way_point))
                                .title(getString(R.string.way_point_d_s, (i + 1), location.getAddress()))
                                .position(new LatLng(location.getLatitude(), location.getLongitude())));
                    }
                } else {
                    AppLog.info("Google Map Not Initialized Yet.");
                }
            }
            if (tripType == 8 && tripDetail.getPackageDetails() != null) {
                binding.tripPanel.tvPassengerName.setText(
                        getString(R.string.delivering,
                                tripDetail.getPackageDetails().getPackageType()));
            } else {
                // The name comes from the additional passenger info (first name only) when
                // present. Otherwise it is the passenger's first and last name joined by the space
                // string and trimmed, so an empty first name with the last name "Doe" gives "Doe".
                // A blank result falls back to the guest label.
                TripDetailAPIModel.AdditionalPassengerInfo extra =
                        tripDetail.getAdditionalPassengerInfo();
                String passengerName = "";
                if (extra != null) {
                    passengerName = tripDetail.getAdditionalPassengerInfo().getFirstName();
                } else if (passenger != null) {
                    if (!TextUtils.isEmpty(passenger.getFirstName())) {
                        passengerName = passenger.getFirstName();
                    }
                    if (!TextUtils.isEmpty(passenger.getLastName())) {
                        passengerName += getString(R.string.space) + passenger.getLastName();
                    }
                    passengerName = passengerName.trim();
                    ImageLoader.loadUserImage(Glide.with(this),
                            passenger.getImage() != null ? passenger.getImage() : "",
                            binding.tripPanel.ivPassenger);
                }
                if (passengerName == null || TextUtils.isEmpty(passengerName.trim())) {
                    passengerName = getString(R.string.guest);
                }
                binding.tripPanel.tvPassengerName.setText(getString(R.string.dropping_s, passengerName));
            }
            if (passenger == null) {
                binding.tripPanel.ivMoreOptions.setVisibility(View.INVISIBLE);
            }
        }
        // The running fare is shown only when a fare exists and the display_ongoing_trip_fare
        // config is "Y". It is rounded when is_rounded_fare is set.
        if (tripDetail.getFareDetails() != null &&
                tripDetail.getFareDetails().getTripFare() != null) {
            if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("display_ongoing_trip_fare"))) {
                binding.tripPanel.llFare.setVisibility(View.VISIBLE);
                String tripFare = NumberFormatUtils.formatNumber(
                        preferences.getBoolean("is_rounded_fare", false),
                        tripDetail.getFareDetails().getTripFare(), preferences.getCompanyCurrencySymbol());
                binding.tripPanel.tvFare.setText(tripFare);
            }
        }
        requestLocationPermissions();
    }

    /**
     * Starts turn-by-turn navigation to the given coordinates. mode=d picks driving, and any
     * failure to launch is caught.
     */
    final void openGoogleMapsNavigation(String latitude, String longitude) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        try {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d");
            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Must run before any location method, because locationClient is created here. The trip type
     * is stored in FloatingWidgetService.isRunning and keepAlive is reset, so the bubble brings this
     * screen back; the overlay permission is asked for only when the floating button is enabled.
     */
    protected void setupBinding(ActivityTripBinding binding, int type) {
        this.binding = binding;
        this.tripType = type;
        this.binding.dropoffPanel.directionsIcon.setOnClickListener(this);
        this.binding.tripPanel.ivMoreOptions.setOnClickListener(this);
        this.binding.tripPanel.ivSOS.setOnClickListener(this);
        this.binding.tripPanel.btnCompleteTrip.setOnClickListener(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // The tolls button is shown and clickable only when the tolls_enabled config is "Y".
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("tolls_enabled"))) {
            binding.fabTolls.show();
            binding.fabTolls.setOnClickListener(this);
        } else {
            binding.fabTolls.hide();
        }
        boolean useFloatingButton = preferences.getBoolean("floating_button_enabled", false);
        FloatingWidgetService.isRunning = type;
        FloatingWidgetService.keepAlive = false;
        if (useFloatingButton) {
            requestOverlayPermission();
        }
    }

    /**
     * Opens Waze at the coordinates. When no app handles the waze: URI, it opens the store page
     * for Waze instead.
     */
    final void openWaze(String latitude, String longitude) {
        try {
            String uri = "waze://?ll=" + latitude + ", " + longitude + "&navigate=yes";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(i);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
            startActivity(intent);
        }

    }

    /**
     * eta is in seconds and distance in metres, and both are shown with integer division. For
     * example, eta 125 shows "2 min" and distance 1999 shows "1 km".
     */
    public void updateEstimate(int eta, int distance) {
        binding.tripPanel.tvEta.setText(MessageFormat.format("{0}{1}{2}",
                String.valueOf(eta / 60), getString(R.string.space),
                getString(R.string.min)));
        binding.tripPanel.tvDistance.setText(MessageFormat.format("{0}{1}{2}", String.valueOf((distance / 1000)),
                getString(R.string.space), getString(R.string.km_only)));

        // A local countdown starts only when at least one whole minute remains and realtime
        // estimation is off. eta * 1000 turns seconds into the timer's milliseconds.
        if ((eta / 60) > 0 &&
                (!"Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("realtime_estimation")))) {
            startCountdown(eta * 1000);
        }
    }

    /**
     * Sends an SOS alert to the server chosen with selectServer. The alert carries the driver id
     * with user type "D", the trip, the trip type and the position, and SosCallback handles the
     * reply.
     */
    void sendSos(double latitude, double longitude, String message) {
        ApiRequest apiRequest = new ApiRequest(this, "alert/sos");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new SosCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", preferences.getStringOrEmpty("id"));
        params.put("user_type", "D");
        params.put("trip_id", trip.getTripId());
        params.put("trip_type", String.valueOf(tripType));
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        apiRequest.send(params);
    }

    /**
     * Cancels any running timer so that only one countdown ticks. The new one ticks every 1000 ms.
     */
    private void startCountdown(long remainingTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();//Reset Timer Here
        }
        AppLog.info("Initializing CountDownTimer");
        countDownTimer = new LocationCountdownTimer(this, remainingTime, 1000).start();
    }

    /**
     * Builds the relative directions query. The API key comes from the "google_api_key" preference
     * and falls back to the bundled resource when that preference is missing or empty. Origin
     * (1.5, 2.5) and destination (3.5, 4.5) give
     * "json?origin=1.5,2.5&destination=3.5,4.5&sensor=false&key=…".
     */
    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        String apiKey = preferences.getStringOrDefault("google_api_key",
                getString(com.telteren.core.R.string.google_maps_key));
        if (TextUtils.isEmpty(apiKey)) {
            apiKey = getString(com.telteren.core.R.string.google_maps_key);
        }
        String originCoordinates = "origin=" + origin.latitude + "," + origin.longitude;
        String destCoordinates = "destination=" + dest.latitude + "," + dest.longitude;
        String urlParams = "sensor=false&" + "key=" + apiKey;
        String parameters = originCoordinates + "&" + destCoordinates + "&" + urlParams;
        String output = "json?";
        return output + parameters;
    }

    @SuppressLint("StaticFieldLeak")
    void handleJsonResult(JSONObject resp) {
        new RouteSaveCallback(this, resp).execute();
    }


    /**
     * Entry point for each driver position. It updates currentLatLng first, because the route
     * request and the realtime callback below both read it.
     */
    protected void onRouteUpdate(DriverLocationEvent event) {
        currentLatLng = event.getLatLng();
        if (("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("draw_trip_path"))
                || "Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("route_change_alert")))
                && trip != null) {
            // The first position requests a route. After that, a new route is requested only when
            // the driver is more than 100 m (geodesic test) from routePoints, and only once
            // routePoints exists.
            if (!routeRequested) {
                requestDirections();
            } else if (routePoints != null && !PolyUtil.isLocationOnPath(
                    new LatLng(currentLatLng.latitude, currentLatLng.longitude),
                    routePoints, true, 100.0)) {
                // Driver left the drawn route, request a fresh one
                requestDirections();
            }
        }
        // With realtime estimation on, every position is forwarded to the subclass as strings.
        if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("realtime_estimation"))) {
            onRealtimeLocation(String.valueOf(currentLatLng.latitude), String.valueOf(currentLatLng.longitude));
        }
    }

}
