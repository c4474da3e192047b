package com.telteren.bookingnormal.ui.activities.booking;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Scheduled rides the driver accepted, listed from the stand-in server; a tap leads to the pickup. Driver 101. */
@RunWith(RobolectricTestRunner.class)
public class BookingUpcomingTripActivityTest {

    private Application app;
    private AppPreferences preferences;
    private ServiceController<PingService> ping;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        preferences = signedIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        if (ping != null) ping.destroy();
    }

    @Test
    public void anAcceptedScheduledRideIsListedAndOpensItsPickup() throws Exception {
        server("PUT", 4002, "driver/change_status/101", new JSONObject().put("online_status", "ON"));
        ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        assertTrue(await(() -> {
            try {
                return server("GET", 4001, "_sim/state", null).getJSONArray("connected").toString().contains("\"101\"");
            } catch (Exception e) {
                return false;
            }
        }));
        String tripId = server("POST", 4001, "_sim/request", new JSONObject().put("type", "schedule").put("driver_id", "101")
                .put("pickup_latitude", 12.97).put("pickup_longitude", 77.59)
                .put("dropoff_latitude", 12.99).put("dropoff_longitude", 77.61)).getString("trip_id");
        server("POST", 4006, "trip/acceptschedule", new JSONObject().put("trip_id", tripId).put("driver_id", "101"));

        BookingUpcomingTripActivity activity = Robolectric.buildActivity(BookingUpcomingTripActivity.class,
                new Intent(app, BookingUpcomingTripActivity.class)).setup().get();
        assertTrue(await(() -> activity.adapter.getItemCount() > 0 && activity.binding.recycler.getChildCount() > 0));
        assertEquals(View.GONE, activity.binding.sectionTitle.getVisibility());
        int last = activity.adapter.getItemCount() - 1;
        activity.binding.recycler.scrollToPosition(last);
        await(() -> activity.binding.recycler.findViewHolderForAdapterPosition(last) != null);
        tap(activity.binding.recycler.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.linMain));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingTripPickupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tripId, preferences.getTripId());
        assertEquals(3, preferences.getTripScreen());
    }

    @Test
    public void arrivingAtThePickupWithoutTheSocketGoesThroughTheApi() throws Exception {
        String token = server("POST", 4001, "_sim/token", new JSONObject().put("pickup_latitude", 12.97).put("pickup_longitude", 77.59)
                .put("dropoff_latitude", 12.99).put("dropoff_longitude", 77.61)).getString("token");
        String tripId = server("POST", 4006, "trip/token_booking", new JSONObject().put("driver_id", "101").put("token", token))
                .getString("trip_id");
        preferences.setTripId(tripId);
        preferences.setTripScreen(4);
        BookingTripPickupActivity activity = Robolectric.buildActivity(BookingTripPickupActivity.class,
                new Intent(app, BookingTripPickupActivity.class)).setup().get();
        View button = activity.findViewById(R.id.btnStartTrip);
        assertTrue(await(() -> activity.trip != null && button.isEnabled()));
        tap(button);
        assertTrue(await(() -> {
            try {
                return "4".equals(server("GET", 4001, "_sim/state", null).getJSONObject("trips").getJSONObject(tripId).getString("status"));
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
