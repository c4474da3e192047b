/*
 * Covers pool rides, where one driver carries several riders and preferences hold which ride is
 * current. The first test accepts two pool requests, drives the first to payment and checks that
 * the second has become the current trip before Done leads through SplashActivity to its pickup.
 * The second test brings the driver to a pool pickup, lets the start button store screen 2, clears
 * the activities started so far and rebuilds SplashActivity to see it reopen that pickup.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalritor.driver.R;
import com.jalritor.driver.testing.TestSupport;
import com.jalritor.driver.ui.activity.SplashActivity;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;
import com.telteren.bookingnormal.ui.activities.TripActivityBase;
import com.telteren.bookingnormal.ui.activities.normal.PaymentInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class PoolTripTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    /** A second rider accepted during the first one's pickup joins the pool and is the current ride once the first is dropped: Done
     * on the first one's payment opens the second one's pickup. */
    @Test
    public void poolRidersAreAcceptedIntoOnePoolDrivenToPickupStartedEndedAndPaidInTurn() throws Exception {
        flow.online();
        String first = flow.accept("pool", PoolNewRequestActivity.class);
        String second = flow.accept("pool", PoolNewRequestActivity.class);
        // The pool id is the first accepted trip's id, and the second request joins that pool.
        assertEquals(first, flow.preferences.getPoolId());

        PaymentInfoActivity payment = flow.drive(first, PoolTripPickupActivity.class, PoolDropOffActivity.class, PaymentInfoActivity.class);
        // After the first rider's payment the second trip still has server status 2, while
        // preferences already hold it as the current pool trip at screen 3.
        assertEquals("2", flow.trip(second).getString("status"));
        assertTrue(flow.preferences.isPoolRequest());
        assertEquals(second, flow.preferences.getTripId());
        assertEquals(3, flow.preferences.getTripScreen());

        // Done on the first rider's payment goes on through the splash to the second rider's pickup screen
        TestSupport.tap(payment, R.id.btnPaymentDone);
        flow.next(SplashActivity.class);
        TripActivityBase pickup = flow.next(PoolTripPickupActivity.class);
        assertTrue(TestSupport.await(() -> pickup.trip != null));
        // The reopened pickup loads the second trip, not the first.
        assertEquals(second, pickup.trip.getTripId());
    }

    /** The app starts again after the driver arrived at a pool rider's pickup (trip screen 2): the splash reopens that pickup. */
    @Test
    public void aRestartAfterArrivingAtAPoolPickupReopensThePickup() throws Exception {
        flow.online();
        String tripId = flow.accept("pool", PoolNewRequestActivity.class);
        TripActivityBase pickup = flow.next(PoolTripPickupActivity.class);
        assertTrue(TestSupport.await(() -> pickup.trip != null));
        flow.at(ServiceTripFlow.PICK_LAT - 0.01, ServiceTripFlow.PICK_LNG);
        flow.reachPickup(tripId);
        TestSupport.tap(pickup, R.id.btnStartTrip);
        // The start tap here ends with screen 2 stored, the value the rebuilt splash must find.
        assertTrue(TestSupport.await(() -> flow.preferences.getTripScreen() == 2));
        // Pops every intent already queued, so the next flow.next sees only what the new
        // SplashActivity starts.
        while (shadowOf(flow.app).getNextStartedActivity() != null) {
            // what the pickup screen started before the restart
        }

        // Building the splash again plays the app's restart, reading the stored pool trip and
        // screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        flow.next(PoolTripPickupActivity.class);
        assertTrue(flow.preferences.isPoolRequest());
        assertEquals(tripId, flow.preferences.getTripId());
    }
}
