/*
 * Tests the scheduled-ride screens: a scheduled request accepted, listed, driven and paid; a ride
 * opened from an assign push; and arriving at a token trip's pickup with no socket. setUp
 * registers the database provider, signs in and grants location before each test. The first two
 * tests bring the driver online through ServiceTripFlow. The third builds the pickup screen
 * straight from preferences, so there flow.stop() finds no preferences or service and does
 * nothing.
 */
package com.telteren.bookingnormal.ui.activities.booking;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.jalritor.driver.R;
import com.jalritor.driver.ui.activity.SplashActivity;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.firebase.MyFirebaseMessagingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.FutureNewRequestActivity;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scheduled rides the driver accepted, listed from the stand-in server; a tap leads to the pickup. Driver 101. */
@RunWith(RobolectricTestRunner.class)
public class BookingUpcomingTripActivityTest {

    /**
     * Only the first two tests call online(); its preferences stay null otherwise.
     */
    private final ServiceTripFlow flow = new ServiceTripFlow();
    private Application app;
    private AppPreferences preferences;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        preferences = signedIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private JSONObject scheduled(String status) throws Exception {
        // A scheduled request for driver 101 in the given status, due an hour from now, with an
        // estimated fare of "26.80" that the list must show.
        return server("POST", 4006, "_sim/request", new JSONObject().put("type", "schedule").put("driver_id", "101").put("status", status)
                .put("pickup_latitude", PICK_LAT).put("pickup_longitude", PICK_LNG).put("pickup_address", "1 Pickup Street")
                .put("dropoff_latitude", DROP_LAT).put("dropoff_longitude", DROP_LNG).put("dropoff_address", "9 Drop Avenue")
                .put("estimated_fare", "26.80").put("trip_request_time", String.valueOf(System.currentTimeMillis() + 3600000)));
    }

    /** Accepted from its request, listed with its estimated fare, opened, driven and ended: the booking payment screen stays the trip's until Done. */
    @Test
    public void anAcceptedScheduledRideIsListedDrivenAndPaidOnItsOwnPaymentScreenUntilDone() throws Exception {
        flow.online();
        String tripId = scheduled("1").getString("trip_id");
        tap(flow.next(FutureNewRequestActivity.class), R.id.acceptButton);
        // The server records status 2 once the accept reaches it.
        assertTrue(flow.status(tripId, "2"));

        BookingUpcomingTripActivity list = flow.next(BookingUpcomingTripActivity.class);
        // Rows must be both in the adapter and laid out before the test can reach them.
        assertTrue(await(() -> list.adapter.getItemCount() > 0 && list.binding.recycler.getChildCount() > 0));
        assertEquals(View.GONE, list.binding.sectionTitle.getVisibility());
        // The accepted ride is expected in the last row, so the list is scrolled there and the
        // test waits for its holder.
        int last = list.adapter.getItemCount() - 1;
        list.binding.recycler.scrollToPosition(last);
        await(() -> list.binding.recycler.findViewHolderForAdapterPosition(last) != null);
        View row = list.binding.recycler.findViewHolderForAdapterPosition(last).itemView;
        assertTrue(((TextView) row.findViewById(R.id.tvAmount)).getText().toString().contains("26.80"));
        tap(row.findViewById(R.id.linMain));

        BookingPaymentInfoActivity payment = flow.drive(tripId, BookingTripPickupActivity.class, DropOffActivity.class, BookingPaymentInfoActivity.class);
        // Trip screen 9 with the booking flag still set holds until Done is tapped.
        assertEquals(9, flow.preferences.getTripScreen());
        assertTrue(flow.preferences.isBookingRequest());
        tap(payment, R.id.btnPaymentDone);
        flow.started(MainActivity.class);
        // After Done the app opens MainActivity, its trip screen is -1 and the booking flag is
        // cleared.
        assertEquals(-1, flow.preferences.getTripScreen());
        assertTrue(!flow.preferences.isBookingRequest());
    }

    /** The dispatcher's ride_assign push opens the assigned ride; OK goes on through the splash. */
    @Test
    public void aRideAssignedByPushShowsTheRideAndOkGoesOnThroughTheSplash() throws Exception {
        flow.online();
        // Created already at status "2", as a ride assigned by the dispatcher.
        String tripId = scheduled("2").getString("trip_id");
        Bundle push = new Bundle();
        push.putString("type", "ride_assign");
        push.putString("trip_id", tripId);
        push.putString("message", "A scheduled ride was assigned to you");
        // The push is delivered straight to the service's onMessageReceived, with the bundle as
        // its data.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        BookingRideAssignedActivity assigned = flow.next(BookingRideAssignedActivity.class);
        assertTrue(shows(assigned, "9 Drop Avenue"));
        assertTrue(shows(assigned, "1 Pickup Street"));
        tap(assigned, R.id.okButton);
        flow.started(SplashActivity.class);
        // OK opens the splash and finishes the assigned-ride screen.
        assertTrue(assigned.isFinishing());
    }

    @Test
    public void arrivingAtThePickupWithoutTheSocketGoesThroughTheApi() throws Exception {
        String token = server("POST", 4001, "_sim/token", new JSONObject().put("pickup_latitude", 12.97).put("pickup_longitude", 77.59)
                .put("dropoff_latitude", 12.99).put("dropoff_longitude", 77.61)).getString("token");
        // The token booking is made on the server directly for driver 101, without the app.
        String tripId = server("POST", 4006, "trip/token_booking", new JSONObject().put("driver_id", "101").put("token", token))
                .getString("trip_id");
        // The app is put on this trip at trip screen 4 before the pickup screen is built.
        preferences.setTripId(tripId);
        preferences.setTripScreen(4);
        BookingTripPickupActivity activity = Robolectric.buildActivity(BookingTripPickupActivity.class,
                new Intent(app, BookingTripPickupActivity.class)).setup().get();
        View button = activity.findViewById(R.id.btnStartTrip);
        // The button is tapped only once the trip has loaded and the button is enabled.
        assertTrue(await(() -> activity.trip != null && button.isEnabled()));
        tap(button);
        // No PingService was started here, so status 4 can only come from the API call.
        assertTrue(await(() -> {
            try {
                return "4".equals(server("GET", 4001, "_sim/state", null).getJSONObject("trips").getJSONObject(tripId).getString("status"));
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
