package com.telteren.bookingnormal.ui.activities.rental;

import static com.jalritor.driver.testing.TestSupport.has;
import static org.junit.Assert.assertFalse;

import com.jalritor.driver.R;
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
        RentalPaymentInfoActivity payment = flow.drive(flow.accept("rental", RentalNewRequestActivity.class), RentalTripPickupActivity.class,
                RentalDropOffActivity.class, RentalPaymentInfoActivity.class);
        // the payment screen carries no other screen's title
        assertFalse(has(payment.getWindow().getDecorView(), payment.getString(R.string.settings)));
    }
}
