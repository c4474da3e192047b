package com.telteren.bookingnormal.ui.activities.normal;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.find;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.shows;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Normal rides (service type 1) against the stand-in server (test.sh starts it), the driver online over PingService's socket. */
@RunWith(RobolectricTestRunner.class)
public class NormalRideTest {

    /**
     * Put online in setUp and stopped in tearDown, so each test gets a freshly online driver.
     */
    private final ServiceTripFlow flow = new ServiceTripFlow();
    private Application app;
    private AppPreferences preferences;

    @Before
    public void setUp() throws Exception {
        flow.online();
        // Taken from the flow after going online, so location, permissions and the content
        // provider all belong to that application.
        app = flow.app;
        preferences = flow.preferences;
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** A rider's request through /_sim/request: the socket payload the app receives. */
    private JSONObject request() throws Exception {
        // Returns the whole response: callers take trip_id, and one test also reads the rider's
        // user_id from its payload.
        return server("POST", 4006, "_sim/request", new JSONObject().put("pickup_latitude", "40.7128").put("pickup_longitude", "-74.0060")
                .put("pickup_address", "1 Main St").put("dropoff_latitude", "40.7306").put("dropoff_longitude", "-73.9352")
                .put("dropoff_address", "9 Park Ave").put("estimated_fare", "12.50"));
    }

    /**
     * getJSONObject throws if the server has no trip with this id.
     */
    private static JSONObject trip(String id) throws Exception {
        return server("GET", 4006, "_sim/state", null).getJSONObject("trips").getJSONObject(id);
    }

    private void step(String path, String tripId) throws Exception {
        // The driver id is read from preferences on each call, so steps are made as the signed-in
        // driver.
        server("POST", 4006, path, new JSONObject().put("trip_id", tripId).put("driver_id", preferences.getStringOrEmpty("id")));
    }

    /** onNewRequest on PingService's socket opens the request screen; the accepted trip runs from the pickup to the payment. */
    @Test
    public void aRequestFromTheSocketIsAcceptedDrivenToThePickupStartedEndedAndPaid() throws Exception {
        // The trip id from accepting the request is driven through pickup, drop-off and payment,
        // in that order.
        flow.drive(flow.accept("taxi", NewRequestActivity.class), TripPickupActivity.class, DropOffActivity.class, PaymentInfoActivity.class);
    }

    @Test
    public void requestTimesOutAsAnAutoRejectAndRejectFromTheBackDialogAsADriverReject() throws Exception {
        String first = request().getString("trip_id");
        NewRequestActivity a = flow.next(NewRequestActivity.class);
        // The main looper is run 31 seconds ahead with no tap, after which the screen must have
        // closed and the server recorded an automatic reject ("Y").
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(await(() -> a.isFinishing()));
        assertTrue(flow.status(first, "rejected"));
        assertEquals("Y", trip(first).getJSONObject("rejected").getString("auto_reject"));

        // A second request comes after the first screen finished, so a new request screen opens
        // for it.
        String other = request().getString("trip_id");
        NewRequestActivity b = flow.next(NewRequestActivity.class);
        assertEquals("1 Main St", b.binding.tvPickupAddress.getText().toString());
        tap(b.binding.btnReject);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(await(() -> b.isFinishing()));
        assertTrue(flow.status(other, "rejected"));
        assertEquals("N", trip(other).getJSONObject("rejected").getString("auto_reject"));
    }

    /** Cancel on the pickup asks for a reason first, then the driver goes home. */
    @Test
    public void aTripIsCancelledOnThePickupWithAReasonAndTheDriverGoesHome() throws Exception {
        String tripId = flow.accept("taxi", NewRequestActivity.class);
        TripPickupActivity pickup = flow.next(TripPickupActivity.class);
        assertTrue(await(() -> pickup.trip != null));
        // Cancel asks for confirmation first, and the reasons dialog opens only after btnConfirm.
        tap(pickup, com.jalritor.driver.R.id.btnCancelTrip);
        tap(ShadowDialog.getLatestDialog().findViewById(com.jalritor.driver.R.id.btnConfirm));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Submitting with no reason chosen must be refused with a message, leaving the trip at
        // status "2".
        tap(reasons.findViewById(com.jalritor.driver.R.id.btnSubmit));
        assertTrue(shows(pickup, pickup.getString(com.jalritor.driver.R.string.select_cancel_reason)));
        assertEquals("2", trip(tripId).getString("status"));

        // The reasons load asynchronously, so the test waits for the row before choosing it.
        assertTrue(await(() -> find(reasons.getWindow().getDecorView(), "Rider did not show up") != null));
        tap(find(reasons.getWindow().getDecorView(), "Rider did not show up"));
        tap(reasons.findViewById(com.jalritor.driver.R.id.btnSubmit));
        assertTrue(flow.status(tripId, "7"));
        // The chosen reason reaches the server as id "1", and the trip ends at status "7".
        assertEquals("1", trip(tripId).getString("cancelation_reason_id"));
        flow.started(MainActivity.class);
        // Once MainActivity opens, no active trip remains in preferences.
        assertFalse("the cancelled trip is not kept", preferences.hasActiveTrip());
    }

    @Test
    public void anArrivingSentAgainOverTheApiLeavesTheDriverOnTheTrip() throws Exception {
        String tripId = flow.accept("taxi", NewRequestActivity.class);
        flow.resendArriving(flow.next(TripPickupActivity.class), tripId);
    }

    @Test
    public void dropOffSendsAnSosAddsATollThenEndsTheTripWithTheDrivenPathAtTheDriversPlaceAndOpensPayment() throws Exception {
        // The trip is accepted and started server-side, and screen 5 is seeded so DropOffActivity
        // takes over this trip.
        String tripId = request().getString("trip_id");
        step("trip/accept", tripId);
        step("trip/start", tripId);
        preferences.setTripId(tripId);
        preferences.setTripScreen(5);
        // This fix is where the trip ends: the stored drop-off latitude is checked against 40.73.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7300);
        here.setLongitude(-73.9360);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        // two fixes PingService stored on the way (distance in m from the fix before)
        for (double[] fix : new double[][]{{40.7200, -73.9900, 0}, {40.7250, -73.9700, 1500}}) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("trip_id", tripId);
            row.put("latitude", fix[0]);
            row.put("longitude", fix[1]);
            row.put("is_pickup", 0);
            row.put("distance", fix[2]);
            app.getContentResolver().insert(YelowTaxiDBProvider.locationUri, row);
        }
        DropOffActivity a = Robolectric.buildActivity(DropOffActivity.class).setup().get();
        assertTrue(await(() -> a.trip != null));

        tap(a.dropOffBinding.tripPanel.ivSOS);
        assertTrue(shows(a, a.getString(com.jalritor.driver.R.string.sos_message)));

        tap(a.dropOffBinding.fabTolls);
        android.app.Dialog toll = ShadowDialog.getLatestDialog();
        ((EditText) toll.findViewById(com.jalritor.driver.R.id.etFare)).setText("3.50");
        tap(toll.findViewById(com.jalritor.driver.R.id.btnOk));
        // The toll reaches the server asynchronously, so the test polls until the trip has a tolls
        // entry.
        assertTrue(await(() -> {
            try {
                return trip(tripId).has("tolls");
            } catch (Exception e) {
                return false;
            }
        }));
        assertEquals(3.5, trip(tripId).getJSONArray("tolls").getJSONObject(0).getDouble("amount"), 0.001);

        // Completing the trip starts the payment screen with the trip id, and the server stores
        // status "8", the drop-off, the distance and the path.
        tap(a.dropOffBinding.tripPanel.btnCompleteTrip);
        Intent next = flow.started(PaymentInfoActivity.class);
        assertEquals(tripId, next.getStringExtra("trip_id"));
        JSONObject ended = trip(tripId);
        assertEquals("8", ended.getString("status"));
        assertEquals(40.73, ended.getJSONObject("dropoff").getDouble("lat"), 0.001);
        assertEquals(1.5, ended.getDouble("distance"), 0.001);
        assertEquals(2, ended.getJSONArray("driven_path").length());
    }

    @Test
    public void paymentInfoShowsTheServersFareAndReceiptAndRatingOpensRatePassengerWhichSendsIt() throws Exception {
        JSONObject sent = request();
        String tripId = sent.getString("trip_id");
        step("trip/accept", tripId);
        step("trip/start", tripId);
        // The trip is ended server-side with a distance of 10, so the fare comes from the server's
        // own calculation.
        server("POST", 4006, "trip/end", new JSONObject().put("trip_id", tripId).put("dropoff_latitude", "40.7306")
                .put("dropoff_longitude", "-73.9352").put("distance", "10"));
        // Taken as a string and compared after removing commas, so a grouping separator in the
        // screen's formatting does not break the match.
        String total = server("GET", 4006, "trip/fare?trip_id=" + tripId, null).get("total_fare").toString();

        PaymentInfoActivity p = Robolectric.buildActivity(PaymentInfoActivity.class,
                new Intent(app, PaymentInfoActivity.class).putExtra("trip_id", tripId)).setup().get();
        assertTrue(await(() -> p.tripDetail != null));
        assertTrue(p.binding.paymentText.getText().toString().contains("Rider"));
        assertTrue(p.binding.fareText.getText().toString(), p.binding.fareText.getText().toString().replace(",", "").contains(total));

        // Tapping the fare row loads the fare breakdown and shows a receipt dialog whose total
        // must match the server's fare.
        tap(p.binding.llFare);
        assertTrue(await(() -> p.fareModel != null));
        android.widget.TextView receiptTotal = ShadowDialog.getLatestDialog().findViewById(com.jalritor.driver.R.id.tvTotal);
        assertTrue(receiptTotal.getText().toString().replace(",", "").contains(total));

        // Setting a rating is enough to start RatePassengerActivity, which the test then builds
        // from the started Intent.
        p.binding.ratingBar.setRating(4);
        Intent rate = flow.started(RatePassengerActivity.class);
        RatePassengerActivity r = Robolectric.buildActivity(RatePassengerActivity.class, rate).setup().get();
        r.binding.etReview.setText("Friendly");
        tap(r.binding.btnSubmit);
        assertTrue(await(r::isFinishing));
        JSONObject rating = trip(tripId).getJSONObject("rating");
        assertEquals(4, rating.getInt("ratings"));
        // The rating goes to the rider whose user_id came in the request payload, with the review
        // text unchanged.
        assertEquals(sent.getJSONObject("payload").getString("user_id"), rating.getString("to_user_id"));
        assertEquals("Friendly", rating.getString("review"));
    }

    @Test
    public void startAsksForTheRidersCodeAndStartsOnlyWithTheRightOne() throws Exception {
        // The request carries "4321" as the code the driver must enter before the trip can start.
        String tripId = server("POST", 4006, "_sim/request", new JSONObject().put("pickup_latitude", "40.7128").put("pickup_longitude", "-74.0060")
                .put("dropoff_latitude", "40.7306").put("dropoff_longitude", "-73.9352").put("otp", "4321")).getString("trip_id");
        step("trip/accept", tripId);
        step("trip/arrived", tripId);
        preferences.setTripId(tripId);
        // Screen 2 is seeded so TripPickupActivity opens for a trip already marked arrived on the
        // server.
        preferences.setTripScreen(2);
        TripPickupActivity a = Robolectric.buildActivity(TripPickupActivity.class).setup().get();
        assertTrue(await(() -> a.trip != null));
        tap(a.binding.actions.btnStartTrip);
        android.app.Dialog otp = ShadowDialog.getLatestDialog();
        EditText code = otp.findViewById(com.jalritor.driver.R.id.etOTP);
        // A wrong code leaves the code dialog open and the trip at status "4".
        code.setText("1111");
        tap(otp.findViewById(com.jalritor.driver.R.id.btnOk));
        assertTrue(otp.isShowing());
        assertEquals("4", trip(tripId).getString("status"));

        // The right code closes the dialog, opens DropOffActivity and leaves the trip at status
        // "5".
        code.setText("4321");
        tap(otp.findViewById(com.jalritor.driver.R.id.btnOk));
        flow.started(DropOffActivity.class);
        assertEquals("5", trip(tripId).getString("status"));
    }

}
