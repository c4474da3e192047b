/*
 * Runs the driver's home screen: a map with queue geofence polygons and a heat map, an
 * online/offline switch, a navigation drawer and a floating action menu for manual and token
 * bookings. onCreate binds the layout, wires click listeners and starts the asynchronous map load.
 * After that, callbacks and listeners that are handed this activity call back into methods such as
 * drawGeoFences, updateLocationDetails or fetchHeatMap. State is shared through fields
 * (currentLatLng, geoFenceModel, queueId, fabMenuOpen) and through the preferences store, where a
 * queue_number of "-1" means the driver is not in a queue. Event-bus methods receive events only
 * between registration in onStart and unregistration in onDestroy.
 */
package com.telteren.bookingnormal.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telteren.maps.tasks.AddressLookupTask;
import app.base.ui.PermissionActivity;
import app.driver.R;
import app.driver.databinding.MainActivityBinding;
import app.databinding2.OtpDialogBaseBinding;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.QueueEnterEvent;
import app.databinding.events.QueueLeaveEvent;
import app.databinding.events.GeoFenceDataUpdatedEvent;
import app.driver.events.LowBalanceEvent;
import app.driver.events.SocketConnectedEvent;
import app.driver.events.SubscriptionExpiredEvent;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.tasks.Task;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.bookingnormal.ui.activities.queue.QueueWaitingActivity;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleMyTripsListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.EarningsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.IncentivesActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.MyProfileActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.MySubscriptionActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.NotificationActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RatingsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.ReferFriendActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RenewSubscriptionListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RewardsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SelectServiceTypeActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SettingsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SummaryActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.WalletActivity;
import com.telteren.bookingnormal.ui.models.FoodHomeAPIModel;
import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;
import com.telteren.bookingnormal.ui.models.HeatMapDataModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConfUrls;
import com.telteren.core.network.ConnectionFlag;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.widget.NewOTPView;
import com.telteren.core.widget.TouchSupportMapFragment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.bumptech.glide.Glide;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Acts as its own click, map-touch and switch listener, so one onClick branches on the view id and
 * one onCheckedChanged handles the online switch.
 */
public class MainActivity extends PermissionActivity implements View.OnClickListener, TouchSupportMapFragment.setOnMapTouchListener, CompoundButton.OnCheckedChangeListener {
    int tripTypeCount = 1;
    final int dialogLimit = 6;
    /**
     * Delay in milliseconds before the runnable posted by onBackPressed runs, ending the window
     * for a second back press.
     */
    final int backPressDelayMillis = 2000;

    MainActivityBinding binding;
    /**
     * Created together with handler on the first updateLocationDetails call and reused, so
     * repeated calls post the same runnable instance.
     */
    protected Runnable handlerRunnable;
    private Handler handler;
    /**
     * Holds the most recently added fence; fencePolygons holds all of them so that a redraw can
     * remove each old polygon from the map.
     */
    private Polygon fencePolygon;
    private final List<Polygon> fencePolygons = new ArrayList<>();
    PolygonOptions polygonOptions;

    /**
     * Set by the first back press at the root of the back stack; a second press while it is still
     * true finishes the activity.
     */
    boolean exitPending = false;

    GoogleMap googleMap;
    FusedLocationProviderClient fusedLocationClient;
    /**
     * Receives the updates that keep the last known location fresh; removed in onDestroy.
     */
    final LocationCallback locationCallback = new LocationCallback() {
    };
    Marker marker;

    /**
     * Stays null until a location is stored; the shuttle and manual-booking clicks skip their
     * action while it is null, and fetchHeatMap reads it without a check.
     */
    LatLng currentLatLng;
    /**
     * True while the floating menu items are expanded; map touches, the menu button and the
     * location button close the menu first instead of doing their own action.
     */
    private boolean fabMenuOpen = false;
    /**
     * Set once this screen has shown the onboarding prompt, so later home loads don't stack it.
     */
    boolean promptShown = false;
    /**
     * Each animation is loaded on first use and then kept, so its listener is attached only once;
     * both menu items share the same instance.
     */
    private Animation fabScaleUpAnim, fabScaleDownAnim;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK is acted on, and only when fine location is
        // granted does it retry requestCurrentLocation; other results reach only the superclass.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    requestCurrentLocation();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press and closes, so the exit logic below runs only
        // with the drawer shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        try {
            // With one or no back-stack entry left, the first press only arms exitPending and
            // shows a hint, and the second press finishes; deeper stacks pop one entry instead.
            if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                if (exitPending) {
                    finish();
                    return;
                }
                exitPending = true;
                snackbarHelper.show(binding.contentMain.getRoot(), getString(R.string.str_press_back_again));
                // The Handler is created on the main thread here, so the runnable runs on the main
                // looper after backPressDelayMillis (2000 ms).
                new Handler().postDelayed(new ResetFlagRunnable(this), backPressDelayMillis);
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            // If anything above throws, the error is logged and the default back behaviour runs
            // instead.
            AppLog.error(e.toString());
            super.onBackPressed();
        }
    }

    /**
     * Required by the map-touch listener; a released touch needs no action, only the touch itself
     * closes the menu.
     */
    @Override
    public void onRelease() {

    }

    /**
     * Runs on the main thread because it changes views; it hides the alert message on any
     * LowBalanceEvent, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckForLowBalance(LowBalanceEvent event) {
        AppLog.debug("CheckForLowBalance Event Bus");
        binding.contentMain.tvAlertMessage.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckForSubscriptionExpired(SubscriptionExpiredEvent event) {
        AppLog.debug("CheckForLowBalance Event Bus");
        binding.contentMain.linSubscriptionExpired.setVisibility(View.GONE);
        binding.contentMain.llNoSubscription.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The floating menu is closed before the state change so it does not stay open over the
        // switch.
        if (fabMenuOpen) toggleFabMenu();

        // The new state is saved first, because updateOnlineToggle and changeOnlineStatus both
        // read it back from preferences.
        preferences.setOnline(isChecked);
        updateOnlineToggle();
        changeOnlineStatus(preferences.isOnline());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; drawer items open their screens, and several map
        // controls first close an open floating menu.
        if (v.getId() == R.id.linProfile) {
            MyProfileActivity.launch(this);
        } else if (v.getId() == R.id.tvHome) {
            drawerLayout.closeDrawers();
        } else if (v.getId() == R.id.tvSubscription) {
            MySubscriptionActivity.launch(this);
        } else if (v.getId() == R.id.tvReferAFriend) {
            ReferFriendActivity.start(this);
        } else if (v.getId() == R.id.tvRewards) {
            RewardsActivity.start(this);
        } else if (v.getId() == R.id.tvIncentives) {
            IncentivesActivity.start(this);
        } else if (v.getId() == R.id.llEarnings) {
            EarningsActivity.start(this);
        } else if (v.getId() == R.id.llWallet) {
            WalletActivity.start(this);
        } else if (v.getId() == R.id.tvSummary) {
            SummaryActivity.launch(this);
        } else if (v.getId() == R.id.tvShuttle) {
            // The shuttle screen needs a position, so the click does nothing until currentLatLng
            // is known.
            if (currentLatLng != null) {
                ShuttleMyTripsListActivity.start(this, currentLatLng.latitude, currentLatLng.longitude);
            }
        } else if (v.getId() == R.id.tvRatings) {
            RatingsActivity.start(this);
        } else if (v.getId() == R.id.tvUpcoming) {
            BookingUpcomingTripActivity.start(this);
        } else if (v.getId() == R.id.tvNotifications) {
            NotificationActivity.launch(this);
        } else if (v.getId() == R.id.tvHelp) {
            TripIssueListActivity.start(this);
        } else if (v.getId() == R.id.tvSettings) {
            SettingsActivity.launch(this);
        } else if (v.getId() == R.id.tvSignOut) {
            showSignOutDialog();
        } else if (v.getId() == R.id.ivClose) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (v.getId() == R.id.llSwitchServiceType) {
            SelectServiceTypeActivity.launch(this);
        } else if (v.getId() == R.id.tvLowBalanceMessage) {
            WalletActivity.start(this);
        } else if (v.getId() == R.id.linSubscriptionExpired) {
            RenewSubscriptionListActivity.start(this,false);
        } else if (v.getId() == R.id.llNoSubscription) {
            RenewSubscriptionListActivity.start(this,true);
        } else if (v.getId() == R.id.linShuttle) {
        } else if (v.getId() == R.id.btnGoOnline) {
            // The offline-pending flag is cleared before going online, and the status request is
            // sent with true directly rather than read back.
            preferences.setOfflinePending(false);
            preferences.setOnline(true);
            updateOnlineToggle();
            changeOnlineStatus(true);
        } else if (v.getId() == R.id.ivCurrentLoc) {
            // While the floating menu is open, this click only closes it; the location request
            // runs only on a click with the menu closed.
            if (fabMenuOpen)
                toggleFabMenu();
            else
                requestCurrentLocation();
        } else if (v.getId() == R.id.ivMenu) {
            if (fabMenuOpen)
                toggleFabMenu();
            else
                drawerLayout.openDrawer(GravityCompat.START);
        } else if (v.getId() == R.id.ivProfilePicture) {
            MyProfileActivity.launch(this);
        } else if (v.getId() == R.id.fabMoreOptions) {
            toggleFabMenu();
        } else if (v.getId() == R.id.llFabTokenBooking) {
            toggleFabMenu();
            showTokenBookingDialog();
        } else if (v.getId() == R.id.llFabManualBooking) {
            toggleFabMenu();
            if (currentLatLng != null) {
                confirmStartTrip(currentLatLng);
            }
        } else if (v.getId() == R.id.flQueue) {
            // A stored queue number other than "-1" means the driver is already queued, so the
            // waiting screen opens with the stored id and number; otherwise the join dialog is
            // offered.
            if (!"-1".equalsIgnoreCase(preferences.getStringOrDefault("queue_number", "-1")))
                QueueWaitingActivity.start(this,
                        preferences.getStringOrEmpty("queue_id"),
                        preferences.getStringOrEmpty("queue_number")
                );
            else
                showQueueDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which reads views from it, and before
        // setupMap.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setupViews();
        setupMap();
        // Runs last so that a launch from a notification opens the notifications screen on top of
        // the fully built home screen.
        handleNotificationIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called when onStart never registered
        // this instance.
        if (EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().unregister(this);
        // Stops the location updates delivered to locationCallback so they stop once the activity
        // is gone.
        if (fusedLocationClient != null)
            fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnteredIntoGeoFence(QueueEnterEvent event) {
        AppLog.debug("EnteredIntoGeoFence HomeFragment");
        if (!event.isJoined() && !"-1".equalsIgnoreCase(preferences.getStringOrDefault("queue_number", "-1"))) {
            binding.contentMain.queueLayout.setVisibility(View.VISIBLE);
            binding.contentMain.tvQueueViewMore.setVisibility(View.VISIBLE);
            binding.contentMain.tvQueueMessage.setText(R.string.you_are_in_queue);
        } else {
            if (event.isJoined()) {
                binding.contentMain.queueLayout.setVisibility(View.GONE);
                QueueWaitingActivity.start(this, event.getQueueId(), event.getQueueNumber());
            } else {
                binding.contentMain.queueLayout.setVisibility(View.VISIBLE);
                // Kept so that a later enterQueue sends this queue's id.
                queueId = event.getQueueId();
                binding.contentMain.tvQueueViewMore.setVisibility(View.GONE);
                binding.contentMain.tvQueueMessage.setText(getString(R.string.queue_entered_area));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveFromGeoFence(QueueLeaveEvent event) {
        AppLog.debug("EnteredIntoGeoFence HomeFragment");
        binding.contentMain.queueLayout.setVisibility(View.GONE);
        snackbarHelper.show(R.string.leave_message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with ConnectionFlag.enable in onResume so the flag is on only while this screen
        // is in the foreground.
        ConnectionFlag.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConnectionFlag.enable();
        // Header, switch and queue banner are rebuilt from preferences on every resume, because
        // other screens may have changed them in the meantime.
        updateProfileHeader();
        updateOnlineToggle();
        // Same "-1" rule as in onClick: any other stored queue number keeps the queue banner
        // visible with view more.
        if (!"-1".equalsIgnoreCase(preferences.getStringOrDefault("queue_number", "-1"))) {
            binding.contentMain.queueLayout.setVisibility(View.VISIBLE);
            binding.contentMain.tvQueueViewMore.setVisibility(View.VISIBLE);
            binding.contentMain.tvQueueMessage.setText(R.string.you_are_in_queue);
        } else {
            binding.contentMain.queueLayout.setVisibility(View.GONE);
        }

        // The floating widget service is stopped whenever this screen comes to the foreground and
        // the service is running.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class))
            stopService(new Intent(this, FloatingWidgetService.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketConnected(SocketConnectedEvent event) {
        AppLog.debug("SocketConnected Event Bus");
        // Re-posts the current geoFenceModel as it stands, null included if no queue list has been
        // assigned yet.
        GeoFenceDataUpdatedEvent geoFenceLoadedEvent = new GeoFenceDataUpdatedEvent(geoFenceModel);
        EventBusProvider.getBus().post(geoFenceLoadedEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids a second registration when onStart runs again after onStop.
        if (!EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().register(this);
    }

    @Override
    public void onTouch() {
        if (fabMenuOpen)
            toggleFabMenu();
    }

    private void showTokenBookingDialog() {
        // The dialog and OTP view are stored in fields so the submit listener, given only this
        // activity, can reach the entered token and close the dialog.
        AppCompatDialog dialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
        tokenDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        OtpDialogBaseBinding dialogBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_token_booking, null, false);
        dialog.setContentView(dialogBaseBinding.getRoot());
        tokenOtpView = new NewOTPView(this, dialogBaseBinding.otpView, null);
        if (dialog.getWindow() != null) {
            // Full-screen with a transparent background, and the keyboard is shown at once with
            // the layout resized around it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Not cancelable, so back presses and outside touches are ignored and only the cancel
        // button closes the dialog.
        dialog.setCancelable(false);

        dialogBaseBinding.btnSubmit.setOnClickListener(new OtpSubmitClickListener(this));
        dialogBaseBinding.btnCancel.setOnClickListener(new DialogCloseClickListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    final void showOnlinePrompt() {
        // Shows a one-time tap-target prompt around waveLoadingTarget with a rectangular focal;
        // the prompt finishes and dismisses itself and reports state changes to
        // MainActivityDialogListener.
        SpannableStringBuilder primarySB = new SpannableStringBuilder(getString(R.string.fab_prompt_online_primary));
        SpannableStringBuilder secondarySB = new SpannableStringBuilder(getString(R.string.fab_prompt_online_secondary));

        MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(this);
        promptBuilder.setTarget(binding.contentMain.waveLoadingTarget);

        promptBuilder.setPrimaryText(primarySB);
        promptBuilder.setSecondaryText(secondarySB);
        promptBuilder.setBackgroundColour(getResources().getColor(R.color.colorAccent));
        promptBuilder.setPrimaryTextColour(getResources().getColor(R.color.text_color));
        promptBuilder.setSecondaryTextColour(getResources().getColor(R.color.text_color));
        promptBuilder.setAutoDismiss(true);
        promptBuilder.setPromptFocal(new RectanglePromptFocal());
        promptBuilder.setAnimationInterpolator(new FastOutSlowInInterpolator());
        promptBuilder.setAutoFinish(true);
        promptBuilder.setPromptStateChangeListener(new MainActivityDialogListener(this));

        MaterialTapTargetPrompt tapTarget = promptBuilder.create();
        // create returns null when the prompt cannot be built, in which case nothing is shown.
        if (tapTarget != null)
            tapTarget.show();
    }

    private void updateProfileHeader() {
        // Joins first name, the space string resource and last name; a missing name becomes an
        // empty string rather than null.
        binding.navDrawer.tvUserName.setText(MessageFormat.format("{0}{1}{2}",
                preferences.getStringOrDefault("first_name", ""),
                getString(R.string.space),
                preferences.getStringOrDefault("last_name", "")));
        binding.navDrawer.tvUserRating.setText(preferences.getStringOrDefault("average_ratings", ""));
        // An empty user_image value passes an empty path to the loader.
        ImageLoader.loadImage(Glide.with(this),
                !TextUtils.isEmpty(preferences.getStringOrDefault("user_image", ""))
                        ? preferences.getStringOrDefault("user_image", "") : "",
                binding.navDrawer.ivUserImage);
    }

    private void changeOnlineStatus(boolean onlineStatus) {
        // Sends "ON" or "OFF" on the path keyed by the driver id; the callback gets the requested
        // status so it can act on the server's answer to that same request.
        ApiRequest apiRequest = new ApiRequest(this, "driver/change_status", 3);
        apiRequest.selectServer(ConfUrls.devUrl4002);
        apiRequest.setResponseListener(new OnlineStatusCallback(this, onlineStatus));
        HashMap<String, String> params = new HashMap<>();
        params.put("online_status", onlineStatus ? "ON" : "OFF");
        apiRequest.sendToPath(params, preferences.getStringOrEmpty("id"));
    }

    /**
     * Posts the tab update to the UI thread, so network callbacks on other threads can call it.
     */
    static void showServiceTabs(MainActivity activity, boolean isOnline) {
        activity.runOnUiThread(new ServiceTabsRunnable(activity, isOnline));
    }

    private void handleNotificationIntent() {
        // A launch intent with isForNotification true opens the notifications screen at once; the
        // extra defaults to false.
        if (getIntent().getBooleanExtra("isForNotification", false))
            NotificationActivity.launch(this);
    }

    /**
     * Updates every 10 s, never faster than every 5 s, at high accuracy. checkLocationSettings
     * uses this request to test the device settings.
     */
    final LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    /**
     * Needs geoFenceModel to be set. A redraw removes every polygon drawn before.
     */
    final void drawGeoFences() {
        // Does nothing until the map is ready.
        if (googleMap == null) return;
        for (Polygon drawn : fencePolygons) {
            drawn.remove();
        }
        fencePolygons.clear();
        // One polygon per queue, drawn from that queue's geofence coordinates with the primary
        // stroke and filled colours.
        for (GeoFenceAPIModel.Queue polygon : geoFenceModel.getQueueList()) {
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.clickable(true);
            polygonOptions.strokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
            polygonOptions.fillColor(ContextCompat.getColor(this, R.color.colorPrimaryFilled));
            polygonOptions.addAll(polygon.getGeoFenceAreaLatLongs());
            fencePolygon = googleMap.addPolygon(polygonOptions);
            // Tags each polygon as "<queueId> : <title>", e.g. queue 12 titled Airport gives "12 :
            // Airport".
            fencePolygon.setTag(polygon.getQueueId() + " : " + polygon.getTitle());
            fencePolygons.add(fencePolygon);
        }
        // The click listener is set again on every redraw; setting it replaces the earlier one.
        googleMap.setOnPolygonClickListener(new PolygonClickListener(this));
    }

    final void enterQueue() {
        // Joins the queue stored in queueId, so onEnteredIntoGeoFence must have set it first; the
        // callback handles the reply.
        ApiRequest apiRequest = new ApiRequest(this, "queue/enter");
        apiRequest.selectServer(ConfUrls.devUrl4008);
        apiRequest.setResponseListener(new QueueJoinCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("queue_id", queueId);
        params.put("vehicle_type_id", preferences.getStringOrDefault("vehicle_type_id", ""));
        apiRequest.send(params);
    }

    private void toggleFabMenu() {
        // Closing plays the scale-down animation only on items that are currently visible, then
        // clears the flag at once, before the animation ends.
        if (fabMenuOpen) {
            if (fabScaleDownAnim == null) {
                fabScaleDownAnim = AnimationUtils.loadAnimation(this, R.anim.fab_scale_down);
                fabScaleDownAnim.setAnimationListener(new MoreDotsAnimationListener(this));
            }
            if (binding.contentMain.llFabManualBooking.getVisibility() == View.VISIBLE)
                binding.contentMain.llFabManualBooking.startAnimation(fabScaleDownAnim);
            if (binding.contentMain.llFabTokenBooking.getVisibility() == View.VISIBLE)
                binding.contentMain.llFabTokenBooking.startAnimation(fabScaleDownAnim);
            fabMenuOpen = false;
        } else {
            if (fabScaleUpAnim == null) {
                fabScaleUpAnim = AnimationUtils.loadAnimation(this, R.anim.fab_scale_up);
                fabScaleUpAnim.setAnimationListener(new CloseIconAnimationListener(this));
            }
            // Manual booking appears only when street pickup is "Y" and both vehicle_id and
            // vehicle_type_id are neither empty nor the literal "null".
            if ("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("street_pickup_enabled"))) {
                if (!TextUtils.isEmpty(preferences.getStringOrEmpty("vehicle_id")) && !"null".equals(preferences.getStringOrEmpty("vehicle_id")))
                    if (!TextUtils.isEmpty(preferences.getStringOrEmpty("vehicle_type_id")) && !"null".equals(preferences.getStringOrEmpty("vehicle_type_id"))) {
                        binding.contentMain.llFabManualBooking.setVisibility(View.VISIBLE);
                        binding.contentMain.llFabManualBooking.startAnimation(fabScaleUpAnim);
                    }
            }
            // Token booking appears when its config flag is "Y"; a missing flag counts as "N".
            if ("Y".equalsIgnoreCase(preferences.getConfigString("token_booking_enabled", "N"))) {
                binding.contentMain.llFabTokenBooking.setVisibility(View.VISIBLE);
                binding.contentMain.llFabTokenBooking.startAnimation(fabScaleUpAnim);
            }
            fabMenuOpen = true;
        }
    }

    final void fetchPartnerHome() {
        // The last_updated_at value is the current time in whole seconds, e.g. 1234567 ms becomes
        // 1234.
        ApiRequest apiRequest = new ApiRequest(this, "partner/partner_home", 1);
        apiRequest.selectServer(ConfUrls.devUrl4012);
        apiRequest.setResponseListener(new FoodHomeCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("last_updated_at", String.valueOf(System.currentTimeMillis() / 1000L));
        apiRequest.send(params);
    }

    final void fetchHeatMap() {
        // Uses the request's default server and reads currentLatLng directly, so it must only be
        // called after a location is known.
        ApiRequest apiRequest = new ApiRequest(this, "driver/heatmap", 1);
        apiRequest.setResponseListener(new HeatMapCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("latitude", String.valueOf(currentLatLng.latitude));
        params.put("longitude", String.valueOf(currentLatLng.longitude));
        apiRequest.send(params);
    }

    final void fetchDriverHome() {
        // Same seconds timestamp as fetchPartnerHome, sent to the driver home endpoint;
        // HomeDataCallback handles the reply.
        ApiRequest apiRequest = new ApiRequest(this, "driver/home", 1);
        apiRequest.selectServer(ConfUrls.devUrl4002);
        apiRequest.setResponseListener(new HomeDataCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("last_updated_at", String.valueOf(System.currentTimeMillis() / 1000L));
        apiRequest.send(params);
    }

    final void fetchQueueList() {
        // The queue list depends on the vehicle type, so no request is made while vehicle_type_id
        // is empty or the literal "null".
        if (!TextUtils.isEmpty(preferences.getStringOrEmpty("vehicle_type_id"))
                && !"null".equals(preferences.getStringOrEmpty("vehicle_type_id"))) {
            ApiRequest apiRequest = new ApiRequest(this, "queue/list", 1);
            apiRequest.selectServer(ConfUrls.devUrl4008);
            apiRequest.setResponseListener(new GeoFenceCallback(this));
            HashMap<String, String> params = new HashMap<>();
            params.put("driver_id", preferences.getStringOrEmpty("id"));
            params.put("vehicle_type_id", preferences.getStringOrDefault("vehicle_type_id", ""));
            apiRequest.send(params);
        }
    }

    private void setupViews() {
        // Assigned first, because onBackPressed and the drawer clicks use this field.
        drawerLayout = binding.drawerLayout;
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        updateOnlineToggle();
        // Counts the enabled services among five config flags, a missing flag counting as "N";
        // e.g. taxi and rental "Y" gives 2 and shows the switch, taxi alone gives 1 and hides it.
        int enabledServiceCount = "Y".equalsIgnoreCase(preferences
                .getConfigString("taxi_enabled", "N")) ? 1 : 0;
        enabledServiceCount = "Y".equalsIgnoreCase(preferences
                .getConfigString("rental_enabled", "N")) ? enabledServiceCount + 1 : enabledServiceCount;
        enabledServiceCount = "Y".equalsIgnoreCase(preferences
                .getConfigString("outstation_enabled", "N")) ? enabledServiceCount + 1 : enabledServiceCount;
        enabledServiceCount = "Y".equalsIgnoreCase(preferences
                .getConfigString("parcel_delivery_enabled", "N")) ? enabledServiceCount + 1 : enabledServiceCount;
        enabledServiceCount = "Y".equalsIgnoreCase(preferences
                .getConfigString("food_delivery_enabled", "N")) ? enabledServiceCount + 1 : enabledServiceCount;

        binding.navDrawer.llSwitchServiceType.setVisibility(enabledServiceCount > 1 ? View.VISIBLE : View.GONE);
        binding.navDrawer.linProfile.setOnClickListener(this);
        binding.navDrawer.tvHome.setOnClickListener(this);
        binding.navDrawer.tvSubscription.setOnClickListener(this);
        binding.navDrawer.llWallet.setOnClickListener(this);
        binding.navDrawer.tvShuttle.setOnClickListener(this);
        binding.navDrawer.tvRatings.setOnClickListener(this);
        binding.navDrawer.tvUpcoming.setOnClickListener(this);
        binding.navDrawer.tvBroadcast.setOnClickListener(this);
        binding.navDrawer.tvNotifications.setOnClickListener(this);
        binding.navDrawer.tvHelp.setOnClickListener(this);
        binding.navDrawer.tvSettings.setOnClickListener(this);
        binding.navDrawer.tvSignOut.setOnClickListener(this);
        binding.navDrawer.llEarnings.setOnClickListener(this);
        binding.navDrawer.tvIncentives.setOnClickListener(this);
        binding.navDrawer.ivClose.setOnClickListener(this);
        binding.navDrawer.tvReferAFriend.setOnClickListener(this);
        binding.navDrawer.tvRewards.setOnClickListener(this);
        binding.navDrawer.llSwitchServiceType.setOnClickListener(this);
        binding.navDrawer.tvSummary.setOnClickListener(this);
        binding.contentMain.currentLocFab.setOnClickListener(this);
        binding.contentMain.btnGoOnline.setOnClickListener(this);
        binding.contentMain.ivMenu.setOnClickListener(this);
        binding.contentMain.ivProfilePicture.setOnClickListener(this);
        binding.contentMain.tvAlertMessage.setOnClickListener(this);
        binding.contentMain.linSubscriptionExpired.setOnClickListener(this);
        binding.contentMain.llNoSubscription.setOnClickListener(this);
        binding.contentMain.fabMoreOptions.setOnClickListener(this);
        binding.contentMain.flQueue.setOnClickListener(this);
        binding.contentMain.llFabTokenBooking.setOnClickListener(this);
        binding.contentMain.llFabManualBooking.setOnClickListener(this);
        binding.contentMain.linShuttle.setOnClickListener(this);
        // The switch listener is attached after updateOnlineToggle above, which also re-attaches
        // it at its own end.
        binding.contentMain.switchOnline.setOnCheckedChangeListener(this);

        // Each optional drawer item is visible only when its config flag is "Y".
        binding.navDrawer.tvReferAFriend.setVisibility("Y".equalsIgnoreCase(preferences.getConfigString("referral_enabled", "N")) ? View.VISIBLE : View.GONE);
        binding.navDrawer.tvUpcoming.setVisibility("Y".equalsIgnoreCase(preferences.getConfigString("scheduled_ride", "N")) ? View.VISIBLE : View.GONE);
        binding.navDrawer.tvBroadcast.setVisibility("Y".equalsIgnoreCase(preferences.getConfigString("broadcast_enabled", "N")) ? View.VISIBLE : View.GONE);
        binding.navDrawer.tvIncentives.setVisibility("Y".equalsIgnoreCase(preferences.getConfigString("display_incentive_section", "N")) ? View.VISIBLE : View.GONE);
        binding.navDrawer.tvRewards.setVisibility("Y".equalsIgnoreCase(preferences.getConfigString("reward_enabled", "N")) ? View.VISIBLE : View.GONE);

        showServiceTabs(this, true);
        binding.contentMain.viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // Builds the version label from the version string, the number 1, the dot string and
        // "1.0".
        binding.navDrawer.tvVersion.setText(MessageFormat.format("{0}{1}{2}{3}", getString(R.string.version), String.valueOf(1), getString(R.string.dot), "1.0"));
        // Each creation clears the stored location rows and resets trip state, so the home screen
        // starts with no trip in progress.
        getContentResolver().delete(YelowTaxiDBProvider.locationUri, null, null);
        preferences.setOnTrip(false);
        preferences.setNewRequestStartTime(0L);
        preferences.resetTracking();
    }

    final void requestCurrentLocation() {
        // Hands the permission check to the base class; ActivityPanelListener receives its
        // outcome.
        checkPermissions(new ActivityPanelListener(this));
    }

    private void setupMap() {
        if (googleMap == null) {
            // The layout must hold a TouchSupportMapFragment with id map, or the cast or the call
            // on it fails.
            TouchSupportMapFragment mapFragment = (TouchSupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // The map is ready only when MainMapReadyCallback runs, so googleMap stays null until
            // then and map-drawing methods must check it.
            mapFragment.getMapAsync(new MainMapReadyCallback(this));
            mapFragment.setOnMapTouchListener(this);
        }
    }

    private void showSignOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_out);
        builder.setMessage(R.string.signout_message);
        // Cancel only dismisses; OK goes to ShowSettingsDialogListener, which receives this
        // activity.
        builder.setNegativeButton(R.string.str_cancel, new DismissActivityDialogListener(this));
        builder.setPositiveButton(R.string.str_Ok, new ShowSettingsDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    final void logout() {
        // Sends user type "D" with the stored id; the error view set here is used for failures of
        // this request.
        ApiRequest apiRequest = new ApiRequest(this, "user/logout");
        apiRequest.selectServer(ConfUrls.devUrl4000);
        apiRequest.setErrorView(1, binding.getRoot());
        apiRequest.setResponseListener(new LogoutCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", preferences.getStringOrEmpty("id"));
        params.put("user_type", "D");
        apiRequest.send(params);
    }

    final void updateOnlineToggle() {
        // The listener is detached while setChecked runs so that syncing the switch does not fire
        // onCheckedChanged, which would save the state and send another status request.
        binding.contentMain.switchOnline.setOnCheckedChangeListener(null);
        if (preferences.isOnline()) {
            binding.contentMain.switchOnline.setChecked(true);
            binding.contentMain.tvOffline.setVisibility(View.GONE);
            binding.contentMain.tvOnline.setVisibility(View.VISIBLE);
            // When online, the map's blocking overlay is hidden; when offline it is shown.
            binding.contentMain.viewDisableMap.setVisibility(View.GONE);
        } else {
            binding.contentMain.switchOnline.setChecked(false);
            binding.contentMain.tvOffline.setVisibility(View.VISIBLE);
            binding.contentMain.tvOnline.setVisibility(View.GONE);
            binding.contentMain.viewDisableMap.setVisibility(View.VISIBLE);
        }
        binding.contentMain.switchOnline.setOnCheckedChangeListener(this);
    }

    private void showQueueDialog() {
        // A join dialog already on screen is not stacked with a second one.
        if (queueDialog != null && queueDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.enter_in_queue);
        builder.setMessage(R.string.enter_in_queue_message);
        builder.setNegativeButton(R.string.no, new QueueTimeDialogListener(this));
        builder.setPositiveButton(R.string.yes, new DialogOkNavigationListener(this));
        queueDialog = builder.create();
        queueDialog.show();
    }

    public void startPingServiceIfNotRunning() {
        boolean isServerRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.debug("Server Running : " + isServerRunning);
        // Starts PingService only when it is not already running.
        if (isServerRunning) return;
        startService(new Intent(this, PingService.class));
    }

    public void openDrawerWithWalletPrompt() {
        drawerLayout.openDrawer(GravityCompat.START);
        // The prompt runnable is posted 500 ms after the drawer starts opening.
        new Handler().postDelayed(new FabPromptRunnable(this), 500);
    }

    public void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.go_permission_settings);
        // Go to settings is handled by MainDialogRetryListener, cancel by
        // DismissOnlyDialogListener.
        builder.setPositiveButton(R.string.str_go_settings, new MainDialogRetryListener(this));
        builder.setNegativeButton(R.string.str_cancel, new DismissOnlyDialogListener(this));
        builder.show();
    }

    public void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(createLocationRequest());
        // Checks the device settings against the request from createLocationRequest; success and
        // failure each go to their own listener.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new MainLocationSettingsSuccessListener(this));
        task.addOnFailureListener(new LocationSettingsFailureListener(this));
    }

    public void stopPingService() {
        stopService(new Intent(this, PingService.class));
    }

    void requestTokenBooking(String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("token", token);
        // Sends the driver id and the entered token; MainTokenBookingCallback handles the reply.
        ApiRequest apiRequest = new ApiRequest(this, "trip/token_booking");
        apiRequest.selectServer(ConfUrls.devUrl4006);
        apiRequest.setResponseListener(new MainTokenBookingCallback(this));
        apiRequest.send(params);
    }

    void showTripTypeBanner(int tripType) {
        // Maps trip type codes 1, 2, 3, 5, 7 and 8 to a label and background colour; any other
        // code leaves the banner as it was.
        switch (tripType) {
            case 1:
                setBannerStyle(R.string.trip_type_normal, R.color.colorGreenHome, R.color.white);
                break;
            case 2:
                setBannerStyle(R.string.trip_type_rental, R.color.colorNewBlueDark, R.color.white);
                break;
            case 3:
                // Corporate and outstation share the purple background, as food and parcel
                // delivery share orange.
                setBannerStyle(R.string.trip_type_corporate, R.color.colorNewPurple, R.color.white);
                break;
            case 5:
                setBannerStyle(R.string.trip_type_outstation, R.color.colorNewPurple, R.color.white);
                break;
            case 7:
                setBannerStyle(R.string.trip_type_food_delivery, R.color.colorNewOrange, R.color.white);
                break;
            case 8:
                setBannerStyle(R.string.trip_type_parcel_delivery, R.color.colorNewOrange, R.color.white);
                break;
            default:
                break;
        }
    }

    /**
     * Takes the queue id as a parameter instead of reading the queueId field, so it can leave a
     * queue other than the last one entered.
     */
    void leaveQueue(String queueId) {
        ApiRequest apiRequest = new ApiRequest(this, "queue/leave");
        apiRequest.selectServer(ConfUrls.devUrl4008);
        apiRequest.setResponseListener(new QueueLeaveCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("queue_id", queueId);
        params.put("vehicle_type_id", preferences.getStringOrDefault("vehicle_type_id", ""));
        apiRequest.send(params);
    }

    private void confirmStartTrip(LatLng latLng) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.start_trip);
        builder.setMessage(R.string.start_trip_confirmation_message);
        builder.setNegativeButton(R.string.str_cancel, new DismissActivityDialogListener(this));
        // The chosen position is handed to the OK listener, which is the only path to the manual
        // trip start here.
        builder.setPositiveButton(R.string.str_Ok, new LatLngConfirmDialogListener(this, latLng));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public static void start(Activity context) {
        Intent starter = new Intent(context, MainActivity.class);
        // CLEAR_TOP brings a running instance to the front and closes the activities above it
        // instead of stacking a new copy.
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(starter);
    }

    /**
     * All three arguments are resource ids: the text, the background colour and the text colour.
     */
    private void setBannerStyle(int trip_type_normal, int colorGreenHome, int white) {
        binding.contentMain.tvTripType.setText(trip_type_normal);
        binding.contentMain.tvTripType.setBackgroundColor(ContextCompat.getColor(this, colorGreenHome));
        binding.contentMain.tvTripType.setTextColor(ContextCompat.getColor(this, white));
    }

    void updateLocationDetails(int delay) {
        // Without fine location permission it only logs and returns, before any progress dialog is
        // shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppLog.debug("Permission Check");
            return;
        }
        showProgressDialog();
        // The handler and runnable are made once; each later call posts the same runnable again
        // after delay milliseconds.
        if (handler == null) {
            handler = new Handler();
            handlerRunnable = new LocationUpdateRunnable(this);
        }
        handler.postDelayed(handlerRunnable, delay);
    }

    void searchNearbyLocation(LatLng latLng) {
        showProgressDialogWithMessage(getString(R.string.str_finding_location));
        // Shows a progress message and looks up the address for the given point;
        // AddressLookupCallback receives the same point along with the result.
        AddressLookupTask lookupTask = new AddressLookupTask(this, latLng.latitude, latLng.longitude);
        lookupTask.setCallback(new AddressLookupCallback(this, latLng));
        lookupTask.fetchAddress();
    }

    void addHeatMapOverlay(List<HeatMapDataModel> heatMapDataList) {
        try {
            List<LatLng> locationList = new ArrayList<>();
            for (HeatMapDataModel model : heatMapDataList)
                locationList.add(new LatLng(model.getLat(), model.getLng()));
            // Returns before building the tile provider, because the heat map builder does not
            // accept an empty point list.
            if (locationList.size() == 0) {
                return;
            }
            HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
            builder.data(locationList);
            // Radius is in pixels; each call adds another overlay and leaves earlier ones on the
            // map.
            builder.radius(20);
            HeatmapTileProvider heatMapData = builder.build();
            // Add a tile overlay to the map, using the heat map tile provider.
            googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(heatMapData));
        } catch (Exception exception) {
            // Any failure, including a map that is not ready yet, is only printed and the overlay
            // is skipped.
            exception.printStackTrace();
        }
    }

    void showTripNotification(Context context, String message, String title) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The sound comes from the app's raw resource through an android.resource URI built from
        // the package name.
        final String soundPath = "android.resource://" + getPackageName() + "/" + R.raw.notification_sound;
        Uri soundUri = Uri.parse(soundPath);
        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? R.drawable.ic_notification : R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setSound(soundUri);
        // From API 26 a channel is needed; the same channel id is created on each call, and its
        // description is the latest message.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = getString(R.string.app_name) + "_trip";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(message);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(notificationChannel.getId());
        }
        // Always uses notification id 1, so each new trip notification replaces the one before.
        manager.notify(1, notificationBuilder.build());
    }

    void startManualTrip(double latitude, double longitude, String searchKeyword) {
        // Starts a trip at the given point with the resolved address as the pickup text, empty
        // notes and the stored vehicle ids.
        ApiRequest apiRequest = new ApiRequest(this, "trip/manual_start");
        apiRequest.selectServer(ConfUrls.devUrl4006);
        apiRequest.setResponseListener(new TripStartCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("pickup_location", searchKeyword);
        params.put("pickup_latitude", String.valueOf(latitude));
        params.put("pickup_longitude", String.valueOf(longitude));
        params.put("notes", "");
        params.put("vehicle_type_id", preferences.getStringOrDefault("vehicle_type_id", ""));
        params.put("vehicle_id", preferences.getStringOrDefault("vehicle_id", ""));
        apiRequest.send(params);
    }

    /**
     * Public and assigned in setupViews; read by onBackPressed and the drawer clicks.
     */
    public DrawerLayout drawerLayout;
    /**
     * Wraps the OTP input of the token dialog; replaced each time the dialog is shown.
     */
    NewOTPView tokenOtpView;
    /** The token dialog itself, closed once its token has started a trip. */
    AppCompatDialog tokenDialog;
    FoodHomeAPIModel homeModel;
    /**
     * Read by drawGeoFences and onSocketConnected.
     */
    GeoFenceAPIModel geoFenceModel;
    /**
     * Kept so showQueueDialog can tell whether its dialog is still showing.
     */
    private AlertDialog queueDialog;
    /**
     * Set by onEnteredIntoGeoFence and sent by enterQueue.
     */
    String queueId;
}
