package com.telteren.bookingnormal.ui.activities.sidemenu;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.open;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.signedInAsNewDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The average of the ratings riders gave (rider side: /_sim/rate_driver) on the ratings screen, against the stand-in server (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class RatingsAverageTest {

    @Test
    public void ratingsScreenShowsTheAverageOfTheRidersRatings() throws Exception {
        String id = signedInAsNewDriver().getStringOrEmpty("id");
        for (int stars : new int[]{4, 5}) {
            String trip = server("POST", 4000, "_sim/past_trip", new JSONObject().put("driver_id", id).put("trip_fare", "10")
                    .put("trip_request_time", System.currentTimeMillis() - 3600000)).getString("trip_id");
            server("POST", 4000, "_sim/rate_driver", new JSONObject().put("trip_id", trip).put("ratings", stars));
        }
        RatingsActivity screen = open(RatingsActivity.class, null);
        assertTrue(await(() -> "2".equals(screen.binding.tvTotal.getText().toString())));
        assertEquals("4.5", screen.binding.tvAverage.getText().toString());
    }
}
