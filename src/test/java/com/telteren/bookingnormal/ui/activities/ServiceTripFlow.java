package com.telteren.bookingnormal.ui.activities;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalritor.driver.R;
import com.jalritor.driver.testing.TestSupport;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.sidemenu.TakePhotoSignatureActivity;
import com.telteren.core.utils.AppPreferences;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.SocketErrorEvent;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ServiceController;

/** The service-type trip tests' driver: a signed-in driver online over PingService's socket, the screens it opens. */
public class ServiceTripFlow {
    public static final double PICK_LAT = 12.9716, PICK_LNG = 77.5946, DROP_LAT = 12.9816, DROP_LNG = 77.6046;
    public final Application app = RuntimeEnvironment.getApplication();
    public AppPreferences preferences;
    public ServiceController<PingService> ping;

    /** Signs in, grants location and starts PingService until the server sees the driver's socket. */
    public ServiceTripFlow online() throws Exception {
        // the platform creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        preferences = TestSupport.signedIn();
        server("PUT", 4002, "driver/change_status/" + preferences.getStringOrEmpty("id"), new JSONObject().put("online_status", "ON"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, PingService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(java.util.List.of(running));
        assertTrue("socket connected", await(() -> socket().connected() && connected()));
        return this;
    }

    public boolean connected() {
        return TestSupport.connected(preferences.getStringOrEmpty("id"));
    }

    /** A rider's request of the given type (/_sim/request); returns the server's answer (trip_id, payload). */
    public JSONObject request(String type) throws Exception {
        return server("POST", 4006, "_sim/request", new JSONObject().put("type", type).put("driver_id", preferences.getStringOrEmpty("id"))
                .put("pickup_latitude", PICK_LAT).put("pickup_longitude", PICK_LNG).put("pickup_address", "1 Pickup Street")
                .put("dropoff_latitude", DROP_LAT).put("dropoff_longitude", DROP_LNG).put("dropoff_address", "9 Drop Avenue"));
    }

    public JSONObject trip(String tripId) throws Exception {
        return server("GET", 4001, "_sim/state", null).getJSONObject("trips").getJSONObject(tripId);
    }

    /** Waits until the server holds the trip in the given status. */
    public boolean status(String tripId, String status) {
        return await(() -> {
            try {
                return status.equals(trip(tripId).optString("status"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Waits for the app to start an activity of the given class; returns its intent. */
    public Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(app).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        assertTrue("started " + type.getSimpleName(), found[0] != null);
        return found[0];
    }

    private static java.lang.reflect.Field socketField() throws Exception {
        java.lang.reflect.Field f = PingService.class.getDeclaredField("mSocket");
        f.setAccessible(true);
        return f;
    }

    private io.socket.client.Socket socket() {
        try {
            return (io.socket.client.Socket) socketField().get(ping.get());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The socket drops (the app's side): what the screens send on it goes over HTTP until up() connects it again. The
     * online flag goes off first, or PingService's disconnect listener would reconnect at once.
     */
    public void down() {
        preferences.setOnline(false);
        socket().disconnect();
        assertTrue("socket down", await(() -> !socket().connected()));
    }

    public void up() {
        preferences.setOnline(true);
        socket().connect();
        assertTrue("socket up", await(() -> socket().connected() && connected()));
    }

    /** Waits for the app to start an activity of the given class and starts it from that intent. */
    public <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Answers the photo/signature screen the activity opened for a result with a picture file, as that screen does. */
    public static void answerPhoto(Activity activity) throws Exception {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        assertTrue("photo asked", await(() -> {
            for (ShadowActivity.IntentForResult i = shadowOf(activity).getNextStartedActivityForResult(); i != null && asked[0] == null;
                    i = shadowOf(activity).getNextStartedActivityForResult()) {
                if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(TakePhotoSignatureActivity.class.getName())) asked[0] = i;
            }
            return asked[0] != null;
        }));
        java.io.File picture = java.io.File.createTempFile("parcel", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(activity).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent().putExtra("signaturePath", picture.getAbsolutePath()));
    }

    /** A location fix of the driver, as the fused location provider hands it to PingService. */
    public void at(double lat, double lng) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setAccuracy(5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // what the location manager hands on comes first, so fixes reach PingService in order
        shadowOf(Looper.getMainLooper()).idle();
        ping.get().onLocationChanged(l);
    }

    /**
     * The driver reaches the pickup: PingService's arrival check takes the fix there (trip screen 4) and reports the
     * arriving to the server (status 3), and the driver stays signed in.
     */
    public void reachPickup(String tripId) {
        at(PICK_LAT, PICK_LNG);
        assertTrue("arrived at the pickup", await(() -> preferences.getTripScreen() == 4));
        assertTrue("arriving reported", status(tripId, "3"));
        // the arriving report's answer (a pool's goes over the socket)
        assertTrue("arriving answered", preferences.isPoolRequest() || await(() -> preferences.hasKey("isArrivedAtPickup")));
        assertTrue("still signed in", preferences.isLoggedIn());
    }

    /**
     * The arriving report goes again over the API from the pickup screen, as after its socket error (9): once it is
     * answered the driver is still on the trip.
     */
    public void resendArriving(TripActivityBase pickup, String tripId) {
        assertTrue(await(() -> pickup.trip != null));
        EventBusProvider.getBus().post(new SocketErrorEvent(9, "{}"));
        assertTrue("arriving sent again", status(tripId, "3"));
        assertTrue(await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()
                && d.getOwnerActivity() == pickup)));
        assertTrue("still on the trip", preferences.isOnTrip());
    }

    /** A request of the type from the rider, accepted on its request screen: its trip id, at server status 2. */
    public String accept(String type, Class<? extends Activity> requestScreen) throws Exception {
        String tripId = request(type).getString("trip_id");
        Activity request = next(requestScreen);
        assertEquals("1 Pickup Street", ((TextView) request.findViewById(R.id.tvPickupAddress)).getText().toString());
        TestSupport.tap(request, R.id.btnAcceptRequest);
        assertTrue(status(tripId, "2"));
        return tripId;
    }

    /**
     * The accepted trip on the pickup screen the app opened: driven to the pickup, arrived at, started, driven to the
     * drop-off and ended; returns the payment screen it opens.
     */
    public <P extends Activity> P drive(String tripId, Class<? extends TripActivityBase> pickupScreen,
            Class<? extends BaseTripActivity> dropOffScreen, Class<P> paymentScreen) throws Exception {
        TripActivityBase pickup = next(pickupScreen);
        assertTrue(await(() -> pickup.trip != null));
        assertEquals(tripId, pickup.trip.getTripId());
        at(PICK_LAT - 0.01, PICK_LNG); // on the way, a kilometre before the pickup
        reachPickup(tripId);
        TestSupport.tap(pickup, R.id.btnStartTrip);
        assertTrue(status(tripId, "4"));
        assertTrue(await(() -> preferences.getTripScreen() == 2));
        TestSupport.tap(pickup, R.id.btnStartTrip);

        BaseTripActivity dropOff = next(dropOffScreen);
        assertEquals("5", trip(tripId).getString("status"));
        assertTrue(await(() -> dropOff.trip != null));
        at(DROP_LAT, DROP_LNG);
        TestSupport.tap(dropOff, R.id.btnCompleteTrip);

        P payment = next(paymentScreen);
        JSONObject ended = trip(tripId);
        assertEquals("8", ended.getString("status"));
        assertEquals(DROP_LAT, ended.getJSONObject("dropoff").getDouble("lat"), 1e-6);
        // the stored fixes' distance reaches the server: at least the drive from the pickup to the drop-off
        float[] leg = new float[1];
        Location.distanceBetween(PICK_LAT, PICK_LNG, DROP_LAT, DROP_LNG, leg);
        assertTrue(ended.getDouble("distance") >= leg[0] / 1000 - 0.01);
        assertTrue(await(() -> ((TextView) payment.findViewById(R.id.tvFare)).getText().length() > 0));
        return payment;
    }

    public void stop() {
        if (preferences != null) preferences.setOnline(false);
        if (ping != null) ping.destroy();
    }
}
