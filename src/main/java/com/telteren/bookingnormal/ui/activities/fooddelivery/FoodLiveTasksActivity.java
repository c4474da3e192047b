/*
 * Drives the live-tracking screen for an active food-delivery task. onCreate hides the bottom
 * sheet, requests the map asynchronously and marks the user as on a trip. loadOrderDetails posts
 * the stored trip id, and populateTrackingUi draws vendor and customer markers, maps the server
 * delivery status onto a locally stored step, and reveals the pickup or drop-off part of the sheet
 * from that step. The pickup and deliver sub-screens report back through onActivityResult, which
 * advances to the drop-off layout and finally to the main screen. Cancellations arrive as EventBus
 * events between onStart and onDestroy. Every cancellation dialog clears the stored ride data
 * before it offers its single exit button.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.resources.DimenRes;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.platform.client.databinding.FoodLiveTasksBinding;
import app.databinding.events.AdminCancelEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.UserCancelEvent;
import app.booking.driver.events.VendorRejectedEvent;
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
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.OrderDetailsModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.core.content.ContextCompat;

public class FoodLiveTasksActivity extends PermissionActivity implements View.OnClickListener {

    FoodLiveTasksBinding binding;
    /**
     * Stays null until a map is assigned; loadMap requests one only while it is null.
     * populateTrackingUi and moveCameraToBounds use it without a null check.
     */
    GoogleMap googleMap;

    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Created in initViews. requestLocation and onDestroy both use it, so initViews must run
     * before either.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Receives the updates that keep the last known location fresh; removed in onDestroy.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
    };

    /**
     * The three request codes must stay distinct, because onActivityResult tells the returning
     * screen apart only by them.
     */
    private final int locationPermissionRequest = 520;
    private final int pickupRequest = 521;
    private final int deliverRequest = 522;

    /**
     * Must be set before populateTrackingUi or moveCameraToBounds runs, since both dereference it
     * and its vendor details directly.
     */
    OrderDetailsModel orderDetails;

    /**
     * Asks for updates every 10 s, at most every 5 s, at high accuracy. checkLocationSettings
     * builds from the same request, so the settings check matches what requestLocation actually
     * asks for.
     */
    private LocationRequest createLocationRequest() {

        LocationRequest request = new LocationRequest();

        request.setInterval(10 * 1000);
        request.setFastestInterval(5 * 1000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        return request;
    }

    final void requestLocation() {
        // A missing permission is only logged here. The request still goes ahead, and the
        // SecurityException it raises is handled by the catch below.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            AppLog.log("Permission Check");
        }
        try {

            // Updates go to locationCallback on the main looper. The one-off last-location task
            // reports success or failure to the two listeners added below.
            fusedLocationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.getMainLooper());

            Task<Location> locationTask = fusedLocationClient.getLastLocation();

            locationTask.addOnCompleteListener(new FoodLiveTasksLocationListener(this));

            locationTask.addOnFailureListener(new FoodLiveTasksFailureListener(this));

        } catch (SecurityException ex) {
            // On a permission failure the progress dialog is dismissed, so the screen does not
            // stay blocked.
            hideProgressDialog();
            Log.e("Exception: %s", ex.getMessage());
        }
    }

    final void loadOrderDetails() {

        ApiRequest request = new ApiRequest(
                this,
                "order/details",
                1
        );

        request.selectServer(ApiClient.devUrl4012);

        request.setResponseListener(new FoodLiveTasksOrderCallback(this));

        HashMap<String, String> map = new HashMap<>();

        // The order is identified by the trip id saved in preferences, not by an intent extra.
        map.put("order_id", preferences.getTripId());

        request.send(map);
    }

    private void initViews() {

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.rootLayout);

        // The sheet starts hidden and stays hidden until populateTrackingUi picks a step that
        // shows it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Only the pickup container is clickable at first; showDeliveryTrackingLayout wires the
        // deliver container later.
        binding.bottomSheet.pickupContainer.setOnClickListener(this);

        bottomSheetBehavior.setBottomSheetCallback(new FoodLiveTasksSheetCallback(this));

    }

    private void fitRouteToMap() {
        checkPermissions(new FoodLiveTasksStateListener(this));
    }

    final void populateTrackingUi() {

        if (orderDetails.getVendorDetails().getLocation() != null) {
            binding.bottomSheet.pickupTitle.setText(orderDetails.getVendorDetails().getLocation().getTitle());
            binding.bottomSheet.pickupAddress.setText(orderDetails.getVendorDetails().getLocation().getAddress());
            // Coordinates arrive as strings. A null or non-numeric value throws from
            // Double.parseDouble here, because this method has no try block as moveCameraToBounds
            // has.
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_restaurant_marker))
                    .position(new LatLng(
                            Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLatitude()),
                            Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLongitude())
                    )));
        }

        if (orderDetails.getDeliveryLocationDetails() != null) {

            if (TextUtils.isEmpty(orderDetails.getDeliveryLocationDetails().getTitle())) {
                binding.bottomSheet.deliverTitle.setText(orderDetails.getCustomerDetails().getFirstName());
            } else {
                binding.bottomSheet.deliverTitle.setText(orderDetails.getDeliveryLocationDetails().getTitle());
            }

            binding.bottomSheet.deliverAddress.setText(orderDetails.getDeliveryLocationDetails().getAddress());
            googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_customer_marker))
                    .position(new LatLng(
                            Double.parseDouble(orderDetails.getDeliveryLocationDetails().getLatitude()),
                            Double.parseDouble(orderDetails.getDeliveryLocationDetails().getLongitude())
                    )));
        }

        binding.bottomSheet.pickupJobNo.setText(orderDetails.getOrderNumber());
        binding.bottomSheet.deliverJobNo.setText(orderDetails.getOrderNumber());

        // A vendor status of "4" means the vendor cancelled. It shows the cancellation dialog and
        // returns early, so the sheet is not changed and the route is not fitted.
        if ("4".equals(orderDetails.getCurrentVendorStatus())) {
            showAlertDialog(getString(StringRes.request_cancelled), getString(StringRes.vendor_cancel_request_text));
            return;
        }

        // Map the server's delivery status onto the locally stored task step
        switch (orderDetails.getCurrentDeliveryStatus()) {
            // Cases "3", "8", "9", "10" and "11" only show a dialog and then fall through to the
            // step switch and fitRouteToMap. A status not listed, such as "2", leaves the stored
            // step unchanged.
            case "1":
            case "4":
                preferences.setTripScreen(3);
                break;
            case "3":
            case "9":
                showAlertDialog(getString(StringRes.request_cancelled), getString(StringRes.order_already_cancelled));
                break;
            case "5":
                preferences.setTripScreen(4);
                break;
            case "6":
                preferences.setTripScreen(2);
                break;
            case "7": {
                int deliveryStatus = preferences.getTripScreen();
                // Jumps to step 6 only from steps 1 to 4, so a later stored step is kept. For
                // example, stored 3 becomes 6, while stored 7 stays 7.
                if (deliveryStatus == 1 || deliveryStatus == 2 || deliveryStatus == 3 || deliveryStatus == 4) {
                    preferences.setTripScreen(6);
                }
                break;
            }
            case "8":
                showAlertDialog(getString(StringRes.order_status_delivered), getString(StringRes.order_already_delivered));
                break;
            case "10":
                showAlertDialog(getString(StringRes.request_cancelled), getString(StringRes.user_cancel_request_text));
                break;
            case "11":
                showAlertDialog(getString(StringRes.request_cancelled), getString(StringRes.user_cancel_request_text_admin));
                break;
        }

        // Steps 2 to 4 show the pickup card peeking, and steps 6 and 7 switch to the drop-off
        // layout. Any other value leaves the sheet in its current state, hidden on first load.
        switch (preferences.getTripScreen()) {
            case 2:
            case 3:
            case 4:
                // The peek height is the pickup card's measured height plus a fixed dimension.
                // getHeight returns 0 if the card has not been laid out yet, leaving only the
                // dimension.
                bottomSheetBehavior.setPeekHeight(binding.bottomSheet.pickUpCard.getHeight() + (int) getResources().getDimension(DimenRes._6sdp));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheetBehavior.setHideable(false);
                break;
            case 6:
            case 7:
                showDeliveryTrackingLayout();
                break;
        }

        fitRouteToMap();

    }

    /**
     * Replaces the pickup card with the drop-off card and keeps the sheet collapsed and
     * non-hideable. It is reached from populateTrackingUi for steps 6 and 7 and after a successful
     * pickup result.
     */
    private void showDeliveryTrackingLayout() {

        binding.bottomSheet.pickUpCard.setVisibility(View.GONE);

        binding.bottomSheet.rootLayout.setBackgroundResource(DrawableRes.gradient_task_item_home);

        binding.bottomSheet.pickupLeftContainer.setVisibility(View.INVISIBLE);

        binding.bottomSheet.deliverLeftContainer.setVisibility(View.VISIBLE);

        binding.bottomSheet.dropOffCard.setVisibility(View.VISIBLE);

        bottomSheetBehavior.setPeekHeight(binding.bottomSheet.deliverContainer.getHeight() + (int) getResources().getDimension(DimenRes._20sdp));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setHideable(false);

        binding.bottomSheet.deliverContainer.setOnClickListener(this);

    }

    private void setupToolbar() {

        setSupportActionBar(binding.toolbarLayout.toolbar);

        binding.toolbarLayout.tvTitle.setText(StringRes.live_tasks);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            // No up arrow is shown, so the toolbar gives no back navigation from this screen.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

    }

    /**
     * Checks the device location settings against the same request that requestLocation uses, with
     * success and failure handled by the two listeners below.
     */
    public void checkLocationSettings() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(createLocationRequest());

        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());

        task.addOnSuccessListener(new FoodLiveTasksLocationSettingsListener(this));

        task.addOnFailureListener(new FoodLiveTasksResolvableFailureListener(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == locationPermissionRequest) {
            // The map re-fits and the my-location layer turns on only when the result is OK and
            // fine location is now granted. That check must precede setMyLocationEnabled, which
            // needs the permission.
            if (resultCode == Activity.RESULT_OK
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                fitRouteToMap();
                googleMap.setMyLocationEnabled(true);
            }
        } else if (requestCode == pickupRequest) {

            if (resultCode == RESULT_OK) {
                showDeliveryTrackingLayout();
            }

        } else if (requestCode == deliverRequest) {

            // A completed delivery returns to the main screen and finishes this one.
            if (resultCode == RESULT_OK) {
                MainActivity.start(this);
                finish();
            }

        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // These ids must be those of the pickup and deliver containers that receive this listener.
        if (id == ViewIds.llPickup) {

            FoodPickUpActivity.start(this, pickupRequest);

        } else if (id == ViewIds.llDeliver) {

            FoodDeliverActivity.start(this, deliverRequest);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_food_live_tasks);

        initViews();

        setupToolbar();

        loadMap();

        // Marks the user as on a trip as soon as the screen is created, before any order data
        // arrives.
        preferences.setOnTrip(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(MenuIds.menu_live_tasks, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        // Stops the updates started in requestLocation, so the callback is not kept alive after
        // the activity is gone.
        fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The map action only collapses the sheet. The notifications action does nothing here, and
        // both fall through to the superclass.
        if (item.getItemId() == ViewIds.actionMap) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (item.getItemId() == ViewIds.actionNotifications) {

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Of the three cancellation handlers, only the admin one shows the message carried by the
     * event. Each goes through showAlertDialog, which clears ride data first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByAdmin(AdminCancelEvent event) {
        AppLog.log("Socket on Rid Cancelled By User");
        showAlertDialog(getString(StringRes.request_cancelled), event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByUser(UserCancelEvent event) {
        AppLog.log("Socket on Rid Cancelled By User");
        showAlertDialog(getString(StringRes.request_cancelled), getString(StringRes.user_cancel_request_text));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRideCancelledByVendor(VendorRejectedEvent event) {
        AppLog.log("Socket on Rid Cancelled By User");
        showAlertDialog(getString(StringRes.request_cancelled), getString(StringRes.vendor_cancel_request_text));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard prevents a second registration on a repeated onStart, which EventBus rejects
        // with an exception.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    /**
     * Starts PingService only when it is not already running, so repeated calls do not start it
     * again.
     */
    public void startPingService() {

        boolean serviceRunning = AppUtils.isServiceRunning(this, PingService.class);

        AppLog.log("Server Running : " + serviceRunning);

        if (serviceRunning) {
            return;
        }

        startService(new Intent(this, PingService.class));
    }

    public void loadMap() {

        // The map fragment in the layout must be a framework MapFragment for this cast to succeed.
        if (googleMap == null) {
            ((MapFragment) getFragmentManager().findFragmentById(ViewIds.map))
                    .getMapAsync(new FoodLiveTasksMapReadyCallback(this));
        }

    }

    public void showLocationPermissionDialog() {

        new AlertDialog.Builder(this)
                .setMessage(StringRes.go_permission_settings)
                .setPositiveButton(StringRes.str_go_settings, new FoodLiveTasksRetryListener(this))
                .setNegativeButton(StringRes.str_cancel, new FoodLiveTasksDismissListener(this))
                .show();
    }

    public static void start(Activity context) {
        Intent intent = new Intent(context, FoodLiveTasksActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds bounds from the vendor point, the delivery point and the optional current position,
     * then fits the camera to the full screen size. Padding is 20% of the screen width, so 1080 px
     * gives 216 px. With no points, bounds building throws; that failure, parse errors and map
     * errors are all caught and logged, leaving the camera where it was.
     */
    void moveCameraToBounds(LatLng latLng) {

        try {
            LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();

            if (orderDetails.getVendorDetails().getLocation() != null) {
                latLngBounds.include(new LatLng(
                        Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLatitude()),
                        Double.parseDouble(orderDetails.getVendorDetails().getLocation().getLongitude())
                ));
            }

            if (orderDetails.getDeliveryLocationDetails() != null) {
                latLngBounds.include(new LatLng(
                        Double.parseDouble(orderDetails.getDeliveryLocationDetails().getLatitude()),
                        Double.parseDouble(orderDetails.getDeliveryLocationDetails().getLongitude())
                ));
            }

            if (latLng != null) {
                latLngBounds.include(latLng);
            }

            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int padding = (int) (width * 0.20);

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), width, height, padding);

            googleMap.moveCamera(cu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAlertDialog(String title, String message) {

        // Ride data is cleared before the dialog appears, so the stored step and trip are already
        // gone by the time the user reads the message.
        preferences.clearRideData();

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        // The dialog cannot be dismissed with back or an outside tap, so the OK button and its
        // exit listener are the only way out.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(StringRes.str_Ok, new FoodLiveTasksExitListener(this));
        builder.create().show();
    }

}
