/*
 * Drives the side-menu account screens against the local server: referral, referral history,
 * rewards and redemption, ratings, notifications and help. Before each test, signIn clears any
 * leftover snackbar, signs in and keeps the driver id. Server requests and expected texts are
 * built from that id. Data a screen should show is first created through the server's _sim
 * endpoints or read back from it. The screen is then opened, and its views or the intents it
 * started are compared with that data.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalritor.driver.testing.TestSupport;
import com.telteren.core.utils.AppPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.StringRes;

/** Referral, rewards, ratings, notifications and help against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Set in signIn before every test; the referral code and all server queries are built from it.
     */
    private String id;

    @Before
    public void signIn() throws Exception {
        TestSupport.noSnackbarLeft();
        AppPreferences preferences = TestSupport.signedIn();
        id = preferences.getStringOrEmpty("id");
    }

    /** A trip the driver completed earlier, as the platform records it; returns its id. */
    private String pastTrip() throws Exception {
        // trip_request_time is 3,600,000 ms, one hour, before now.
        return TestSupport.server("POST", 4000, "_sim/past_trip", new JSONObject().put("driver_id", id).put("trip_fare", "12")
                .put("trip_request_time", System.currentTimeMillis() - 3600000)).getString("trip_id");
    }

    /**
     * Taking the value modulo 9,000,000 and adding 1,000,000 gives a seven-digit suffix when the
     * clock value is non-negative. For example, 123456789 % 9000000 = 6456789, which gives
     * 5557456789. The number follows the clock, so repeated runs register different phone numbers.
     */
    private static String phone() {
        return "555" + (1000000 + (System.nanoTime() / 1000) % 9000000);
    }

    @Test
    public void referAFriendShowsTheCodeAndSharesIt() {
        ReferFriendActivity screen = TestSupport.open(ReferFriendActivity.class, null);
        // The code shown is REF followed by the driver id.
        assertTrue(Screens.shows(screen, "REF" + id));
        TestSupport.tap(screen.binding.btnShare);
        // The share button starts a send intent rather than a screen of this app, so the started
        // intent itself is checked.
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("REF" + id));
    }

    @Test
    public void referralHistoryListsTheDriverWhoSignedUpWithTheCode() throws Exception {
        // A new driver registered with this driver's referral code is what the history screen
        // should list by full name.
        TestSupport.server("POST", 4002, "driver", new JSONObject().put("first_name", "Cara").put("last_name", "Referred")
                .put("dial_code", "+1").put("phone_no", phone()).put("referral_code", "REF" + id));
        ReferHistoryActivity screen = TestSupport.open(ReferHistoryActivity.class, null);
        assertTrue(Screens.shows(screen, "Cara Referred"));
    }

    @Test
    public void rewardsShowThePointsEarnedAndOpenRedeemWithThem() throws Exception {
        pastTrip();
        // Read after pastTrip, so the expected figure includes whatever points that trip earned.
        int remaining = TestSupport.server("GET", 4009, "reward/getpoints?user_id=" + id, null).getInt("remaining_points");
        RewardsActivity screen = TestSupport.open(RewardsActivity.class, null);
        assertTrue(TestSupport.await(() -> String.valueOf(remaining).equals(screen.binding.tvRemainingPoints.getText().toString())));
        // At least one reward row must have loaded.
        assertTrue(TestSupport.await(() -> screen.adapter.getItemCount() > 0));
        TestSupport.tap(screen.binding.llPoints);
        // Tapping the points opens the redeem screen for a result, so it is looked up among
        // activities started for result.
        Intent redeem = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RewardPointsActivity.class.getName(), redeem.getComponent().getClassName());
        // -1 as the default makes a missing extra fail against any real count.
        assertEquals(remaining, redeem.getIntExtra("remaining_points", -1));
    }

    @Test
    public void redeemingPointsTurnsThemIntoCreditWalletMoney() throws Exception {
        // Five trips, so the driver has points to redeem; the test relies on them covering the 50
        // redeemed below.
        for (int i = 0; i < 5; i++) {
            pastTrip();
        }
        JSONObject points = TestSupport.server("GET", 4009, "reward/getpoints?user_id=" + id, null);
        // The credit balance before redeeming is the base for the final comparison.
        double credit = TestSupport.server("GET", 4005, "wallet/driver/" + id, null).getDouble("nonrefundable_balance");
        RewardPointsActivity screen = TestSupport.open(RewardPointsActivity.class, new Intent()
                .putExtra("remaining_points", points.getInt("remaining_points")).putExtra("redeemed_points", points.getInt("redeemed_points")));
        TestSupport.tap(screen.binding.tvRedeem);
        // The dialog binding is set only once the redeem dialog is up, so it is awaited before
        // typing.
        assertTrue(TestSupport.await(() -> screen.dialogBinding != null));
        screen.dialogBinding.etPoints.setText("50");
        TestSupport.tap(screen.dialogBinding.btnRedeem);
        assertTrue(TestSupport.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Redeeming 50 points must add exactly 5 to the non-refundable balance, 10 points per
        // unit; the 0.001 delta absorbs floating-point error.
        assertEquals(credit + 5, TestSupport.server("GET", 4005, "wallet/driver/" + id, null).getDouble("nonrefundable_balance"), 0.001);
    }

    @Test
    public void redeemOfNoPointsOrMoreThanRemainIsRefusedOnTheScreen() throws Exception {
        // With 60 points remaining, 0 is below any redeemable amount and 70 exceeds what remains;
        // each gets its own message.
        RewardPointsActivity screen = TestSupport.open(RewardPointsActivity.class, new Intent()
                .putExtra("remaining_points", 60).putExtra("redeemed_points", 0));
        TestSupport.tap(screen.binding.tvRedeem);
        assertTrue(TestSupport.await(() -> screen.dialogBinding != null));
        screen.dialogBinding.etPoints.setText("0");
        TestSupport.tap(screen.dialogBinding.btnRedeem);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.validation_invalid_points)));
        screen.dialogBinding.etPoints.setText("70");
        TestSupport.tap(screen.dialogBinding.btnRedeem);
        assertTrue(Screens.shows(screen, screen.getString(StringRes.validation_invalid_redeem_points)));
        // Neither refusal closes the screen.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ratingsShowTheReviewARiderGave() throws Exception {
        // Using pastTrip's id ties the rating to a trip of this driver, and the review text is
        // what the list must show.
        TestSupport.server("POST", 4000, "_sim/rate_driver", new JSONObject().put("trip_id", pastTrip()).put("ratings", 4).put("review", "Smooth ride"));
        RatingsActivity screen = TestSupport.open(RatingsActivity.class, null);
        // Expected figures come from the server after the rating, so the screen must match
        // whatever the driver's earlier ratings add up to.
        JSONObject current = TestSupport.server("GET", 4006, "trip/rating_driver?driver_id=" + id, null).getJSONObject("current_ratings");
        assertTrue(TestSupport.await(() -> current.optString("total_reviews").equals(screen.binding.tvTotal.getText().toString())));
        assertEquals(current.getString("ratings"), screen.binding.tvAverage.getText().toString());
        assertTrue(Screens.rowsShow(screen.binding.recycler, "Smooth ride"));
    }

    @Test
    public void notificationFromTheOperatorIsListedAndOpens() throws Exception {
        // nanoTime makes the message unique, so the click finds this notification and not one left
        // by an earlier run.
        String message = "Airport queue open " + System.nanoTime();
        TestSupport.server("POST", 4000, "_sim/notification", new JSONObject().put("driver_id", id).put("message", message));
        NotificationActivity screen = TestSupport.open(NotificationActivity.class, null);
        Screens.click(screen, message);
        // Robolectric records started activities without launching them, so the intent is checked
        // and then used to open the detail screen by hand.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        NotificationDetailActivity opened = TestSupport.open(NotificationDetailActivity.class, detail);
        assertTrue(Screens.shows(opened, message));
    }

    @Test
    public void helpNeedsADescriptionThenSendsIt() {
        HelpActivity screen = TestSupport.open(HelpActivity.class, new Intent().putExtra("title", "Order 77"));
        // The title arrives in the intent and cannot be edited.
        assertFalse(screen.binding.titleInput.isEnabled());
        TestSupport.tap(screen.binding.submitButton);
        // Submitting with an empty description shows this prompt instead of sending.
        assertTrue(Screens.shows(screen, screen.getString(StringRes.str_please_enter_description)));
        screen.binding.descriptionInput.setText("The customer was not at the door.");
        TestSupport.tap(screen.binding.submitButton);
        // With a description present, the submission succeeds and the screen closes.
        assertTrue(TestSupport.await(screen::isFinishing));
    }
}
