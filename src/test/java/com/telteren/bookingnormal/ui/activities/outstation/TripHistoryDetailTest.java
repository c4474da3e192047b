/*
 * Checks that the history detail screens of outstation, rental and parcel trips show the fare the
 * server computed. For each kind the test makes a request through ServiceTripFlow, runs accept,
 * arrived, start and end on that kind's server path, reads the total from trip/fare on port 4006,
 * then opens the detail activity with the trip id in the riderId extra and compares the shown
 * total.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripHistoryDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class TripHistoryDetailTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void pastOutstationRentalAndParcelTripsShowTheirTotalFare() throws Exception {
        flow.online();
        String me = flow.preferences.getStringOrEmpty("id");
        // Each row holds the request kind, the server path prefix, the port for that path and the
        // detail activity; parcel trips use delivery_trip on port 4015 while fares are always read
        // from 4006.
        Object[][] kinds = {{"outstation", "outstation", 4006, OutStationTripHistoryDetailActivity.class},
                {"rental", "rental", 4006, RentalTripHistoryDetailActivity.class}, {"parcel", "delivery_trip", 4015, DeliveryTripHistoryDetailActivity.class}};
        for (Object[] kind : kinds) {
            String tripId = flow.request((String) kind[0]).getString("trip_id");
            // Every step gets the same body, so end receives the drop-off point from
            // ServiceTripFlow's constants.
            for (String step : new String[]{"accept", "arrived", "start", "end"})
                server("POST", (Integer) kind[2], kind[1] + "/" + step, new JSONObject().put("trip_id", tripId).put("driver_id", me)
                        .put("dropoff_latitude", ServiceTripFlow.DROP_LAT).put("dropoff_longitude", ServiceTripFlow.DROP_LNG));
            String total = server("GET", 4006, "trip/fare?trip_id=" + tripId, null).getString("total_fare");
            // as the earnings list and the payment screen open it: extra riderId holds the trip id
            Intent open = new Intent(flow.app, (Class<?>) kind[3]).putExtra("riderId", tripId);
            Activity detail = Robolectric.buildActivity(((Class<?>) kind[3]).asSubclass(Activity.class), open).setup().get();
            TextView totalFare = detail.findViewById(R.id.totalFareText);
            // The screen fills the fare after its own load, so the test waits for any text first;
            // the kind name labels a failure.
            assertTrue((String) kind[0], await(() -> totalFare.getText().length() > 0));
            // The server's total is formatted to two places before matching, so a total of 12.5
            // must appear as 12.50.
            assertTrue(kind[0] + ": " + totalFare.getText(), totalFare.getText().toString().contains(String.format("%.2f", Double.parseDouble(total))));
        }
    }
}
