/*
 * Drives MyFirebaseMessagingService by calling onMessageReceived directly with a RemoteMessage
 * built from string pairs. Each test then checks what the push changed: activities started on the
 * application shadow, notifications posted, and values in AppPreferences. Every test starts signed
 * in with a freshly created service. Values written to the preferences before a push are the app
 * state the handler reads. Some tests create a trip on the server or open a screen first, so the
 * push lands on a live trip or activity.
 */
package com.telteren.bookingnormal.firebase;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.next;
import static com.jalritor.driver.testing.TestSupport.open;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.started;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.queue.QueueRideAssignedActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.NotificationActivity;
import com.telteren.core.utils.AppPreferences;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Push messages as FCM delivers them: onMessageReceived with the message's data. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application app;
    private AppPreferences preferences;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // signedIn returns the preferences the service reads. Tests set trip and queue values on
        // it before a push and read results back from it afterwards.
        preferences = signedIn();
        // Only onCreate runs here. Messages arrive by calling onMessageReceived by hand, not
        // through FCM delivery.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /**
     * Takes keys and values alternately, e.g. push("type", "admin", "message", "x") puts
     * type=admin and message=x into the bundle. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException on keyValues[i + 1].
     */
    private void push(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) data.putString(keyValues[i], keyValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Builds a request payload with trip_id 501 both at the top level and inside trip, plus the
     * given status inside trip. It returns a string because push carries only string values.
     */
    private static String request(String status) throws Exception {
        return new JSONObject().put("trip_id", "501").put("trip", new JSONObject().put("trip_id", "501").put("status", status)).toString();
    }

    @Test
    public void aNewRequestPushOpensTheRequestScreenOnce() throws Exception {
        String json = request("1");
        push("type", "new_request", "message", "New ride", "data", json);
        // getNextStartedActivity consumes started intents in order, so the null check further down
        // proves the request screen was started exactly once.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewRequestActivity.class.getName(), next.getComponent().getClassName());
        // The raw JSON must reach the screen unchanged under the requestJson extra.
        assertEquals(json, next.getStringExtra("requestJson"));
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Besides the screen, exactly one notification is posted for the push.
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void aQueueAssignedRequestOpensTheAssignedScreenAndEndsTheQueue() throws Exception {
        // With queue_number at 2, a request with status 3 must open QueueRideAssignedActivity
        // instead of the normal request screen, and the handler writes -1 back to queue_number.
        preferences.setString("queue_number", "2");
        push("type", "new_request", "data", request("3"));
        assertEquals(QueueRideAssignedActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("-1", preferences.getStringOrEmpty("queue_number"));
    }

    @Test
    public void aNewRequestDuringATripOpensNothing() throws Exception {
        // While the preferences say the driver is on a trip, a new_request push starts no
        // activity.
        preferences.setOnTrip(true);
        push("type", "new_request", "data", request("1"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aRiderCancelOnTheDropOffScreenEndsTheTripAndLeadsHome() throws Exception {
        // a street pickup put the driver on a trip
        String tripId = server("POST", 4006, "trip/manual_start", new JSONObject().put("driver_id", "101")
                .put("pickup_latitude", 12.97).put("pickup_longitude", 77.59)).getJSONObject("trip").getString("trip_id");
        // The trip id comes from the server call above and the trip screen is set to 5. Location
        // permissions are granted before DropOffActivity opens on that trip.
        preferences.setOnTrip(true);
        preferences.setTripId(tripId);
        preferences.setTripScreen(5);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DropOffActivity screen = open(DropOffActivity.class, null);
        // The cancel push carries no trip id. It ends whatever trip the preferences hold, clearing
        // the on-trip flag and resetting the id to -1.
        push("type", "ride_cancelled", "message", "The rider cancelled");
        assertFalse(preferences.isOnTrip());
        assertEquals("-1", preferences.getTripId());
        // The dialog is shown asynchronously, so await polls until one is showing before its OK
        // button is tapped.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        // Confirming the dialog must start MainActivity and finish the drop-off screen.
        assertEquals(MainActivity.class.getName(), next(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Each operator notification keeps its own intent: opening a later one leaves an earlier one working. */
    @Test
    public void operatorNotificationsEachOpenTheNotificationsOverHome() throws Exception {
        push("type", "admin", "message", "Depot closes at 9 pm today");
        Thread.sleep(1100); // a push of a later second: a notification of its own
        push("type", "admin", "message", "Fuel prices change tomorrow");
        // Both pushes must exist as separate notifications. The list order is not relied on, so
        // the depot notification is picked out by its content text.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        Notification depot = "Depot closes at 9 pm today".equals(String.valueOf(shadowOf(shown.get(0)).getContentText())) ? shown.get(0) : shown.get(1);
        try {
            shown.get(1 - shown.indexOf(depot)).contentIntent.send(); // the driver taps the other one first
            // Empties the queue of started activities, so only what the depot tap starts is left
            // for the checks below.
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what that tap opened
            }
            depot.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // send() throws CanceledException when the intent was cancelled, and that becomes a
            // test failure here.
            throw new AssertionError(e);
        }
        // The depot tap starts MainActivity, and that screen must in turn start
        // NotificationActivity.
        MainActivity home = open(MainActivity.class, started(MainActivity.class));
        assertEquals(NotificationActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void aRemoteConfigPushChangesOnlyKnownKeys() {
        preferences.setString("map_zoom", "16");
        // Sub type C with a key already in the preferences overwrites its value. The same push
        // with an unknown key must not create that key.
        push("type", "CL", "sub_type", "C", "key", "map_zoom", "value", "18", "value_type", "S");
        push("type", "CL", "sub_type", "C", "key", "unknown_key", "value", "x", "value_type", "S");
        assertEquals("18", preferences.getStringOrEmpty("map_zoom"));
        assertFalse(preferences.hasKey("unknown_key"));
    }

    @Test
    public void aLogoutPushClearsTheSession() {
        // Sub type L signs the driver out and leaves the stored id empty.
        push("type", "CL", "sub_type", "L");
        assertFalse(preferences.isLoggedIn());
        assertTrue(preferences.getStringOrEmpty("id").isEmpty());
    }
}
