/*
 * Checks that stopping a trip screen starts FloatingWidgetService and that touching the service's
 * button starts that screen again. The test books a trip on the server and stores its id and trip
 * screen number in the preferences. It then runs an activity up to stop and finds the service
 * intent the activity started. That service is run by hand and its button gets a down/up touch
 * pair.
 */
package com.telteren.bookingnormal.service;

import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.started;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The floating trip bubble: shown when the driver leaves a trip screen, a tap on it brings that screen back. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWidgetServiceTest {

    /** Taps the bubble the screen that was left started. */
    private static void tapTheBubble(Application app) {
        // Each getNextStartedService call consumes one intent. The loop skips services other than
        // FloatingWidgetService and stops at the first bubble intent.
        Intent bubble = null;
        for (Intent i = shadowOf(app).getNextStartedService(); i != null && bubble == null; i = shadowOf(app).getNextStartedService())
            if (FloatingWidgetService.class.getName().equals(i.getComponent().getClassName())) bubble = i;
        assertNotNull(bubble);
        // The service is built from the very intent the screen sent, so onStartCommand sees that
        // intent's extras.
        View button = Robolectric.buildService(FloatingWidgetService.class, bubble).create().startCommand(0, 1).get()
                .floatingButtonBinding.floatingButton;
        // Down and up at the same point, 80 ms apart, with no move events between them.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void leavingATripScreenShowsTheBubbleAndATapOnItBringsThatScreenBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences preferences = signedIn();
        // Overlay drawing is allowed, since the bubble is drawn over other screens.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A token from the server is exchanged for a booked trip for driver 101. The trip's id is
        // stored for TripPickupActivity to read.
        String token = server("POST", 4001, "_sim/token", new JSONObject().put("pickup_latitude", 12.97).put("pickup_longitude", 77.59)
                .put("dropoff_latitude", 12.99).put("dropoff_longitude", 77.61)).getString("token");
        preferences.setTripId(server("POST", 4006, "trip/token_booking", new JSONObject().put("driver_id", "101").put("token", token))
                .getString("trip_id"));
        // The trip screen is set to 2 before TripPickupActivity is run up to stop.
        preferences.setTripScreen(2);
        Robolectric.buildActivity(TripPickupActivity.class, new Intent(app, TripPickupActivity.class)).setup().pause().stop(); // Home key
        tapTheBubble(app);
        assertNotNull(started(TripPickupActivity.class));
        // the drop-off screen starts the bubble from its second time left on
        Robolectric.buildActivity(DropOffActivity.class, new Intent(app, DropOffActivity.class)).setup().pause().resume().pause().stop();
        tapTheBubble(app);
        // Each tapTheBubble call uses the newest bubble intent, so this check concerns the
        // drop-off screen's bubble.
        assertNotNull(started(DropOffActivity.class));
    }
}
