/*
 * Drives the driver app's food-delivery screens under Robolectric against the server reached
 * through TestSupport.server with 4012, checking both what each screen shows and what the server
 * stored. setUp brings the driver online through a ServiceTripFlow and takes its preferences, and
 * tearDown stops that flow. Helpers create an order through the server's simulation endpoint, push
 * it through delivery steps, and read the stored order back. Most tests move the order server-side
 * to the state a screen expects, seed the preferences earlier screens would have written, build
 * that screen directly, then tap it and inspect the next Intent. Screen data loads asynchronously,
 * so assertions first wait on orderDetails or on server state.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.has;
import static com.jalritor.driver.testing.TestSupport.next;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.shows;
import static com.jalritor.driver.testing.TestSupport.tap;
import static com.jalritor.driver.testing.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import java.time.Duration;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;
import com.telteren.bookingnormal.ui.models.WeekModel;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.booking.common.events.EventBusProvider;
import app.databinding.events.TripAlreadyCancelledEvent;

/** Food delivery (service type 7) against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class FoodDeliveryTest {

    /**
     * Robolectric's application, used to build intents, grant location permission and reach the
     * LocationManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One flow per test instance: setUp puts it online and tearDown stops it, so each test starts
     * with a fresh online driver.
     */
    private final ServiceTripFlow flow = new ServiceTripFlow();
    /**
     * Taken from the flow after it goes online; tests both seed trip state into it and read back
     * what screens wrote.
     */
    private AppPreferences preferences;
    /**
     * Sent as driver_id in every order and step request, so the server ties orders and their steps
     * to this signed-in driver.
     */
    private String driverId;
    /**
     * Set by order(); tests build FoodNewRequestActivity from it, so order() must run before any
     * request screen is built.
     */
    private Intent offer;

    @Before
    public void setUp() throws Exception {
        // the driver online over PingService's socket, so the platform side can offer orders
        preferences = flow.online().preferences;
        driverId = preferences.getStringOrEmpty("id");
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** A customer's order through /_sim/food_order, offered to this driver over the socket (offer); returns its id. */
    private String order() throws Exception {
        // One item, two at 8 each, with vendor and customer positions and addresses; later
        // assertions compare screen text against these same values, so changing one means changing
        // both.
        String id = server("POST", 4012, "_sim/food_order", new JSONObject().put("driver_id", driverId).put("vendor_latitude", "40.7128")
                .put("vendor_longitude", "-74.0060").put("vendor_title", "Pizza Place").put("vendor_address", "5 Oven St")
                .put("customer_latitude", "40.7306").put("customer_longitude", "-73.9352").put("customer_address", "9 Park Ave").put("customer_name", "Ann")
                .put("items", new JSONArray().put(new JSONObject().put("title", "Margherita").put("quantity", 2).put("price", 8)))).getString("order_id");
        // Keeps the Intent the app itself started for FoodNewRequestActivity once the offer
        // arrived, so tests open the screen with the app's real extras.
        offer = flow.started(FoodNewRequestActivity.class);
        return id;
    }

    /** The order through every step to delivered, as the driver and the restaurant make them. */
    private void deliver(String id) throws Exception {
        // The order matters: each step moves the order on from the state the previous one left,
        // and _sim/food_ready comes between arrival and pickup because pickup is blocked until the
        // restaurant is ready. Both delivery_trip_id and order_id carry the id, so the one body
        // suits the delivery endpoints and the food_ready endpoint alike.
        for (String path : new String[]{"delivery/accept", "delivery/arrived", "_sim/food_ready", "delivery/pickup", "delivery/deliver"}) {
            server("POST", 4012, path, new JSONObject().put("delivery_trip_id", id).put("order_id", id).put("driver_id", driverId));
        }
    }

    /**
     * Reads the whole simulated state and picks this order; getJSONObject throws if the server
     * does not hold the id.
     */
    private static JSONObject stored(String id) throws Exception {
        return server("GET", 4012, "_sim/state", null).getJSONObject("orders").getJSONObject(id);
    }

    private static JSONObject details(String id) throws Exception {
        return server("GET", 4012, "order/details?order_id=" + id, null).getJSONObject("details");
    }

    private void step(String path, String id) throws Exception {
        server("POST", 4012, path, new JSONObject().put("delivery_trip_id", id).put("driver_id", driverId));
    }

    /**
     * Any failure while reading the state counts as a mismatch, so the condition keeps being
     * retried rather than throwing out of await.
     */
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
    public void orderOfferedOverTheSocketShowsItsDistanceAndAcceptOpensLiveTasks() throws Exception {
        // The distance asserted below depends on this fix.
        flow.at(40.704, -74.0); // 1.10 km from the restaurant: 7.39 - 1.10 km to the customer
        // The order is placed only once the server holds this driver's location, so the offer is
        // built with the position just set.
        assertTrue(until(() -> server("GET", 4012, "_sim/state", null).getJSONObject("locations").has(driverId)));
        String id = order();
        FoodNewRequestActivity a = Robolectric.buildActivity(FoodNewRequestActivity.class, offer).setup().get();
        assertEquals("5 Oven St", a.binding.tvPickupAddress.getText().toString());
        // 6.29 is the 7.39 minus 1.10 from the comment above, formatted to two decimals in the
        // default locale so the decimal separator matches the screen's text.
        assertEquals(String.format(Locale.getDefault(), "%.2f", 6.29), a.binding.tvDistance.getText().toString());
        tap(a.binding.btnAccept);
        Intent next = next(a);
        assertEquals(FoodLiveTasksActivity.class.getName(), next.getComponent().getClassName());
        // Accepting on the screen leaves the server's delivery_status at "4", and the screen
        // stores the order as the current trip.
        assertEquals("4", stored(id).getString("delivery_status"));
        assertEquals(id, preferences.getTripId());
    }

    @Test
    public void anOrderFoundAlreadyCancelledStopsItsRequestsCountdown() throws Exception {
        order();
        FoodNewRequestActivity a = Robolectric.buildActivity(FoodNewRequestActivity.class, offer).setup().get();
        // Showing the request starts its countdown, recorded as a positive start time.
        assertTrue(preferences.getNewRequestStartTime() > 0);
        // The event is posted straight onto the app's bus, with no server call, as if the order
        // were found cancelled.
        EventBusProvider.getBus().post(new TripAlreadyCancelledEvent("Order cancelled."));
        assertTrue(shows(a, "Order cancelled."));
        // A start time back at 0 shows the countdown was stopped along with the request.
        assertEquals(0, preferences.getNewRequestStartTime());
    }

    @Test
    public void aRequestScreenClosedBeforeItsSoundStartsPlaysNone() throws Exception {
        // Every media source gets an empty MediaInfo, so ShadowMediaPlayer can prepare whatever
        // sound the screen asks for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        order();
        ActivityController<FoodNewRequestActivity> screen = Robolectric.buildActivity(FoodNewRequestActivity.class, offer).setup();
        // The screen is torn down straight after setup, before any delayed sound start can run.
        screen.pause().stop().destroy();
        // Running the main looper a second ahead lets any delayed start fire; a null player
        // afterwards means none was created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(screen.get().mediaPlayer);
    }

    @Test
    public void rejectFromTheBackDialogRejectsTheOrderAsADriversReject() throws Exception {
        String id = order();
        FoodNewRequestActivity a = Robolectric.buildActivity(FoodNewRequestActivity.class, offer).setup().get();
        tap(a.binding.btnReject);
        // Confirms the dialog that btnReject opens.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(status(id, "9"));
        // "N" marks the driver's own reject, as distinct from one made when the offer times out.
        assertEquals("N", stored(id).getJSONObject("rejected").getString("auto_reject"));
    }

    @Test
    public void liveTasksShowTheOrderAndItsPickupRowOpensThePickupScreen() throws Exception {
        String id = order();
        step("delivery/accept", id);
        // Sets the trip id the request screen would have stored, so the live-tasks screen loads
        // this order.
        preferences.setTripId(id);
        FoodLiveTasksActivity a = Robolectric.buildActivity(FoodLiveTasksActivity.class).setup().get();
        assertTrue(await(() -> a.orderDetails != null));
        assertEquals("5 Oven St", a.binding.bottomSheet.pickupAddress.getText().toString());
        assertEquals("9 Park Ave", a.binding.bottomSheet.deliverAddress.getText().toString());
        tap(a.binding.bottomSheet.pickupContainer);
        assertEquals(FoodPickUpActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void reachedPickupReportsArrivalAndOpensPickupComplete() throws Exception {
        String id = order();
        step("delivery/accept", id);
        // what the request and live-task screens stored
        preferences.setTripId(id);
        preferences.setCurrentTripType(7);
        preferences.setTripScreen(3);
        preferences.setOnTrip(true);
        // These match the order's vendor coordinates, which the arrival check measures the
        // driver's position against.
        preferences.setString("current_ride_pickup_lat", "40.7128");
        preferences.setString("current_ride_pickup_long", "-74.0060");
        FoodPickUpActivity a = Robolectric.buildActivity(FoodPickUpActivity.class).setup().get();
        assertTrue(await(() -> a.orderDetails != null));
        // Disabled while the last known position is away from the restaurant.
        assertFalse(a.binding.bottomSheet.btnReachedPickup.isEnabled());

        flow.at(40.7127, -74.0059); // PingService's arrival check: within the arriving radius of the restaurant
        assertTrue(await(a.binding.bottomSheet.btnReachedPickup::isEnabled));
        tap(a.binding.bottomSheet.btnReachedPickup);
        Intent next = next(a);
        assertEquals(FoodPickUpCompleteActivity.class.getName(), next.getComponent().getClassName());
        // Reaching the pickup leaves the order at "6" on the server and moves the stored trip
        // screen from 3 to 2.
        assertEquals("6", stored(id).getString("delivery_status"));
        assertEquals(2, preferences.getTripScreen());
    }

    @Test
    public void pickupWaitsForTheRestaurantThenPaysAndConfirmsThePickup() throws Exception {
        String id = order();
        step("delivery/accept", id);
        step("delivery/arrived", id);
        preferences.setTripId(id);
        // Built before the restaurant marks the order ready, so pickup stays disabled.
        FoodPickUpCompleteActivity waiting = Robolectric.buildActivity(FoodPickUpCompleteActivity.class).setup().get();
        assertTrue(await(() -> waiting.orderDetails != null));
        assertFalse(waiting.binding.btnPickUp.isEnabled());

        server("POST", 4012, "_sim/food_ready", new JSONObject().put("order_id", id));
        // A new screen is built after food_ready so it loads the order in its ready state.
        FoodPickUpCompleteActivity a = Robolectric.buildActivity(FoodPickUpCompleteActivity.class).setup().get();
        assertTrue(await(() -> a.orderDetails != null));
        assertTrue(has(a.binding.llOrderItems, "Margherita"));
        // the items row opens the order's items
        tap(a.binding.itemsHeader);
        assertTrue(a.binding.llOrderItems.isShown());
        assertTrue(a.binding.btnPickUp.isEnabled());
        // Payment is tapped before pickup is confirmed, the order the screen is used in.
        tap(a.binding.btnPayment);
        tap(a.binding.btnPickupOrder);
        assertTrue(await(a::isFinishing));
        // The screen finishes with RESULT_OK for its caller, after the server moved the order to
        // "7" and the trip screen to 6.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("7", stored(id).getString("delivery_status"));
        assertEquals(6, preferences.getTripScreen());
    }

    @Test
    public void cashCollectedThenReachedDropOffDeliversAndTheCustomerRatingIsSent() throws Exception {
        String id = order();
        step("delivery/accept", id);
        step("delivery/arrived", id);
        server("POST", 4012, "_sim/food_ready", new JSONObject().put("order_id", id));
        step("delivery/pickup", id);
        preferences.setTripId(id);
        // The delivery screen reads the device location, so the test grants fine location and
        // feeds one GPS fix about 20 m from the customer's coordinates.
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
        assertFalse(a.binding.btnReachedDropOff.isEnabled()); // a cash order: the cash comes first
        tap(a.binding.btnCollectCash);
        // Collecting cash is what enables reaching the drop-off on a cash order.
        assertTrue(a.binding.btnReachedDropOff.isEnabled());
        tap(a.binding.btnReachedDropOff);
        // Reaching the drop-off delivers the order, which the server stores as "8".
        assertTrue(status(id, "8"));
        // The rating sheet appears asynchronously, so the test waits for a dialog holding the
        // rating bar rather than taking the first one.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(5);
        tap(sheet.findViewById(R.id.btnSubmit));
        // The rating reaches the server asynchronously, so the test polls for it before reading
        // its fields.
        assertTrue(await(() -> {
            try {
                return stored(id).has("rating");
            } catch (Exception e) {
                return false;
            }
        }));
        JSONObject rating = stored(id).getJSONObject("rating");
        assertEquals(5, rating.getInt("ratings"));
        // The rating goes to the order's customer, as stored by the server.
        assertEquals(stored(id).getString("customer_id"), rating.getString("to_user_id"));
    }

    @Test
    public void deliveredOrdersDetailShowsItsRestaurantAndThatItWasDelivered() throws Exception {
        String id = order();
        // The order is taken all the way to delivered first, so its detail shows the delivered
        // status.
        deliver(id);
        FoodHistoryDetailActivity detail = Robolectric.buildActivity(FoodHistoryDetailActivity.class,
                new Intent(app, FoodHistoryDetailActivity.class).putExtra("orderId", id)).setup().get();
        assertTrue(await(() -> "Pizza Place".contentEquals(detail.binding.tvVendorName.getText())));
        // The shown number is "FD" followed by the order id.
        assertTrue(detail.binding.tvOrderNumber.getText().toString().contains("FD" + id));
        assertEquals(detail.getString(R.string.partner_status_delivered_msg), detail.binding.tvStatus.getText().toString());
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

        flow.at(40.7300, -73.9350);
        assertTrue(await(a.binding.layoutBottomSheet.btnReachedDropOff::isEnabled));
        assertEquals(7, preferences.getTripScreen());
        tap(a.binding.layoutBottomSheet.btnReachedDropOff);
        assertEquals(FoodDeliverCompleteActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void weekHistoryListsDaysOfDeliveredOrdersADayListsItsOrdersAndAnOrderOpensItsDetail() throws Exception {
        String id = order();
        deliver(id);
        // Seconds, not milliseconds; the week runs from a day before now to a day after, so the
        // order just delivered falls inside it.
        long now = System.currentTimeMillis() / 1000;
        FoodTripsListWeekWiseActivity week = Robolectric.buildActivity(FoodTripsListWeekWiseActivity.class,
                new Intent(app, FoodTripsListWeekWiseActivity.class).putExtra("weekModel", new WeekModel("This week", now - 86400, now + 86400)))
                .setup().get();
        RecyclerView rows = week.binding.recycler;
        assertTrue(await(() -> rows.getChildCount() > 0));
        // Each row is a day with delivered orders, and the first opens that day's list.
        tap(rows.getChildAt(0));
        Intent day = next(week);
        assertEquals(FoodTripsListDayWiseActivity.class.getName(), day.getComponent().getClassName());
        FoodTripsListDayWiseActivity list = Robolectric.buildActivity(FoodTripsListDayWiseActivity.class, day).setup().get();
        // The day screen's requestTime is used as both bounds of the same history query, giving
        // the count the day list must show.
        long date = day.getLongExtra("requestTime", 0);
        org.json.JSONArray orders = server("GET", 4012, "partner/delivery_trip_history?driver_id=" + driverId + "&start_date=" + date
                + "&end_date=" + date, null).getJSONArray("list");
        assertTrue(orders.toString().contains("\"" + id + "\""));
        assertTrue(await(() -> list.adapter.getItemCount() == orders.length() && list.binding.recyclerView.getChildCount() > 0));
        tap(list.binding.recyclerView.getChildAt(0));
        Intent detail = next(list);
        assertEquals(FoodHistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row opens the detail of the first order the server lists for that day.
        assertEquals(orders.getJSONObject(0).getString("id"), detail.getStringExtra("orderId"));
    }
}
