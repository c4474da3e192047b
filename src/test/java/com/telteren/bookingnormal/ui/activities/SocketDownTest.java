/*
 * Checks that rental and corporate requests accepted while PingService's socket is down still
 * reach the server over HTTP. Both cases share one online flow. The rental run leaves the socket
 * down, so the test clears the ride data and brings the socket up again before the corporate
 * request, which therefore arrives over the socket like the first.
 */
package com.telteren.bookingnormal.ui.activities;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class SocketDownTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        // Clears the online flag and destroys PingService.
        flow.stop();
    }

    /** The request came while the socket was up; it drops before the accept, which the screen sends over HTTP instead. */
    private void acceptedOverHttp(String type, Class<? extends Activity> requestScreen, Class<? extends TripActivityBase> pickupScreen) throws Exception {
        // The request arrives while the socket is still up.
        String tripId = flow.request(type).getString("trip_id");
        Activity request = flow.next(requestScreen);
        // The socket drops only after the request screen is open.
        flow.down();
        tap(request, R.id.btnAcceptRequest);
        // The server still reaches status 2, with the accept sent over HTTP.
        assertTrue(flow.status(tripId, "2"));
        TripActivityBase pickup = flow.next(pickupScreen);
        assertTrue(await(() -> pickup.trip != null));
        // The app has stored the accepted trip as its current one.
        assertEquals(tripId, flow.preferences.getTripId());
    }

    @Test
    public void rentalAndCorporateRequestsAcceptedWhileTheSocketIsDownGoOverHttp() throws Exception {
        flow.online();
        acceptedOverHttp("rental", RentalNewRequestActivity.class, RentalTripPickupActivity.class);
        // The rental trip is cleared from preferences before the next request.
        flow.preferences.clearRideData();
        flow.up();
        acceptedOverHttp("corporate", CorporateNewRequestActivity.class, CorporateTripPickupActivity.class);
    }
}
