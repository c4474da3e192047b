/*
 * Covers two ways a parcel or corporate request ends without a finished trip. The first test
 * accepts a parcel and waits for the pickup screen to load its trip. It then delivers a
 * cancellation push straight to the messaging service and expects a dialog, cleared trip state and
 * a return to MainActivity. The second test marks the driver as on a trip and expects new requests
 * to be rejected by the server without any screen being started.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.jalritor.driver.R;
import com.telteren.bookingnormal.firebase.MyFirebaseMessagingService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCancelTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void parcelCancelledByPushWhileDrivingToPickupTakesTheDriverHome() throws Exception {
        flow.online();
        flow.request("parcel");
        tap(flow.next(DeliveryNewRequestActivity.class), R.id.btnAcceptRequest);
        DeliveryTripPickupActivity pickup = flow.next(DeliveryTripPickupActivity.class);
        // The push is sent only after the pickup screen has loaded its trip, so the cancel acts on
        // a fully loaded screen.
        assertTrue(await(() -> pickup.trip != null));

        Bundle push = new Bundle();
        push.putString("type", "dl_ride_cancelled");
        push.putString("message", "The sender cancelled the parcel.");
        // onMessageReceived is called directly on a created service, with a RemoteMessage built
        // from the bundle, so no Firebase delivery is involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        // The active trip is already cleared while the dialog is still showing, before the driver
        // confirms.
        assertFalse(flow.preferences.hasActiveTrip());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        flow.started(MainActivity.class);
        // The pickup screen is expected to finish once MainActivity has started.
        assertTrue(pickup.isFinishing());
    }

    @Test
    public void requestsArrivingDuringATripAreTurnedAwayWithoutAScreen() throws Exception {
        flow.online();
        // With the on-trip flag set, incoming requests are expected to be turned away without
        // asking the driver.
        flow.preferences.setOnTrip(true);
        for (String type : new String[]{"parcel", "corporate"}) {
            String tripId = flow.request(type).getString("trip_id");
            // The type is passed as the assert message, so a failure names the request that wasn't
            // rejected.
            assertTrue(type, flow.status(tripId, "rejected"));
        }
        // null means neither request started an activity.
        assertNull(shadowOf(flow.app).getNextStartedActivity());
    }
}
