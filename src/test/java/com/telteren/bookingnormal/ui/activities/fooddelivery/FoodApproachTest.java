/*
 * Checks that a driver heading to a restaurant is reported as approaching once PingService sees a
 * location near it. The test signs in, goes online, starts PingService and waits for its socket.
 * It then creates a food order on the server and opens the offer screen with the order's details
 * as requestJson. Accepting leads to the live-tasks screen, which must set trip screen 3. A
 * simulated GPS fix then lets the service report the approach, seen as delivery status 5 on the
 * server and trip screen 4 in preferences.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.connected;
import static com.jalritor.driver.testing.TestSupport.next;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.tap;
import static com.jalritor.driver.testing.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The food order's approaching step (PingService near the restaurant) against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class FoodApproachTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PingService> ping;

    @After
    public void tearDown() {
        if (ping != null) ping.destroy();
    }

    /**
     * Reads the order's current_delivery_status from order/details on port 4012; the JSON getters
     * throw if a key is missing.
     */
    private static String status(String id) throws Exception {
        return server("GET", 4012, "order/details?order_id=" + id, null).getJSONObject("details").getString("current_delivery_status");
    }

    @Test
    public void nearingTheRestaurantOfAnAcceptedOrderReportsItApproaching() throws Exception {
        AppPreferences preferences = signedIn();
        preferences.setOnline(true);
        server("PUT", 4002, "driver/change_status/101", new JSONObject().put("online_status", "ON"));
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        assertTrue(await(() -> connected("101")));
        // The server creates the order with the restaurant and customer positions given as strings
        // and returns its order_id.
        String id = server("POST", 4012, "_sim/food_order", new JSONObject().put("vendor_latitude", "40.7128").put("vendor_longitude", "-74.0060")
                .put("vendor_title", "Pizza Place").put("customer_latitude", "40.7306").put("customer_longitude", "-73.9352")).getString("order_id");
        // The offer screen gets the same details JSON the server returns, passed as requestJson,
        // and does not wait for an offer over the socket.
        JSONObject order = server("GET", 4012, "order/details?order_id=" + id, null).getJSONObject("details");
        FoodNewRequestActivity request = Robolectric.buildActivity(FoodNewRequestActivity.class,
                new Intent(app, FoodNewRequestActivity.class).putExtra("requestJson", order.toString())).setup().get();
        tap(request.binding.btnAccept);
        // next(request) returns the intent the offer screen started after accepting, and that
        // intent is used to build live tasks.
        Intent live = next(request);
        Robolectric.buildActivity(FoodLiveTasksActivity.class, live).setup();
        assertTrue(await(() -> preferences.getTripScreen() == 3)); // on the way to the restaurant
        Location near = new Location(LocationManager.GPS_PROVIDER);
        // The fix is 0.0004 degrees of latitude from the restaurant at the same longitude, about
        // 44 m away.
        near.setLatitude(40.7132);
        near.setLongitude(-74.0060);
        near.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to listeners registered on the shadowed LocationManager,
        // which is how the running service receives it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(near);
        // The status change is made by the service, not by the test, so until polls the server for
        // it.
        assertTrue(until(() -> "5".equals(status(id))));
        // By the time the server shows 5, preferences already hold trip screen 4.
        assertEquals(4, preferences.getTripScreen());
    }
}
