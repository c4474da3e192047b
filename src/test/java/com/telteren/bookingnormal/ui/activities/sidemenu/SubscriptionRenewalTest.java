/*
 * Checks the subscription expiry banner on home and paying a renewal from the cash wallet. The
 * first test signs in the standard driver, whose plan in the server's data has run out, gives the
 * device a location so home can load, and follows the banner to the renewal list. The second test
 * uses a new driver and tops up the wallet in two steps of 10, showing that renewal is refused at
 * 10 and paid at 20. The driver helper reads the raw user record from the server's state on port
 * 4001.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.next;
import static com.jalritor.driver.testing.TestSupport.open;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.signedInAsNewDriver;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.telteren.bookingnormal.ui.activities.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A plan's expiry on home and its renewal paid from the cash wallet, against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRenewalTest {

    /**
     * The test application, used to grant permissions and to reach the location service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every user in the server's state for an exact id match and returns null when none
     * matches.
     */
    private static JSONObject driver(String id) throws Exception {
        JSONArray users = server("GET", 4001, "_sim/state", null).getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (id.equals(users.getJSONObject(i).getString("id"))) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void aPlanWhoseDaysHaveRunOutShowsTheExpiredBannerOnHomeWhichOpensTheRenewal() throws Exception {
        signedIn(); // driver 101, whose weekly plan of the server's data started on 1 Dec 2026
        // Home needs location permission and a location before it loads, so both are set before
        // the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9716);
        here.setLongitude(77.5946);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // setup runs the activity through create, start and resume, so home begins its loads at
        // once.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        View banner = home.findViewById(com.jalritor.driver.R.id.linSubscriptionExpired);
        // The banner appears only after home learns the plan has run out, so the test waits for
        // it.
        assertTrue(await(() -> banner.getVisibility() == View.VISIBLE));
        tap(banner);
        // The banner must start the renewal list.
        assertEquals(RenewSubscriptionListActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void renewingIsRefusedWhileTheCashWalletIsShortAndThenPaidFromIt() throws Exception {
        String id = signedInAsNewDriver().getStringOrEmpty("id");
        // A wallet of 10 is below the Weekly plan's price, so the first attempt must be refused.
        server("POST", 4000, "_sim/wallet", new JSONObject().put("driver_id", id).put("amount", "10"));
        RenewSubscriptionListActivity screen = open(RenewSubscriptionListActivity.class, new Intent().putExtra("isSubscribeNow", false));
        assertTrue(await(() -> screen.binding.recyclerView.findViewHolderForAdapterPosition(0) != null));
        View weekly = screen.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView; // the plan "Weekly", $15.00
        assertEquals("7 days", ((TextView) weekly.findViewById(com.jalritor.driver.R.id.tvDays)).getText().toString());
        // The commission text is built from the plan's commission, which is 0% here.
        assertEquals("After your plan ends, you pay 0% of the fare on each ride.",
                ((TextView) weekly.findViewById(com.jalritor.driver.R.id.tvCommission)).getText().toString());
        tap(weekly.findViewById(com.jalritor.driver.R.id.layoutSubscription));
        tap(screen.binding.btnRegister);
        assertTrue(Screens.shows(screen, "too low for the Weekly plan"));
        // The refusal must leave the driver without a subscription, so subscription_id is still
        // empty.
        assertEquals("", driver(id).getString("subscription_id"));

        // A second top-up of 10 brings the wallet to 20, enough for the plan.
        server("POST", 4000, "_sim/wallet", new JSONObject().put("driver_id", id).put("amount", "10"));
        // The same button is tapped again without choosing the plan again, so the earlier
        // selection is still used.
        tap(screen.binding.btnRegister);
        assertTrue(Screens.alertShows(screen.getString(com.jalritor.driver.R.string.renew_subscription_msg)));
        assertEquals("1", driver(id).getString("subscription_id"));
        // The plan is paid from the cash wallet: 20 - 15 leaves a refundable balance of "5.00" on
        // port 4005.
        assertEquals("5.00", server("GET", 4005, "wallet/driver/" + id, null).getString("refundable_balance"));
    }
}
