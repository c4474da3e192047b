/*
 * Turns a food-ratings response into the RatingsActivity screen. While loading it shows a progress
 * dialog with a wait message, and on error it shows a snackbar on the root view. On success it
 * fills the review list, the trip and review counts, a review-coverage percentage and the average
 * star rating. All of these come from the response's current-rating block, whose values arrive as
 * strings.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;
import android.view.View;

import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.booking.main.ui.adapters.FoodRatingsTabsAdapter;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.FoodRatingsAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

class FoodRatingsResponseCallback implements ApiCallback {
    final RatingsActivity activity;

    FoodRatingsResponseCallback(RatingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialogWithMessage(activity.getString(StringRes.please_wait));
    }

    @Override
    public void onError(int errorCode, String error) {
        activity.hideProgressDialog();
        activity.snackbarHelper.show(activity.binding.getRoot(), error);
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        FoodRatingsAPIModel tripModel = new GsonBuilder().create().fromJson(response.toString(), FoodRatingsAPIModel.class);
        List<FoodRatingsAPIModel.Review> reviewList = tripModel.getReviews();
        // A new adapter is built for each response, and setting it replaces whatever list the
        // recycler showed before.
        FoodRatingsTabsAdapter adapter = new FoodRatingsTabsAdapter(reviewList, LayoutIds.raw_ratings_tabs);
        activity.binding.recycler.setAdapter(adapter);
        // Either the list or the empty-state text is shown, never both.
        if (adapter.getItemCount() > 0) {
            activity.binding.tvEmpty.setVisibility(View.GONE);
            activity.binding.recycler.setVisibility(View.VISIBLE);
        } else {
            activity.binding.recycler.setVisibility(View.GONE);
            activity.binding.tvEmpty.setVisibility(View.VISIBLE);
        }
        // The counts are shown as text exactly as received; the floats parsed below feed only the
        // progress and star views.
        activity.binding.tvCount.setText(tripModel.getCurrentRating().getTotalCompletedTrips());
        activity.binding.tvTotal.setText(tripModel.getCurrentRating().getTotalReviews());
        float completedTripsData;
        // TextUtils.isEmpty treats both null and "" as empty, and either one maps to 0 without
        // parsing.
        if (TextUtils.isEmpty(tripModel.getCurrentRating().getTotalCompletedTrips())) {
            completedTripsData = 0.0f;
        } else {
            completedTripsData = Float.parseFloat(tripModel.getCurrentRating().getTotalCompletedTrips());
        }
        float reviewData;
        if (TextUtils.isEmpty(tripModel.getCurrentRating().getTotalReviews())) {
            reviewData = 0.0f;
        } else {
            reviewData = Float.parseFloat(tripModel.getCurrentRating().getTotalReviews());
        }
        // Percentage of completed trips that received a review
        if (completedTripsData > 0) {
            // Example: 40 reviews over 50 completed trips gives 40 / 50 * 100 = 80. With zero
            // trips the progress view is left untouched, which avoids dividing by zero.
            activity.binding.progressView.setValue((float) (reviewData / completedTripsData) * 100);
        }
        activity.binding.tvAverage.setText(tripModel.getCurrentRating().getRatings());
        float ratingsValue;
        if (TextUtils.isEmpty(tripModel.getCurrentRating().getRatings())) {
            ratingsValue = 0.0f;
        } else {
            ratingsValue = Float.parseFloat(tripModel.getCurrentRating().getRatings());
        }
        // A rating text of "4.5" sets 4.5 stars, and an empty text sets 0.
        activity.binding.ratings.setRating(ratingsValue);
    }
}
