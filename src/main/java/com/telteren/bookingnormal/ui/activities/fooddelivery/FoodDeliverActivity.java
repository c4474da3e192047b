/*
 * Runs the driver's map screen for delivering a food order. Order details fetched by
 * fetchOrderDetails are bound into a bottom sheet (number, notes, address, amount, items) and into
 * vendor and customer markers on the map. EventBus events, registered in onStart and unregistered
 * in onDestroy, move the driver position, enable the drop-off button and handle admin
 * cancellation. When path drawing is configured, position updates trigger Directions requests, and
 * their JSON goes through parseDirections. Reaching drop-off opens FoodDeliverCompleteActivity,
 * and its RESULT_OK closes this screen with the same result.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.mobile.booking.R;
import app.databinding2.MainBaseBinding;
import app.databinding2.LayoutBottomSheetNavigateBinding;
import app.databinding.events.AdminCancelEvent;
import app.databinding.events.DriverArrivingEvent;
import app.databinding.events.DriverLocationEvent;
import app.booking.common.events.EventBusProvider;
import app.order.OrderItemsRenderer;
import app.base.ui.PermissionActivity;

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
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.maps.android.PolyUtil;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.DialerUtils;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class FoodDeliverActivity extends PermissionActivity implements View.OnClickListener {
    /*Request code to drop off the order*/
    private final int dropOffRequestCode = 524;
    MainBaseBinding binding;
    /**
     * Null until the order request succeeds; onClick and the help menu ignore input while it is
     * null.
     */
    OrderDetailsModel orderDetails;
    private FusedLocationProviderClient locationClient;
    /**
     * Receives the updates that keep the last known location fresh; removed in onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
    };
    /**
     * Hidden in initViews; bindOrderDetails later gives it a peek height and makes it
     * non-hideable.
     */
    private BottomSheetBehavior  bottomSheet;
    /**
     * requestMapIfNeeded asks for the map only while this is null. bindOrderDetails and
     * onActivityResult call it without a null check, so they need it to have been set already.
     */
    GoogleMap map;
    Marker marker;
    /**
     * Latest driver position from DriverLocationEvent. It is one point of the camera bounds and
     * the origin of directions requests.
     */
    LatLng currentLocation;
    Polyline routeLine;
    /**
     * Route points compared with each new position; a position more than 100 metres away from them
     * triggers a new directions request.
     */
    ArrayList<LatLng> routePoints;
    /**
     * Matched in onActivityResult to recenter the map and enable the my-location layer when the
     * user comes back with RESULT_OK.
     */
    private final int locationRequestCode = 520;
    /**
     * Set on the first directions request, so later position updates request again only when the
     * driver is off the route.
     */
    private boolean directionsRequested = false;

    /**
     * Fits the camera around the delivery point and the current location, padded by 20% of the
     * screen width. For example, a 1080-pixel-wide screen gives 216 pixels of padding.
     */
    final void moveCameraToBounds() {
        // If neither point is known, builder.build throws IllegalStateException, and unparsable
        // coordinates throw NumberFormatException. Both are caught and logged, and the camera
        // stays where it was.
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (orderDetails.getDeliveryLocationDetails() != null) {
                builder.include(new LatLng(
                        Double.parseDouble(orderDetails.getDeliveryLocationDetails()
                                .getLatitude()),
                        Double.parseDouble(orderDetails.getDeliveryLocationDetails()
                                .getLongitude())));
            }
            if (currentLocation != null) {
                builder.include(currentLocation);
            }
            int padding = (int) (getResources().getDisplayMetrics()
                    .widthPixels * 0.2);
            // Passing explicit screen dimensions lets the bounds update work even before the map
            // view has been laid out.
            int width = getResources().getDisplayMetrics()
                    .widthPixels,
                    height = getResources().getDisplayMetrics()
                            .heightPixels;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    builder.build(), width, height, padding);
            map.moveCamera(cameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the Directions service for a route from currentLocation to the delivery point;
     * FoodDeliverDetailsTask receives the response.
     */
    private void requestDirections() {
        AppLog.debug("requestDirectionsInGoogle");
        // A fresh Retrofit client is built against ApiClient.directionsUrl on every call, apart
        // from the ApiRequest path used for order data.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.directionsUrl)
                .build();
        // Without order details or a known position, no request is made and directionsRequested
        // stays false, so the next location update tries again.
        if (orderDetails != null && currentLocation != null) {
            directionsRequested = true;
            ApiInterface api = retrofit.create(ApiInterface.class);
            // A delivery location that is null or has unparsable coordinates throws before
            // enqueue; the exception is only logged.
            try {
                api.getMethod(
                        buildDirectionsUrl(
                                new LatLng(currentLocation.latitude, currentLocation.longitude),
                                new LatLng(
                                        Double.parseDouble(orderDetails.getDeliveryLocationDetails()
                                                .getLatitude()),
                                        Double.parseDouble(orderDetails.getDeliveryLocationDetails()
                                                .getLongitude()))))
                        .enqueue(new FoodDeliverDetailsTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the bottom sheet and the map from orderDetails, then sizes the sheet's peek height and
     * the current-location button margin, and finally frames the camera.
     */
    final void bindOrderDetails() {
        binding.idText.setText(orderDetails.getOrderNumber());
        if (TextUtils.isEmpty(orderDetails.getCustomerNotes())) {
            binding.layoutBottomSheet.notesLayout.setVisibility(View.GONE);
        } else {
            binding.layoutBottomSheet.notesLayout.setVisibility(View.VISIBLE);
            binding.layoutBottomSheet.tvCustomerNotes.setText(orderDetails.getCustomerNotes());
        }
        if (orderDetails.getDeliveryLocationDetails() != null) {
            // Uses the delivery location's title when it has one, and otherwise the customer's
            // first name.
            if (TextUtils.isEmpty(orderDetails.getDeliveryLocationDetails()
                    .getTitle())) {
                binding.layoutBottomSheet.tvTitle.setText(orderDetails.getCustomerDetails()
                        .getFirstName());
            } else {
                binding.layoutBottomSheet.tvTitle.setText(orderDetails.getDeliveryLocationDetails()
                        .getTitle());
            }
            binding.layoutBottomSheet.tvAddress.setText(orderDetails.getDeliveryLocationDetails()
                    .getAddress());
        }
        binding.amount.setText(
                NumberFormatUtils.formatNumber(
                        preferences.getCompanyCurrencySymbol(),
                        orderDetails.getFareDetails().getFinalAmount(),
                        preferences.isRoundedFare()));
        binding.collectCashLayout.setVisibility(
                "1".equals(orderDetails.getPaymentMode()) ?
                        View.VISIBLE : View.GONE);
        if (orderDetails.getVendorDetails().getLocation() != null) {
            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_restaurant_marker)).position(new LatLng(
                    Double.parseDouble(orderDetails.getVendorDetails()
                            .getLocation().getLatitude()),
                    Double.parseDouble(orderDetails.getVendorDetails()
                            .getLocation().getLongitude()))));
        }

        if (orderDetails.getDeliveryLocationDetails() != null) {
            map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(
                    R.drawable.ic_customer_marker))
                    .position(new LatLng(
                            Double.parseDouble(orderDetails.getDeliveryLocationDetails()
                                    .getLatitude()),
                            Double.parseDouble(orderDetails.getDeliveryLocationDetails()
                                    .getLongitude()))));
        }

        if (orderDetails.getOrderItems() != null &&
                !orderDetails.getOrderItems().isEmpty()) {
            new OrderItemsRenderer(this, binding.layoutBottomSheet.itemsContainer, orderDetails.getOrderItems()).addItemViews();
        }

        // Peek height is the notes height (counted only when notes are visible) plus the header
        // height plus the _25sdp dimension. For example, notes 120, header 200 and a 50-pixel
        // dimension give 370 pixels.
        int bottomPadding =
                (binding.layoutBottomSheet.notesLayout.getVisibility() ==
                        View.VISIBLE ? binding.layoutBottomSheet.notesLayout.getHeight() : 0) +
                        binding.layoutBottomSheet.headerLayout.getHeight() +
                        (int) getResources().getDimension(R.dimen._25sdp);
        bottomSheet.setPeekHeight(bottomPadding);
        bottomSheet.setState(4);
        bottomSheet.setHideable(false);
        ((FrameLayout.LayoutParams) binding.currentLocFab.getLayoutParams()).bottomMargin = bottomPadding;
        moveCameraToBounds();
    }

    /**
     * Shows a back arrow without a title; taps on it go to FoodDeliverBackClickListener.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(new FoodDeliverBackClickListener(this));
    }

    /**
     * Two results are acted on. Under locationRequestCode, RESULT_OK with fine-location permission
     * recenters the map and turns on the my-location layer. Under dropOffRequestCode, RESULT_OK is
     * passed up to this screen's caller and this screen finishes.
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode) {
            // The permission is checked again because setMyLocationEnabled throws
            // SecurityException without it.
            if (resultCode == RESULT_OK &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) ==
                            PackageManager.PERMISSION_GRANTED) {
                centerOnCurrentLocation();
                map.setMyLocationEnabled(true);
            }
        } else if (requestCode == dropOffRequestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Every tap, including recentering, is ignored until orderDetails is loaded.
     */
    @Override
    public void onClick(View view) {
        if (orderDetails == null) {
            return;
        }

        int id = view.getId();
        if (id == R.id.ivDeliveryDirections) {
            showNavigateSheet(orderDetails.getDeliveryLocationDetails().getLatitude(),
                    orderDetails.getDeliveryLocationDetails().getLongitude());
        } else if (id == R.id.llCall) {
            new DialerUtils().dialPhone(this, orderDetails.getCustomerDetails().getCountryCode(),
                    orderDetails.getCustomerDetails().getPhoneNumber());
        } else if (id == R.id.btnReachedDropOff) {
            // Opens the completion screen for a result under dropOffRequestCode, which
            // onActivityResult handles.
            FoodDeliverCompleteActivity.start(this, dropOffRequestCode);
        } else if (id == R.id.ivCurrentLoc) {
            centerOnCurrentLocation();
        }
    }

    /**
     * binding must exist before initViews wires its views, and the toolbar is set up last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_deliver);
        initViews();
        requestMapIfNeeded();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unregisters from the bus only if it is registered, then stops the location updates that
     * requestLocation started.
     */
    @Override
    public void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    /**
     * Enables the drop-off button; initViews enables it at start only when the stored trip screen
     * is 7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArrivingNearCustomer(DriverArrivingEvent driverArrivingEvent) {
        AppLog.info("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        binding.layoutBottomSheet.btnReachedDropOff.setEnabled(true);
    }

    /**
     * Acts only when the draw_trip_path config is "Y" and the order is loaded. The first update
     * always requests directions. Later updates request again only when routePoints exist, the
     * trip screen is not 4, and the position is more than 100 metres from the route (geodesic
     * check). For example, 150 m off the route requests again, while 60 m does not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        AppLog.info("Socket onDriverLocationUpdate Event Bus");
        currentLocation = event.getLatLng();
        if ("Y".equalsIgnoreCase(preferences.getConfigString("draw_trip_path", "N")) && orderDetails != null) {
            if (!directionsRequested) {
                requestDirections();
            } else if (routePoints != null &&
                    preferences.getTripScreen() != 4 &&
                    !PolyUtil.isLocationOnPath(new LatLng(currentLocation.latitude, currentLocation.longitude),
                            routePoints,
                            true,
                            100)) {
                requestDirections();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the issue list for this order; does nothing while the order is not loaded.
        if (item.getItemId() == R.id.actionHelp) {
            if (orderDetails != null)
                TripIssueListActivity.start(this, orderDetails.getId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An admin cancellation shows a dialog with the event's message; showMessageDialog also clears
     * the stored ride data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByAdmin(AdminCancelEvent admincancelEvent) {
        AppLog.info("Socket on Rid Cancelled By User");
        showMessageDialog(getString(R.string.request_cancelled),
                admincancelEvent.getMessage());
    }

    /**
     * onStart runs each time the screen returns to the foreground, and EventBus throws on a second
     * registration, so registration is checked first.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    /**
     * Bottom sheet that offers two navigation apps for the given coordinates; each option's
     * listener gets the dialog and the coordinates as strings.
     */
    private void showNavigateSheet(String lat,
                                   String lon) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LayoutBottomSheetNavigateBinding sheetBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_bottom_sheet_navigate, null, false);
        dialog.setContentView(sheetBinding.getRoot());
        sheetBinding.llWaze.setOnClickListener(new FoodDeliverSheetActionListener(this, dialog, lat,
                lon));
        sheetBinding.llGoogleMaps.setOnClickListener(new FoodDeliverSheetConfirmListener(this, dialog, lat,
                lon));
        dialog.show();
    }

    /**
     * Ride data is cleared before the dialog appears. The dialog is not cancelable, so it closes
     * only through OK, whose FoodDeliverExitListener runs next.
     */
    private void showMessageDialog(String title,
                                   String message) {
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.str_Ok, new FoodDeliverExitListener(this));
        builder.create()
                .show();
    }

    /**
     * Shared by requestLocation and checkLocationSettings, so the settings check tests the same
     * request that is later made: updates every 10 s, and never more often than every 5 s.
     */
    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        request.setInterval(10000);
        request.setFastestInterval(5000);
        request.setPriority(100);
        return request;
    }

    /**
     * Starts continuous updates into locationCallback on the main looper, and separately reads the
     * last known location. Completion goes to FoodDeliverLocationListener and failure to
     * FoodDeliverNoInternetListener.
     */
    final void requestLocation() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            AppLog.info("Permission Check");
        }
        // Without permission these calls throw SecurityException, which is caught and logged.
        try {
            locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());
            Task<Location> lastLocation = locationClient.getLastLocation();
            lastLocation.addOnCompleteListener(new FoodDeliverLocationListener(this));
            lastLocation.addOnFailureListener(new FoodDeliverNoInternetListener(this));
        } catch (SecurityException unlikely) {
            Log.e("Exception: %s",
                    unlikely.getMessage() == null ? "" : unlikely.getMessage());
        }
    }

    /**
     * Sends the stored trip id as order_id to order/details on the ApiClient.devUrl4012 host;
     * FoodDeliverOrderCallback handles the response.
     */
    final void fetchOrderDetails() {
        ApiRequest apiRequest = new ApiRequest(this, "order/details", 1);
        apiRequest.setBaseUrl(ApiClient
                .devUrl4012);
        apiRequest.setCallback(new FoodDeliverOrderCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", preferences.getTripId());
        apiRequest.execute(map);
    }

    /**
     * The fused location client is created here, before requestLocation or onDestroy use it. The
     * drop-off button starts enabled only for trip screen 7; otherwise a DriverArrivingEvent
     * enables it later.
     */
    private void initViews() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        bottomSheet = BottomSheetBehavior.from(binding.layoutBottomSheet.bottomSheetLayout);
        bottomSheet.setState(5);
        bottomSheet.setBottomSheetCallback(new FoodDeliverSheetCallback(this));
        binding.layoutBottomSheet.btnReachedDropOff
                .setEnabled(preferences.getTripScreen() == 7);
        binding.layoutBottomSheet.ivDeliveryDirections.setOnClickListener(this);
        binding.layoutBottomSheet.llCall.setOnClickListener(this);
        binding.layoutBottomSheet.btnReachedDropOff.setOnClickListener(this);
        binding.currentLocFab.setOnClickListener(this);
    }

    /**
     * Goes through checkPermissions from PermissionActivity, with FoodDeliverSheetListener as the
     * follow-up.
     */
    final void centerOnCurrentLocation() {
        checkPermissions(new FoodDeliverSheetListener(this));
    }

    /**
     * Requests the map asynchronously only while map is null, so repeated calls do not start
     * another request; FoodDeliverMapReadyCallback is the receiver.
     */
    public void requestMapIfNeeded() {
        if (map == null) {
            ((MapFragment) getFragmentManager().findFragmentById(
                    R.id.map)).getMapAsync(
                    new FoodDeliverMapReadyCallback(this));
        }
    }

    /**
     * Offers to open the permission settings (FoodDeliverRetryListener) or to give up
     * (FoodDeliverDismissListener).
     */
    public void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this).setMessage(
                R.string.go_permission_settings)
                .setPositiveButton(R.string.str_go_settings,
                        new FoodDeliverRetryListener(this))
                .setNegativeButton(R.string.str_cancel,
                        new FoodDeliverDismissListener(this))
                .show();
    }

    /**
     * Checks whether the device's location settings can serve createLocationRequest's request;
     * success and failure each go to their own listener.
     */
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> response = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        response.addOnSuccessListener(new FoodDeliverLocationSettingsListener(this));
        response.addOnFailureListener(new FoodDeliverResolutionFailureListener(this));
    }

    /**
     * Opens the navigation app's deep link for the coordinates. If no app handles it, the
     * ActivityNotFoundException sends the user to the app's store listing instead.
     */
    final void openWaze(String lat,
                        String lon) {
        try {
            String url = "waze://?ll=" + lat + ", " + lon + "&navigate=yes";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.waze")));
        }
    }

    /**
     * CLEAR_TOP clears activities above an existing instance instead of stacking a second one; the
     * caller gets the result under its requestCode.
     */
    public static void start(Activity activity,
                             int requestCode) {
        Intent starter = new Intent(activity, FoodDeliverActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * Starts driving navigation (mode=d) limited to the Google Maps package; if the launch fails,
     * the exception is logged and nothing opens.
     */
    void openGoogleMaps(String lat,
                        String lon) {
        Uri gmmIntentUri = null;
        try {
            gmmIntentUri = Uri.parse("google.navigation:q=" + lat + "," + lon + "&mode=d");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the relative path added to ApiClient.directionsUrl. For example, origin (1.5, 2.5)
     * and destination (3.0, 4.0) give json?origin=1.5,2.5&destination=3.0,4.0&sensor=false&key=
     * followed by the key.
     */
    private String buildDirectionsUrl(LatLng origin,
                                      LatLng dest) {
        // The stored google_api_key is used; the bundled resource key is used when that preference
        // is absent or empty.
        String googleKey = preferences.getStringOrDefault("google_api_key", getString(R.string.google_maps_key));
        if (TextUtils.isEmpty(googleKey)) {
            googleKey = getString(R.string.google_maps_key);
        }
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String sensor = "sensor=false";
        String key = "key=" + googleKey;
        String output = "json";
        return output + "?" + str_origin + "&" + str_dest + "&" + sensor + "&" + key;
    }

    /**
     * Hands the directions JSON to FoodDeliverRouteCallback and starts it with execute().
     */
    @SuppressLint("StaticFieldLeak")
    void parseDirections(JSONObject data) {
        new FoodDeliverRouteCallback(this, data).execute();
    }
}
