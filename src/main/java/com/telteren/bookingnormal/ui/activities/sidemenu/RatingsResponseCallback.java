/*
 * Fills RatingsActivity from a ratings response, working like the food-ratings callback but
 * through RatingsAPIModel and RatingsTabsAdapter. During the call it shows a progress dialog with
 * a wait message, and on error a snackbar on the root view. On success it sets the review list,
 * the count texts, the review-to-trip percentage and the average stars.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;
import android.view.View;

import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.booking.main.ui.adapters.RatingsTabsAdapter;
import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.RatingsAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import java.util.List;

import org.json.JSONObject;

class RatingsResponseCallback implements ApiCallback {
    final RatingsActivity activity;

    RatingsResponseCallback(RatingsActivity activity) {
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
        RatingsAPIModel tripModel = new GsonBuilder().create().fromJson(response.toString(), RatingsAPIModel.class);
        List<RatingsAPIModel.Review> reviewList = tripModel.getReviews();
        // Each success builds a fresh adapter, and the recycler drops the previous one.
        RatingsTabsAdapter adapter = new RatingsTabsAdapter(reviewList, LayoutIds.raw_ratings_tabs);
        activity.binding.recycler.setAdapter(adapter);
        // Exactly one of the list and the empty text stays visible.
        if (adapter.getItemCount() > 0) {
            activity.binding.tvEmpty.setVisibility(View.GONE);
            activity.binding.recycler.setVisibility(View.VISIBLE);
        } else {
            activity.binding.recycler.setVisibility(View.GONE);
            activity.binding.tvEmpty.setVisibility(View.VISIBLE);
        }
        // The texts are shown as the server sent them; the parsing below feeds only the progress
        // and star widgets.
        activity.binding.tvCount.setText(tripModel.getCurrentRating().getTotalCompletedTrips());
        activity.binding.tvTotal.setText(tripModel.getCurrentRating().getTotalReviews());
        float completedTripsData;
        // Null and "" both count as empty here, and either one becomes 0.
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
            // Example: 30 reviews over 120 completed trips gives 30 / 120 * 100 = 25. When there
            // are no trips, the guard keeps the earlier progress value.
            activity.binding.progressView.setValue((float) (reviewData / completedTripsData) * 100);
        }
        activity.binding.tvAverage.setText(tripModel.getCurrentRating().getRatings());
        float ratingsValue;
        // An average of "3.8" gives 3.8 stars, and an empty value resets the stars to 0.
        if (TextUtils.isEmpty(tripModel.getCurrentRating().getRatings())) {
            ratingsValue = 0.0f;
        } else {
            ratingsValue = Float.parseFloat(tripModel.getCurrentRating().getRatings());
        }
        activity.binding.ratings.setRating(ratingsValue);
    }
}
