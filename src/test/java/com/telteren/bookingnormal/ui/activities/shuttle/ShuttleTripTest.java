package com.telteren.bookingnormal.ui.activities.shuttle;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.telteren.bookingnormal.ui.activities.ServiceTripFlow.click;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class ShuttleTripTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    private JSONArray stops(String tripId) throws Exception {
        return server("GET", 4006, "shuttle/routedetail?trip_id=" + tripId, null).getJSONArray("stops");
    }

    private boolean stopStatus(String tripId, int stop, int status) {
        return await(() -> {
            try {
                return stops(tripId).getJSONObject(stop).getInt("status") == status;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void shuttleTripIsStartedAndItsStopsFollowTheDriver() throws Exception {
        flow.online();
        String me = flow.preferences.getStringOrEmpty("id");
        // the second stop lies beyond the 15 km the app takes as having left the first
        String tripId = server("POST", 4006, "_sim/shuttle", new JSONObject().put("driver_id", me).put("riders", 1)
                .put("stops", ServiceTripFlow.PICK_LAT + "," + ServiceTripFlow.PICK_LNG + "|13.2,77.6")).getJSONObject("trip").getString("trip_id");
        JSONObject row = server("POST", 4006, "shuttle/driverupcomming", new JSONObject().put("driver_id", me)).getJSONArray("trips").getJSONObject(0);

        // as TripListAdapter opens a row: ShuttleUpcomingDetailActivity.start(activity, trip, lat, lng)
        Intent open = new Intent(flow.app, ShuttleUpcomingDetailActivity.class).putExtra("trip", row.toString())
                .putExtra("currentLat", ServiceTripFlow.PICK_LAT).putExtra("currentLong", ServiceTripFlow.PICK_LNG);
        ShuttleUpcomingDetailActivity detail = Robolectric.buildActivity(ShuttleUpcomingDetailActivity.class, open).setup().get();
        click(detail, R.id.btnStartTrip);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ShuttleRouteStopsActivity stopsScreen = flow.next(ShuttleRouteStopsActivity.class);
        ViewGroup list = stopsScreen.findViewById(R.id.stopsContainer);
        assertTrue(await(() -> list.getChildCount() == 2));
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().contains(stopsScreen.getString(R.string.next_stop)));

        flow.at(ServiceTripFlow.PICK_LAT, ServiceTripFlow.PICK_LNG);
        assertTrue(stopStatus(tripId, 0, 2));
        flow.at(13.2, 77.6);
        assertTrue(stopStatus(tripId, 0, 3));
        assertTrue(stopStatus(tripId, 1, 1));
    }
}
