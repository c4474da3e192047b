/*
 * Keeps a driver's live connection running as a sticky foreground service: each start records an
 * open online-time row, opens a Socket.IO connection whose event names map to listener objects
 * given this service, and schedules location pings through LocationUpdateTask. Every fix passes
 * through onLocationChanged, which advances pickup, shuttle-stop and destination states kept in
 * AppPreferences, stores trip points through the content provider, and emits updateLocation plus,
 * on every fifth fix, updateHours. Event-bus subscriptions let screens send chat, queue and ride
 * events over the same socket. The session must be created in onStartCommand before any other
 * method runs, because nearly all of them read or write it.
 */
package com.telteren.bookingnormal.service;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.telteren.bookingnormal.database.TripDbColumns;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolNewRequestActivity;
import com.telteren.bookingnormal.ui.models.GeoFenceAPIModel;
import com.telteren.bookingnormal.ui.models.LatLngModel;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.bookingnormal.ui.models.TripLocation;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.TimeUtils;
import app.resources.DrawableRes;
import app.databinding.MipmapRes;
import app.databinding.RawRes;
import app.databinding.StringRes;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.ChatMessageSendEvent;
import app.databinding.events.CancelRideEvent;
import app.databinding.events.DecreaseLocationUpdatesEvent;
import app.databinding.events.DestinationArrivedEvent;
import app.databinding.events.DriverAcceptedEvent;
import app.databinding.events.DriverArrivedEvent;
import app.databinding.events.DriverArrivingEvent;
import app.databinding.events.DriverCancelEvent;
import app.databinding.events.DriverCancelledEvent;
import app.databinding.events.DriverLocationEvent;
import app.databinding.events.GeoFenceDataUpdatedEvent;
import app.databinding.events.QueueEnterEvent;
import app.databinding.events.QueueLeaveEvent;
import app.databinding.events.QueueNumberRequestEvent;
import app.databinding.events.RideCompletedEvent;
import app.databinding.events.RideStartedEvent;
import app.databinding.events.RouteChangeEvent;
import app.databinding.events.SocketErrorEvent;
import app.databinding.events.TripAlreadyCancelledEvent;
import app.databinding.events.UserCancelEvent;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.WebSocket;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance owns one socket and one location client; a second onStartCommand replaces both
 * rather than adding to them.
 */
public class PingService extends Service {


    /**
     * Picked by setUpLocationService when no trip is active, that is, when the session is not on a
     * trip and the stored trip id is "-1".
     */
    private final int DEFAULT_FREQUENCY = 30 * 1000;  // 30 second default tracking frequency
    /**
     * Used by setUpLocationService when a trip is active or any trip id is stored, and again by
     * handleOnRequestAccepted once a ride is accepted.
     */
    private final int ON_TRIP_DEFAULT_FREQUENCY = 10 * 1000;  // 10 second default tracking frequency
    /**
     * Id under which startForegroundNotification posts the cached notification; being public,
     * other classes can refer to it.
     */
    public static final int NOTIFICATION_ID = 1337;

    /**
     * Stays null if the service stops for missing location permission before initSocket runs;
     * every use outside initSocket and its listener helpers checks it for null first.
     */
    private Socket mSocket;
    /**
     * Static, so it is built once per process and every later getNotification call returns the
     * same object whatever context is passed.
     */
    private static Notification notification;

    /**
     * Assigned in setUpLocationService before the permission check, so it is set once
     * onStartCommand has run even if the service then stops itself.
     */
    FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * onDestroy removes location updates only when this callback has been set.
     */
    LocationCallback locationCallback;
    /**
     * Created in onStartCommand; the location, queue, socket and database helpers all read trip
     * and config state from it, so none of them may run before the first start command.
     */
    AppPreferences session;
    /**
     * Counts on each call to updateOnlineHoursInSocket whether or not the socket is connected, and
     * is reset to 0 when it reaches 5.
     */
    private int onlineHoursUpdateCount; // online hours are sent to the socket on every fifth update
    /**
     * Written at the top of onLocationChanged, before the login check, and read later by the
     * route-deviation check in the same call.
     */
    LatLng mLatestCurrentLatLng;
    /**
     * Null until a GeoFenceDataUpdatedEvent arrives; both queue checks treat null as having no
     * geofences and return false.
     */
    private GeoFenceAPIModel geoFenceAPIModel;


    /**
     * Only logs; all setup lives in onStartCommand, which Android may call several times on the
     * same instance.
     */
    @Override
    public void onCreate() {
        AppLog.log("OnStartOnCreate");
    }

    /**
     * Builds the ongoing foreground notification on the first call and caches it; its tap action
     * opens ApiRequest.fallbackActivity. Because of the cache, the channel registration and the
     * PendingIntent below happen only once per process.
     */
    public static Notification getNotification(Context context) {
        if (null == notification) {

            Intent intent = new Intent(context, ApiRequest.fallbackActivity);
            // FLAG_CANCEL_CURRENT cancels any existing PendingIntent for the same intent and
            // request code 0 before creating this one.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            String id = "my_channel_01";
            String title = "Channel human readable title";
            NotificationCompat.Builder builder = null;
            builder = new NotificationCompat.Builder(context, id);

            builder.setContentTitle(context.getString(StringRes.app_name));
            builder.setContentText("Running...");
            builder.setSmallIcon(getNotificationIcon());
            builder.setContentIntent(pendingIntent);
            builder.setOngoing(true);
            // Notification channels exist only from API 26; on older versions NotificationCompat
            // ignores the channel id given to the builder, so no channel is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(id, title,
                        NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = (NotificationManager)
                        Objects.requireNonNull(context.getSystemService(Context.NOTIFICATION_SERVICE));
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(channel.getId());
            }

            notification = builder.build();
        }
        return notification;
    }

    /**
     * Returning null means clients cannot bind; the service is only ever started.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Runs on every start request, including the restart that START_STICKY triggers, where the
     * intent may be null; this method never reads the intent. A partial wake lock capped at 10
     * minutes keeps the CPU awake while setup runs and is released at the end.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        AppLog.log("OnStartOn Start command");

        PowerManager mgr = (PowerManager) this.getSystemService(Context.POWER_SERVICE);

        PowerManager.WakeLock wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Chat Service");
        wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        // Foreground status is requested before any other work, since a service started as a
        // foreground service must call startForeground promptly.
        startForegroundNotification();
        // Must come before addOnlineEntry and setUpLocationService, which both read driver and
        // trip data from the session.
        session = new AppPreferences(getApplicationContext());
        // Old rows are pruned before addOnlineEntry looks at the latest row, so a session that
        // began before today's midnight is deleted rather than resumed.
        clearOldHoursDataIfAny();
        addOnlineEntry();
        setUpLocationService();
        // Guarded because greenrobot EventBus throws when the same subscriber registers twice,
        // which a repeated onStartCommand would otherwise do.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
        wakeLock.release();
        // START_STICKY asks the system to recreate the service after it is killed for memory.
        return Service.START_STICKY;
    }


    /**
     * Uses the base context only to build the notification on its first use; later calls reuse the
     * cached one.
     */
    private void startForegroundNotification() {
        startForeground(NOTIFICATION_ID, getNotification(getBaseContext()));
    }

    /**
     * API 21 and later get the drawable icon; earlier versions fall back to the launcher mipmap.
     */
    private static int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? DrawableRes.ic_notification : MipmapRes.ic_launcher;
    }


    /**
     * Stops the service when location permission is missing; otherwise opens the socket, pushes
     * the last known location, then schedules pings. A stored trip id counts as on trip: with
     * isOnTrip false but trip id "42", pings still run every 10 000 ms.
     */
    private void setUpLocationService() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Stops only when both permissions are denied; coarse alone is enough to continue.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return;
        }
        initSocket();

        getLastLocation();
        if (session.isOnTrip() || !session.getTripId().equalsIgnoreCase("-1")) {
            sendPingOnTimeBase(ON_TRIP_DEFAULT_FREQUENCY);
        } else {
            sendPingOnTimeBase(DEFAULT_FREQUENCY);
        }
    }

    public void getLastLocation() {
        // The check is repeated because this method is public and can be called apart from
        // setUpLocationService.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The result arrives asynchronously through the success listener; a null last location,
        // possible when the device has no recent fix, is ignored.
        fusedLocationProviderClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        onLocationChanged(location);
                    }
                }).addOnFailureListener(e -> AppLog.log("Failed to get last location : " + e.getMessage()));
    }

    /**
     * The restart broadcast fires only for a driver who is logged in and on duty, and not when the
     * service stopped itself for want of location permission (no socket was made). Each cleanup
     * step is wrapped so that one failure does not stop super.onDestroy.
     */
    @Override
    public void onDestroy() {
        AppLog.log("Service On Destroy");

        // Unregistering first keeps bus events posted during teardown from reaching this instance.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        try {
            if (session.isLoggedIn()) {
                if (session.isOnline() && mSocket != null) {
                    Log.e("PingService Stopped", "Invoking Broadcast receiver");
                    Intent intent = new Intent(this, PingServiceRestartReceiver.class);
                    sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Closes the latest online-time row with its end time and duration; this runs even
            // when the service stopped itself for missing permission and no restart broadcast is
            // sent.
            addOfflineEntry();
            if (mSocket != null)
                mSocket.disconnect();
            if (fusedLocationProviderClient != null && locationCallback != null) {
                fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Opens a new socket with reconnection on, up to 4 attempts, a 3 s connect timeout, WebSocket
     * transport only and upgrades off. forceNew gives it its own manager instead of sharing one
     * cached per URL. The query carries the driver id, the company id, which falls back to
     * AppUtils.buildFlavor, and user_type; for id "17" and company "5" the URL ends
     * ":3000/?user_id=17&company_id=5&user_type=" followed by that value.
     */
    private void initSocket() {
        try {

            IO.Options opts = new IO.Options();
            opts.reconnection = true;
            opts.timeout = 3000;
            opts.forceNew = true;
            opts.upgrade = false;
            opts.transports = new String[]{WebSocket.NAME};
            opts.reconnectionAttempts = 4;

            String url = ApiClient.scheme + "://" + ApiClient.host + ":3000/?user_id=" + session.getStringOrEmpty("id");
            url += "&company_id=" + session.getStringOrDefault("company_id", AppUtils.buildFlavor);
            url += "&user_type=" + AppUtils.paymentTypeCard;
            // A second start replaces the socket: the one it had is closed first.
            if (mSocket != null)
                mSocket.disconnect();
            mSocket = IO.socket(url, opts);
            AppLog.log("Connecting Socket... : " + url);

            // Connection lifecycle and error events come first; the "401" event has its own
            // listener, separate from the generic "onError".
            mSocket.on(Socket.EVENT_CONNECT, new ConnectListener(this));
            mSocket.on(Socket.EVENT_DISCONNECT, new DisconnectListener(this));
            mSocket.on(Socket.EVENT_ERROR, new SocketErrorLogListener(this));
            mSocket.on("401", new SessionExpiredListener(this));
            mSocket.on("onError", new SocketErrorListener(this));

            // Live Ride Related
            mSocket.on("onNewRequest", new NormalNewRequestListener(this));
            mSocket.on("onAccept", new NormalAcceptRideListener(this));
            mSocket.on("onArriving", new NormalArrivingListener(this));
            mSocket.on("onArrived", new NormalArrivedListener(this));
            mSocket.on("onReject", new NormalRejectRideListener(this));
            mSocket.on("onStart", new NormalStartRideListener(this));
            mSocket.on("onEnd", new NormalEndRideListener(this));
            mSocket.on("onUserCancel", new UserCancelRideListener(this));
            mSocket.on("onDriverCancel", new DriverCancelRideListener(this));
            mSocket.on("ReceiveMessage", new ChatMessageListener(this));

            // Pool Related
            mSocket.on("PnewRequest", new PoolNewRequestListener(this));
            mSocket.on("PonAccept", new PoolAcceptRideListener(this));
            mSocket.on("PonArriving", new PoolArrivingListener(this));
            mSocket.on("PonArrived", new PoolArrivedListener(this));
            mSocket.on("PonReject", new PoolCancelledRideListener(this));
            mSocket.on("PonStart", new PoolStartRideListener(this));

            mSocket.on("PonEnd", new PoolEndRideListener(this));
            mSocket.on("PcancelRide", new PoolCancelByUserListener(this));
            mSocket.on("PonDriverCancel", new PoolCancelByDriverListener(this));

            // Taxi-queue position updates and server-side ride assignment.
            mSocket.on("queueNumber", new QueueNumberListener(this));
            mSocket.on("assignRequest", new RideAssignListener(this));

            // Every service family gets its own helper; each needs mSocket already assigned, which
            // the line above guarantees.
            initScheduleSocketListeners();
            initRentalSocketListeners();
            initOutstationSocketListeners();
            initCorporateSocketListeners();
            initDeliverySocketListeners();
            initFoodDeliverySocketListeners();
            initShuttleSocketListeners();

            // Connecting last means every handler, including the EVENT_CONNECT one, is attached
            // before the first event can arrive.
            mSocket.connect();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scheduled-ride events use an S prefix; only four are mapped, with no arriving, start or end
     * stages.
     */
    private void initScheduleSocketListeners() {
        mSocket.on("SnewRequest", new ScheduleNewRequestListener(this));
        mSocket.on("SonAccept", new AcceptRideTimeoutListener(this));
        mSocket.on("SonReject", new ScheduleRejectRideListener(this));
        mSocket.on("Sreminder", new ScheduleReminderListener(this));
    }

    /**
     * Rental events use an R prefix and cover the full ride lifecycle from request to either
     * side's cancel.
     */
    private void initRentalSocketListeners() {
        mSocket.on("RonNewRequest", new RentalNewRequestListener(this));
        mSocket.on("RonAccept", new AcceptRideListener(this));
        mSocket.on("RonArriving", new ArrivingListener(this));
        mSocket.on("RonArrived", new ArrivedListener(this));
        mSocket.on("RonReject", new RejectRideListener(this));
        mSocket.on("RonStart", new StartRideListener(this));
        mSocket.on("RonEnd", new EndRideListener(this));
        mSocket.on("RonUserCancel", new UserCancelListener(this));
        mSocket.on("RonDriverCancel", new DriverCancelListener(this));
    }

    /**
     * Outstation events use an O prefix; the user cancel arrives as "OcancelRide" rather than an
     * "OonUserCancel" form.
     */
    private void initOutstationSocketListeners() {
        mSocket.on("OnewRequest", new OutstationNewRequestListener(this));
        mSocket.on("OonAccept", new OutstationAcceptRideListener(this));
        mSocket.on("OonArriving", new OutstationArrivingListener(this));
        mSocket.on("OonArrived", new OutstationArrivedListener(this));
        mSocket.on("OonReject", new OutstationRejectedRideListener(this));
        mSocket.on("OonStart", new OutstationStartRideListener(this));
        mSocket.on("OonEnd", new OutstationEndRideListener(this));
        mSocket.on("OcancelRide", new OutstationUserCancelListener(this));
        mSocket.on("OonDriverCancel", new OutstationDriverCancelListener(this));
    }

    /**
     * Corporate events use a C prefix and follow the same nine-stage pattern as rental.
     */
    private void initCorporateSocketListeners() {
        mSocket.on("ConNewRequest", new CorporateNewRequestListener(this));
        mSocket.on("ConAccept", new CorporateAcceptRideListener(this));
        mSocket.on("ConArriving", new CorporateArrivingListener(this));
        mSocket.on("ConArrived", new CorporateArrivedListener(this));
        mSocket.on("ConReject", new CorporateRejectedRideListener(this));
        mSocket.on("ConStart", new CorporateStartRideListener(this));
        mSocket.on("ConEnd", new CorporateEndRideListener(this));
        mSocket.on("ConUserCancel", new CorporateCancelByUserListener(this));
        mSocket.on("ConDriverCancel", new CorporateCancelByDriverListener(this));
    }

    /**
     * Parcel delivery events use a DL prefix with the same nine stages as rental and corporate.
     */
    private void initDeliverySocketListeners() {
        mSocket.on("DLonNewRequest", new DeliveryNewRequestListener(this));
        mSocket.on("DLonAccept", new DeliveryAcceptRideListener(this));
        mSocket.on("DLonArriving", new DeliveryArrivingListener(this));
        mSocket.on("DLonArrived", new DeliveryArrivedListener(this));
        mSocket.on("DLonReject", new DeliveryRejectRideListener(this));
        mSocket.on("DLonStart", new DeliveryStartRideListener(this));
        mSocket.on("DLonEnd", new DeliveryEndRideListener(this));
        mSocket.on("DLonUserCancel", new DeliveryUserCancelListener(this));
        mSocket.on("DLonDriverCancel", new DeliveryDriverCancelListener(this));
    }

    /**
     * Food delivery events use a DEL prefix; pickup and deliver replace start and end, and three
     * further events report the vendor's accept, reject and food-prepared states.
     */
    private void initFoodDeliverySocketListeners() {
        mSocket.on("DELonOrder", new NewRequestListener(this));
        mSocket.on("DELonAccept", new AcceptRideAckListener(this));
        mSocket.on("DELonApproaching", new ApproachingAckListener(this));
        mSocket.on("DELonArrived", new ArrivedAckListener(this));
        mSocket.on("DELonReject", new RejectRideAckListener(this));
        mSocket.on("DELonPickup", new OrderPickedListener(this));
        mSocket.on("DELonDeliver", new OrderDeliveredListener(this));
        mSocket.on("DELonUserCancel", new UserCancelAckListener(this));
        mSocket.on("DELonDriverCancel", new DriverCancelAckListener(this));

        mSocket.on("DELonVendorAccept", new VendorAcceptListener(this));
        mSocket.on("DELonVendorReject", new VendorRejectListener(this));
        mSocket.on("DELonVendorPrepared", new VendorPreparedListener(this));
    }

    /**
     * Shuttle events carry no prefix; they are the server side of the ArrivedLocation and
     * StartLocation emits sent from the shuttle checks below.
     */
    private void initShuttleSocketListeners() {
        mSocket.on("onArrivedLocation", new ShuttleArrivedListener(this));
        mSocket.on("onStartLocation", new ShuttleStartListener(this));
    }

    /**
     * Entry point for every location fix, from getLastLocation or the scheduled task. It stops the
     * service once the driver is logged out, advances arrival state for the active flow, stores
     * trip points, optionally posts the fix to the UI, checks for route deviation on screen 5,
     * then emits the location, the online hours and the queue geofence check in that order.
     */
    public void onLocationChanged(Location location) {
        AppLog.log("onLocationChanged : " + location.toString());
        mLatestCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (!session.isLoggedIn()) {
            // Stop the service and ignore the update
            stopSelf();
            return;
        }

        // The branches are exclusive and tried in order: a pool request wins over a shuttle trip,
        // which wins over an ordinary on-trip ride.
        if (session.isPoolRequest()) {
            // Check for pool ride
            if (session.getTripScreen() == 3) {
                checkForArrivedAtPickupForPool(location);
            }
        } else if (!"-1".equalsIgnoreCase(session.getShuttleTripId())) {
            // Shuttle Flow
            if (session.getShuttleStopStatus() == 1) {
                checkForShuttleArrivedAtPickup(location);
            } else if (session.getShuttleStopStatus() == 2) {
                checkForShuttleStartFromPickup(location);
            }
        } else if (session.isOnTrip()) {
            if (session.getTripScreen() == 3) {
                checkForArrivedAtPickup(location);
            }

            // Only trip type 7 on screen 6 is checked against the destination, with a fixed 200 m
            // radius; arrival sets screen 7.
            if (session.getCurrentTripType() == 7 &&
                    session.getTripScreen() == 6) {
                checkForArrivedAtDestination(location);
            }
        }

        // Every on-trip fix feeds the distance table; a second copy goes to the offline table only
        // when a socket exists but is disconnected, so a null socket stores nothing offline.
        if (session.isOnTrip()) {
            saveDistanceToDB(location);
            if (mSocket != null && !mSocket.connected()) {
                saveLocationInDBWhenOffline(location);
            }
        }

        // Any one of the three config flags being "Y", case-insensitive, turns on the
        // DriverLocationEvent; missing flags read as empty and count as off.
        if ("Y".equalsIgnoreCase((session.getConfigStringOrEmpty("draw_trip_path"))) ||
                "Y".equalsIgnoreCase(session.getConfigStringOrEmpty("realtime_estimation")) ||
                "Y".equalsIgnoreCase(session.getConfigStringOrEmpty("route_change_alert"))) {
            EventBusProvider.getBus().post(new DriverLocationEvent(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        // Unless the trip screen is 5, the emit below sends a distance of 0.0 and a lastTripId of
        // "0".
        double distance = 0.0;
        String pickupStatus = "0";
        // On screen 5 the trip id replaces "0" and the distance becomes the straight-line meters
        // to the stored drop-off; a fix 1.2 km from it sends 1200.0. With no drop-off latitude
        // stored, the distance stays 0.0.
        if (session.getTripScreen() == 5) {
            pickupStatus = session.getTripId();
            if (!TextUtils.isEmpty(session.getStringOrEmpty("current_ride_dest_lat"))) {
                Location locationDest = new Location("DropOff Location");
                locationDest.setLatitude(Double.parseDouble(session.getStringOrEmpty("current_ride_dest_lat")));
                locationDest.setLongitude(Double.parseDouble(session.getStringOrEmpty("current_ride_dest_long")));
                distance = location.distanceTo(locationDest);
            }

            // This flag defaults to "N" here but reads as empty in the check above; both mean off.
            if ("Y".equalsIgnoreCase((session.getConfigString("route_change_alert", "N")))) {
                String pathString = session.getStringOrEmpty("google_trip_path");
                if (!TextUtils.isEmpty(pathString)) {
                    // The stored path is a JSON list of LatLngModel points, rebuilt here as LatLng
                    // for PolyUtil.
                    List<LatLngModel> oldLatLongList = new Gson().fromJson(pathString,
                            new LatLngListTypeToken(PingService.this).getType());
                    ArrayList<LatLng> tripLatLongList = new ArrayList<>();
                    for (LatLngModel actualPoint : oldLatLongList) {
                        tripLatLongList.add(new LatLng(actualPoint.getLatitude(), actualPoint.getLongitude()));
                    }
                    // A fix more than 100 m, measured along geodesic segments, from every part of
                    // the stored path posts a RouteChangeEvent; this repeats on each such fix, not
                    // once per deviation.
                    if (!PolyUtil.isLocationOnPath(new LatLng(mLatestCurrentLatLng.latitude, mLatestCurrentLatLng.longitude),
                            tripLatLongList, true, 100)) {
                        EventBusProvider.getBus().post(new RouteChangeEvent());
                    }
                }
            }
        }


        // Sent on every fix whatever the trip state; this is the only caller of
        // updateLocationInSocket, and it always passes "0" for the last argument.
        updateLocationInSocket(location, pickupStatus, distance, "0");
        // Location.getTime is in milliseconds, so the division gives seconds for the hours emit.
        updateOnlineHoursInSocket(location.getTime() / 1000, String.valueOf(getTotalOnlineHours()));
        // The boolean result is not used; the call runs for its changes to queue state and its API
        // calls.
        isEnterInGeoFence(location);

    }

    /**
     * Emits updateLocation with eleven positional values: driver id, latitude, longitude, now in
     * seconds, lastTripId, distance, dyObject, company id, ride status, speed and passenger id.
     * Ride status is the current trip type with -1 mapped to 1. Speed is Location.getSpeed in m/s
     * cut to an int, so 13.9 becomes "13".
     */
    private void updateLocationInSocket(Location location, String lastTripId, double distId, String dyObject) {
        if (mSocket != null && mSocket.connected()) {
            long time = java.util.Calendar.getInstance().getTimeInMillis() / 1000;
            int rideStatus = session.getCurrentTripType();
            if (rideStatus == -1) {
                rideStatus = 1;
            }
            String locationInfo = String.valueOf((int) location.getSpeed());
            AppLog.log("On Event updateLocation : " + session.getStringOrEmpty("firebase_driver_id") + "  " + location.getLatitude() + ", " + location.getLongitude() + ", " + time + ", " + lastTripId + ", " + distId + ", " + dyObject + ", " + session.getStringOrDefault("company_id", AppUtils.buildFlavor) + ", " + rideStatus + ", " + locationInfo);
            mSocket.emit("updateLocation",
                    session.getStringOrEmpty("firebase_driver_id"),
                    location.getLatitude(),
                    location.getLongitude(),
                    time,
                    lastTripId,
                    distId,
                    dyObject,
                    session.getStringOrDefault("company_id", AppUtils.buildFlavor),
                    String.valueOf(rideStatus),
                    locationInfo,
                    session.getStringOrEmpty("current_passenger_id")
            );
        } else {
            // A socket that exists but is disconnected is told to connect instead; this fix is not
            // queued and is never sent.
            if (mSocket != null && !mSocket.connected()) {
                mSocket.connect();
            }
        }
    }

    /**
     * Compares straight-line meters from Location.distanceTo with the radius, inclusive: 200.0 m
     * against a radius of 200 counts as arrived. The shuttle departure check negates the result,
     * so leaving means strictly more than the radius.
     */
    private boolean isDriverArriving(Location currentLocation, LatLng pickUpLatLng, double fromRadius) {
        Location locationPick = new Location("Pickup Location");
        locationPick.setLatitude(pickUpLatLng.latitude);
        locationPick.setLongitude(pickUpLatLng.longitude);
        double distance = currentLocation.distanceTo(locationPick);
        AppLog.log("Distance For Arriving : " + distance);
        return distance <= fromRadius;
    }


    /**
     * @param location of driver's current location
     * @return true if driver enter anywhere in geofence, false if driver out of GeoFence or already enter in the queue.
     */
    private boolean isEnterInGeoFence(Location location) {
        // Any stored value other than "N", compared case-insensitively, enables the queue checks;
        // a missing value defaults to "N".
        if ("N".equalsIgnoreCase(session.getConfigString("queue_enabled","N"))) {
            return false;
        }

        // A stored queue number other than "-1" means the driver is already queued; only leaving
        // is checked then, and the method returns false either way.
        if (!"-1".equalsIgnoreCase(session.getStringOrDefault("queue_number", "-1"))) {
            AppLog.log("Already In Queue");

            //Checking for Leaving from GeoFence
            if (isLeavingFromGeoFence(location, session.getStringOrDefault("queue_id", "-1"))) {
                AppLog.log("Leaving From GeoFence");
                AppLog.log("Time stamp set to 0 - outside queue");
                session.removeKey("queue_id_for_timestamp");
                session.removeKey("queue_timestamp");
                // When connected, the queue is cleared locally at once, the leave time is stamped
                // and QueueLeaveEvent is posted. When disconnected, only the API call is made and
                // queue_number stays set, so the next fix outside the fence calls leave again.
                if (mSocket != null && mSocket.connected()) {
                    leaveFromQueueAPI(session.getStringOrDefault("queue_id", "-1"));
                    session.setLong("queue_enter_or_leave_time",System.currentTimeMillis());
                    session.setString("queue_number", "-1");

                    EventBusProvider.getBus().post(new QueueLeaveEvent(true));
                } else {
                    leaveFromQueueAPI(session.getStringOrDefault("queue_id", "-1"));
                }
            }

            return false;
        }

        // With no geofence data or an empty queue list there is nothing to enter, so the fix is
        // ignored.
        if (geoFenceAPIModel == null) {
            AppLog.log("GeoFence Data Null");
            return false;
        }
        if (geoFenceAPIModel.getQueueList() == null || geoFenceAPIModel.getQueueList().size() == 0)
            return false;
        // Queues are checked in list order and the first whose polygon contains the fix returns
        // true, so of two overlapping fences the earlier one wins.
        for (GeoFenceAPIModel.Queue queue : geoFenceAPIModel.getQueueList()) {
            if (PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()), queue.getGeoFenceAreaLatLongs(), true)) {
                AppLog.log("You enter in geoFence Queue ID " + queue.getQueueId());


                // Auto-enter needs the driver inside the same fence on two fixes more than 25 s
                // apart. The first fix stores the queue id and time; a later one inside it calls
                // enterInQueueAPI and zeroes the time. A first fix at t=0 and a next at t=10 s
                // only log; one at t=30 s enters. With the time zeroed, the fix after that
                // restarts the wait.
                if ("Y".equalsIgnoreCase(queue.getIsAutoEnter())) {
                    AppLog.log("Auto Enter Queue");

                    long time = session.getLong("queue_timestamp", 0L);
                    if ((queue.getQueueId().equalsIgnoreCase(session.getStringOrEmpty("queue_id_for_timestamp"))) && time > 0) {
                        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time) > 25) {
                            session.setString("queue_id_for_timestamp", queue.getQueueId());
                            session.setLong("queue_timestamp", 0);
                            enterInQueueAPI(queue.getQueueId());
                        } else {
                            AppLog.log("Time stamp less then 30 secs : " + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time));
                        }
                    } else {
                        AppLog.log("Time stamp set to current time stamp");
                        session.setString("queue_id_for_timestamp", queue.getQueueId());
                        session.setLong("queue_timestamp", System.currentTimeMillis());
                    }

                } else {
                    // Manual queues cancel any pending auto-enter wait and leave the choice to the
                    // UI through QueueEnterEvent, which is posted on every fix inside the fence
                    // while the driver is not queued.
                    AppLog.log("Manual Enter Queue");

                    if (session.hasKey("queue_id_for_timestamp")) {
                        session.removeKey("queue_id_for_timestamp");
                        session.removeKey("queue_timestamp");
                    }

                    EventBusProvider.getBus().post(new QueueEnterEvent(queue.getQueueId()));
                }

                return true;
            } else {
                AppLog.log("Not in GeoFence");
                // Being outside the fence whose auto-enter wait is running cancels that wait, so
                // the 25 s must be spent inside without a break.
                if (queue.getQueueId().equalsIgnoreCase(session.getStringOrEmpty("queue_id_for_timestamp"))) {
                    AppLog.log("Time stamp set to 0 - Not in GeoFence");
                    session.removeKey("queue_id_for_timestamp");
                    session.removeKey("queue_timestamp");
                }
            }
        }
        return false;
    }

    /**
     * A stored time of -1 means no recent enter or leave, so the check may run. Otherwise the
     * stored milliseconds and the current time are both converted to seconds for
     * TimeUtils.minutesBetween and compared with queue_wait_time_till_next_check, which defaults
     * to 2 minutes; once reached, the stamp is reset to -1 so later calls return true without
     * computing.
     */
    private boolean isReadyToCheckQueueGeoFence(){
        long lastQueueUpdatedTime = session.getLong("queue_enter_or_leave_time", -1L);
        if (lastQueueUpdatedTime == -1)
            return true;
        long currentTime = System.currentTimeMillis() / 1000;
        long difference = TimeUtils.minutesBetween(currentTime, lastQueueUpdatedTime /1000);
        if (difference >= session.getInt("queue_wait_time_till_next_check", 2)) {
            session.setLong("queue_enter_or_leave_time", -1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when a queue with this id is in the geofence list and the fix lies outside its
     * polygon. A "-1" id, missing data, or an id absent from the list all give false, so a queue
     * that drops out of the data is never seen as left.
     */
    private boolean isLeavingFromGeoFence(Location location, String queueID) {

        if (geoFenceAPIModel == null) {
            AppLog.log("GeoFence Data Null");
            return false;
        }
        if ("-1".equalsIgnoreCase(queueID))
            return false;
        if (geoFenceAPIModel.getQueueList() == null || geoFenceAPIModel.getQueueList().size() == 0)
            return false;
        for (GeoFenceAPIModel.Queue queue : geoFenceAPIModel.getQueueList()) {
            if (queueID.equalsIgnoreCase(queue.getQueueId())) {
                if (!PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()), queue.getGeoFenceAreaLatLongs(), true)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the driver id, queue id and vehicle type id, empty when unset, to queue/enter on
     * ApiClient.devUrl4008; the response goes to a QueueEnterCallback given this service.
     */
    private void enterInQueueAPI(String queueId) {
        ApiRequest apiRequest = new ApiRequest(this, "queue/enter");
        apiRequest.setBaseUrl(ApiClient.devUrl4008);
        apiRequest.setCallback(new QueueEnterCallback(this));
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("driver_id", session.getStringOrEmpty("id"));
        requestMap.put("queue_id", queueId);
        requestMap.put("vehicle_type_id",session.getStringOrDefault("vehicle_type_id", ""));
        apiRequest
                .execute(requestMap);
    }


    /**
     * Same request shape as enterInQueueAPI, posted to queue/leave with its own callback.
     */
    private void leaveFromQueueAPI(String queueId) {
        ApiRequest apiRequest = new ApiRequest(this, "queue/leave");
        apiRequest.setBaseUrl(ApiClient.devUrl4008);
        apiRequest.setCallback(new QueueLeaveCallback(this));
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("driver_id", session.getStringOrEmpty("id"));
        requestMap.put("queue_id", queueId);
        requestMap.put("vehicle_type_id",session.getStringOrDefault("vehicle_type_id", ""));
        apiRequest
                .execute(requestMap);
    }

    /**
     * A new ack object per emit, each given this service.
     */
    private Ack getAck() {
        return new CallbackAckListener(this);
    }

    /**
     * Expects JSON with to_id, trip_id, message and company_id; any key missing throws before the
     * emit, so nothing is sent or saved. On success the message is also stored locally with the
     * sender id from the session, "0" if absent. With no connected socket, SocketErrorEvent with
     * code 6 is posted and the message is not stored.
     */
    @Subscribe
    public void onChatMessageSend(ChatMessageSendEvent event) {
        AppLog.log("Socket Chat Message Send : " + event.getMessageJson());

        if (mSocket != null && mSocket.connected()) {
            try {
                JSONObject jsonObject = new JSONObject(event.getMessageJson());
                String toId = jsonObject.getString("to_id");
                String tripId = jsonObject.getString("trip_id");
                String message = jsonObject.getString("message");
                String companyId = jsonObject.getString("company_id");

                mSocket.emit("ChatMessage", toId, tripId, message, companyId);
                saveChat(session.getStringOrDefault("id", "0"),
                        toId,
                        tripId,
                        message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EventBusProvider.getBus().post(new SocketErrorEvent(6, ""));
        }
    }

    @Subscribe
    public void onGeoFenceDataUpdated(GeoFenceDataUpdatedEvent event) {
        AppLog.log("Event Bus GeoFenceDataUpdated.");
        // Replaces the cached model wholesale; the next location fix uses the new fences.
        geoFenceAPIModel = event.getGeoFenceModel();

    }

    @Subscribe
    public void onDecreaseLocationUpdates(DecreaseLocationUpdatesEvent event) {
        // Posts a new LocationUpdateTask with the 30 000 ms delay, the same value as
        // DEFAULT_FREQUENCY.
        sendPingOnTimeBase(30 * 1000);
    }


    /**
     * Generic path for screens to emit a named socket event. The payload is always the auth token
     * with type, the event JSON, the production URL, the company id and the company uuid, with
     * defaults from AppUtils; an ack listener is appended when the event asks for one. When
     * disconnected, the event's code is reported as a SocketErrorEvent unless it is -1, in which
     * case the event is dropped silently. handleOnNewRequest also calls this directly.
     */
    @Subscribe
    public void onEmitSocketEvent(CancelRideEvent event) {
        AppLog.log("Event Bus EmitSocketEvent - " + event.getEvent() + " : " + event.getJson());
        if (mSocket != null && mSocket.connected()) {
            String token = session.getTokenWithType();
            AppLog.log("Json : " + event.getJson());
            if (event.needsAck()) {
                mSocket.emit(event.getEvent(), token,
                        event.getJson(),
                        ApiClient.productionUrl,
                        session.getStringOrDefault("company_id", AppUtils.buildFlavor),
                        session.getStringOrDefault("company_uuid", AppUtils.apiVersion),
                        getAck()
                );
            } else {
                mSocket.emit(event.getEvent(), token,
                        event.getJson(),
                        ApiClient.productionUrl,
                        session.getStringOrDefault("company_id", AppUtils.buildFlavor),
                        session.getStringOrDefault("company_uuid", AppUtils.apiVersion)
                );
            }
        } else {
            if (event.getCode() != -1) {
                EventBusProvider.getBus().post(new SocketErrorEvent(event.getCode(), event.getJson()));
            }
        }
    }


    @Subscribe
    public void onRequestQueueNumber(QueueNumberRequestEvent event) {
        AppLog.log("Event Bus Request Queue Number " + event.getValue());
        if (mSocket != null && mSocket.connected()) {
            mSocket.emit("getQueueNumber", session.getStringOrEmpty("id"),
                    session.getStringOrDefault("company_id", AppUtils.buildFlavor),
                    session.getStringOrDefault("queue_id", "-1"),
                    session.getStringOrDefault("vehicle_type_id", ""),
                    session.getStringOrDefault("company_uuid", AppUtils.apiVersion));
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartIntent = new Intent(getApplicationContext(), PingService.class);
        restartIntent.setPackage(getPackageName());
        PendingIntent pendingIntent = PendingIntent.getService(
                getApplicationContext(), 1, restartIntent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, pendingIntent);

        try {
            if (mSocket != null && mSocket.connected()) {
                mSocket.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mSocket != null && mSocket.connected()) {
                mSocket.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Posts a LocationUpdateTask, given this service and the delay, onto the main looper; callers
     * use it on start, on DecreaseLocationUpdatesEvent and when a ride is accepted.
     */
    final void sendPingOnTimeBase(final int delay) {
        new Handler(Looper.getMainLooper()).post(new LocationUpdateTask(this, delay));
    }


    /**
     * Deletes online-time rows whose from_timestamp is before local midnight today in seconds;
     * dividing by 1000 drops the current milliseconds, so the cutoff is exactly 00:00:00. A
     * session that started at 23:50 yesterday and is still open is deleted too.
     */
    private void clearOldHoursDataIfAny() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        Long calTime = day.getTimeInMillis() / 1000;
        int noOfRowDeleted = getContentResolver().delete(YelowTaxiDBProvider.differenceUri,
                "from_timestamp < ?",
                new String[]{String.valueOf(calTime)});

        AppLog.log("noOfRowDeleted : " + noOfRowDeleted);
    }


    /**
     * Reads the latest row; sorting by id descending with LIMIT 1 carried in the sort-order string
     * yields at most one row, so moveToLast lands on it. A row whose difference is 0 or less is
     * still open, and the method returns so a restart continues that session instead of opening
     * another.
     */
    private void addOnlineEntry() {
        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = TripDbColumns.idColumn + " DESC LIMIT 1";
        ContentResolver contentResolvers = getApplicationContext().getContentResolver();
        Cursor cursor = contentResolvers.query(YelowTaxiDBProvider.differenceUri, projection, selection, selectionArgs,
                sortOrder);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToLast();
            long difference = cursor.getLong(cursor.getColumnIndex("difference"));
            cursor.close();
            if (difference <= 0.0) {
                return;

            }
        }

        // A new open row starts now with end time and difference 0, the marker addOnlineEntry and
        // getTotalOnlineHours treat as open.
        ContentValues values = new ContentValues();
        values.put("driver_id", session.getStringOrEmpty("firebase_driver_id"));
        long currentTime = System.currentTimeMillis() / 1000;

        values.put("from_timestamp", currentTime);
        // Adding 0 to end timestamp as we are going online
        values.put("to_timestamp", 0);
        values.put("difference", 0);
        getApplicationContext().getContentResolver().insert(YelowTaxiDBProvider.differenceUri, values);

        AppLog.log("Trip Location Added to DB");
    }

    /**
     * Closes the latest row by setting its end to now and its difference to now minus its start; a
     * row started at 1000 and closed at 4600 gets a difference of 3600 seconds. With no rows
     * nothing is updated.
     */
    private void addOfflineEntry() {

        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = TripDbColumns.idColumn + " DESC LIMIT 1";
        ContentResolver contentResolvers = getApplicationContext().getContentResolver();
        Cursor cursor = contentResolvers.query(YelowTaxiDBProvider.differenceUri, projection, selection, selectionArgs,
                sortOrder);


        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToLast();
            long id = cursor.getLong(cursor.getColumnIndex(TripDbColumns.idColumn));
            long from_timestamp = cursor.getLong(cursor.getColumnIndex("from_timestamp"));

            long currentTime = System.currentTimeMillis() / 1000;
            cursor.close();
            ContentValues values = new ContentValues();
            values.put("to_timestamp", currentTime);
            values.put("difference", currentTime - from_timestamp);
            getApplicationContext().getContentResolver().update(YelowTaxiDBProvider.differenceUri, values, TripDbColumns.idColumn + "=?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Returns seconds, not hours: the sum of stored differences for this driver plus the elapsed
     * time of the open latest row, whose stored difference of 0 adds nothing to the sum. Closed
     * rows of 3600 and 1800 and an open row started 600 s ago give 6000.
     */
    private long getTotalOnlineHours() {
        long lastHours = 0;
        String[] projection = null;
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = TripDbColumns.idColumn + " DESC LIMIT 1";
        ContentResolver contentResolvers = getApplicationContext().getContentResolver();
        Cursor cursor = contentResolvers.query(YelowTaxiDBProvider.differenceUri, projection, selection, selectionArgs,
                sortOrder);


        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToLast();
            long difference = cursor.getLong(cursor.getColumnIndex("difference"));
            if (difference <= 0.0) {

                long from_timestamp = cursor.getLong(cursor.getColumnIndex("from_timestamp"));
                long currentTime = System.currentTimeMillis() / 1000;
                lastHours = currentTime - from_timestamp;
            }
            cursor.close();
        }

        String aggregateFunction = "sum(" + "difference" + ")";
        String[] columns = {aggregateFunction};

        ContentResolver Filtercontent = getContentResolver();
        Cursor cs = Filtercontent.query(YelowTaxiDBProvider.differenceUri,
                columns,
                "driver_id=?",
                new String[]{String.valueOf(session.getStringOrEmpty("firebase_driver_id"))}, null);
        if (cs != null && cs.getCount() > 0) {
            cs.moveToFirst();
            long totalHours = cs.getLong(0);
            totalHours = totalHours + lastHours;
            cs.close();
            return totalHours;
        }
        if (cs != null)
            cs.close();
        return 0;
    }

    /**
     * Calls 1 to 4 only count; the fifth emits updateHours with the country-code-prefixed driver
     * id such as "code-17", the build flavor, the fix time and now in seconds, and the total, then
     * resets the counter. If the socket is down on that fifth call, it only reconnects, and that
     * round is lost because the counter is already reset.
     */
    private void updateOnlineHoursInSocket(Long timeStamp, String hours) {
        ++onlineHoursUpdateCount;
        if (onlineHoursUpdateCount % 5 == 0) {
            onlineHoursUpdateCount = 0;
            if (mSocket != null && mSocket.connected()) {

                long time = java.util.Calendar.getInstance().getTimeInMillis() / 1000;
                AppLog.log("On Event updateHours : " + AppUtils.defaultCountryCode + "-" +
                        session.getStringOrDefault("firebase_driver_id", "0") + "  " +
                        AppUtils.buildFlavor + " " + timeStamp + " " + time + " " + hours);
                mSocket.emit("updateHours", AppUtils.defaultCountryCode + "-" +
                                session.getStringOrDefault("firebase_driver_id", "0"), AppUtils.buildFlavor,
                        timeStamp,
                        time,
                        hours
                );
            } else {
                if (mSocket != null && !mSocket.connected()) {
                    mSocket.connect();
                }
            }
        }
        AppLog.log("onlineHoursUpdateCount : " + onlineHoursUpdateCount);
    }


    /** The current ride's (or shuttle stop's) arriving radius in meters, "200" when none is stored. */
    private double arrivingRadius() {
        // A non-numeric stored radius throws NumberFormatException here, which the try block in
        // every caller absorbs, skipping that check for the fix.
        return Double.parseDouble(session.getStringOrDefault("current_ride_arriving_radius", "200"));
    }

    /**
     * Runs on screen 3 of an ordinary ride. Inside the arriving radius it moves to screen 4, posts
     * DriverArrivingEvent and calls the arriving API; screen 4 stops onLocationChanged from
     * re-running this check. A missing or unparsable pickup coordinate throws and is caught,
     * leaving the state unchanged.
     */
    private void checkForArrivedAtPickup(Location currentLocation) {
        try {
            LatLng pickUpLatLng = new LatLng(Double.parseDouble(session.getStringOrEmpty("current_ride_pickup_lat")),
                    Double.parseDouble(session.getStringOrEmpty("current_ride_pickup_long")));
            boolean isDriverArrived = isDriverArriving(currentLocation, pickUpLatLng, arrivingRadius());
            if (isDriverArrived) {
                // Booking rides with a start window wait until now plus the window reaches the
                // ride time. With a window of 15 minutes and the ride at 10:00, arriving at 09:40
                // gives 09:55, which is before 10:00, so it waits; at 09:46 it gives 10:01 and
                // proceeds.
                if (session.isBookingRequest() && session.getConfigInt("start_window", 0) > 0) {

                    java.util.Calendar currentTime = java.util.Calendar.getInstance();
                    currentTime.add(java.util.Calendar.MINUTE, session.getConfigInt("start_window", 0));
                    long rideTime = session.getLong("next_upcoming_ride_time", 0L);

                    if (currentTime.getTimeInMillis() < rideTime) {
                        return;
                    }
                }
                session.setTripScreen(4);
                EventBusProvider.getBus().post(new DriverArrivingEvent(""));
                apiArrivingTrip();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second half of the shuttle stop cycle: runs while the stop status is 2 and fires once,
     * moving the status to 3. The emitted payload names the shuttle trip, stop and route; a JSON
     * failure is caught after the status has already changed.
     */
    private void checkForShuttleStartFromPickup(Location currentLocation) {
        try {
            AppLog.log("calling checkForShuttleStartFromPickup");

            LatLng pickUpLatLng = new LatLng(Double.parseDouble(session.getShuttleStopLat()), Double.parseDouble(session.getShuttleStopLng()));
            // The driver counts as having left the stop beyond the arriving radius. The status
            // moves to 3 whether or not the socket emit happens, so a disconnected socket means
            // StartLocation is never sent for this stop.
            boolean isDriverLeftFromPickup = !isDriverArriving(currentLocation, pickUpLatLng, arrivingRadius());


            if (isDriverLeftFromPickup) {
                //StartLocation
                session.setShuttleStopStatus(3);
                EventBusProvider.getBus().post(new DriverArrivingEvent(""));
                // Socket Call for shuttle
                if (mSocket != null && mSocket.connected()) {
                    JSONObject trip = new JSONObject();
                    trip.put("trip_id", session.getShuttleTripId());
                    trip.put("location_id", session.getShuttleStopId());
                    trip.put("route_id", session.getShuttleRouteId());

                    mSocket.emit("StartLocation", session.getTokenWithType(),
                            trip.toString(),
                            ApiClient.productionUrl,
                            session.getStringOrDefault("company_id", AppUtils.buildFlavor),
                            session.getStringOrDefault("company_uuid", AppUtils.apiVersion)
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First half of the shuttle stop cycle: runs while the status is 1; entering the arriving
     * radius sets 2 and emits ArrivedLocation with the same trip, stop and route payload as the
     * departure emit. The status changes even when the socket is down, so that emit is then
     * skipped for this stop.
     */
    private void checkForShuttleArrivedAtPickup(Location currentLocation) {
        try {
            AppLog.log("calling checkForShuttleArrivedAtPickup");

            LatLng pickUpLatLng = new LatLng(Double.parseDouble(session.getShuttleStopLat()), Double.parseDouble(session.getShuttleStopLng()));
            boolean isDriverArrived = isDriverArriving(currentLocation, pickUpLatLng, arrivingRadius());


            if (isDriverArrived) {
                //ArrivedLocation
                session.setShuttleStopStatus(2);
                EventBusProvider.getBus().post(new DriverArrivingEvent(""));
                //Socket Call For Shuttle
                if (mSocket != null && mSocket.connected()) {
                    JSONObject trip = new JSONObject();
                    trip.put("trip_id", session.getShuttleTripId());
                    trip.put("location_id", session.getShuttleStopId());
                    trip.put("route_id", session.getShuttleRouteId());
                    mSocket.emit("ArrivedLocation", session.getTokenWithType(),
                            trip.toString(),
                            ApiClient.productionUrl,
                            session.getStringOrDefault("company_id", AppUtils.buildFlavor),
                            session.getStringOrDefault("company_uuid", AppUtils.apiVersion)
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the pool ride JSON from the session, where pickup_latitude, pickup_longitude,
     * arriving_radius and ride_id are all strings; a missing key throws and the check is skipped.
     * On arrival it sets screen 4, marks the passenger row with status 4, posts
     * DriverArrivingEvent and emits PArriving with the ride id.
     */
    private void checkForArrivedAtPickupForPool(Location currentLocation) {
        try {
            JSONObject rideJSONObject = new JSONObject(session.getPoolRideJson());

            LatLng pickUpLatLng = new LatLng(Double.parseDouble(rideJSONObject.getString("pickup_latitude")), Double.parseDouble(rideJSONObject.getString("pickup_longitude")));
            boolean isDriverArrived = isDriverArriving(currentLocation, pickUpLatLng,
                    Double.parseDouble(rideJSONObject.getString("arriving_radius")));

            if (isDriverArrived) {
                session.setTripScreen(4);
                updateTripData(session.getTripId());
                EventBusProvider.getBus().post(new DriverArrivingEvent(""));
                if (mSocket != null && mSocket.connected()) {
                    JSONObject trip = new JSONObject();
                    trip.put("trip_id", rideJSONObject.getString("ride_id"));

                    mSocket.emit("PArriving", session.getTokenWithType(),
                            trip.toString(),
                            ApiClient.productionUrl,
                            session.getStringOrDefault("company_id", AppUtils.buildFlavor),
                            session.getStringOrDefault("company_uuid", AppUtils.apiVersion)
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a fixed 200 m radius rather than arrivingRadius, and only sets screen 7 and posts the
     * event; no API call or socket emit follows.
     */
    private void checkForArrivedAtDestination(Location currentLocation) {
        try {
            LatLng destLatLng = new LatLng(Double.parseDouble(session.getStringOrEmpty("current_ride_dest_lat")), Double.parseDouble(session.getStringOrEmpty("current_ride_dest_long")));

            boolean isDriverArrived = isDriverArriving(currentLocation, destLatLng, 200);

            if (isDriverArrived) {
                session.setTripScreen(7);
                EventBusProvider.getBus().post(new DriverArrivingEvent(""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the arriving endpoint from the current trip type: 2, 3, 5 and any other type go to
     * ApiClient.devUrl4006 under rental, corporate, outstation or trip paths; 7 goes to devUrl4012
     * as delivery/approaching and repeats the trip id as delivery_trip_id; 8 goes to devUrl4015.
     * Type 5 therefore posts to outstation/arriving. The response is handled by a LogoutCallback
     * given this service.
     */
    private void apiArrivingTrip() {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("trip_id", session.getTripId());
        requestMap.put("driver_id", session.getStringOrEmpty("id"));
        String requestUrl;
        String tripTyp;
        switch (session.getCurrentTripType()) {
            case 3:
                requestUrl = ApiClient.devUrl4006;
                tripTyp = "corporate_trip/arriving";
                break;
            case 5:
                requestUrl = ApiClient.devUrl4006;
                tripTyp = "outstation/arriving";
                break;
            case 2:
                requestUrl = ApiClient.devUrl4006;
                tripTyp = "rental/arriving";
                break;
            case 7:
                requestUrl = ApiClient.devUrl4012;
                tripTyp = "delivery/approaching";
                requestMap.put("delivery_trip_id", session.getTripId());
                break;
            case 8:
                requestUrl = ApiClient.devUrl4015;
                tripTyp = "delivery_trip/arriving";
                break;
            default:
                requestUrl = ApiClient.devUrl4006;
                tripTyp = "trip/arriving";
        }
        ApiRequest apiRequest = new ApiRequest(this, tripTyp);
        apiRequest.setBaseUrl(requestUrl);
        apiRequest.setCallback(new LogoutCallback(this));
        apiRequest.execute(requestMap);
    }

    /**
     * Wipes all stored preferences, posts the expiry toast runnable to the main looper and opens
     * the login screen. NEW_TASK is required to start an activity from a service context, and
     * CLEAR_TASK removes the existing activity stack.
     */
    final void clearStackAndMoveLogin() {
        session.removeAll();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new LoginExpiredToastRunnable(PingService.this));
        Intent intent = new Intent(PingService.this, ApiRequest.loginActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Both wake locks release themselves after 10 seconds. The socket is brought back by its
     * manager's own reconnection (initSocket's options), not from here.
     */
    final void wakeScreenIfOff() {
        PowerManager mgr = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // A screen that is already on skips both locks.
        boolean isScreenOn = mgr.isScreenOn();
        AppLog.log("Screen on :" + isScreenOn);
        if (!isScreenOn) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on as the lock is taken, and ON_AFTER_RELEASE
            // keeps it on a little after the 10 s timeout.
            PowerManager.WakeLock wl = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wl.acquire(10000);
            PowerManager.WakeLock wl_cpu = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
            wl_cpu.acquire(10000);
        }
    }

    /**
     * Copies the status of the first pool passenger row for the trip into the trip screen; with no
     * matching row the screen becomes 0.
     */
    final void setTripStatusFromDB(String id) {
        int tripStatus = 0;
        // get data from db and assign same to tripStatus
        Cursor cursor = getApplicationContext().getContentResolver().query(YelowTaxiDBProvider.poolPassengerUri, null, "trip_id=?", new String[]{String.valueOf(id)},
                null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            tripStatus = cursor.getInt(cursor.getColumnIndex("status"));

            cursor.close();
        }


        session.setTripScreen(tripStatus);
    }

    /**
     * Parses the request JSON into a NewRequestModel through PoolRequestTypeToken and opens
     * PoolNewRequestActivity with its trip, using the base context.
     */
    final void launchPoolNewRequestScreen(String data) {
        NewRequestModel newRequestModel = new Gson().fromJson(data, new PoolRequestTypeToken(PingService.this).getType());
        Bundle bundle = new Bundle();
        bundle.putString("ride_id", String.valueOf(newRequestModel.getTrip().getTripId()));
        bundle.putString("pickup_location", newRequestModel.getTrip().getLocations().getPickupLocation().getAddress());

        bundle.putString("pickup_latitude", newRequestModel.getTrip().getLocations().getPickupLocation().getLatitude());
        bundle.putString("pickup_longitude", newRequestModel.getTrip().getLocations().getPickupLocation().getLongitude());
        bundle.putString("est_fare", String.valueOf(newRequestModel.getTrip().getEstimatedFare()));
        bundle.putString("distance", String.valueOf(newRequestModel.getDriver().getPickupEstimation().getDistance()));
        bundle.putString("duration", String.valueOf(newRequestModel.getDriver().getPickupEstimation().getDuration()));
        PoolNewRequestActivity.launch(getBaseContext(), newRequestModel.getTrip());
    }

    /**
     * Posts a chat notification under the fixed id 555, so each new chat message replaces the
     * previous one. With an intent, tapping opens a back stack built from fallbackActivity's
     * declared parents plus that intent; without one, the tap target is an empty Intent.
     */
    final void generateChatNotification(Context context, String sender, String message, String title, Intent pendingIntent) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(ApiRequest.fallbackActivity);
        PendingIntent pintent;
        if (pendingIntent != null) {
            stackBuilder.addNextIntent(pendingIntent);
            pintent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pintent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String soundUri = "android.resource://" + getPackageName() + "/" + RawRes.notification_sound;

        Uri soundUriL = Uri.parse(soundUri);
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pintent)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setSound(soundUriL);

        // From API 26 the channel's sound and vibration apply instead of the builder's.
        // Re-creating an existing channel id only updates its name and description, so the
        // description follows the latest message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = getString(StringRes.app_name) + "_chat";
            CharSequence name = getString(StringRes.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(message);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(notificationChannel.getId());
        }

        manager.notify(555, builder.build());
    }

    /**
     * Same construction as generateChatNotification but on a "_trip" channel with the fixed id
     * 525, so trip notifications replace each other but not chat ones. The parent stack comes from
     * the given activity class, and FLAG_ONE_SHOT lets the stacked PendingIntent fire once.
     */
    final void sendNotification(Context context, String desc, String title, Intent pendingIntent, Class<?> mainActivityClass) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(mainActivityClass);
        PendingIntent pintent;
        if (pendingIntent != null) {
            stackBuilder.addNextIntent(pendingIntent);
            pintent = stackBuilder.getPendingIntent(0,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pintent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String soundUri = "android.resource://" + getPackageName() + "/" + RawRes.notification_sound;

        Uri soundUriL = Uri.parse(soundUri);
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(desc)
                .setContentIntent(pintent)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(desc))
                .setSound(soundUriL);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = getString(StringRes.app_name) + "_trip";
            CharSequence name = getString(StringRes.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(desc);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(notificationChannel.getId());
        }

        manager.notify(525, builder.build());
    }

    /**
     * Defaults the back stack's parent to MainActivity.
     */
    final void sendNotification(Context context, String desc, String title, Intent pendingIntent) {
        sendNotification(context, desc, title, pendingIntent, MainActivity.class);
    }

    /**
     * Only when is_send_acknowledgement is stored as true: builds a JSON with the event name, the
     * time in seconds, the driver id, user_type, the company id and the trip id when on a trip,
     * and hands it to the server's ack callback if the last socket argument is an Ack. Empty args
     * throw on the index and are caught like any other failure.
     */
    final void sendAcknowledgment(Object[] args, String method) {
        if (session.getBoolean("is_send_acknowledgement", false)) {
            try {
                JSONObject ackData = new JSONObject();
                ackData.put("event", method);
                ackData.put("timestamp", System.currentTimeMillis() / 1000);
                ackData.put("user_id", session.getStringOrEmpty("firebase_driver_id"));
                ackData.put("user_type", AppUtils.paymentTypeCard);
                ackData.put("company_id", session.getStringOrDefault("company_id", AppUtils.buildFlavor));

                if (session.isOnTrip()) {
                    ackData.put("trip_id", session.getTripId());
                }
                if (args[args.length - 1] instanceof Ack) {
                    Ack ack = (Ack) args[args.length - 1];
                    ack.call(ackData.toString());
                    AppLog.log("Acknowledged");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Server error code 2 becomes TripAlreadyCancelledEvent; any other code, or none, becomes
     * SocketErrorEvent with code 1 and the message from AppUtils.getErrorMessage. An unparsable
     * error string posts nothing.
     */
    final void onSocketError(String error) {
        try {
            JSONObject errorObject = new JSONObject(error);
            String msg = AppUtils.getErrorMessage(getApplicationContext(), errorObject);

            if (errorObject.has("code")) {
                switch (errorObject.optInt("code")) {
                    case 2:
                        EventBusProvider.getBus().post(new TripAlreadyCancelledEvent(msg));
                        break;
                    default:
                        EventBusProvider.getBus().post(new SocketErrorEvent(1, msg));
                }
            } else {
                EventBusProvider.getBus().post(new SocketErrorEvent(1, msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void handleDriverArriving() {
        session.setNewRequestScreen(false);
        DriverArrivingEvent event = new DriverArrivingEvent("");
        EventBusProvider.getBus().post(event);
    }

    /**
     * Sets trip screen 2 and stamps show_update_popup_timestamp in milliseconds before posting the
     * event.
     */
    final void handleDriverArrived() {
        session.setNewRequestScreen(false);
        session.setTripScreen(2);
        session.setLong("show_update_popup_timestamp", System.currentTimeMillis());
        DriverArrivedEvent event = new DriverArrivedEvent("");
        EventBusProvider.getBus().post(event);
    }

    final void handleOnStartRide(String data) {
        session.setNewRequestScreen(false);
        AppLog.log("Trip Json : " + data);
        RideStartedEvent event = new RideStartedEvent(data);
        EventBusProvider.getBus().post(event);
    }

    final void handleOnEndRide(String data) {
        session.setNewRequestScreen(false);
        AppLog.log("Trip Json : " + data);
        RideCompletedEvent event = new RideCompletedEvent(data);
        EventBusProvider.getBus().post(event);
    }

    /**
     * Ride data is cleared before the event is posted, so subscribers already see the session
     * without the ride.
     */
    final void handleOnRideCancelledByDriver() {
        session.setNewRequestScreen(false);
        session.clearRideData();
        DriverCancelEvent event = new DriverCancelEvent("");
        EventBusProvider.getBus().post(event);
    }

    /**
     * Moves to the queued next trip when one exists, otherwise clears ride data, then posts the
     * event and a notification opening fallbackActivity with CLEAR_TOP. The trip id is read from
     * args[0] as a JSON string; a parse failure posts the event with an empty id.
     */
    final void handleOnRideCancelledByUser(Object[] args) {
        if (session.hasNextTrip()) {
            session.switchToNextTrip();

        } else {
            session.clearRideData();
        }

        session.setNewRequestScreen(false);
        String tripId = "";
        try {
            tripId = new JSONObject((String) args[0]).getString("trip_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserCancelEvent event = new UserCancelEvent(tripId);
        EventBusProvider.getBus().post(event);

        Intent intent = new Intent(getBaseContext(), ApiRequest.fallbackActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        sendNotification(getApplicationContext(), getString(StringRes.cancel_by_user), getString(StringRes.app_name), intent);
    }

    final void handleOnRejectedRide(String data) {
        session.setNewRequestScreen(false);
        AppLog.log("Trip Json : " + data);
        DriverCancelledEvent event = new DriverCancelledEvent(data);
        EventBusProvider.getBus().post(event);
    }

    /**
     * Setting screen 3 arms the pickup arrival check in onLocationChanged, and pings are moved to
     * the 10 s on-trip rate.
     */
    final void handleOnRequestAccepted(String data) {
        session.setNewRequestScreen(false);
        session.setTripScreen(3);
        AppLog.log("Trip Json : " + data);
        sendPingOnTimeBase(ON_TRIP_DEFAULT_FREQUENCY);
        DriverAcceptedEvent event = new DriverAcceptedEvent(data);
        EventBusProvider.getBus().post(event);
    }

    /**
     * Off trip, a non-empty request resets the new-request start time, opens
     * FoodNewRequestActivity with the "details" object and posts a new-order notification. On a
     * trip, the order is rejected automatically by emitting DELrejectOrder through
     * onEmitSocketEvent, with the order id, company id and on_trip "Y".
     */
    final void handleOnNewRequest(String data) {
        AppLog.log("Request Json : " + data);
        if (!session.isOnTrip()) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject requestDetailsJson = new JSONObject(data);
                    session.setNewRequestStartTime(0L);
                    FoodNewRequestActivity.launch(getBaseContext(),
                            requestDetailsJson.optJSONObject("details").toString());
                    sendNotification(getApplicationContext(), getString(StringRes.you_have_a_new_order), getString(StringRes.app_name), null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Reject the order while already on a trip
            try {
                JSONObject requestDetailsJson = new JSONObject(data);
                JSONObject cancelRideJson = new JSONObject();
                cancelRideJson.put("id",requestDetailsJson.optJSONObject("details").optString("id"));
                cancelRideJson.put("company_id",session.getStringOrDefault("company_id", AppUtils.buildFlavor));
                cancelRideJson.put("on_trip","Y");
                onEmitSocketEvent(new CancelRideEvent("DELrejectOrder",cancelRideJson.toString(),ApiClient.devUrl4006));
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }


    /**
     * Stores the timestamp in milliseconds, unlike the location and online-time tables, which use
     * seconds.
     */
    final void saveChat(String fromId, String toId, String tripId, String message) {
        ContentValues values = new ContentValues();
        values.put("trip_id", tripId);
        values.put("from_id", fromId);
        values.put("to_id", toId);
        values.put("message", message);
        values.put("timestamp", Calendar.getInstance().getTimeInMillis());
        getContentResolver().insert(
                YelowTaxiDBProvider.messageUri,
                values
        );
    }


    /**
     * Deletes the name rows before the passenger rows for the trip; the returned count covers the
     * passenger table only.
     */
    final int deleteTripFromDb(String id) {
        getContentResolver().delete(
                YelowTaxiDBProvider.poolPassengerNameUri,
                "trip_id=?",
                new String[]{String.valueOf(id)});

        int nowRowDeleted = getContentResolver().delete(
                YelowTaxiDBProvider.poolPassengerUri,
                "trip_id=?",
                new String[]{String.valueOf(id)});
        AppLog.log("User Cancel nowRowDeleted : " + nowRowDeleted);
        return nowRowDeleted;
    }


    /**
     * Each row keeps the trip, position, driver, company and time in seconds, with is_connected 0
     * marking that it was taken while the socket was down.
     */
    private void saveLocationInDBWhenOffline(Location location) {
        ContentValues values = new ContentValues();
        values.put("trip_id", session.getTripId());
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        values.put("driver_id", session.getStringOrEmpty("firebase_driver_id"));
        values.put("company_id", session.getStringOrDefault("company_id", AppUtils.buildFlavor));
        values.put("date_time", System.currentTimeMillis() / 1000);
        values.put("is_connected", 0);
        getApplicationContext().getContentResolver().insert(YelowTaxiDBProvider.driverLocationUri, values);


        AppLog.log("Offline Trip location updated.");
    }


    /**
     * Stores the fix with the straight-line meters from the latest row of the location table,
     * whatever its trip; the first row gets 0.0, and a fix 100 m from the previous one stores
     * 100.0. is_pickup is 1 on trip screens 2, 3 and 4 and 0 otherwise.
     */
    private void saveDistanceToDB(Location location) {
        double distance = 0.0;

        String sortOrder = TripDbColumns.idColumn + " DESC LIMIT 1";
        int pickedUpStatus = session.getTripScreen();
        int isPick = 0; // 0 for drop 1 for pick
        if (pickedUpStatus == 2 || pickedUpStatus == 3 || pickedUpStatus == 4) {
            isPick = 1;
        }

        ContentResolver contentResolvers = getApplicationContext().getContentResolver();
        Cursor cursor = contentResolvers.query(YelowTaxiDBProvider.locationUri,
                null,
                null, null,
                sortOrder);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToLast();
            double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
            double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));

            // calculate distance
            Location locationPre = new Location("Prev Location");
            locationPre.setLatitude(latitude);
            locationPre.setLongitude(longitude);
            distance = location.distanceTo(locationPre);
            cursor.close();
        }


        TripLocation tripLocation = new TripLocation(String.valueOf(session.getTripId()), location.getLatitude(), location.getLongitude());
        ContentValues values = new ContentValues();
        values.put("trip_id", tripLocation.getTripID());
        values.put("latitude", tripLocation.getLatitude());
        values.put("longitude", tripLocation.getLongitude());
        values.put("is_pickup", isPick);
        values.put("distance", distance);
        getApplicationContext().getContentResolver().insert(YelowTaxiDBProvider.locationUri, values);

        AppLog.log("Trip Location Added to DB");
    }

    /**
     * Marks the pool passenger rows for the trip with status 4, matching the screen 4 set on pool
     * pickup arrival, so setTripStatusFromDB later restores that state.
     */
    private void updateTripData(String tripId) {
        ContentValues values = new ContentValues();
        values.put("status", 4);
        getApplicationContext().getContentResolver().update(YelowTaxiDBProvider.poolPassengerUri, values, "trip_id=?", new String[]{String.valueOf(tripId)});
    }


    /**
     * Makes the first passenger row not yet completed, by sort_order with LIMIT 1 carried in the
     * sort string, the current trip. When none remain, PComplete is emitted with the pool id if
     * connected, and the trip state is cleared either way.
     */
    final void saveCurrentTripInSession() {
        String sortOrder = "sort_order LIMIT 1";

        Cursor poolPassengerCursor = getApplicationContext().getContentResolver().query(YelowTaxiDBProvider.poolPassengerNameUri,
                null,
                "completed=?", new String[]{"N"},
                sortOrder);

        if (poolPassengerCursor != null && poolPassengerCursor.getCount() > 0) {
            poolPassengerCursor.moveToFirst();
            String id = poolPassengerCursor.getString(poolPassengerCursor.getColumnIndex("trip_id"));
            session.setTripId(id);
            poolPassengerCursor.close();

        } else {
            if (mSocket != null && mSocket.connected()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pool_id", String.valueOf(session.getPoolId()));
                    AppLog.log("Socket Pool Complete " + jsonObject.toString());
                    mSocket.emit("PComplete", session.getTokenWithType(),
                            jsonObject.toString(),
                            ApiClient.productionUrl,
                            session.getStringOrDefault("company_id", AppUtils.buildFlavor)
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            session.clearTripState();
        }

    }

}
