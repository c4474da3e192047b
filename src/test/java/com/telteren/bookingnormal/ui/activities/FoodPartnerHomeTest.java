/*
 * Opens MainActivity for driver 101 at a fixed location and checks the service area polygon it
 * draws. The expected geofence is fetched from the same partner_home endpoint and split on '|'
 * into points. The polygon must match it in point count and in its first point, formatted to three
 * decimals.
 */
package com.telteren.bookingnormal.ui.activities;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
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

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The food partner's part of home (service type 7 active) against the stand-in server (test.sh starts it); the driver is 101. */
@RunWith(RobolectricTestRunner.class)
public class FoodPartnerHomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeDrawsTheFoodPartnersServiceArea() throws Exception {
        signedIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7128);
        here.setLongitude(-74.0060);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // area_geofence is a '|'-separated list of "lat,lng" points, and the polygon must have one
        // vertex per entry.
        String[] area = server("GET", 4012, "partner/partner_home?driver_id=101", null).getJSONArray("service_areas")
                .getJSONObject(0).getString("area_geofence").split("\\|");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // polygonOptions is set only after the home screen loads, so await polls until it is no
        // longer null.
        assertTrue(await(() -> home.polygonOptions != null));
        assertEquals(area.length, home.polygonOptions.getPoints().size());
        LatLng first = home.polygonOptions.getPoints().get(0);
        // The ENGLISH locale keeps a dot as the decimal separator, and %.3f rounds, e.g. a
        // latitude of 12.3456 becomes 12.346.
        assertEquals(area[0], String.format(java.util.Locale.ENGLISH, "%.3f,%.3f", first.latitude, first.longitude));
        // With a service area found, the no-service-area view stays hidden.
        assertEquals(View.GONE, home.binding.contentMain.llNoServiceArea.getVisibility());
    }
}
