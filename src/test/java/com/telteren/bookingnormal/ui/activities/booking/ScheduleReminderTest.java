/*
 * Drives a scheduled ride from offer to reminder and checks the reminder notification from end to
 * end. The test signs driver 101 in and marks it online both in preferences and on the server. It
 * then registers the content provider, grants location, starts PingService and waits until the
 * server reports the driver's socket as connected. Only then does it create a scheduled request,
 * accept it and have the server send the reminder, because the reminder reaches the app over that
 * socket. The notification is found by its pickup address, its title is checked, and its intent is
 * fired to see which screen opens.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.connected;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The platform's reminder of an accepted scheduled ride (socket Sreminder) against the stand-in server (test.sh starts it). Driver 101. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can destroy the service; stays null if the test fails before the service is
     * built.
     */
    private ServiceController<PingService> ping;

    @After
    public void tearDown() {
        // Destroyed after every test so a running PingService doesn't carry into the next one; the
        // null check covers a failure before the service was built.
        if (ping != null) ping.destroy();
    }

    @Test
    public void reminderOfAnAcceptedScheduledRideIsANotificationThatOpensTheUpcomingRides() throws Exception {
        signedIn().setOnline(true);
        server("PUT", 4002, "driver/change_status/101", new JSONObject().put("online_status", "ON"));
        // Registered before the service starts, under the package name plus the internal authority
        // suffix, so the app's queries to that authority resolve to YelowTaxiDBProvider.
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        // Both location permissions are granted before startup, since Robolectric denies
        // permissions unless they are granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1, as the system would.
        ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        // await returns whether the condition became true in time; the reminder travels over this
        // socket, so nothing is sent before it is up.
        assertTrue(await(() -> connected("101")));
        // The server creates a scheduled request for driver 101 and returns its trip_id; the
        // pickup address set here is the text later used to pick the reminder out of all
        // notifications.
        String tripId = server("POST", 4001, "_sim/request", new JSONObject().put("type", "schedule").put("driver_id", "101")
                .put("pickup_latitude", 12.97).put("pickup_longitude", 77.59).put("pickup_address", "Station Road")
                .put("dropoff_latitude", 12.99).put("dropoff_longitude", 77.61)).getString("trip_id");
        // Accepting on port 4006 turns the request into an accepted scheduled ride, which is the
        // state the reminder refers to.
        server("POST", 4006, "trip/acceptschedule", new JSONObject().put("trip_id", tripId).put("driver_id", "101"));

        server("POST", 4001, "_sim/reminder", new JSONObject().put("trip_id", tripId));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda record the match, since a lambda can only capture
        // effectively final locals.
        Notification[] shown = new Notification[1];
        assertTrue(await(() -> {
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                // Matched on EXTRA_TEXT containing the pickup address, not on an id;
                // String.valueOf turns a missing text into the string "null", which never matches.
                if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Station Road")) shown[0] = n;
            }
            return shown[0] != null;
        }));
        // The title must be the app's name, read from resources so the check follows the string's
        // value.
        assertEquals(app.getString(R.string.app_name), String.valueOf(shown[0].extras.getCharSequence(Notification.EXTRA_TITLE)));
        // send() fires the PendingIntent; Robolectric records the activity it starts, which
        // started() then reads.
        shown[0].contentIntent.send();
        assertNotNull(started(BookingUpcomingTripActivity.class));
    }
}
