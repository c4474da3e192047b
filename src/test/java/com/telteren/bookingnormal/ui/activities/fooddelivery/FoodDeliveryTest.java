package com.telteren.bookingnormal.ui.activities.fooddelivery;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.next;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.models.WeekModel;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Food delivery (service type 7) against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class FoodDeliveryTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Socket socket;
    private ServiceController<PingService> ping;
    private AppPreferences preferences;
    private String driverId;

    @Before
    public void setUp() throws Exception {
        preferences = signedIn();
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, "com.jalritor.driver.internal.dbprovider");
        driverId = preferences.getStringOrEmpty("id");
        // the driver online on the socket, so the platform side can offer orders
        socket = IO.socket("http://" + com.telteren.core.network.ApiClient.host + ":3000/?user_id=" + driverId);
        socket.connect();
        assertTrue(await(socket::connected));
    }

    @After
    public void tearDown() {
        socket.disconnect();
        if (ping != null) ping.destroy();
    }

    /** A customer's order through /_sim/food_order; returns its id. */
    private String order() throws Exception {
        return server("POST", 4012, "_sim/food_order", new JSONObject().put("vendor_latitude", "40.7128").put("vendor_longitude", "-74.0060")
                .put("vendor_title", "Pizza Place").put("vendor_address", "5 Oven St").put("customer_latitude", "40.7306")
                .put("customer_longitude", "-73.9352").put("customer_address", "9 Park Ave").put("customer_name", "Ann")).getString("order_id");
    }

    private static JSONObject stored(String id) throws Exception {
        return server("GET", 4012, "_sim/state", null).getJSONObject("orders").getJSONObject(id);
    }

    private static JSONObject details(String id) throws Exception {
        return server("GET", 4012, "order/details?order_id=" + id, null).getJSONObject("details");
    }

    private void step(String path, String id) throws Exception {
        server("POST", 4012, path, new JSONObject().put("delivery_trip_id", id).put("driver_id", driverId));
    }

    /** The next screen the activity opened (Dexter's permission screen is passed over). */

    private static boolean status(String id, String status) {
        return await(() -> {
            try {
                return status.equals(stored(id).getString("delivery_status"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void acceptOnFoodRequestAcceptsTheOrderAndOpensLiveTasks() throws Exception {
        String id = order();
        FoodNewRequestActivity a = Robolectric.buildActivity(FoodNewRequestActivity.class,
                new Intent(app, FoodNewRequestActivity.class).putExtra("requestJson", details(id).toString())).setup().get();
        assertEquals("5 Oven St", a.binding.tvPickupAddress.getText().toString());
        a.binding.btnAccept.performClick();
        Intent next = next(a);
        assertEquals(FoodLiveTasksActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", stored(id).getString("delivery_status"));
        assertEquals(id, preferences.getTripId());
    }

    @Test
    public void rejectFromTheBackDialogRejectsTheOrderAsADriversReject() throws Exception {
        String id = order();
        FoodNewRequestActivity a = Robolectric.buildActivity(FoodNewRequestActivity.class,
                new Intent(app, FoodNewRequestActivity.class).putExtra("requestJson", details(id).toString())).setup().get();
        a.binding.btnReject.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(status(id, "9"));
        assertEquals("N", stored(id).getJSONObject("rejected").getString("auto_reject"));
    }

    @Test
    public void liveTasksShowTheOrderAndItsPickupRowOpensThePickupScreen() throws Exception {
        String id = order();
        step("delivery/accept", id);
        preferences.setTripId(id);
        FoodLiveTasksActivity a = Robolectric.buildActivity(FoodLiveTasksActivity.class).setup().get();
        assertTrue(await(() -> a.orderDetails != null));
        assertEquals("5 Oven St", a.binding.bottomSheet.pickupAddress.getText().toString());
        assertEquals("9 Park Ave", a.binding.bottomSheet.deliverAddress.getText().toString());
        a.binding.bottomSheet.pickupContainer.performClick();
        assertEquals(FoodPickUpActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void reachedPickupReportsArrivalAndOpensPickupComplete() throws Exception {
        String id = order();
        step("delivery/accept", id);
        preferences.setTripId(id);
        FoodPickUpActivity a = Robolectric.buildActivity(FoodPickUpActivity.class).setup().get();
        assertTrue(await(() -> a.orderDetails != null));
        a.binding.bottomSheet.btnReachedPickup.performClick();
        Intent next = next(a);
        assertEquals(FoodPickUpCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", stored(id).getString("delivery_status"));
        assertEquals(2, preferences.getTripScreen());
    }

    @Test
    public void pickupWaitsForTheRestaurantThenPaysAndConfirmsThePickup() throws Exception {
        String id = order();
        step("delivery/accept", id);
        step("delivery/arrived", id);
        preferences.setTripId(id);
        FoodPickUpCompleteActivity waiting = Robolectric.buildActivity(FoodPickUpCompleteActivity.class).setup().get();
        assertTrue(await(() -> waiting.orderDetails != null));
        assertFalse(waiting.binding.btnPickUp.isEnabled());

        server("POST", 4012, "_sim/food_ready", new JSONObject().put("order_id", id));
        FoodPickUpCompleteActivity a = Robolectric.buildActivity(FoodPickUpCompleteActivity.class).setup().get();
        assertTrue(await(() -> a.orderDetails != null));
        assertTrue(a.binding.btnPickUp.isEnabled());
        a.binding.btnPayment.performClick();
        a.binding.btnPickupOrder.performClick();
        assertTrue(await(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("7", stored(id).getString("delivery_status"));
        assertEquals(6, preferences.getTripScreen());
    }

    @Test
    public void reachedDropOffDeliversAtTheDriversPlaceAndTheCustomerRatingIsSent() throws Exception {
        String id = order();
        step("delivery/accept", id);
        step("delivery/arrived", id);
        server("POST", 4012, "_sim/food_ready", new JSONObject().put("order_id", id));
        step("delivery/pickup", id);
        preferences.setTripId(id);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7305);
        here.setLongitude(-73.9350);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);

        FoodDeliverCompleteActivity a = Robolectric.buildActivity(FoodDeliverCompleteActivity.class).setup().get();
        assertTrue(await(() -> a.orderDetails != null));
        a.binding.btnReachedDropOff.performClick();
        assertTrue(status(id, "8"));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(5);
        sheet.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> {
            try {
                return stored(id).has("rating");
            } catch (Exception e) {
                return false;
            }
        }));
        JSONObject rating = stored(id).getJSONObject("rating");
        assertEquals(5, rating.getInt("ratings"));
        assertEquals(stored(id).getString("customer_id"), rating.getString("to_user_id"));
    }

    @Test
    public void pastOrderDetailShowsTheOrderAndItsRestaurant() throws Exception {
        String id = order();
        step("delivery/accept", id);
        FoodHistoryDetailActivity detail = Robolectric.buildActivity(FoodHistoryDetailActivity.class,
                new Intent(app, FoodHistoryDetailActivity.class).putExtra("orderId", id)).setup().get();
        assertTrue(await(() -> detail.binding.tvVendorName.getText().length() > 0));
        assertEquals("Pizza Place", detail.binding.tvVendorName.getText().toString());
        assertTrue(detail.binding.tvOrderNumber.getText().toString().contains("FD" + id));
    }

    @Test
    public void arrivingNearTheCustomerEnablesReachedDropOffWhichOpensDeliveryComplete() throws Exception {
        String id = order();
        step("delivery/accept", id);
        step("delivery/arrived", id);
        server("POST", 4012, "_sim/food_ready", new JSONObject().put("order_id", id));
        step("delivery/pickup", id);
        // what the request and pickup screens stored
        preferences.setTripId(id);
        preferences.setCurrentTripType(7);
        preferences.setTripScreen(6);
        preferences.setOnTrip(true);
        preferences.setString("current_ride_dest_lat", "40.7306");
        preferences.setString("current_ride_dest_long", "-73.9352");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FoodDeliverActivity a = Robolectric.buildActivity(FoodDeliverActivity.class).setup().get();
        assertTrue(await(() -> a.orderDetails != null));
        assertEquals("9 Park Ave", a.binding.layoutBottomSheet.tvAddress.getText().toString());
        assertFalse(a.binding.layoutBottomSheet.btnReachedDropOff.isEnabled());

        ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        Location near = new Location(LocationManager.GPS_PROVIDER);
        near.setLatitude(40.7300);
        near.setLongitude(-73.9350);
        ping.get().onLocationChanged(near);
        assertTrue(await(a.binding.layoutBottomSheet.btnReachedDropOff::isEnabled));
        assertEquals(7, preferences.getTripScreen());
        a.binding.layoutBottomSheet.btnReachedDropOff.performClick();
        assertEquals(FoodDeliverCompleteActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void weekHistoryListsDaysOfDeliveredOrdersADayListsItsOrdersAndAnOrderOpensItsDetail() throws Exception {
        String id = order();
        for (String path : new String[]{"delivery/accept", "delivery/arrived", "_sim/food_ready", "delivery/pickup", "delivery/deliver"}) {
            if (path.startsWith("_sim")) server("POST", 4012, path, new JSONObject().put("order_id", id));
            else step(path, id);
        }
        long now = System.currentTimeMillis() / 1000;
        FoodTripsListWeekWiseActivity week = Robolectric.buildActivity(FoodTripsListWeekWiseActivity.class,
                new Intent(app, FoodTripsListWeekWiseActivity.class).putExtra("weekModel", new WeekModel("This week", now - 86400, now + 86400)))
                .setup().get();
        RecyclerView rows = week.binding.recycler;
        assertTrue(await(() -> shown(rows) > 0));
        rows.getChildAt(0).performClick();
        Intent day = next(week);
        assertEquals(FoodTripsListDayWiseActivity.class.getName(), day.getComponent().getClassName());
        FoodTripsListDayWiseActivity list = Robolectric.buildActivity(FoodTripsListDayWiseActivity.class, day).setup().get();
        long date = day.getLongExtra("requestTime", 0);
        org.json.JSONArray orders = server("GET", 4012, "partner/delivery_trip_history?driver_id=" + driverId + "&start_date=" + date
                + "&end_date=" + date, null).getJSONArray("list");
        assertTrue(orders.toString().contains("\"" + id + "\""));
        assertTrue(await(() -> list.adapter.getItemCount() == orders.length() && shown(list.binding.recyclerView) > 0));
        list.binding.recyclerView.getChildAt(0).performClick();
        Intent detail = next(list);
        assertEquals(FoodHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orders.getJSONObject(0).getString("id"), detail.getStringExtra("orderId"));
    }

    private static int shown(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildCount();
    }
}
