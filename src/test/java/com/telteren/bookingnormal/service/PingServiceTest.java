/*
 * Robolectric tests of PingService against the server's socket and its _sim endpoints on ports
 * 4001 and 4002. setUp registers the local DB provider and signs driver 101 in. It also marks the
 * driver online in the preferences and on the server, grants location permission and simulates a
 * GPS fix at LAT/LNG. connect() starts the service, then waits until the server lists the socket
 * and holds that fix. The tests then drive the server with requests, restarts and forgotten trips,
 * and check server state, started screens, stored location rows and bus events. tearDown destroys
 * any service left running and unregisters the test from the event bus.
 */
package com.telteren.bookingnormal.service;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.connected;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.shows;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.started;
import static com.jalritor.driver.testing.TestSupport.tap;
import static com.jalritor.driver.testing.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import com.jalritor.driver.R;
import com.jalritor.driver.ui.activity.LoginActivity;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.normal.FutureNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppPreferences;

import io.socket.client.Socket;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.CancelRideEvent;
import app.databinding.events.DriverArrivedEvent;

/** PingService's socket.io connection to the stand-in server (port 3000; test.sh starts it). Driver 101. */
@RunWith(RobolectricTestRunner.class)
public class PingServiceTest {

    /**
     * The driver's simulated position; connect() checks that the server's copy of it matches to
     * within 1e-6 degrees.
     */
    static final double LAT = 12.9716, LNG = 77.5946;
    private Application app;
    private AppPreferences preferences;
    private ServiceController<PingService> controller;
    /**
     * Counts the DriverArrivedEvents that onArrived receives; the await in the trip-step test
     * reads it.
     */
    private final AtomicInteger arrived = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The local DB provider of the manifest, which the platform creates at the app's start.
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        preferences = signedIn();
        preferences.setOnline(true);
        // The server is told on port 4002 that driver 101 is ON, to match the online flag set in
        // the preferences just above.
        server("PUT", 4002, "driver/change_status/101", new JSONObject().put("online_status", "ON"));
        // Granted before any service start; aServiceWithoutLocationPermissionIsNotRestarted denies
        // it again before starting.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setTime(System.currentTimeMillis());
        // The simulated location manager now holds this fix, and connect() expects the service to
        // report it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() {
        // Null when no service was built, or when a test has already destroyed its service and
        // cleared the field.
        if (controller != null) controller.destroy();
        // Only tripStepsGoOverTheSocketAndComeBackAsEvents registers this test on the bus.
        if (EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void onArrived(DriverArrivedEvent event) {
        arrived.incrementAndGet();
    }

    private PingService connect() {
        // Start flags 0, start id 1; aSecondStartClosesTheSocketItReplaces reuses the controller
        // with start id 2.
        controller = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        assertTrue(until(() -> {
            // The server's last reported fix for driver 101, or null before any fix has arrived.
            JSONObject fix = state().getJSONObject("locations").optJSONObject("101");
            return connected("101") && fix != null && Math.abs(fix.getDouble("lat") - LAT) < 1e-6;
        }));
        return controller.get();
    }

    static JSONObject state() throws Exception {
        // A snapshot of the server; the tests read its "connected", "locations" and "trips" keys.
        return server("GET", 4001, "_sim/state", null);
    }


    static JSONObject request() throws Exception {
        // The pickup is 0.002 degrees north of the driver, about 220 m, and the drop-off is about
        // 3 km further on.
        return server("POST", 4001, "_sim/request", new JSONObject().put("driver_id", "101")
                .put("pickup_latitude", LAT + 0.002).put("pickup_longitude", LNG)
                .put("dropoff_latitude", LAT + 0.03).put("dropoff_longitude", LNG + 0.01));
    }

    @Test
    public void connectsAndReportsTheDriversLocation() throws Exception {
        connect();
        // The quotes around 101 make this match the id itself and not a longer id such as "1010".
        assertTrue(state().getJSONArray("connected").toString().contains("\"101\""));
    }

    @Test
    public void aRequestDuringAnotherTripIsRejectedOverTheSocket() throws Exception {
        // With the driver already on trip 1, a new request must be answered over the socket with a
        // rejection.
        preferences.setOnTrip(true);
        preferences.setTripId("1");
        connect();
        String tripId = request().getString("trip_id");
        assertTrue(until(() -> "rejected".equals(state().getJSONObject("trips").getJSONObject(tripId).getString("status"))));
        // The rejected request must not open any screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tripStepsGoOverTheSocketAndComeBackAsEvents() throws Exception {
        connect();
        EventBusProvider.getBus().register(this);
        String tripId = request().getString("trip_id");
        // A CancelRideEvent with the "arrived" step, posted on the app's bus, must reach the
        // server over the socket as trip status "4".
        EventBusProvider.getBus().post(new CancelRideEvent("arrived",
                new JSONObject().put("trip_id", tripId).put("driver_id", "101").toString(), ApiClient.devUrl4006));
        assertTrue(until(() -> "4".equals(state().getJSONObject("trips").getJSONObject(tripId).getString("status"))));
        // The server's reply must come back as exactly one DriverArrivedEvent.
        assertTrue(await(() -> arrived.get() == 1));
    }

    @Test
    public void fixesOnATripAreStoredForTheTripDistance() {
        preferences.setOnTrip(true);
        preferences.setTripId("77");
        // On trip 77 with trip screen 5 set, each fix must be stored for that trip.
        preferences.setTripScreen(5);
        connect();
        try (Cursor rows = app.getContentResolver().query(YelowTaxiDBProvider.locationUri, null, "trip_id = ?", new String[]{"77"}, null)) {
            assertNotNull(rows);
            assertTrue(rows.moveToFirst());
            assertEquals(LAT, rows.getDouble(rows.getColumnIndex("latitude")), 1e-6);
            // A fix taken while driving the trip is stored with is_pickup 0.
            assertEquals(0, rows.getInt(rows.getColumnIndex("is_pickup")));
        }
    }

    @Test
    public void theSocketComesBackAfterTheServerRestarts() throws Exception {
        connect();
        // The server drops its socket connections, so driver 101 must be gone from the list at
        // once and then come back.
        server("POST", 4001, "_sim/socket_restart", new JSONObject());
        assertFalse(connected("101"));
        assertTrue(await(() -> connected("101")));
    }

    @Test
    public void aSessionTheServerRefusesOpensTheLoginScreen() {
        // An id the server does not know makes the session refused: the login screen starts and
        // the driver is signed out.
        preferences.setString("id", "999999");
        controller = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        assertNotNull(started(LoginActivity.class));
        assertFalse(preferences.isLoggedIn());
    }

    @Test
    public void aServiceWithoutLocationPermissionIsNotRestarted() {
        // Permission is denied before the start, so the service must stop itself.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        // The service is destroyed here and the field cleared, so tearDown does not destroy it a
        // second time.
        controller = null;
        // After that destroy, no broadcast may target the restart receiver.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(PingServiceRestartReceiver.class.getName())));
    }

    @Test
    public void aRequestTheServerNoLongerHasShowsItsErrorAndClosesTheProgress() throws Exception {
        connect();
        // A "schedule" request opens FutureNewRequestActivity, built here from the intent the
        // service started.
        String tripId = server("POST", 4001, "_sim/request", new JSONObject().put("type", "schedule").put("driver_id", "101")
                .put("pickup_latitude", LAT).put("pickup_longitude", LNG)
                .put("dropoff_latitude", LAT + 0.03).put("dropoff_longitude", LNG + 0.01)).getString("trip_id");
        FutureNewRequestActivity screen = Robolectric.buildActivity(FutureNewRequestActivity.class,
                started(FutureNewRequestActivity.class)).setup().get();
        // The server drops the trip before accept is tapped, so the accept call gets an error
        // back.
        server("POST", 4001, "_sim/forget_trip", new JSONObject().put("trip_id", tripId));
        tap(screen, R.id.acceptButton);
        assertTrue(shows(screen, "Trip not found."));
        // After the error, no progress dialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void aSecondStartClosesTheSocketItReplaces() throws Exception {
        PingService service = connect();
        // The service's private socket, read by reflection so the test can watch it after the
        // second start.
        Field field = PingService.class.getDeclaredField("mSocket");
        field.setAccessible(true);
        Socket first = (Socket) field.get(service);
        // A second start command, with start id 2, must disconnect the first socket and connect a
        // new one that the server sees.
        controller.startCommand(0, 2);
        assertTrue(await(() -> !first.connected()));
        assertTrue(until(() -> connected("101")));
    }
}
