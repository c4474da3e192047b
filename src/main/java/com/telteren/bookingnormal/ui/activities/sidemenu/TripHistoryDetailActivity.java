/*
 * Shows one past trip by firing two independent requests from onCreate, both keyed by the trip_id
 * extra. The detail reply fills the date, rider, route and payment fields through bindTripDetail.
 * The fare reply fills the breakdown through bindFareDetails. Either reply may arrive first,
 * because each callback stores only its own model field and binds only its own views. The help
 * text and the help menu action both open the issue list for the same trip id.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.resources.DrawableRes;
import app.binding2.MenuIds;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.ActivityTripHistoryDetailBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ApiCallback;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import org.json.JSONObject;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * A past taxi trip: rider, route, payment and the fare breakdown; help opens the issue list for
 * the trip. Same screen as the rental and outstation ones, fed by trip/detail and trip/fare.
 */
public class TripHistoryDetailActivity extends PermissionActivity implements View.OnClickListener {
    ActivityTripHistoryDetailBinding binding;
    /**
     * Set only by DetailCallback on a successful reply; null until then.
     */
    TripDetailAPIModel tripDetail;
    /**
     * Set only by FareCallback, and bindFareDetails reads it, so that method must not run before a
     * fare reply has parsed.
     */
    FareModel fareModel;
    private String tripId;

    /**
     * onCreate reads the trip id back under the same "trip_id" key, so both places must use the
     * same key.
     */
    public static void start(Activity activity, String tripId) {
        Intent intent = new Intent(activity, TripHistoryDetailActivity.class);
        intent.putExtra("trip_id", tripId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the toolbar and the listeners below are wired to its
        // views.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trip_history_detail);
        tripId = getIntent().getStringExtra("trip_id");
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The title goes in the custom text view, and the action bar's own title is switched off
        // below so the title isn't shown twice.
        binding.toolbarLayout.tvTitle.setText(getString(StringRes.trip_detail));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's back arrow acts like the system back button.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.tvHelp.setOnClickListener(this);
        // Both requests go out together. The progress dialog covers only the detail call, while
        // the fare section shows its own spinner, so the two can finish in either order.
        request("trip/detail", new DetailCallback());
        request("trip/fare", new FareCallback());
    }

    /**
     * Builds a request to the given endpoint with the trip id as its only parameter. The callback
     * gets onStart first, then either onSuccess or onError.
     */
    private void request(String endpoint, ApiCallback callback) {
        ApiRequest request = new ApiRequest(this, endpoint, 1);
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(callback);
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", String.valueOf(tripId));
        request.send(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu action and the tvHelp text lead to the same issue list.
        if (item.getItemId() == ViewIds.actionHelp) {
            TripIssueListActivity.start(this, tripId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tvHelp) {
            TripIssueListActivity.start(this, tripId);
        }
    }

    /**
     * Formats an amount with the company currency symbol, rounded when the rounded fare preference
     * is on.
     */
    private String money(double value) {
        return NumberFormatUtils.formatNumber(preferences.isRoundedFare(), value, preferences.getCompanyCurrencySymbol());
    }

    void bindFareDetails() {
        double tripFare = fareModel.getTripFare();
        double commission = fareModel.getDriverCommission();
        // Both discounts are summed. For example, a discount of 20 and an additional discount of 5
        // show 25 in both discount fields.
        double discount = fareModel.getDiscount() + fareModel.getAdditionalDiscount();
        // The surge label is made visible only above a multiplier of 1.0. A multiplier of 1.5
        // fills it, while 1.0 leaves it as the layout set it.
        if (fareModel.getSurgeMultiplier() > 1.0) {
            binding.surgeText.setVisibility(View.VISIBLE);
            binding.surgeText.setText(getString(StringRes.surge_applied, fareModel.getSurgeMultiplier()));
        }
        binding.totalFareText.setText(money(fareModel.getTotalFare()));
        binding.tripFareText.setText(money(tripFare));
        binding.driverCommissionText.setText(money(commission));
        binding.discountText.setText(money(discount));
        binding.totalDiscountText.setText(money(discount));
        // Net fare is the trip fare less the driver commission, for example 200 − 30 = 170.
        // Discount, tax and tolls don't enter it.
        binding.netFareText.setText(money(tripFare - commission));
        binding.taxText.setText(money(fareModel.getTax()));
        binding.tollsText.setText(money(fareModel.getTollsFare()));
        binding.taxSummaryText.setText(money(fareModel.getTax()));
    }

    void bindTripDetail(TripDetailAPIModel detail) {
        TripDetailAPIModel.Trip trip = detail.getTrip();
        // An end time of 0 counts as no end time, so the request time is shown instead.
        long time = trip.getEndTime() == 0 ? trip.getRequestTime() : trip.getEndTime();
        // Date and time are formatted with separate patterns and joined with a comma.
        binding.dateText.setText(MessageFormat.format("{0}, {1}", TimeUtils.formatTimestamp(time, "EEE, dd MMM yy"), TimeUtils.formatTimestamp(time, "hh:mm aa")));
        binding.tripTypeText.setText(StringRes.trip_type_normal);
        // When the user or the image is missing, the loader gets an empty string.
        ImageLoader.loadUserImage(Glide.with(this), detail.getUser() == null || detail.getUser().getImage() == null ? "" : detail.getUser().getImage(), binding.userImage);
        ImageLoader.loadRideImage(Glide.with(this), trip.getImage(), binding.tripImage);
        // Manual trips, and trips without a user or first name, show the guest label instead of a
        // name.
        if ("Y".equalsIgnoreCase(trip.getIsManual()) || detail.getUser() == null || detail.getUser().getFirstName() == null) {
            binding.passengerNameText.setText(StringRes.guest);
        } else {
            binding.passengerNameText.setText(MessageFormat.format("{0} {1}", detail.getUser().getFirstName(), detail.getUser().getLastName()));
        }
        binding.paymentText.setText(getString(StringRes.payment_made_by, AppUtils.getPaymentTypeName(this, trip.getPaymentMode())));
        binding.pickupText.setText(trip.getLocations().getPickupLocation().getAddress());
        binding.dropoffText.setText(trip.getLocations().getDropoffLocation().getAddress());
        // Vehicle type, duration and distance are set only when the status is 8. Otherwise they
        // keep whatever the layout shows.
        if (trip.getStatus() == 8) {
            binding.vehicleTypeText.setText(detail.getVehicle().getVehicleTypeName());
            binding.durationText.setText(TimeUtils.formatDurationMs(trip.getStartTime(), trip.getEndTime()));
            // Distance is shown to two decimals in the default locale, followed by the km_only
            // string. For example, 12.345 becomes "12.35" plus that label.
            binding.distanceText.setText(MessageFormat.format("{0} {1}", String.format(Locale.getDefault(), "%.2f", detail.getFareDetails().getTripDistance()), getString(StringRes.km_only)));
        }
    }

    /**
     * Drives the main content. It shows the progress dialog while waiting and reveals the content
     * layout on success.
     */
    private class DetailCallback implements ApiCallback {
        @Override
        public void onStart() {
            showProgressDialog();
        }

        @Override
        public void onError(int code, String message) {
            hideProgressDialog();
            snackbarHelper.show(binding.layoutContainer, message);
        }

        @Override
        public void onSuccess(int code, JSONObject data) {
            hideProgressDialog();
            // The content layout is revealed even when the reply has no trip. In that case nothing
            // is bound into it.
            binding.layoutContent.setVisibility(View.VISIBLE);
            tripDetail = new Gson().fromJson(data.toString(), TripDetailAPIModel.class);
            if (tripDetail != null && tripDetail.getTrip() != null) bindTripDetail(tripDetail);
        }
    }

    /**
     * Drives only the fare section: a spinner while loading, and the fare layout on success.
     */
    private class FareCallback implements ApiCallback {
        @Override
        public void onStart() {
            binding.progressFare.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the space the fare layout takes up while the spinner shows.
            binding.layoutFare.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onError(int code, String message) {
            // On error the fare layout stays invisible and no message is shown.
            binding.progressFare.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(int code, JSONObject data) {
            binding.progressFare.setVisibility(View.GONE);
            binding.layoutFare.setVisibility(View.VISIBLE);
            fareModel = new Gson().fromJson(data.toString(), FareModel.class);
            if (fareModel != null) bindFareDetails();
        }
    }
}
