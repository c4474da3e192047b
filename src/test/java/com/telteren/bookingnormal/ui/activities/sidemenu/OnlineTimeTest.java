/*
 * Checks that time online reported by PingService reaches today's earnings. The driver is marked
 * online locally and on the server, and an open online period started about 90 minutes earlier is
 * written through YelowTaxiDBProvider. The service is started and fed location fixes until the
 * server state records at least 5400 s for the driver. EarningsActivity must then show 01:30,
 * found through EarningsScreensTest.todayShows. The provider must be registered before the insert,
 * and permissions granted before the service starts.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.open;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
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

/** The time online that PingService reports (socket updateHours) in the driver's earnings, against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class OnlineTimeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until the test builds the service, which is why tearDown checks it.
     */
    private ServiceController<PingService> ping;

    @After
    public void tearDown() {
        if (ping != null) ping.destroy();
    }

    @Test
    public void timeOnlineReportedByThePingServiceShowsInTodaysEarnings() throws Exception {
        AppPreferences preferences = signedIn();
        preferences.setOnline(true);
        String id = preferences.getStringOrEmpty("id");
        server("PUT", 4002, "driver/change_status/" + id, new JSONObject().put("online_status", "ON"));
        // Registers the provider under the package's internal authority so the insert below
        // reaches it.
        Robolectric.setupContentProvider(YelowTaxiDBProvider.class, app.getPackageName() + ".internal.dbprovider");
        // the driver went online 90 minutes ago: the open online row the service keeps
        ContentValues online = new ContentValues();
        online.put("driver_id", preferences.getStringOrEmpty("firebase_driver_id"));
        // 5410 s is 90 minutes (5400 s) plus 10 s, so the elapsed time has already passed the 5400
        // threshold awaited below.
        online.put("from_timestamp", System.currentTimeMillis() / 1000 - 5410);
        // to_timestamp and difference stay 0 while the period is open.
        online.put("to_timestamp", 0);
        online.put("difference", 0);
        app.getContentResolver().insert(YelowTaxiDBProvider.differenceUri, online);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // startCommand passes flags 0 and start id 1.
        ping = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // the service sends its online time with every fifth fix (a fix each 30 s it asks for)
        long[] next = {android.os.SystemClock.elapsedRealtimeNanos()};
        assertTrue(until(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(12.9716);
            fix.setLongitude(77.5946);
            fix.setTime(System.currentTimeMillis());
            // Each fix comes 31 s of elapsed time after the last, just over the 30 s interval, so
            // every fix counts as a new one.
            fix.setElapsedRealtimeNanos(next[0] += 31_000_000_000L);
            shadowOf(locations).simulateLocation(fix);
            // The server's online record for this driver, keyed by day; it stays null until a
            // first report arrives.
            JSONObject days = server("GET", 4001, "_sim/state", null).getJSONObject("online").optJSONObject(id);
            // Only the first day key is read, and it must hold at least 5400 s.
            return days != null && days.optLong(days.keys().next()) >= 5400;
        }));
        EarningsActivity screen = open(EarningsActivity.class, null);
        // 5400 s in hours and minutes is 01:30.
        assertTrue(await(() -> EarningsScreensTest.todayShows(screen, "01:30")));
    }
}
