/*
 * Exercises shuttle trips under Robolectric against the server reached through TestSupport.server
 * with 4006. The first test brings the driver online, starts a trip with two stops, and moves the
 * driver's position to make the server and the stops screen advance from one stop to the next,
 * picking the stop's rider on the way. The second only signs in, opens the rider list for a stop,
 * and checks the error when the server no longer knows the trip. Helpers read the route's stops
 * from shuttle/routedetail and poll either a stop's stored status or a row's text on screen.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.shows;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.tap;
import static com.telteren.bookingnormal.ui.activities.ServiceTripFlow.DROP_LAT;
import static com.telteren.bookingnormal.ui.activities.ServiceTripFlow.DROP_LNG;
import static com.telteren.bookingnormal.ui.activities.ServiceTripFlow.PICK_LAT;
import static com.telteren.bookingnormal.ui.activities.ServiceTripFlow.PICK_LNG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class ShuttleTripTest {
    /**
     * Only the first test puts this flow online; tearDown stops it after both tests.
     */
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    /**
     * Stops come in route order, so an index here matches the row index on the stops screen.
     */
    private JSONArray stops(String tripId) throws Exception {
        return server("GET", 4006, "shuttle/routedetail?trip_id=" + tripId, null).getJSONArray("stops");
    }

    private boolean stopStatus(String tripId, int stop, int status) {
        // Any failure while reading the route counts as a mismatch, so the condition keeps being
        // retried rather than throwing out of await.
        return await(() -> {
            try {
                return stops(tripId).getJSONObject(stop).getInt("status") == status;
            } catch (Exception e) {
                return false;
            }
        });
    }

    private static boolean row(ViewGroup list, int i, String state) {
        // Each child of the stops container is read as a TextView, and a row matches when its text
        // contains the state string.
        return await(() -> ((TextView) list.getChildAt(i)).getText().toString().contains(state));
    }

    @Test
    public void shuttleStopsFollowTheDriverAndTheStopReachedListsItsRidersToPick() throws Exception {
        flow.online();
        String me = flow.preferences.getStringOrEmpty("id");
        // two stops 1.6 km apart
        String tripId = server("POST", 4006, "_sim/shuttle", new JSONObject().put("driver_id", me).put("riders", 1)
                .put("stops", PICK_LAT + "," + PICK_LNG + "|" + DROP_LAT + "," + DROP_LNG)).getJSONObject("trip").getString("trip_id");
        // The first upcoming trip is taken as the one just created, and its JSON is passed on as
        // the screen's "trip" extra.
        JSONObject trip = server("POST", 4006, "shuttle/driverupcomming", new JSONObject().put("driver_id", me)).getJSONArray("trips").getJSONObject(0);

        // as TripListAdapter opens a row: ShuttleUpcomingDetailActivity.start(activity, trip, lat, lng)
        Intent open = new Intent(flow.app, ShuttleUpcomingDetailActivity.class).putExtra("trip", trip.toString())
                .putExtra("currentLat", PICK_LAT).putExtra("currentLong", PICK_LNG);
        ShuttleUpcomingDetailActivity detail = Robolectric.buildActivity(ShuttleUpcomingDetailActivity.class, open).setup().get();
        tap(detail, R.id.btnStartTrip);
        // Starting the trip asks for confirmation, and the positive button opens the stops screen.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        ShuttleRouteStopsActivity stopsScreen = flow.next(ShuttleRouteStopsActivity.class);
        assertEquals(stopsScreen.getString(R.string.routes_and_stops), ((Toolbar) stopsScreen.findViewById(R.id.toolbar)).getTitle().toString());
        ViewGroup list = stopsScreen.findViewById(R.id.stopsContainer);
        // One row per stop, and the first is marked as the next stop.
        assertTrue(await(() -> list.getChildCount() == 2));
        assertTrue(row(list, 0, stopsScreen.getString(R.string.next_stop)));

        // a kilometre before the stop the shuttle is not at it yet
        flow.at(PICK_LAT - 0.009, PICK_LNG);
        // About 1 km away, the stored stop status stays 1.
        assertEquals(1, flow.preferences.getShuttleStopStatus());
        flow.at(PICK_LAT, PICK_LNG);
        // At the stop, the server moves stop 0 to status 2 and its row shows it as the current
        // stop.
        assertTrue(stopStatus(tripId, 0, 2));
        assertTrue(row(list, 0, stopsScreen.getString(R.string.current_stop)));

        // Tapping the current stop's row opens the list of riders to pick there.
        tap(list.getChildAt(0));
        ShuttlePassengerListActivity riders = flow.next(ShuttlePassengerListActivity.class);
        assertTrue(shows(riders, "Rider 1.1"));
        tap(riders, R.id.btnSelectAll);
        tap(riders, R.id.btnSubmit);
        assertTrue(await(riders::isFinishing));
        // Submitting every rider marks them picked on the server and closes the list.
        assertEquals("Y", stops(tripId).getJSONObject(0).getJSONArray("users").getJSONObject(0).getString("is_picked"));

        // leaving the stop: the shuttle heads to the next one
        flow.at(PICK_LAT + 0.003, PICK_LNG);
        assertTrue(stopStatus(tripId, 0, 3));
        assertTrue(stopStatus(tripId, 1, 1));
        assertTrue(row(list, 1, stopsScreen.getString(R.string.next_stop)));
    }

    @Test
    public void ridersTheServerFailsToSaveShowItsMessageAndTheListStays() throws Exception {
        // Signed in only, without going online, because this test opens the rider list directly.
        String me = signedIn().getStringOrEmpty("id");
        String tripId = server("POST", 4006, "_sim/shuttle", new JSONObject().put("driver_id", me).put("riders", 1)
                .put("stops", PICK_LAT + "," + PICK_LNG + "|" + DROP_LAT + "," + DROP_LNG)).getJSONObject("trip").getString("trip_id");
        // The rider list is opened for the first stop, as its route_location_id from the route
        // details.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShuttlePassengerListActivity.class).putExtra("trip_id", tripId)
                .putExtra("location_id", stops(tripId).getJSONObject(0).getString("route_location_id"));
        ShuttlePassengerListActivity riders = Robolectric.buildActivity(ShuttlePassengerListActivity.class, open).setup().get();
        assertTrue(shows(riders, "Rider 1.1"));
        tap(riders, R.id.btnSelectAll);
        // The server forgets the trip after the riders are selected, so the submit that follows
        // fails.
        server("POST", 4006, "_sim/forget_trip", new JSONObject().put("trip_id", tripId));
        tap(riders, R.id.btnSubmit);
        assertTrue(shows(riders, "Shuttle trip not found."));
        // The server's message is shown and the list stays open for another try.
        assertFalse(riders.isFinishing());
    }
}
