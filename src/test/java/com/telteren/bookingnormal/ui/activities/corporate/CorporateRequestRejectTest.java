/*
 * Checks both ways a corporate request can be rejected, and that each one ends on MainActivity.
 * First the driver taps reject and confirms the dialog. Then a second request is left unanswered
 * while the main looper is advanced past the configured timeout. The rejected record on the server
 * tells the two apart by its auto_reject flag.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class CorporateRequestRejectTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    /**
     * Asserts that the server has marked the trip rejected, then returns the auto_reject value the
     * server stored with the rejection.
     */
    private String rejectedBy(String tripId) throws Exception {
        assertTrue(flow.status(tripId, "rejected"));
        return flow.trip(tripId).getJSONObject("rejected").getString("auto_reject");
    }

    @Test
    public void aRequestIsRejectedByTheDriverOrByItsCountdownAndTheDriverGoesHome() throws Exception {
        flow.online();
        String byHand = flow.request("corporate").getString("trip_id");
        CorporateNewRequestActivity request = flow.next(CorporateNewRequestActivity.class);
        tap(request, R.id.btnRejectRequest);
        // The reject button opens a confirmation dialog; only its positive button sends the
        // reject.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("N", rejectedBy(byHand));
        flow.started(MainActivity.class);
        // A manual reject resets the stored new-request start time to 0.
        assertEquals(0, flow.preferences.getNewRequestStartTime());

        String unanswered = flow.request("corporate").getString("trip_id");
        flow.next(CorporateNewRequestActivity.class);
        // Idling the main looper for request_timeout (30 if unset) plus one second, so 31 s by
        // default, runs the countdown past its end without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(flow.preferences.getConfigInt("request_timeout", 30) + 1));
        // Y marks the countdown's reject, as N above marks the driver's own.
        assertEquals("Y", rejectedBy(unanswered));
        flow.started(MainActivity.class);
    }
}
