/*
 * Exercises the service type, vehicle type and subscription plan screens and checks the server
 * afterwards. signIn gives each test a newly signed-up driver with no plan. Tests that need a plan
 * first fund the wallet and subscribe through direct server calls on ports 4000 and 4002, then
 * open the screen. The active helper reads a service type's flag from the server, and the tests
 * compare values before and after the tap instead of assuming a starting state.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.jalritor.driver.testing.TestSupport;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.StringRes;

/** Service types, vehicle types and subscription plans against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    /**
     * Preferences of the new driver that signIn creates for this test.
     */
    private AppPreferences preferences;
    /**
     * The new driver's id, used in every server path below.
     */
    private String id;

    /** A driver who just signed up (no plan yet), so the plans and types chosen here touch no other test's driver. */
    @Before
    public void signIn() throws Exception {
        TestSupport.noSnackbarLeft();
        preferences = TestSupport.signedInAsNewDriver();
        id = preferences.getStringOrEmpty("id");
    }

    /**
     * Finds the service type by exact title in the driver's list on port 4002 and returns its
     * is_active text; it returns null when no title matches.
     */
    private String active(String driver, String title) throws Exception {
        JSONArray list = TestSupport.server("GET", 4002, "driver/service_type/" + driver, null).getJSONArray("service_type_list");
        for (int i = 0; i < list.length(); i++) {
            if (title.equals(list.getJSONObject(i).getString("title"))) {
                return list.getJSONObject(i).getString("is_active");
            }
        }
        return null;
    }

    @Test
    public void subscribedDriverSwitchesAServiceTypeOff() throws Exception {
        // The wallet is funded first, because the subscribe call that follows pays from it.
        TestSupport.server("POST", 4000, "_sim/wallet", new JSONObject().put("driver_id", id).put("amount", "15")); // the plan's price
        TestSupport.server("POST", 4002, "driver/subscription_plan", new JSONObject().put("user_id", id).put("subscription_plan_id", "1"));
        String before = active(id, "Rental");
        SelectServiceTypeActivity screen = TestSupport.open(SelectServiceTypeActivity.class, null);
        // With a plan in place, tapping the row toggles the service type and shows a confirmation
        // alert.
        Screens.click(screen, "Rental");
        assertTrue(Screens.alertShows(screen.getString(StringRes.service_type_msg)));
        // The flag must flip: "Y" before gives "N", and anything else before gives "Y".
        assertEquals("Y".equals(before) ? "N" : "Y", active(id, "Rental"));
    }

    @Test
    public void driverWithoutAPlanIsSentToSubscribeAndCancelUndoesTheToggle() throws Exception {
        // This driver has no plan, so the toggle that follows cannot stick.
        String before = active(id, "Outstation");
        SelectServiceTypeActivity screen = TestSupport.open(SelectServiceTypeActivity.class, null);
        Screens.click(screen, "Outstation");
        // Without a plan, the tap brings up an alert that leads to subscribing.
        assertTrue(Screens.alertShows(screen.getString(StringRes.service_type_subscription_not_set)));
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        Intent renew = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RenewSubscriptionListActivity.class.getName(), renew.getComponent().getClassName());
        // Cancelling the renewal returns RESULT_CANCELED with no data, and the screen must then
        // undo its toggle.
        shadowOf(screen).receiveResult(renew, Activity.RESULT_CANCELED, null);
        // The adapter's active ids contain "5" exactly when Outstation was active before the tap,
        // so nothing changed locally.
        assertEquals("Y".equals(before), screen.adapter.getActiveServiceTypes().contains("5"));
        assertEquals(before, active(id, "Outstation"));
    }

    @Test
    public void vehicleTypeAddedForAServiceIsSavedOnTheServer() throws Exception {
        SelectVehicleTypeActivity screen = TestSupport.open(SelectVehicleTypeActivity.class, null);
        // Chooses the rental service; the server reads below use service 2 in their path.
        Screens.click(screen, screen.getString(StringRes.trip_type_rental));
        Screens.settled();
        // Index 1 of the vehicle_type list is taken to be the Van row tapped next, and had records
        // whether it was selected before the tap.
        boolean had = TestSupport.server("GET", 4002, "driver/vehicle_service_type/" + id + "/2", null)
                .getJSONArray("vehicle_type").getJSONObject(1).getString("is_selected").equals("Y");
        Screens.click(screen, "Van");
        assertTrue(Screens.shows(screen, screen.getString(StringRes.service_type_updated)));
        // The selection must flip: "Y" before gives "N", and not selected before gives "Y".
        assertEquals(had ? "N" : "Y", TestSupport.server("GET", 4002, "driver/vehicle_service_type/" + id + "/2", null)
                .getJSONArray("vehicle_type").getJSONObject(1).getString("is_selected"));
    }

    @Test
    public void subscribingToAPlanSavesItOnTheServer() throws Exception {
        // Service types go in as one comma-separated string, with isSubscribeNow marking a first
        // subscription.
        Intent extras = new Intent().putExtra("isSubscribeNow", true).putExtra("selectedServiceTypes", "1,2");
        RenewSubscriptionListActivity screen = TestSupport.open(RenewSubscriptionListActivity.class, extras);
        // The plan rows appear only after the list loads, so the test waits for row 1 before
        // clicking it.
        assertTrue(TestSupport.await(() -> screen.binding.recyclerView.findViewHolderForAdapterPosition(1) != null));
        screen.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView // the plan "Commission"
                .findViewById(com.jalritor.driver.R.id.layoutSubscription).performClick();
        TestSupport.tap(screen.binding.btnRegister);
        // Registering asks for confirmation first; only the positive button subscribes and returns
        // RESULT_OK.
        assertTrue(Screens.alertShows(screen.getString(StringRes.renew_subscription_msg)));
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Commission", TestSupport.server("GET", 4002, "driver/subscription_plan?driver_id=" + id, null).getString("subscription_title"));
    }

    @Test
    public void mySubscriptionShowsThePlanAndOpensRenewal() throws Exception {
        TestSupport.server("POST", 4000, "_sim/wallet", new JSONObject().put("driver_id", id).put("amount", "15")); // the plan's price
        TestSupport.server("POST", 4002, "driver/subscription_plan", new JSONObject().put("user_id", id).put("subscription_plan_id", "1"));
        // Plan 1 is the one this screen must name as "Weekly".
        MySubscriptionActivity screen = TestSupport.open(MySubscriptionActivity.class, null);
        assertTrue(Screens.shows(screen, "Weekly"));
        TestSupport.tap(screen.binding.btnSubscriptionRenew);
        assertEquals(RenewSubscriptionListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void subscribingWithoutChoosingAPlanAsksForOne() {
        // isSubscribeNow is false and no plan row is tapped, so register has nothing to send.
        RenewSubscriptionListActivity screen = TestSupport.open(RenewSubscriptionListActivity.class, new Intent().putExtra("isSubscribeNow", false));
        // Waits for the plan list to load, so the validation message comes from having no
        // selection rather than from an empty list.
        Screens.settled();
        TestSupport.tap(screen.binding.btnRegister);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.subscription_validation)));
    }
}
