/*
 * Shows the detail of one past outstation trip. onCreate builds the layout and toolbar, then reads
 * the trip id from the riderId extra and sends two independent requests with it: outstation/detail
 * on the default server and trip/fare on a separate one. Each request's listener is given this
 * activity. bindTripDetails fills the trip views from a detail model. bindFareDetails fills the
 * fare views from the fareModel field. The help actions open the issue list for the trip held in
 * tripDetail.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.TripHistoryDetailBinding;

import com.bumptech.glide.Glide;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;

public class OutStationTripHistoryDetailActivity extends PermissionActivity implements View.OnClickListener {

    TripHistoryDetailBinding binding;
    /**
     * Must be set before bindFareDetails runs, because that method reads it with no null check.
     */
    FareModel fareModel;
    /**
     * Read by both help actions for the trip id. The options-menu path skips the action while this
     * is still null.
     */
    TripDetailAPIModel tripDetail;

    /**
     * The same extra becomes trip_id in both requests. String.valueOf turns a missing extra into
     * the text "null" for the detail request, while the fare request receives the id as read. The
     * two responses may arrive in either order.
     */
    private void fetchTripDetails() {
        String     id = getIntent().getStringExtra("riderId");
        fetchOutstationDetail(String.valueOf(id));
        fetchTripFare(id);
    }

    /**
     * Works out the shown amounts from fareModel. Discount is the sum of the regular and
     * additional discounts, so 30 + 20 shows 50. The net figure is trip fare minus driver
     * commission.
     */
    final void bindFareDetails() {
        double totalFare           = fareModel.getTripFare();
        double commission          = fareModel.getDriverCommission();
        double discount            = fareModel.getDiscount() + fareModel.getAdditionalDiscount();
        double tax                 = fareModel.getTax();
        // For example, a trip fare of 500 with a commission of 120 gives 380. Tax and discount are
        // not subtracted here.
        double adminShareIncludeTax = (totalFare - commission);

        // The surge label becomes visible only for a multiplier above 1. At 1 or below, it keeps
        // the visibility the layout gives it.
        if (fareModel.getSurgeMultiplier() > 1) {
            binding.surgeText.setVisibility(View.VISIBLE);
            binding.surgeText.setText(getString(StringRes.surge_applied, fareModel.getSurgeMultiplier()));
        }

        // Every amount uses the same formatter, with the rounding preference and the company
        // currency symbol. The header total comes from getTotalFare, not from the trip fare used
        // on the next line.
        binding.totalFareText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTotalFare(), preferences.getCompanyCurrencySymbol()));
        binding.tripFareText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), totalFare, preferences.getCompanyCurrencySymbol()));
        binding.driverCommissionText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), commission, preferences.getCompanyCurrencySymbol()));
        // The combined discount fills two views, and the tax below also fills two.
        binding.discountText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), discount, preferences.getCompanyCurrencySymbol()));
        binding.totalDiscountText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), discount, preferences.getCompanyCurrencySymbol()));
        binding.netFareText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), adminShareIncludeTax, preferences.getCompanyCurrencySymbol()));
        binding.taxText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), tax, preferences.getCompanyCurrencySymbol()));
        binding.tollsText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTollsFare(), preferences.getCompanyCurrencySymbol()));
        binding.taxSummaryText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), tax, preferences.getCompanyCurrencySymbol()));
    }

    /**
     * The title is shown in the toolbar's own TextView, so the action bar's built-in title is
     * turned off to avoid showing it twice.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.trip_detail);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // A navigation listener set after setSupportActionBar takes the up-arrow taps, so those
        // taps go to this listener.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new OutStationTripHistoryBackListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId()== ViewIds.tvHelp) {
            TripIssueListActivity.start(this, tripDetail.getTrip().getTripId());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar reads the toolbar views and before any
        // response writes into the views.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, LayoutIds.activity_trip_history_detail);
        setupToolbar();
        fetchTripDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super call runs either way, so the base class still handles items other than help.
        if (item.getItemId() == ViewIds.actionHelp && tripDetail != null) {
            TripIssueListActivity.start(this, tripDetail.getTrip().getTripId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The server is chosen with selectServer. The value is sent as trip_id even though the
     * parameter is called userId.
     */
    private void fetchTripFare(String userId) {
        ApiRequest request = new ApiRequest(this, "trip/fare", 1);
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new OutStationFareProgressCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", userId);
        request.send(params);
    }

    /**
     * Uses the default server, unlike the fare request.
     */
    private void fetchOutstationDetail(String userId) {
        ApiRequest request = new ApiRequest(this, "outstation/detail");
        request.setResponseListener(new OutStationTripHistoryDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", userId);
        request.send(params);
    }

    /**
     * Stores the trip id under the riderId key, which fetchTripDetails reads back.
     */
    public static void start(Activity activity, String userId) {
        Intent intent = new Intent(activity, OutStationTripHistoryDetailActivity.class);
        intent.putExtra("riderId", userId);
        activity.startActivity(intent);
    }

    /**
     * Does nothing for a null model. An end time of 0 shows only the request date. Otherwise the
     * end date, a comma, the space string and the hh:mm aa end time are joined into one line.
     */
    void bindTripDetails(TripDetailAPIModel tripDetail) {
        if (tripDetail != null) {
            if (tripDetail.getTrip().getEndTime() == 0) {
                binding.dateText.setText(TimeUtils.formatTimestamp(tripDetail.getTrip().getRequestTime(), "EEE, dd MMM yy"));
            } else {
                binding.dateText.setText(MessageFormat.format("{0}{1}{2}{3}", TimeUtils.formatTimestamp(tripDetail.getTrip().getEndTime(), "EEE, dd MMM yy"), ",", getString(StringRes.space), TimeUtils.formatTimestamp(tripDetail.getTrip().getEndTime(), "hh:mm aa")));
            }

            binding.tripTypeText.setText(StringRes.trip_type_outstation);
            // When the user or the user's image is missing, an empty string is passed to the
            // loader. The trip image below falls back the same way.
            ImageLoader.loadUserImage(Glide.with(this), tripDetail.getUser() == null || tripDetail.getUser().getImage() == null ? "" : tripDetail.getUser().getImage(), binding.userImage);
            ImageLoader.loadRideImage(Glide.with(this), tripDetail.getTrip() != null ? tripDetail.getTrip().getImage() : "", binding.tripImage);

            // A manual trip, flagged with "Y" in any letter case, always shows the guest label.
            // Otherwise the first and last names are shown when a first name exists.
            if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsManual())) {
                binding.passengerNameText.setText(StringRes.guest);
            } else {
                if (tripDetail.getUser() != null && tripDetail.getUser().getFirstName() != null) {
                    binding.passengerNameText.setText(MessageFormat.format("{0}{1}{2}", tripDetail.getUser().getFirstName(), getString(StringRes.space), tripDetail.getUser().getLastName()));
                } else {
                    binding.passengerNameText.setText(StringRes.guest);
                }
            }

            binding.paymentText.setText(getString(StringRes.payment_made_by, AppUtils.getPaymentTypeName(this, tripDetail.getTrip().getPaymentMode())));
            binding.pickupText.setText(tripDetail.getTrip().getLocations().getPickupLocation().getAddress());
            binding.dropoffText.setText(tripDetail.getTrip().getLocations().getDropoffLocation().getAddress());

            // Vehicle type, duration and distance are filled only when the trip status equals 8.
            // Otherwise these views keep their layout defaults. Distance is shown with two
            // decimals in the default locale, followed by the km label.
            if (tripDetail.getTrip().getStatus() == 8) {
                binding.vehicleTypeText.setText(tripDetail.getVehicle().getVehicleTypeName());
                binding.durationText.setText(TimeUtils.formatDurationMs(tripDetail.getTrip().getStartTime(), tripDetail.getTrip().getEndTime()));
                binding.distanceText.setText(MessageFormat.format("{0}{1}{2}", String.format(Locale.getDefault(), "%.2f", tripDetail.getFareDetails().getTripDistance()), getString(StringRes.space), getString(StringRes.km_only)));
            }
        }
    }

}
