/*
 * Screen where the driver rates a passenger after a trip. start() packs the passenger, trip and
 * initial rating into intent extras, and initViews reads them back. The submit button posts the
 * rating to trip/rating. RatingSubmitCallback closes the screen on success or shows the error at
 * the submit button. The binding field is package-visible so that callback can anchor its
 * snackbar.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.AbstractReviewBinding;

import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class RatePassengerActivity extends PermissionActivity implements View.OnClickListener {

    AbstractReviewBinding binding;
    private String userId;
    private int tripType;
    private String tripId;

    private void initViews() {

        binding.layoutTextViewBelowToolbar.textView.setText(StringRes.how_was_your_rider);

        // Missing extras fall back to tripType 1 and rating 0; a missing userId, name or trip_id
        // gives null.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("userId");
            tripType = getIntent().getIntExtra("tripType", 1);
            binding.tvName.setText(getIntent().getStringExtra("name"));
            tripId = (getIntent().getStringExtra("trip_id"));
            binding.ratings.setRating(getIntent().getFloatExtra("rating", 0F));
        }
        binding.ratings.setOnRatingBarChangeListener(new RatePassengerRatingListener(this));
        // Submit starts enabled only when a rating above 0 came in the intent; with the default 0
        // it starts disabled.
        binding.btnSubmit.setEnabled(binding.ratings.getRating() > 0);
        binding.btnSubmit.setOnClickListener(this);
    }

    private void submitRating() {
        ApiRequest apiRequest = new ApiRequest(this, "trip/rating");
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new RatingSubmitCallback(this));

        HashMap<String, String> params = new HashMap<>();
        // The sender is the logged-in driver id from preferences and the receiver is the passenger
        // id from the intent.
        params.put("from_user_id", preferences.getStringOrEmpty("id"));
        params.put("to_user_id", userId);
        // User types, not payment codes: "2" the driver (as user_type elsewhere), "3" the passenger.
        params.put("from_user_type", "2");
        params.put("to_user_type", "3");
        params.put("trip_id", tripId);
        params.put("service_type", String.valueOf(tripType));
        // The rating is sent as the float's string form, so 4 stars sends "4.0"; the review is
        // trimmed and tag is always empty.
        params.put("ratings", String.valueOf(binding.ratings.getRating()));
        params.put("review", binding.etReview.getText().toString().trim());
        params.put("tag", "");

        apiRequest.send(params);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_close_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The navigation icon, set to a close drawable above, goes through BackClickListener to
        // onBackPressed.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onClick(View view) {
        // The id check ignores clicks from any view other than the submit button.
        if (view.getId() == ViewIds.btnSubmit) {
            submitRating();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_rate_passenger);
        initViews();
        setupToolbar();
    }

    /**
     * The extra keys here must match those read in initViews, and rating is put as a float so
     * getFloatExtra finds it.
     */
    public static void start(Activity activity, int tripType, String userId, String userName, String trip_id, float rating) {
        Intent intent = new Intent(activity, RatePassengerActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("tripType", tripType);
        intent.putExtra("name", userName);
        intent.putExtra("trip_id", trip_id);
        intent.putExtra("rating", rating);
        activity.startActivity(intent);
    }
}
