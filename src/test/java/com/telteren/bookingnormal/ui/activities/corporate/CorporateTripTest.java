package com.telteren.bookingnormal.ui.activities.corporate;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.telteren.bookingnormal.ui.activities.ServiceTripFlow.click;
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
public class CorporateTripTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void corporateRequestIsAcceptedDrivenToPickupStartedEndedAndPaid() throws Exception {
        flow.online();
        String tripId = flow.request("corporate").getString("trip_id");

        CorporateNewRequestActivity request = flow.next(CorporateNewRequestActivity.class);
        assertEquals("1 Pickup Street", ((TextView) request.findViewById(R.id.tvPickupAddress)).getText().toString());
        click(request, R.id.btnAcceptRequest);

        CorporateTripPickupActivity pickup = flow.next(CorporateTripPickupActivity.class);
        assertEquals("2", flow.trip(tripId).getString("status"));
        assertTrue(await(() -> pickup.trip != null));
        flow.reachPickup();
        click(pickup, R.id.btnStartTrip);
        assertTrue(flow.status(tripId, "4"));
        assertTrue(await(() -> flow.preferences.getTripScreen() == 2));
        click(pickup, R.id.btnStartTrip);

        CorporateDropOffActivity dropOff = flow.next(CorporateDropOffActivity.class);
        assertEquals("5", flow.trip(tripId).getString("status"));
        assertTrue(await(() -> dropOff.trip != null));
        flow.at(ServiceTripFlow.DROP_LAT, ServiceTripFlow.DROP_LNG);
        click(dropOff, R.id.btnCompleteTrip);

        CorporatePaymentInfoActivity payment = flow.next(CorporatePaymentInfoActivity.class);
        JSONObject ended = flow.trip(tripId);
        assertEquals("8", ended.getString("status"));
        assertEquals(ServiceTripFlow.DROP_LAT, ended.getJSONObject("dropoff").getDouble("lat"), 1e-6);
        assertTrue(await(() -> ((TextView) payment.findViewById(R.id.tvFare)).getText().length() > 0));
    }
}
