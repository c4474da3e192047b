/*
 * Exercises the earnings side-menu screens against the local server: incentives, the weekly
 * summary, the day and week trip lists, the trip history detail, and today's earnings by service
 * type. signIn records a taxi trip with fare 15 one minute before now, for a named passenger, and
 * keeps its id in tripId. Expected figures are read from the server's earning and history
 * endpoints over windows built from now and midnight(), then compared with what the opened screens
 * display. Animated screens are stepped with slide, and list rows are checked one by one with
 * rowShows. todayShows finds text inside the TodayEarningsFragment that EarningsActivity hosts.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.driver.dashboard.TodayEarningsFragment;

import com.google.gson.Gson;
import com.jalritor.driver.testing.TestSupport;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;
import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodEarningDetailActivity;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.bookingnormal.ui.models.WeekModel;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Incentives, earnings and trip histories against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class EarningsScreensTest {

    private String id;
    private String tripId;
    /**
     * Fixed when the test instance is created, so the seeded trip time, the week window and the
     * expected row time all agree.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void signIn() throws Exception {
        id = TestSupport.signedIn().getStringOrEmpty("id");
        // now − 60000 puts the trip one minute ago; rowShows later expects that time formatted as
        // h.mm aa.
        tripId = TestSupport.server("POST", 4000, "_sim/past_trip", new JSONObject().put("driver_id", id).put("trip_fare", "15")
                .put("trip_request_time", now - 60000).put("passenger_name", "Dana Rider")).getString("trip_id");
    }

    /** The server's day rows of this week up to the end of today, as the weekly summary list holds them. */
    private JSONArray week() throws Exception {
        // start_date is 6 × 86,400 s before now in seconds, and end_date is midnight plus 86,399
        // s, the last second of today. The window therefore runs from this time six days ago to
        // the end of today.
        return TestSupport.server("GET", 4006, "trip/weekly_trip_history?driver_id=" + id + "&start_date=" + (now / 1000 - 6 * 86400)
                + "&end_date=" + (midnight() / 1000 + 86399), null).getJSONArray("history");
    }

    /** Runs the frames of a slide (drawer, pager): it moves on in computeScroll, which the drawing of a frame calls and Robolectric draws none. */
    private static void slide(View view, BooleanSupplier done) {
        // At most 100 frames of 16 ms, about 1.6 s of main-looper time; the loop stops as soon as
        // done reports the end position.
        for (int frame = 0; frame < 100 && !done.getAsBoolean(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    /** Whether a row of the list, scrolled into view as the driver would, shows all the texts. */
    private static boolean rowShows(RecyclerView list, String... texts) {
        // Each row is scrolled to first because the list creates view holders only for laid-out
        // rows; a row that never gets one fails the assertion instead of being skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int row = i;
            list.scrollToPosition(row);
            assertTrue(TestSupport.await(() -> list.findViewHolderForAdapterPosition(row) != null));
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            // Returns true at the first row that holds every text, and false only after every row
            // has been checked.
            if (Arrays.stream(texts).allMatch(text -> TestSupport.has(item, text))) {
                return true;
            }
        }
        return false;
    }

    private static void clickFirstRow(RecyclerView list) {
        // Waits until the first row is laid out before tapping it.
        assertTrue(TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null));
        TestSupport.tap(list.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void incentivesFromTheDrawerShowTheOperatorsOngoingIncentive() throws Exception {
        // now in the title keeps it distinct from incentives posted by earlier runs.
        String title = "Weekend target " + now;
        TestSupport.server("POST", 4000, "_sim/incentive", new JSONObject().put("title", title).put("targets", "5:20|10:50"));
        MainActivity home = TestSupport.open(MainActivity.class, null);
        TestSupport.tap(home, com.jalritor.driver.R.id.ivMenu);
        DrawerLayout drawer = home.findViewById(com.jalritor.driver.R.id.drawerLayout);
        // The drawer opens by sliding, so its frames are run until it reports open before the menu
        // item is tapped.
        slide(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
        TestSupport.tap(home, com.jalritor.driver.R.id.tvIncentives);
        // The intent started by the tap is taken and used to open the screen.
        IncentivesActivity screen = TestSupport.open(IncentivesActivity.class, TestSupport.next(home));
        assertTrue(Screens.shows(screen, title));
    }

    @Test
    public void foodDayOfTheWeeklySummaryOpensThatDaysDeliveryStats() throws Exception {
        // The driver goes online for the delivery; stop sits in finally so it runs even if a
        // server step throws.
        ServiceTripFlow flow = new ServiceTripFlow().online();
        try {
            String order = TestSupport.server("POST", 4012, "_sim/food_order", new JSONObject().put("driver_id", id).put("vendor_latitude", 40.7128)
                    .put("vendor_longitude", -74.006).put("customer_latitude", 40.7306).put("customer_longitude", -73.9352)).getString("order_id");
            JSONObject step = new JSONObject().put("delivery_trip_id", order).put("order_id", order).put("driver_id", id);
            // The steps are posted in delivery order with one shared body, from accept through
            // deliver, so the order ends delivered and counts in today's stats.
            for (String path : new String[]{"delivery/accept", "delivery/arrived", "_sim/food_ready", "delivery/pickup", "delivery/deliver"})
                TestSupport.server("POST", 4012, path, step);
        } finally {
            flow.stop();
        }
        // completed_deliveries from midnight to now is the figure the day screen must show.
        int delivered = TestSupport.server("GET", 4012, "partner/earning?driver_id=" + id + "&start_date=" + midnight() / 1000
                + "&end_date=" + System.currentTimeMillis() / 1000, null).getJSONObject("earning_details").getInt("completed_deliveries");
        SummaryActivity screen = TestSupport.open(SummaryActivity.class, null);
        // Tapping the title opens the service-type choice, and food delivery is picked from it.
        TestSupport.tap(screen.binding.title);
        Screens.choose(screen.getString(app.databinding.StringRes.trip_type_food_delivery_short));
        // The second tab holds the weekly list used below.
        TestSupport.tap(screen.binding.tabLayout.getTabAt(1).view);
        // The pager has settled on the second page once it has scrolled exactly one page width.
        slide(screen.binding.viewPager, () -> screen.binding.viewPager.getScrollX() == screen.binding.viewPager.getWidth());
        RecyclerView days = screen.findViewById(com.jalritor.driver.R.id.rvWeeklyTrips);
        assertTrue(TestSupport.await(() -> days.getAdapter().getItemCount() > 0));
        // Rows run up to today, so the last row is today's.
        int today = days.getAdapter().getItemCount() - 1;
        assertTrue(TestSupport.await(() -> days.findViewHolderForAdapterPosition(today) != null));
        TestSupport.tap(days.findViewHolderForAdapterPosition(today).itemView);
        Intent stats = TestSupport.next(screen);
        assertEquals(FoodEarningDetailActivity.class.getName(), stats.getComponent().getClassName());
        FoodEarningDetailActivity day = TestSupport.open(FoodEarningDetailActivity.class, stats);
        assertTrue(TestSupport.await(() -> String.valueOf(delivered).equals(Screens.text(day, com.jalritor.driver.R.id.tvTotalTrips))));
    }

    @Test
    public void dayOfTheWeeklySummaryShowsItsTripsAndEarnings() throws Exception {
        JSONArray days = week();
        // The last day row is today; Gson turns its JSON into the model that the list passes as
        // the trip extra.
        JSONObject today = days.getJSONObject(days.length() - 1);
        TripHistoryWeeklyModel trip = new Gson().fromJson(today.toString(), TripHistoryWeeklyModel.class);
        EarningDetailActivity screen = TestSupport.open(EarningDetailActivity.class, new Intent().putExtra("trip", trip).putExtra("selectedTripType", 1));
        // The header's trip count must equal the text of that day's trip_count.
        assertTrue(TestSupport.await(() -> today.optString("trip_count").equals(screen.binding.tvTotalTrips.getText().toString())));
        // The day's list holds its completed trips, which the week counts, and any cancelled ones.
        assertTrue(TestSupport.await(() -> screen.adapter.getItemCount() >= today.optInt("trip_count")
                && screen.adapter.getItemCount() > 0));
        // Currency symbol and rounding come from the app's preferences, so the expected fare is
        // formatted the way the screen formats it.
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // The signIn trip must appear with its time one minute ago and its fare of 15.
        assertTrue(rowShows(screen.binding.recycler, TimeUtils.formatTimestamp(now - 60000, "h.mm aa"),
                NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(), 15.0, preferences.isRoundedFare())));
    }

    @Test
    public void weekListsItsDaysAndADayItsTrips() throws Exception {
        // The week runs from six days ago to now, in seconds.
        WeekModel week = new WeekModel("This week", now / 1000 - 6 * 86400, now / 1000);
        TripsListWeekWiseActivity screen = TestSupport.open(TripsListWeekWiseActivity.class,
                new Intent().putExtra("weekModel", week).putExtra("selectedTripType", 1));
        int days = week().length();
        // One row per day that week() returns for the span.
        assertTrue(TestSupport.await(() -> screen.adapter.getItemCount() == days));
        clickFirstRow(screen.binding.recycler);
        Intent day = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripsListDayWiseActivity.class.getName(), day.getComponent().getClassName());
        TripsListDayWiseActivity trips = TestSupport.open(TripsListDayWiseActivity.class, day);
        assertTrue(TestSupport.await(() -> trips.binding.recyclerView.getAdapter().getItemCount() > 0));
    }

    @Test
    public void tripHistoryDetailShowsTheTripAndItsHelpSendsTheTripAlong() throws Exception {
        TripHistoryDetailActivity screen = TestSupport.open(TripHistoryDetailActivity.class, new Intent().putExtra("trip_id", tripId));
        // The expected pickup address is read from the server's trip detail rather than fixed in
        // the test.
        String pickup = TestSupport.server("GET", 4006, "trip/detail?trip_id=" + tripId, null).getJSONObject("trip")
                .getJSONObject("locations").getJSONObject("pickup_location").getString("address");
        assertTrue(Screens.shows(screen, pickup));
        assertTrue(Screens.shows(screen, "Dana Rider"));
        TestSupport.tap(screen.binding.tvHelp);
        TripIssueListActivity issues = TestSupport.open(TripIssueListActivity.class, shadowOf(screen).getNextStartedActivity());
        // The lost-item issue is picked by its displayed text.
        String issue = issues.getString(app.databinding.StringRes.help_lost);
        Screens.click(issues, issue);
        Intent help = shadowOf(issues).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // The help screen gets the trip id, and the chosen issue text as its title.
        assertEquals(tripId, help.getStringExtra("trip_id"));
        assertEquals(issue, help.getStringExtra("title"));
    }

    /**
     * Milliseconds are not cleared, but every caller divides by 1000, which drops them.
     */
    private static long midnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        return midnight.getTimeInMillis();
    }

    /**
     * Counts rides completed today for one service family; family is the path prefix, driver for
     * taxi and rental for rental trips.
     */
    private int completedToday(String family) throws Exception {
        return TestSupport.server("GET", 4002, family + "/earning?driver_id=" + id + "&start_date=" + midnight() / 1000
                + "&end_date=" + System.currentTimeMillis() / 1000, null).getJSONObject("earning_details").getInt("completed_rides");
    }

    @Test
    public void summaryShowsTodaysTripsOfTheChosenServiceType() throws Exception {
        // rental trips until the day's rental count differs from the taxi one, so only the switch changes the count shown
        do {
            // Each pass adds one rental trip half a minute ago. For example, with 3 taxi and 2
            // rental rides, the first pass makes 3 and 3, so a second pass makes 4 and 3 and
            // stops.
            TestSupport.server("POST", 4000, "_sim/past_trip", new JSONObject().put("driver_id", id).put("trip_fare", "40").put("type", "rental")
                    .put("trip_request_time", now - 30000));
        } while (completedToday("rental") == completedToday("driver"));
        // Both counts are read again after the loop as the expected values.
        int taxi = completedToday("driver"), rental = completedToday("rental");
        SummaryActivity screen = TestSupport.open(SummaryActivity.class, null);
        // The summary opens on the taxi count.
        assertTrue(TestSupport.await(() -> String.valueOf(taxi).equals(Screens.text(screen, com.jalritor.driver.R.id.tvCompletedCount))));
        TestSupport.tap(screen.binding.title);
        Screens.choose(screen.getString(app.databinding.StringRes.trip_type_rental));
        // The title switches to the chosen service type.
        assertEquals(screen.getString(app.databinding.StringRes.trip_type_rental), screen.binding.title.getText().toString());
        assertTrue(TestSupport.await(() -> String.valueOf(rental).equals(Screens.text(screen, com.jalritor.driver.R.id.tvCompletedCount))));
    }

    /**
     * The same query as completedToday, reading total_ride_fare instead of the ride count.
     */
    private double faresToday(String family) throws Exception {
        return TestSupport.server("GET", 4002, family + "/earning?driver_id=" + id + "&start_date=" + midnight() / 1000
                + "&end_date=" + System.currentTimeMillis() / 1000, null).getJSONObject("earning_details").getDouble("total_ride_fare");
    }

    /**
     * Package-private and static so OnlineTimeTest can reuse it. It scans every attached fragment
     * for a TodayEarningsFragment whose view exists and contains the text.
     */
    static boolean todayShows(EarningsActivity screen, String text) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TodayEarningsFragment && fragment.getView() != null && TestSupport.has(fragment.getView(), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void earningsShowTodaysTotalOfTheChosenServiceType() throws Exception {
        // a rental trip dearer than all of today's taxi trips, so the two totals differ
        TestSupport.server("POST", 4000, "_sim/past_trip", new JSONObject().put("driver_id", id).put("trip_fare", String.valueOf(faresToday("driver") + 10))
                .put("type", "rental").put("trip_request_time", now - 30000));
        // Both totals are read after the rental trip was added. The rental total exceeds the taxi
        // total by at least 10 (with a taxi total of 15, the trip alone is 25.0), so the formatted
        // texts differ.
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        String taxi = NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(), faresToday("driver"), preferences.isRoundedFare());
        String rental = NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(), faresToday("rental"), preferences.isRoundedFare());
        EarningsActivity screen = TestSupport.open(EarningsActivity.class, null);
        // The screen opens on the taxi total.
        assertTrue(TestSupport.await(() -> todayShows(screen, taxi)));
        TestSupport.tap(screen.binding.titleText);
        Screens.choose(screen.getString(app.databinding.StringRes.trip_type_rental));
        assertEquals(screen.getString(app.databinding.StringRes.trip_type_rental), screen.binding.titleText.getText().toString());
        assertTrue(TestSupport.await(() -> todayShows(screen, rental)));
    }

    @Test
    public void earningsOfADriverOnTheCommissionPlanShowTheFareItsCommissionAndWhatIsLeft() throws Exception {
        // A newly registered driver, so only the single trip recorded below counts today.
        String driver = TestSupport.signedInAsNewDriver().getStringOrEmpty("id");
        TestSupport.server("POST", 4002, "driver/subscription_plan", new JSONObject().put("user_id", driver).put("subscription_plan_id", "2"));
        TestSupport.server("POST", 4000, "_sim/past_trip", new JSONObject().put("driver_id", driver).put("trip_fare", "20")
                .put("trip_request_time", now - 30000));
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        EarningsActivity screen = TestSupport.open(EarningsActivity.class, null);
        for (double amount : new double[]{20, 2, 18}) { // the fare, the plan's 10 % and the net earnings
            String shown = NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(), amount, preferences.isRoundedFare());
            // The failure message names the amount that never appeared.
            assertTrue(shown, TestSupport.await(() -> todayShows(screen, shown)));
        }
    }
}
