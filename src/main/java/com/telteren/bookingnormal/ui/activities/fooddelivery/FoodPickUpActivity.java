/*
 * Runs the driver's pickup screen for a food delivery order. It shows a Google map with restaurant
 * and customer markers, and a bottom sheet with the order's addresses, fare and items, plus
 * buttons for navigation, calling the customer and reporting arrival. Socket events come in
 * through the shared event bus, which is registered in onStart and unregistered in onDestroy; they
 * drive the cancel dialogs, the arrival step and route redraws. Several methods share
 * orderDetails, driverLocation, routePoints and directionsRequested, and most map and sheet
 * methods dereference orderDetails and googleMap, so they must run only after both are set. Server
 * calls go out through ApiRequest or Retrofit, and their results go to separate callback classes
 * that receive this activity.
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

import app.R;
import app.base.ui.PermissionActivity;
import app.databinding.ActivityFoodPickUpBinding;
import app.databinding2.LayoutBottomSheetNavigateBinding;
import app.databinding.events.AdminCancelEvent;
import app.databinding.events.DriverArrivedEvent;
import app.databinding.events.DriverArrivingEvent;
import app.databinding.events.DriverLocationEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.UserCancelEvent;
import app.booking.driver.events.VendorRejectedEvent;
import app.order.OrderItemsRenderer;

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
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import com.google.maps.android.PolyUtil;

/**
 * Uses the preferences and snackbarHelper fields and the checkPermissions method it inherits. It
 * is also the one click listener for every button wired in setupViews, and onClick tells them
 * apart by view id.
 */
public class FoodPickUpActivity extends PermissionActivity implements View.OnClickListener {
    /**
     * Stays null until the asynchronous map callback delivers a map; requestMapIfNeeded checks it
     * so the map is requested only while it is still missing.
     */
    GoogleMap googleMap;
    /**
     * Request code that onActivityResult compares against to handle the result of the
     * location-settings prompt.
     */
    private final int locationRequestCode = 520;
    /**
     * Passed to FoodPickUpCompleteActivity.start; when that screen returns RESULT_OK, this
     * activity passes RESULT_OK on to its own caller and closes.
     */
    private final int completeRequestCode = 523;
    Marker marker;
    ActivityFoodPickUpBinding binding;
    OrderDetailsModel orderDetails;
    /**
     * Latest driver position from DriverLocationEvent; it is the origin of each directions request
     * and the third point in fitMapToBounds.
     */
    LatLng driverLocation;
    private BottomSheetBehavior bottomSheetBehavior;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * This same instance is passed to requestLocationUpdates and to removeLocationUpdates, because
     * the fused client matches a removal by callback identity.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
    };
    Polyline routePolyline;
    /**
     * Points of the drawn route; onDriverLocationUpdate tests the driver against them to decide
     * whether to fetch a new route.
     */
    ArrayList<LatLng> routePoints;
    /**
     * Set to true once a directions request is attempted, so later location updates switch from
     * requesting a first route to checking whether the driver has left the route.
     */
    private boolean directionsRequested = false;
    private boolean isNavigating = false;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of this screen in the task is brought
     * forward and the activities above it are closed. The caller gets the result under its
     * requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FoodPickUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews runs, because setupViews reads every view from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_pick_up);
        setupViews();
        // The map arrives asynchronously, so googleMap is still null when setupToolbar runs and
        // for some time after onCreate returns.
        requestMapIfNeeded();
        setupToolbar();
    }

    /**
     * Center map on current location
     */
    final void centerOnCurrentLocation() {
        // Does not read the location directly. It hands a FoodPickUpSheetListener bound to this
        // activity to the inherited permission check.
        checkPermissions(new FoodPickUpSheetListener(this));
    }

    /**
     * Fit map to show both pickup and dropoff locations
     */
    final void fitMapToBounds() {
        // The catch covers parse errors from non-numeric coordinates, a null orderDetails or map,
        // and the IllegalStateException that LatLngBounds.Builder.build throws when no point was
        // included. In every such case the camera simply does not move.
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            // Add pickup location
            if (orderDetails.getVendorDetails().getLocation() != null) {
                // Coordinates are stored as strings and parsed here, so a malformed value ends up
                // in the catch below.
                LatLng pickupLatLng = new LatLng(
                        Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLatitude()),
                        Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLongitude())
                );
                builder.include(pickupLatLng);
            }

            // Add dropoff location
            if (orderDetails.getDeliveryLocationDetails() != null) {
                LatLng dropoffLatLng = new LatLng(
                        Double.parseDouble(orderDetails.getDeliveryLocationDetails().getLatitude()),
                        Double.parseDouble(orderDetails.getDeliveryLocationDetails().getLongitude())
                );
                builder.include(dropoffLatLng);
            }

            // Add current location
            if (driverLocation != null) {
                builder.include(driverLocation);
            }

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Padding is 20 percent of the screen width on every side. For example, a 1080 px wide
            // screen gives (int)(1080 * 0.20) = 216 px.
            int padding = (int) (width * 0.20);

            // This overload takes an explicit width and height, so it can be used before the map
            // view has been laid out; it uses the full screen size rather than the map's own size.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            googleMap.moveCamera(cameraUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestDirections() {
        AppLog.verbose("requestDirectionsInGoogle");

        // A new Retrofit instance is built on every call, with the directions service as its base
        // URL.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ApiClient.directionsUrl);
        Retrofit retrofit = builder.build();
        // Runs only when both the order and a driver position are known. The flag is set before
        // the call is built, so the following location updates take the off-route branch in
        // onDriverLocationUpdate.
        if (orderDetails != null && driverLocation != null) {
            directionsRequested = true;
            ApiInterface client = retrofit.create(ApiInterface.class);
            try {
                // The route always runs from the driver to the vendor pickup point, never to the
                // delivery address. The response goes to FoodPickUpDetailsCallback, which is given
                // this activity in both arguments.
                client.getMethod(buildDirectionsUrl(new LatLng(driverLocation.latitude, driverLocation.longitude),
                        new LatLng(Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLatitude()),
                                Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLongitude())))).enqueue(new FoodPickUpDetailsCallback(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display order details in bottom sheet
     */
    final void showOrderDetails() {
        // Needs both orderDetails and googleMap to be set; either one being null throws here or at
        // the marker calls.
        binding.tvOrderNumber.setText(orderDetails.getOrderNumber());

        // The vendor's name, address and marker appear only when the vendor has a location;
        // otherwise those views keep their layout defaults.
        if(orderDetails.getVendorDetails().getLocation()!=null) {
            binding.bottomSheet.tvPickUpName.setText(orderDetails.getVendorDetails().getLocation().getTitle());
            binding.bottomSheet.tvPickUpAddress.setText(orderDetails.getVendorDetails().getLocation().getAddress());
            googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_restaurant_marker))
                    .position(new LatLng(Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLatitude()),
                            Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLongitude()))));
        }

        if(orderDetails.getDeliveryLocationDetails()!=null) {
            // TextUtils.isEmpty is true for both null and "", so a missing delivery title falls
            // back to the customer's first name.
            if(TextUtils.isEmpty(orderDetails.getDeliveryLocationDetails().getTitle()))
                binding.bottomSheet.tvDeliveryName.setText(orderDetails.getCustomerDetails().getFirstName());
            else
                binding.bottomSheet.tvDeliveryName.setText(orderDetails.getDeliveryLocationDetails().getTitle());
            binding.bottomSheet.tvDeliveryAddress.setText(orderDetails.getDeliveryLocationDetails().getAddress());
            googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_customer_marker))
                    .position(new LatLng(Double.parseDouble(orderDetails.getDeliveryLocationDetails().getLatitude()),
                            Double.parseDouble(orderDetails.getDeliveryLocationDetails().getLongitude()))));
        }

            // The fare is formatted with the company currency symbol and decimal places stored in
            // preferences.
            binding.tvVendorFare.setText(NumberFormatUtils.formatAmount(preferences.getCompanyCurrencySymbol(), orderDetails.getVendorFare(), preferences.getDecimalPlaces()));
        // Show order items if present
        if (orderDetails.getOrderItems() != null && !orderDetails.getOrderItems().isEmpty()) {
            new OrderItemsRenderer(this, binding.bottomSheet.llOrderItems, orderDetails.getOrderItems())
                    .addItemViews();
        }
        // The peek height is the header height plus one small dimension. For example, a 120 px
        // header with the dimension resolving to 10 px gives a peek of 130 px. getHeight returns 0
        // if the header has not been laid out yet.
        int peekHeight = binding.bottomSheet.llSheetHeader.getHeight() + (int) getResources().getDimension(R.dimen._5sdp);
        bottomSheetBehavior.setPeekHeight(peekHeight);

        // setupViews started the sheet hidden. Collapsing it and making it non-hideable keeps at
        // least the header on screen from now on.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setHideable(false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.ivCurrentLoc.getLayoutParams();
        // Lifts the current-location button by the peek height so the collapsed sheet does not
        // cover it.
        params.bottomMargin = peekHeight;
        // Called after the markers are added, so the camera fits the vendor, the customer and the
        // driver if their positions are known.
        fitMapToBounds();
    }

    private void setupToolbar() {
        // Set up the toolbar
        setSupportActionBar(binding.toolbar);

        // Get the ActionBar to customize it
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);  // Hide default title
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back); // Custom back icon
            actionBar.setDisplayHomeAsUpEnabled(true); // Show home as back button
        }

        // Handle back button clicks
        binding.toolbar.setNavigationOnClickListener(view -> {
            // Closes without setting a result, so the caller receives the default RESULT_CANCELED.
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationRequestCode) {
            // Acts only when the user turned location on and fine-location permission is granted.
            // setMyLocationEnabled then needs googleMap to be already set.
            if (resultCode == Activity.RESULT_OK) {
                // Location enabled, check permissions and start updates
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    centerOnCurrentLocation();
                    googleMap.setMyLocationEnabled(true);
                }
            }
        } else if (requestCode == completeRequestCode) {
            // Any other result from the completion screen leaves this screen open.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionHelp) {
            // Ignored until the order details are loaded, because the issue list needs the order
            // id.
            if (orderDetails != null)
                TripIssueListActivity.start(this, orderDetails.getId());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Every button, including the current-location button, does nothing until the order
        // details are set.
        if (orderDetails == null) return; // Safety check

        int viewId = view.getId();
        if (viewId == R.id.ivPickUpDirections) {
            showNavigationChooser(
                    orderDetails.getVendorDetails().getLocation().getLatitude(),
                    orderDetails.getVendorDetails().getLocation().getLongitude());
            // Handle navigation to pickup location
        } else if (viewId == R.id.ivDeliveryDirections) {
            showNavigationChooser(
                    orderDetails.getDeliveryLocationDetails().getLatitude(),
                    orderDetails.getDeliveryLocationDetails().getLongitude());
            // Handle navigation to delivery location
        } else if (viewId == R.id.llCall) {
            new DialerUtils().dialPhone(this, orderDetails.getCustomerDetails().getCountryCode(),
                    orderDetails.getCustomerDetails().getPhoneNumber());
        } else if (viewId == R.id.btnReachedPickup) {
            // The value 2 is the one onReceiveDriverArrived stores after the server confirms
            // arrival. In that case the screen skips the server call and goes straight to the
            // completion screen.
            if (preferences.getTripScreen() == 2) {
                FoodPickUpCompleteActivity.start(this, completeRequestCode);
            } else {
                handleReachedPickup();
            }
        } else if (viewId == R.id.ivCurrentLoc) {
            centerOnCurrentLocation();
        }
    }

    /**
     * Coordinates are passed on as the raw strings from the order. Each option dismisses the sheet
     * before launching its app.
     */
    private void showNavigationChooser(String latitude, String longitude) {
        // Create the dialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        LayoutBottomSheetNavigateBinding navigateBinding =
                DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_bottom_sheet_navigate,
                        null, false);
// Set the binding root view to the dialog
        bottomSheetDialog.setContentView(navigateBinding.getRoot());

        // Handle click events
        navigateBinding.llGoogleMaps.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            openGoogleMapsNavigation(latitude, longitude);
        });

        navigateBinding.llWaze.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            openWaze(latitude, longitude);
        });

        // Show the dialog
        bottomSheetDialog.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help action that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByUser(UserCancelEvent rideCancelByUser) {
        AppLog.debug("Socket on Rid Cancelled By User");
        showCancelDialog(getString(R.string.request_cancelled),
                getString(R.string.user_cancel_request_text));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByAdmin(AdminCancelEvent rideCancelByAdmin) {
        AppLog.debug("Socket on Rid Cancelled By User");
        showCancelDialog(getString(R.string.request_cancelled),
                rideCancelByAdmin.getMessage());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByVendor(VendorRejectedEvent rideCancelByAdmin) {
        AppLog.debug("Socket on Rid Cancelled By User");
        showCancelDialog(getString(R.string.request_cancelled),
                getString(R.string.vendor_cancel_request_text));

    }
    @Override
    public void onDestroy() {
        // Checked because onStart registers only when not already registered. Unregistering twice
        // would throw.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        // fusedLocationClient is created in setupViews during onCreate, so it is set by the time
        // onDestroy runs.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent driverLocationEvent) {
        AppLog.debug("Socket onDriverLocationUpdate Event Bus");
        // Stored even when route drawing is off, so fitMapToBounds and the next directions request
        // use the newest position.
        driverLocation = driverLocationEvent.getLocation();

        // Route drawing is controlled by a config flag that defaults to "N"; only a
        // case-insensitive "Y" turns it on.
        if ("Y".equalsIgnoreCase(preferences.getConfigString("draw_trip_path", "N"))) {
            if (orderDetails != null) {
                // The first location update after the order loads fetches a route. After that, a
                // new route is fetched only when the driver is more than 100 m from the geodesic
                // path. For example, a driver 150 m off the line makes onLine false and triggers a
                // request. On trip screen 4 no new route is fetched.
                if (!directionsRequested) {
                    requestDirections();
                } else {
                    if (routePoints != null && preferences.getTripScreen() != 4) {
                        boolean onLine = PolyUtil.isLocationOnPath(new LatLng(driverLocation.latitude,
                                driverLocation.longitude), routePoints, true, 100.0);
                        if (!onLine) requestDirections();
                    }

                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverArriving(DriverArrivingEvent driverArrivingEvent) {
        AppLog.debug("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        // The reached-pickup button starts disabled unless the trip screen is 2 or 4, and this
        // event is what enables it otherwise.
        binding.bottomSheet.btnReachedPickup.setEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDriverArrived(DriverArrivedEvent receiveTripArrivedEvent) {
        AppLog.debug("Socket ReceiveDriverArrived Event Bus");
        hideProgressDialog();
        // Storing 2 before opening the completion screen means that if this screen is shown again,
        // the button starts enabled and onClick goes straight to the completion screen.
        preferences.setTripScreen(2);
        FoodPickUpCompleteActivity.start(this, completeRequestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketError(SocketErrorEvent socketErrorEvent) {
        AppLog.debug("Socket On SocketError Event Bus");
        String errorData = socketErrorEvent.getData();
        if (errorData != null) {
            try {
                JSONObject jsonObj = new JSONObject(errorData);
                // The error payload must be JSON with an integer "type". If the field is missing
                // or the text is not JSON, JSONException is thrown and nothing is shown.
                int error_code = jsonObj.getInt("type");
                // Type 2 resends the arrival call; any other type shows the server message in a
                // snackbar.
                if (error_code != 2) {
                    snackbarHelper.show(binding.ivCurrentLoc, jsonObj.optString("message"));
                } else {
                    callDeliveryArrived();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while onDestroy runs once, so registration is guarded to
        // avoid registering twice.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    private void showCancelDialog(String title, String message) {
        // Ride data is cleared before the dialog appears. The dialog cannot be cancelled, so the
        // user must press OK, whose listener receives this activity.
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.str_Ok, new FoodPickUpExitDialogListener(this));
        builder.create().show();
    }

    private void callDeliveryArrived() {
        // Reads orderDetails.getId() below, so orderDetails must be set before this is called. The
        // reply goes to FoodPickUpOrderCallback.
        ApiRequest request = new ApiRequest(this, "delivery/arrived");
        request.setBaseUrl(ApiClient.devUrl4012);
        request.setListener(new FoodPickUpOrderCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("delivery_trip_id", orderDetails.getId());
        hashMap.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(hashMap);
    }

    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        // Asks for high-accuracy updates every 10 s, and accepts them as often as every 5 s.
        // checkLocationSettings builds its check from this same request, so the check matches what
        // updates will ask for.
        locationRequest.setInterval(10000); // 10 seconds
        locationRequest.setFastestInterval(5000); // 5 seconds
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    private void handleReachedPickup() {
        callDeliveryArrived();
    }

    @SuppressLint("MissingPermission")
    final void startLocationUpdates() {
        // Only logs here. If permission is actually missing, requestLocationUpdates throws a
        // SecurityException, which the catch below logs.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.debug("Permission Check");
        }
        try {
            fusedLocationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());

            // The last known location is handed to FoodPickUpLocationListener, and a failed lookup
            // to FoodPickUpFailureListener.
            Task<Location> lastLocation = fusedLocationClient.getLastLocation();
            lastLocation.addOnCompleteListener(new FoodPickUpLocationListener(this));
            lastLocation.addOnFailureListener(new FoodPickUpFailureListener(this));

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }
    /**
     * Fetch order details from server
     */
    final void fetchOrderDetails() {
        // The order is looked up by the trip id held in preferences, not by any field of this
        // activity; the reply goes to FoodPickUpOrderDetailsCallback.
        ApiRequest request = new ApiRequest(this, "order/details", 1);
        request.setBaseUrl(ApiClient.devUrl4012);
        request.setListener(new FoodPickUpOrderDetailsCallback(this));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_id", preferences.getTripId());

        request.send(hashMap);
    }

    private void setupViews() {
        // Created first because startLocationUpdates and onDestroy both use this client.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Setup bottom sheet
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.llBottomSheet);
        // The sheet stays hidden until showOrderDetails gives it a peek height and collapses it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new FoodPickUpBottomSheetCallback(this));
        // The button is enabled up front when the trip screen is 4 or 2; otherwise it waits for
        // onDriverArriving.
        binding.bottomSheet.btnReachedPickup.setEnabled(preferences.getTripScreen() == 4 || preferences.getTripScreen() == 2);

        binding.bottomSheet.ivPickUpDirections.setOnClickListener(this);
        binding.bottomSheet.ivDeliveryDirections.setOnClickListener(this);
        binding.bottomSheet.llCall.setOnClickListener(this);
        binding.bottomSheet.btnReachedPickup.setOnClickListener(this);
        binding.ivCurrentLoc.setOnClickListener(this);
    }

    @SuppressLint("MissingPermission")
    public void requestMapIfNeeded() {
        // Uses the platform MapFragment through getFragmentManager, and hands the map callback
        // this activity.
        if (googleMap == null) {
            ((MapFragment) getFragmentManager().
                    findFragmentById(R.id.map))
                    .getMapAsync(new FoodPickUpMapReadyCallback(this));
        }
    }

    /**
     * Asks the user to open the permission settings
     */
    public void showPermissionSettingsDialog() {
        // The positive button goes to FoodPickUpRetryListener and the negative one to
        // FoodPickUpDismissListener, both bound to this activity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.go_permission_settings)
                .setPositiveButton(R.string.str_go_settings, new FoodPickUpRetryListener(this))
                .setNegativeButton(R.string.str_cancel, new FoodPickUpDismissListener(this))
                .show();
    }

    @SuppressLint("MissingPermission")
    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest());

        // Checks the device settings against the same request that startLocationUpdates uses.
        // Success and failure are each handled by a listener bound to this activity.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        task.addOnSuccessListener(new FoodPickUpLocationSettingsListener(this));

        task.addOnFailureListener(new FoodPickUpResolutionFailureListener(this));

    }

    final void openWaze(String lat, String lng) {
        try {
            // The coordinates are joined with a comma and a space inside the Waze deep link, and
            // navigate=yes asks Waze to start routing at once.
            String url = "waze://?ll=" + lat + ", " + lng + "&navigate=yes";
            Intent waze = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(waze);
        } catch (ActivityNotFoundException ex) {
            // If Waze is not installed, open it in the Google Play Store
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
            startActivity(intent);
        }
    }

    void openGoogleMapsNavigation(String lat, String lng) {
        try {
            // Mode d asks for driving directions. setPackage limits the intent to the Google Maps
            // app, so if Maps is missing the exception is caught, printed and nothing opens.
            String uri = "google.navigation:q=" + lat + "," + lng + "&mode=d";
            Uri gmmIntentUri = Uri.parse(uri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String buildDirectionsUrl(LatLng from, LatLng to) {
        // The key comes from preferences, and the bundled resource is used when that entry is
        // missing or empty.
        String google_maps_api_key = preferences.getStringOrDefault("google_api_key", getString(R.string.google_maps_key));
        if (TextUtils.isEmpty(google_maps_api_key))
            google_maps_api_key = getString(R.string.google_maps_key);
        // Builds a path relative to the Retrofit base URL. For example, from (12.5, 77.1) to
        // (12.6, 77.2) gives json?origin=12.5,77.1&destination=12.6,77.2&sensor=false&key=
        // followed by the key.
        return "json?" + "origin=" +
                from.latitude +
                "," +
                from.longitude +
                "&destination=" +
                to.latitude +
                "," +
                to.longitude +
                "&sensor=false" +
                "&key=" +
                google_maps_api_key;
    }

    @SuppressLint("StaticFieldLeak")
    void drawRouteFromJson(JSONObject jsonObject) {
        // Passes the directions response to RoutePolylineCallback, built with this activity, and
        // starts it with execute.
        new RoutePolylineCallback(this, jsonObject).execute();
    }
}
