/*
 * Drives MainActivity under Robolectric against a local HTTP server reached through
 * TestSupport.server. Each test first shapes driver 101's data there (online status, queues, past
 * trips, tokens), then opens the home screen and checks both the views and the server's state
 * afterwards. setUp signs in, grants location and simulates a fix before any activity exists, and
 * home() then waits until the home data has been written to preferences. Helpers read driver
 * fields from _sim/state, take the next started activity from either the activity's or the
 * application's shadow, and walk the view tree for prompts and digit boxes. tearDown destroys the
 * PingService controller only when a test built one.
 */
package com.telteren.bookingnormal.ui.activities;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.shows;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.tap;
import static com.jalritor.driver.testing.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.ui.activity.LoginActivity;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.queue.QueueWaitingActivity;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The home screen against the stand-in server (test.sh starts it); the driver is 101 of its data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The driver's position: fix() reports it, the queue areas below are drawn around it, and the
     * street pickup test expects it as the trip's pickup latitude.
     */
    static final double LAT = 12.9716, LNG = 77.5946;
    private Application app;
    /**
     * The preferences returned by signedIn(), read by the app and by the assertions alike.
     */
    private AppPreferences preferences;
    /**
     * Only the queue test builds a PingService controller; it stays null otherwise.
     */
    private ServiceController<PingService> ping;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        preferences = signedIn();
        // Granted before home() builds the activity, so any permission check made during its
        // creation already sees both location permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is simulated before any activity exists, so the shadow location manager already
        // holds a position when the home screen starts listening.
        fix();
    }

    @After
    public void tearDown() {
        // Null in every test that never started PingService.
        if (ping != null) ping.destroy();
    }

    /** The device's location at the driver's place, handed to every location listener. */
    private void fix() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        // Stamped with the current time, as a live fix would be.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Opens the home screen and waits for the first fix's home data. */
    private MainActivity home() {
        // setup() drives the activity through create, start, resume and visible before it is
        // returned.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // The service types stay empty until the home data's answer has been stored. When the
        // server refuses that data, the wait fails, which is why the refused-driver test builds
        // its activity without home().
        assertTrue(await(() -> !preferences.getStringOrEmpty("active_service_types").isEmpty()));
        return activity;
    }


    /**
     * Scans the server's simulated users for id "101" and returns that user's field. optString
     * gives an empty string when the field is absent, while null means no such user was found.
     */
    static String driverField(String field) throws Exception {
        JSONArray users = server("GET", 4001, "_sim/state", null).getJSONArray("users");
        for (int i = 0; i < users.length(); i++)
            if ("101".equals(users.getJSONObject(i).optString("id")))
                return users.getJSONObject(i).optString(field);
        return null;
    }

    /**
     * Sets driver 101's status on the server; tests call it before home() so the home data already
     * carries that status.
     */
    static void setServerStatus(String status) throws Exception {
        server("PUT", 4002, "driver/change_status/101", new JSONObject().put("online_status", status));
    }

    /**
     * A start may be recorded on the activity's shadow or the application's, depending on the
     * context used. The wait only peeks so nothing is consumed, then the intent is taken from the
     * activity first and the application second, and its class is checked.
     */
    private Intent nextActivity(Activity activity, Class<?> type) {
        await(() -> shadowOf(app).peekNextStartedActivity() != null || shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Taps a button of the newest dialog, which must be an androidx AlertDialog, for example
     * DialogInterface.BUTTON_POSITIVE.
     */
    private static void tapDialogButton(int which) {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }

    /** The onboarding prompts laid over the screen. */
    private static int prompts(View view) {
        // isShown() is false when the view or any ancestor is hidden, so a visible prompt inside a
        // hidden parent counts 0. Children are counted recursively through every ViewGroup.
        int n = view.getClass().getName().contains("PromptView") && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += prompts(((ViewGroup) view).getChildAt(i));
        return n;
    }

    @Test
    public void aDriverTheServerHasOnlineIsShownOnlineAndPingsAfterHomeLoads() throws Exception {
        // Set before the home screen loads, so its home data reports ON.
        setServerStatus("ON");
        MainActivity activity = home();
        assertTrue(activity.binding.contentMain.switchOnline.isChecked());
        // Each poll consumes one started-service intent, so successive polls walk through the
        // starts until PingService's appears.
        assertTrue(await(() -> {
            Intent service = shadowOf(app).getNextStartedService();
            return service != null && PingService.class.getName().equals(service.getComponent().getClassName());
        }));
    }

    @Test
    public void onlineSwitchTellsTheServerAndStartsThePingService() throws Exception {
        // OFF first, so the switch starts unchecked and the tap turns it on.
        setServerStatus("OFF");
        MainActivity activity = home();
        assertFalse(activity.binding.contentMain.switchOnline.isChecked());
        tap(activity.binding.contentMain.switchOnline);
        // The server must have recorded ON for driver 101 after the tap.
        assertTrue(until(() -> "ON".equals(driverField("online_status"))));
        // A latch for the PingService match, because every poll consumes one started service.
        boolean[] started = {false};
        assertTrue(await(() -> {
            Intent service = shadowOf(app).getNextStartedService();
            // The |= keeps a match seen on an earlier poll, when later polls would only see null.
            return started[0] |= service != null && PingService.class.getName().equals(service.getComponent().getClassName());
        }));
        assertTrue(preferences.isOnline());
        assertEquals(View.VISIBLE, activity.binding.contentMain.tvOnline.getVisibility());
    }

    @Test
    public void theSwitchStartsOffWithoutHomeDataAndARefusedChangeTurnsItBack() {
        preferences.setString("id", "999999"); // another driver than the login's: the server refuses its home data
        // Built directly rather than through home(), which would wait for home data that never
        // arrives for this id.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        assertFalse(activity.binding.contentMain.switchOnline.isChecked());
        tap(activity.binding.contentMain.switchOnline);
        // The server refuses the change, and the app's online flag must end up off.
        assertTrue(await(() -> !preferences.isOnline()));
        assertFalse(activity.binding.contentMain.switchOnline.isChecked());
        assertEquals(View.VISIBLE, activity.binding.contentMain.tvOffline.getVisibility());
    }

    @Test
    public void goingOfflineWhileQueuedLeavesTheQueue() throws Exception {
        // A four-corner area spanning latitudes 12.9 to 13.0 and longitudes 77.5 to 77.7, which
        // holds LAT 12.9716, LNG 77.5946.
        String queue = server("POST", 4001, "_sim/queue", new JSONObject().put("title", "Depot")
                .put("geofence_area", "13.0,77.5|13.0,77.7|12.9,77.7|12.9,77.5")).getString("queue_id");
        // Driver 101 enters this queue on the server before the home screen opens.
        server("POST", 4008, "queue/enter", new JSONObject().put("driver_id", "101").put("queue_id", queue));
        setServerStatus("ON");
        MainActivity activity = home();
        // The app's own record of the same queue entry, written after home() has loaded. The test
        // expects queue_number to be reset to "-1" after going offline.
        preferences.setString("queue_number", "1");
        preferences.setString("queue_id", queue);
        tap(activity.binding.contentMain.switchOnline);
        // Both must hold: the server has driver 101 OFF, and the app has cleared its queue number.
        assertTrue(until(() -> "OFF".equals(driverField("online_status")) && "-1".equals(preferences.getStringOrEmpty("queue_number"))));
        assertEquals(PingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A second driver is numbered 1 only if driver 101 has left the queue on the server.
        assertEquals("1", server("POST", 4008, "queue/enter", new JSONObject().put("driver_id", "102").put("queue_id", queue))
                .getString("number_in_queue"));
    }

    @Test
    public void aFixInAQueueAreaOfTheHomeDataOffersTheQueueAndJoiningOpensTheWaitingScreen() throws Exception {
        // A triangle whose long side runs from (13.0, 77.5) to (12.9, 77.7). At LNG 77.5946 that
        // side lies at latitude 13.0 - 0.5 × 0.0946 ≈ 12.9527, and LAT 12.9716 is north of it, so
        // the fix falls inside.
        String queue = server("POST", 4001, "_sim/queue", new JSONObject().put("title", "Airport")
                .put("geofence_area", "13.0,77.5|13.0,77.7|12.9,77.7")).getString("queue_id");
        // Robolectric does not create the manifest's content providers, and this test runs
        // PingService.
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        preferences.setOnline(true);
        // PingService is created and started (flags 0, start id 1) with the driver already marked
        // online.
        ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        MainActivity activity = home();
        // A second fix, reported after the home data and its queue areas have loaded.
        fix();
        assertTrue(shows(activity, activity.getString(com.jalritor.driver.R.string.queue_entered_area)));
        tap(activity.binding.contentMain.flQueue);
        // Confirms joining the queue in the dialog the queue button opens.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent waiting = nextActivity(activity, QueueWaitingActivity.class);
        assertEquals(queue, preferences.getStringOrEmpty("queue_id"));
        // Number 1, since no other driver is in this queue.
        assertEquals("1", preferences.getStringOrEmpty("queue_number"));
        assertNotNull(waiting.getExtras());
    }

    @Test
    public void theDashboardCardShowsTodaysTrips() throws Exception {
        // A past trip from a minute ago at the driver's place, with fare "20".
        server("POST", 4001, "_sim/past_trip", new JSONObject().put("driver_id", "101").put("trip_fare", "20")
                .put("trip_request_time", System.currentTimeMillis() - 60000).put("pickup_latitude", LAT).put("pickup_longitude", LNG));
        // The expected revenue is read from the server's own dashboard answer, so the card is
        // compared in the server's format.
        String revenue = server("GET", 4002, "driver/dashboard?driver_id=101&service_type=1", null)
                .getJSONObject("today_section").getString("total_revenue");
        MainActivity activity = home();
        assertTrue(shows(activity, revenue));
    }

    @Test
    public void theOnboardingPromptIsShownOnceWhateverTheHomeLoads() throws Exception {
        MainActivity activity = home();
        // Each pass sets a different server status and taps the location button. The wait ends
        // when the switch matches, showing the home data was loaded again.
        for (String status : new String[]{"ON", "OFF"}) {
            setServerStatus(status);
            tap(activity.binding.contentMain.currentLocFab);
            assertTrue(await(() -> activity.binding.contentMain.switchOnline.isChecked() == status.equals("ON")));
        }
        // Two reloads of the home data, yet exactly one visible prompt.
        assertEquals(1, prompts(activity.getWindow().getDecorView()));
    }

    @Test
    public void aKioskTokenStartsThePickupAndClosesTheTokenDialog() throws Exception {
        // A token for a trip from the driver's place to 0.02 degrees further north, about 2.2 km.
        String token = server("POST", 4001, "_sim/token", new JSONObject().put("pickup_latitude", LAT).put("pickup_longitude", LNG)
                .put("dropoff_latitude", LAT + 0.02).put("dropoff_longitude", LNG)).getString("token");
        MainActivity activity = home();
        tap(activity.binding.contentMain.fabMoreOptions);
        // The token booking entry sits in the menu the more-options button opens.
        tap(activity.binding.contentMain.llFabTokenBooking);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One digit per input box of the dialog, in layout order.
        typeDigits(dialog.findViewById(android.R.id.content), token);
        tap(dialog.findViewById(com.jalritor.driver.R.id.btnOk));
        nextActivity(activity, TripPickupActivity.class);
        assertFalse(dialog.isShowing());
        // After a token start, the app's trip screen must be 2.
        assertEquals(2, preferences.getTripScreen());
        // The server's trip under the id the app stored must be assigned to driver 101.
        JSONObject trip = server("GET", 4001, "_sim/state", null).getJSONObject("trips").getJSONObject(preferences.getTripId());
        assertEquals("101", trip.getString("driver_id"));
    }

    private static void typeDigits(View root, String digits) {
        // Puts digit i into the i-th EditText found; fails with an index error when there are
        // fewer boxes than digits.
        List<View> boxes = new java.util.ArrayList<>();
        collectEditTexts(root, boxes);
        for (int i = 0; i < digits.length(); i++) ((EditText) boxes.get(i)).setText(digits.substring(i, i + 1));
    }

    private static void collectEditTexts(View view, List<View> out) {
        // Depth-first and parent before children, so the boxes come out in layout order.
        if (view instanceof EditText) out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectEditTexts(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * The device's geocoder, which knows the depot's street. (Robolectric's ShadowGeocoder keeps its answers per
     * Geocoder, and the app makes its own inside AddressLookupTask.)
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Depot Road");
            address.setCountryCode("US");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void aStreetPickupStartsATripHere() throws Exception {
        MainActivity activity = home();
        tap(activity.binding.contentMain.fabMoreOptions);
        tap(activity.binding.contentMain.llFabManualBooking);
        // Confirms the street pickup dialog.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        nextActivity(activity, DropOffActivity.class);
        assertTrue(preferences.isOnTrip());
        JSONObject trip = server("GET", 4001, "_sim/state", null).getJSONObject("trips").getJSONObject(preferences.getTripId());
        // The server marks the trip as manual with "Y". Its pickup carries the driver's latitude
        // and the geocoder's street.
        assertEquals("Y", trip.getString("is_manual"));
        assertEquals(LAT, trip.getJSONObject("pickup").getDouble("lat"), 1e-6);
        assertEquals("1 Depot Road", trip.getJSONObject("pickup").getString("address"));
    }

    @Test
    public void signingOutEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity activity = home();
        // Opened without animation, so the drawer is fully open before the scroll and tap.
        activity.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
        // the drawer's list scrolls to its last item, as a finger would
        activity.binding.navDrawer.tvSignOut.requestRectangleOnScreen(new android.graphics.Rect(0, 0, 1, 1), true);
        tap(activity.binding.navDrawer.tvSignOut);
        // Confirms signing out in the dialog.
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);
        nextActivity(activity, LoginActivity.class);
        assertFalse(preferences.isLoggedIn());
        // Signing out must also leave driver 101 OFF on the server.
        assertEquals("OFF", driverField("online_status"));
    }
}
