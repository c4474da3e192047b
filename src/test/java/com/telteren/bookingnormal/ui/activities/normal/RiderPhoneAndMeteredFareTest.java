/*
 * Opens the drop-off screen of a started trip whose request carried a rider phone and price_type
 * 3, and checks two things that request drives: calling the rider and ending with a typed fare.
 * setUp signs in, registers the content provider under its authority and opens a socket.io
 * connection on port 3000 as this driver; tearDown disconnects it. startedTrip() creates the
 * request on port 4006, accepts and starts it there, stores the trip id and screen 5 in
 * preferences and returns the activity once its trip detail has loaded, keeping tripId for later
 * server checks.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.next;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.core.utils.AppPreferences;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the rider's request gave (phone, metered price type) on the drop-off screen, against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class RiderPhoneAndMeteredFareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Socket socket;
    private AppPreferences preferences;
    private String tripId;

    @Before
    public void setUp() throws Exception {
        preferences = signedIn();
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, "com.jalritor.driver.internal.dbprovider");
        // The user_id query parameter ties the socket connection to the signed-in driver's id.
        socket = IO.socket("http://" + com.telteren.core.network.ApiClient.host + ":3000/?user_id=" + preferences.getStringOrEmpty("id"));
        socket.connect(); // the driver online, so the rider's request reaches him
        // connect() returns before the handshake ends, so the test waits until connected() is
        // true.
        assertTrue(await(socket::connected));
    }

    @After
    public void tearDown() {
        socket.disconnect();
    }

    /** A started trip of a rider who gave a phone and asked for a metered fare (price type 3), on its drop-off screen. */
    private DropOffActivity startedTrip() throws Exception {
        tripId = server("POST", 4006, "_sim/request", new JSONObject().put("pickup_latitude", "40.7128").put("pickup_longitude", "-74.0060")
                .put("dropoff_latitude", "40.7306").put("dropoff_longitude", "-73.9866").put("passenger_dial_code", "+1")
                .put("passenger_phone", "5550100200").put("price_type", "3")).getString("trip_id");
        for (String step : new String[]{"trip/accept", "trip/start"}) {
            server("POST", 4006, step, new JSONObject().put("trip_id", tripId).put("driver_id", preferences.getStringOrEmpty("id")));
        }
        preferences.setTripId(tripId);
        preferences.setTripScreen(5);
        DropOffActivity a = Robolectric.buildActivity(DropOffActivity.class).setup().get();
        // Both tests act on data the trip detail brings (phone, price type), so the activity is
        // returned only once it is loaded.
        assertTrue(await(() -> a.tripDetail != null));
        return a;
    }

    @Test
    public void callFromTheTripOptionsDialsTheRidersPhone() throws Exception {
        DropOffActivity a = startedTrip();
        tap(a, R.id.ivMoreOptions);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCall));
        // Dial code and phone are joined with no separator: +1 and 5550100200 give
        // tel:+15550100200.
        assertEquals("tel:+15550100200", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void completingAMeteredTripAsksForTheFareAndEndsWithIt() throws Exception {
        // Permission and position are set before startedTrip() builds the activity, so the screen
        // has a current location when Complete is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7306);
        here.setLongitude(-73.9866);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        DropOffActivity a = startedTrip();
        tap(a.dropOffBinding.tripPanel.btnCompleteTrip);
        // With price type 3, Complete opens a fare-entry dialog instead of ending the trip at
        // once.
        Dialog fare = ShadowDialog.getLatestDialog();
        ((EditText) fare.findViewById(R.id.etFare)).setText("23.40");
        tap(fare.findViewById(R.id.btnOk));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk)); // "you entered $23.40 as the metered fare"
        assertEquals(PaymentInfoActivity.class.getName(), next(a).getComponent().getClassName());
        // The server keeps the typed 23.40 as 23.4, so the entered fare, not a computed one,
        // became the total.
        assertEquals("23.4", server("GET", 4006, "trip/detail?trip_id=" + tripId, null)
                .getJSONObject("fare_details").getString("total_fare"));
    }
}
