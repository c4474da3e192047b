package com.telteren.bookingnormal.ui.activities.rental;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.telteren.bookingnormal.ui.activities.ServiceTripFlow.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class RentalDropOffSocketDownTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void endingARentalWhileTheSocketIsDownEndsItOverHttp() throws Exception {
        flow.online();
        String me = flow.preferences.getStringOrEmpty("id");
        String tripId = flow.request("rental").getString("trip_id");
        for (String step : new String[]{"accept", "arrived", "start"})
            server("POST", 4006, "rental/" + step, new JSONObject().put("trip_id", tripId).put("driver_id", me));
        // a started rental as Splash reopens it (status 5)
        flow.preferences.setTripId(tripId);
        flow.preferences.setCurrentTripType(2);
        flow.preferences.setTripScreen(5);
        flow.preferences.setOnTrip(true);
        RentalDropOffActivity.start(flow.app);
        RentalDropOffActivity dropOff = flow.next(RentalDropOffActivity.class);
        assertTrue(await(() -> dropOff.trip != null));

        flow.at(ServiceTripFlow.DROP_LAT, ServiceTripFlow.DROP_LNG);
        flow.socketDown();
        click(dropOff, R.id.btnCompleteTrip);
        flow.started(RentalPaymentInfoActivity.class);
        assertTrue(flow.status(tripId, "8"));
        assertFalse("ended with the socket still down", flow.connected());
    }
}
