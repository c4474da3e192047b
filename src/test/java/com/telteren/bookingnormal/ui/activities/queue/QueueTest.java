/*
 * Exercises the queue screens for driver 101 against several local server ports: 4002 sets the
 * driver online, 4001 creates queues, assigns rides and lists socket connections, and 4008 handles
 * entering and leaving a queue. setUp makes a fresh queue with a three-point geofence, enters the
 * driver and copies the queue id and place into preferences, where the screens read them. Tests
 * that need live updates call connect() to start PingService and wait until the server lists the
 * driver as connected; tearDown destroys that service only if it was started.
 */
package com.telteren.bookingnormal.ui.activities.queue;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.started;
import static com.jalritor.driver.testing.TestSupport.until;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.core.utils.AppPreferences;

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

import java.util.concurrent.Callable;

/** Queue screens: waiting (position over the socket, leave) and a ride the dispatcher assigns from the queue. Driver 101. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {

    private Application app;
    private AppPreferences preferences;
    /**
     * Kept so tearDown can destroy the service; stays null in tests that never call connect().
     */
    private ServiceController<PingService> ping;
    /**
     * A new queue is created in every setUp, so tests never share places.
     */
    private String queue;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        preferences = signedIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Driver 101 is set online on the server before entering the queue.
        server("PUT", 4002, "driver/change_status/101", new JSONObject().put("online_status", "ON"));
        // The geofence is three latitude,longitude pairs joined by |.
        queue = server("POST", 4001, "_sim/queue", new JSONObject().put("title", "Station")
                .put("geofence_area", "13.0,77.5|13.0,77.7|12.9,77.7")).getString("queue_id");
        // The place comes back as a string and is stored as is under queue_number.
        String number = server("POST", 4008, "queue/enter", new JSONObject().put("driver_id", "101").put("queue_id", queue))
                .getString("number_in_queue");
        preferences.setString("queue_id", queue);
        preferences.setString("queue_number", number);
    }

    @After
    public void tearDown() {
        if (ping != null) ping.destroy();
    }

    private void connect() {
        // Runs onCreate and onStartCommand with no flags and start id 1, after which the server
        // should list 101 as connected.
        ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        // Matching the quoted "101" in the array's JSON text keeps ids such as 1010 from matching
        // by accident.
        assertTrue(until(() -> server("GET", 4001, "_sim/state", null).getJSONArray("connected").toString().contains("\"101\"")));
    }


    /**
     * Opens the waiting screen with the queue id and the stored place as extras.
     */
    private QueueWaitingActivity waiting() {
        Intent intent = new Intent(app, QueueWaitingActivity.class).putExtra("queueID", queue)
                .putExtra("queueNumber", preferences.getStringOrEmpty("queue_number"));
        return Robolectric.buildActivity(QueueWaitingActivity.class, intent).setup().get();
    }

    @Test
    public void leavingTheQueueTakesTheDriverOutOfIt() throws Exception {
        QueueWaitingActivity activity = waiting();
        // Driver 101 is the only one in the fresh queue, so the screen shows place 1.
        assertEquals("1", activity.binding.queueNumber.getText().toString());
        tap(activity.binding.leaveQueueButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(activity::isFinishing));
        // After leaving, preferences hold -1 as the place.
        assertEquals("-1", preferences.getStringOrEmpty("queue_number"));
        // A second driver entering now gets place 1, which holds only if 101 has left the queue on
        // the server.
        assertEquals("1", server("POST", 4008, "queue/enter", new JSONObject().put("driver_id", "102").put("queue_id", queue))
                .getString("number_in_queue"));
    }

    @Test
    public void thePositionComesOverTheSocketAndAnEmptyPlaceClosesTheScreen() throws Exception {
        connect();
        // The driver leaves on the server before the screen opens, so the socket update brings
        // place 0 and the screen closes itself.
        server("POST", 4008, "queue/leave", new JSONObject().put("driver_id", "101"));
        QueueWaitingActivity activity = waiting();
        assertTrue(await(activity::isFinishing));
        assertEquals("0", activity.binding.queueNumber.getText().toString());
        assertEquals("-1", preferences.getStringOrEmpty("queue_number"));
    }

    @Test
    public void aRideAssignedFromTheQueueLeadsToThePickup() throws Exception {
        connect();
        // The reply carries the new trip id and the payload sent to the driver, including the
        // pickup estimate read below.
        JSONObject sent = server("POST", 4001, "_sim/queue_assign", new JSONObject().put("queue_id", queue).put("pickup_address", "Station Road")
                .put("pickup_latitude", "12.97").put("pickup_longitude", "77.59").put("dropoff_latitude", "12.99").put("dropoff_longitude", "77.61"));
        // started(...) returns the intent the app started for QueueRideAssignedActivity, so the
        // screen is built from what the assignment delivered.
        QueueRideAssignedActivity activity = Robolectric.buildActivity(QueueRideAssignedActivity.class, started(QueueRideAssignedActivity.class)).setup().get();
        assertEquals("Station Road", ((TextView) activity.findViewById(R.id.pickupAddressText)).getText().toString());
        long seconds = sent.getJSONObject("payload").getJSONObject("driver").getJSONObject("pickup_estimation").getLong("duration");
        // The ETA text is whole minutes by integer division: 600 s shows 10, and so does 659 s.
        assertEquals(String.valueOf(seconds / 60), ((TextView) activity.findViewById(R.id.etaText)).getText().toString());
        assertEquals(sent.getString("trip_id"), preferences.getTripId());
        // The assignment becomes the current trip in preferences, with trip type 3.
        assertEquals(3, preferences.getCurrentTripType());
        tap(activity, R.id.cancelButton);
        assertEquals(TripPickupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
