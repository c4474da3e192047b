/*
 * Robolectric tests that put trips and incentives on the server through its _sim endpoints on port
 * 4000, then open the earnings, summary and incentives screens and check what their fragments
 * show. Before each test, signIn sets up a signed-in driver. open builds a screen, fragment waits
 * for a fragment of a class to have a view, and text reads a TextView from that view. The weekly
 * test relies on weeklyTab to move the pager, and on monday() to place a trip in the previous
 * week.
 */
package app.driver.dashboard;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedIn;
import static com.jalritor.driver.testing.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telteren.bookingnormal.ui.activities.sidemenu.EarningsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.IncentivesActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SummaryActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.databinding.ViewIds;

/** The home dashboard card and the earnings, summary and incentives fragments, against stubs/server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentsTest {

    @Before
    public void signIn() throws Exception {
        // Each test needs a signed-in driver before any screen opens; the preferences this returns
        // are not used here.
        signedIn();
    }

    private static <T extends FragmentActivity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its fragments can be
        // added; the intent names the class so the activity has a launch intent of its own.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // The fragment can appear after setup returns, so this waits for an instance whose view
        // exists; text() and findViewById on a fragment with no view would throw a
        // NullPointerException.
        assertTrue(await(() -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null)));
        return type.cast(a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Taps the Weekly tab and lets the pager's scroll run its frames (Robolectric draws none by itself). */
    private static void weeklyTab(FragmentActivity a) {
        // Tab 1 is the second tab.
        tap(((TabLayout) a.findViewById(ViewIds.tabLayout)).getTabAt(1).view);
        // Drawing only has to run the draw pass, so a 1x1 bitmap is enough to draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 40 rounds of 20 ms give the scroll 800 ms of clock time, with a drawn frame after each
        // step.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            a.getWindow().getDecorView().draw(canvas);
        }
    }

    private static String text(Fragment f, int id) {
        // Casts the view to TextView, so the id must name a TextView inside the fragment's own
        // view.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /**
     * Adds a finished trip for driver 101 at the time given (epoch milliseconds) through
     * _sim/past_trip and returns the trip_id the server assigns.
     */
    private static String trip(String fare, long at) throws Exception {
        return server("POST", 4000, "_sim/past_trip", new JSONObject().put("driver_id", "101").put("trip_fare", fare)
                .put("trip_request_time", at).put("pickup_latitude", "12.97").put("pickup_longitude", "77.59")).getString("trip_id");
    }

    /** Midnight of this week's Monday, as the weekly screens count weeks. */
    private static long monday() {
        // Uses the default time zone and locale.
        Calendar c = Calendar.getInstance();
        // Monday must be the first day before DAY_OF_WEEK is set; with a Sunday-first locale,
        // running on a Sunday would otherwise pick the Monday after, not the one that began the
        // week.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void weeklyEarningsArrowsMoveAWeekAndLoadThatWeek() throws Exception {
        // Five days before this Monday's midnight, plus twelve hours, is noon on the previous
        // week's Wednesday, so the trip belongs only to last week.
        trip("42.00", monday() - 5 * 86400000L + 12 * 3600000L);
        EarningsActivity a = open(EarningsActivity.class);
        weeklyTab(a);
        WeeklyEarningsFragment f = fragment(a, WeeklyEarningsFragment.class);
        // The label for the current week, kept so the test can check the return to it after prev
        // and next.
        String thisWeek = text(f, ViewIds.tvWeek);
        // Prev is tapped only after the first week's model has loaded.
        assertTrue(await(() -> f.earningModel != null));
        tap(f.getView().findViewById(ViewIds.ivWeekPrev));
        // The label changes as soon as prev is tapped, before that week's data has loaded.
        assertNotEquals(thisWeek, text(f, ViewIds.tvWeek));
        // A count of "1" holds only if driver 101 has no other trip on the server in last week;
        // the total must include the seeded fare of 42.
        assertTrue(await(() -> "1".equals(text(f, ViewIds.tvTotalTrips)) && text(f, ViewIds.tvTotal).contains("42")));
        // In a past week the next arrow is shown; back at the current week it is hidden (line
        // below), so the screen cannot move into future weeks.
        assertEquals(View.VISIBLE, f.getView().findViewById(ViewIds.ivWeekNext).getVisibility());
        tap(f.getView().findViewById(ViewIds.ivWeekNext));
        assertEquals(thisWeek, text(f, ViewIds.tvWeek));
        assertEquals(View.GONE, f.getView().findViewById(ViewIds.ivWeekNext).getVisibility());
    }

    @Test
    public void todaySummaryListsTodaysTripsAndARowOpensTheTripDetail() throws Exception {
        // Set one second ago, so the trip falls inside today's summary.
        trip("9.50", System.currentTimeMillis() - 1000);
        SummaryActivity a = open(SummaryActivity.class);
        TodayEarningFragment f = fragment(a, TodayEarningFragment.class);
        RecyclerView list = f.getView().findViewById(ViewIds.rvEarnings);
        // Waits for laid-out children as well as items, because the tap below needs a real row
        // view.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0));
        tap(list.getChildAt(0));
        // Robolectric records the activity the row's tap started; only the end of its class name
        // is checked.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("TripHistoryDetailActivity"));
    }

    @Test
    public void endedIncentivesListTheOnesWhosePeriodIsOver() throws Exception {
        // Putting the current time in the titles makes them unique to this run, so incentives left
        // on the server by earlier runs cannot match.
        long now = System.currentTimeMillis();
        String ended = "Ended " + now, ongoing = "Ongoing " + now;
        // more than a page (10) of them: the next page comes as the list scrolls
        for (int k = 0; k < 12; k++)
            server("POST", 4000, "_sim/incentive", new JSONObject().put("title", ended + " " + k).put("targets", "5:50")
                    .put("start", now - 30 * 86400000L).put("end", now - 20 * 86400000L));
        // This period runs from a day ago to a day from now, so it is ongoing and must not appear
        // in the ended list.
        server("POST", 4000, "_sim/incentive", new JSONObject().put("title", ongoing).put("targets", "5:50")
                .put("start", now - 86400000L).put("end", now + 86400000L));
        IncentivesActivity a = open(IncentivesActivity.class);
        IncentivesEndedFragment f = fragment(a, IncentivesEndedFragment.class);
        RecyclerView list = f.getView().findViewById(ViewIds.rvIncentives);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        List<String> rows = new ArrayList<>();
        // Scrolling to the last loaded row is what makes the list ask for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // All 12 ended incentives must be there once the second page arrives.
        assertTrue(await(() -> list.getAdapter().getItemCount() >= 12));
        // n is fixed at the start of the loop. Each row is scrolled into view first, because
        // RecyclerView binds only rows that are on screen.
        for (int i = 0, n = list.getAdapter().getItemCount(); i < n; i++) {
            int row = i;
            list.scrollToPosition(row);
            assertTrue(await(() -> list.findViewHolderForAdapterPosition(row) != null));
            rows.add(((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(ViewIds.tvTitle)).getText().toString());
        }
        // Every ended title must appear exactly once, so a page loaded twice or a row lost between
        // pages fails here; the message prints all rows.
        for (int k = 0; k < 12; k++)
            assertEquals(rows.toString(), 1, rows.stream().filter((ended + " " + k)::equals).count());
        assertFalse(rows.toString(), rows.contains(ongoing));
        // With rows present, the no-data label must stay hidden.
        assertEquals(View.GONE, f.getView().findViewById(ViewIds.tvNoData).getVisibility());
    }

}
