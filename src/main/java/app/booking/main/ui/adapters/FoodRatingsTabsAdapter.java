/*
 * Feeds food review models into the ratings adapter's rows, reusing its layout and binding.
 */
package app.booking.main.ui.adapters;

import com.telteren.bookingnormal.ui.models.FoodRatingsAPIModel;

import java.util.List;

/**
 * The food delivery reviews in the ratings screen's rows.
 */
public class FoodRatingsTabsAdapter extends RatingsTabsAdapter {

    public FoodRatingsTabsAdapter(List<FoodRatingsAPIModel.Review> reviews, int layoutId) {
        // Passing null makes the parent add nothing, so each review is added here exactly once; a
        // null list leaves the adapter empty.
        super(null, layoutId);
        if (reviews != null) {
            for (FoodRatingsAPIModel.Review r : reviews) addRow(r.getGivenBy(), r.getReview(), r.getRate(), r.getDate());
        }
    }
}
