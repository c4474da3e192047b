/*
 * Drives one rental request from going online through acceptance, pickup, drop-off and payment
 * with a shared ServiceTripFlow against the local server; tearDown stops the flow after every run.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class RentalTripTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void rentalRequestIsAcceptedDrivenToPickupStartedEndedAndPaid() throws Exception {
        flow.online();
        // accept returns the opened request screen, and drive gets the remaining screen classes in
        // trip order: pickup, drop-off, then payment info.
        flow.drive(flow.accept("rental", RentalNewRequestActivity.class), RentalTripPickupActivity.class,
                RentalDropOffActivity.class, RentalPaymentInfoActivity.class);
    }
}
