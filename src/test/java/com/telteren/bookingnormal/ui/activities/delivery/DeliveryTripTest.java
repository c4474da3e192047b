/*
 * A Robolectric test of the parcel trip type, run through a ServiceTripFlow. The driver accepts
 * the parcel, and the arriving report is sent again from the pickup screen before the driver
 * reaches the pickup. At the start, the driver supplies a photo, which the server must store under
 * /uploads/ as parcel_image. At the drop-off, the driver supplies a signature, stored the same way
 * as signature_image. The trip must end at server status 8, with a fare shown.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.tap;
import static com.telteren.bookingnormal.ui.activities.ServiceTripFlow.answerPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTripTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void parcelIsAcceptedPhotographedAtPickupSignedForAtDropOffAndPaid() throws Exception {
        flow.online();
        String tripId = flow.accept("parcel", DeliveryNewRequestActivity.class);

        DeliveryTripPickupActivity pickup = flow.next(DeliveryTripPickupActivity.class);
        flow.resendArriving(pickup, tripId);
        // Reaching the pickup after the resend must still move the app to trip screen 4 and the
        // server to status 3.
        flow.reachPickup(tripId);
        tap(pickup, R.id.btnStartTrip);
        assertTrue(flow.status(tripId, "4"));
        assertTrue(await(() -> flow.preferences.getTripScreen() == 2));
        // The second tap starts the trip, and the pickup screen then asks for the parcel photo.
        tap(pickup, R.id.btnStartTrip);
        answerPhoto(pickup);

        DeliveryDropOffActivity dropOff = flow.next(DeliveryDropOffActivity.class);
        assertEquals("5", flow.trip(tripId).getString("status"));
        assertTrue(flow.trip(tripId).getString("parcel_image").contains("/uploads/"));
        assertTrue(await(() -> dropOff.trip != null));
        flow.at(ServiceTripFlow.DROP_LAT, ServiceTripFlow.DROP_LNG);
        tap(dropOff, R.id.btnCompleteTrip);
        // Completing the trip asks for the signature, which answerPhoto supplies as a picture
        // file.
        answerPhoto(dropOff);

        DeliveryPaymentInfoActivity payment = flow.next(DeliveryPaymentInfoActivity.class);
        JSONObject ended = flow.trip(tripId);
        assertEquals("8", ended.getString("status"));
        assertTrue(ended.getString("signature_image").contains("/uploads/"));
        assertTrue(await(() -> ((TextView) payment.findViewById(R.id.tvFare)).getText().length() > 0));
    }
}
