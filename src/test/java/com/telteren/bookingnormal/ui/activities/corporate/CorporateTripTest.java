/*
 * Robolectric tests of the corporate trip type. Each test uses a ServiceTripFlow to bring a driver
 * online, have a rider's corporate request accepted, and then either drive the trip through to
 * payment or send the arriving report again over the API.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class CorporateTripTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        // Turns the online flag off and destroys the service that online() started.
        flow.stop();
    }

    @Test
    public void corporateRequestIsAcceptedDrivenToPickupStartedEndedAndPaid() throws Exception {
        flow.online();
        flow.drive(flow.accept("corporate", CorporateNewRequestActivity.class), CorporateTripPickupActivity.class, CorporateDropOffActivity.class,
                CorporatePaymentInfoActivity.class);
    }

    @Test
    public void anArrivingSentAgainOverTheApiLeavesTheDriverOnTheTrip() throws Exception {
        flow.online();
        String tripId = flow.accept("corporate", CorporateNewRequestActivity.class);
        // The pickup screen is built from the intent that accepting the request started.
        flow.resendArriving(flow.next(CorporateTripPickupActivity.class), tripId);
    }
}
