/*
 * Shows the detail of a rental trip from history, using the trip id passed in the "riderId" extra.
 * Creation inflates the layout, sets up the toolbar and sends two independent requests,
 * rental/detail and trip/fare, each with its own callback class. bindTripDetailFor and
 * bindFareDetails write the results into the shared binding. Help, from either the toolbar menu or
 * the help view, opens the trip issue list for the loaded trip's id.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.TripHistoryDetailBinding;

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
import com.bumptech.glide.Glide;

public class RentalTripHistoryDetailActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Created in onCreate; every bind method writes into it, so none of them may run before
     * onCreate.
     */
    TripHistoryDetailBinding binding;
    TripDetailAPIModel tripDetail;
    /**
     * Read by bindFareDetails, which needs this field set before it runs.
     */
    FareModel fareModel;
    
    private void loadDetails() {
        // The extra is sent as trip_id to both requests. String.valueOf turns a missing extra into
        // the text "null" for the detail request, while the fare request gets the value as read.
        // The two requests are independent, so their responses may arrive in either order.
        String orderId = getIntent().getStringExtra("riderId");
        fetchRentalDetail(String.valueOf(orderId));
        fetchTripFare(orderId);
    }

    final void bindFareDetails() {

        // The net fare subtracts the driver commission from the trip fare, and the shown discount
        // adds both discount fields. For example, a trip fare of 100, a commission of 20, a
        // discount of 5 and an additional discount of 2 give a net fare of 80 and a discount of 7.
        // The headline total comes separately from getTotalFare.
        double totalFare = fareModel.getTripFare();
        double driverCommision = fareModel.getDriverCommission();
        double discount = fareModel.getDiscount()+fareModel.getAdditionalDiscount();
        double tax = fareModel.getTax();
        double netFare = totalFare - driverCommision;

        // The surge label is made visible only when the multiplier is above 1.0 and is never
        // hidden here, so its default visibility comes from the layout.
        if (fareModel.getSurgeMultiplier() > 1.0) {
            binding.surgeText.setVisibility(View.VISIBLE);
            binding.surgeText.setText(getString(StringRes.surge_applied, fareModel.getSurgeMultiplier()));
        }

        // Every amount uses the same rounding setting and company currency symbol. Discount and
        // tax each fill two views.
        binding.totalFareText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),fareModel.getTotalFare(),preferences.getCompanyCurrencySymbol()));
        binding.tripFareText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),totalFare,preferences.getCompanyCurrencySymbol()));
        binding.driverCommissionText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),driverCommision,preferences.getCompanyCurrencySymbol()));
        binding.discountText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),discount,preferences.getCompanyCurrencySymbol()));
        binding.totalDiscountText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),discount,preferences.getCompanyCurrencySymbol()));
        binding.netFareText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),netFare,preferences.getCompanyCurrencySymbol()));
        binding.taxText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),tax,preferences.getCompanyCurrencySymbol()));
        binding.tollsText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),fareModel.getTollsFare(),preferences.getCompanyCurrencySymbol()));

        binding.taxSummaryText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),tax,preferences.getCompanyCurrencySymbol()));

    }

    private void setupToolbar() {
        // The title is shown in the toolbar's own text view, so the action bar's built-in title is
        // turned off and only the back arrow is set up.
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(getString(StringRes.trip_detail));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new RentalTripHistoryBackListener(this));
    }

    @Override
    public void onClick(View v) {
        // This path reads tripDetail directly, so the trip detail response must already have
        // arrived.
        if (v.getId() == ViewIds.tvHelp) {
            TripIssueListActivity.start(RentalTripHistoryDetailActivity.this,tripDetail.getTrip().getTripId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and loadDetails, because the toolbar setup
        // and the later responses write into it.
        this.binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trip_history_detail);
        setupToolbar();
        loadDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Help opens only once tripDetail is loaded. super is still returned so that other items
        // keep their default handling.
        if (menuItem.getItemId() == ViewIds.actionHelp && tripDetail != null) {
            TripIssueListActivity.start(RentalTripHistoryDetailActivity.this,tripDetail.getTrip().getTripId());
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Package-level bridge that lets other classes reach the private bindTripDetail.
     */
    static void bindTripDetailFor(RentalTripHistoryDetailActivity activity, TripDetailAPIModel model) {
        activity.bindTripDetail(model);
    }

    private void fetchTripFare(String id) {
        // The fare request goes to the server chosen by ApiClient.devUrl4006, while rental/detail
        // uses the request's default server.
        ApiRequest request = new ApiRequest(this, "trip/fare", 1);
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new RentalTripHistoryFareCallback(this));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("trip_id",id);
        request.send(params);
    }

    private void fetchRentalDetail(String orderId) {
        ApiRequest request = new ApiRequest(this, "rental/detail");
        request.setResponseListener(new RentalTripHistoryDetailCallback(this));
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("trip_id",orderId);
        request.send(params);
    }

    public static void start(Activity activity,String riderId) {
        Intent intent = new Intent(activity, RentalTripHistoryDetailActivity.class);
        // Callers pass the trip id here, and loadDetails reads it back under the same "riderId"
        // key.
        intent.putExtra("riderId",riderId);
        activity.startActivity(intent);
    }

    private void bindTripDetail(TripDetailAPIModel resultDetail) {
        // A null model leaves the screen unbound. An end time of 0 shows only the request date in
        // the pattern "EEE, dd MMM yy". Otherwise the end date and the end time ("hh:mm aa") are
        // joined by a comma and a space.
        if (resultDetail != null){
            if(resultDetail.getTrip().getEndTime() == 0){
                binding.dateText.setText(TimeUtils.formatTimestamp(resultDetail.getTrip().getRequestTime(), "EEE, dd MMM yy"));
            }else {
                binding.dateText.setText(MessageFormat.format("{0}{1}{2}{3}", TimeUtils.formatTimestamp(resultDetail.getTrip().getEndTime(), "EEE, dd MMM yy"), ",", getString(StringRes.space), TimeUtils.formatTimestamp(resultDetail.getTrip().getEndTime(), "hh:mm aa")));
            }

            binding.tripTypeText.setText(StringRes.trip_type_rental);

            // A missing user or user image is passed to the loader as an empty string, and a
            // missing trip gives an empty trip image.
            ImageLoader.loadUserImage(Glide.with(this),
                    resultDetail.getUser() == null || resultDetail.getUser().getImage() == null ? "" : resultDetail.getUser().getImage(),
                    binding.userImage);

            ImageLoader.loadRideImage(Glide.with(this),resultDetail.getTrip() != null? resultDetail.getTrip().getImage():"",binding.tripImage);

            // A manual trip, flagged "Y" in any letter case, always shows the guest label. Other
            // trips show the user's first and last name when a first name exists, and guest
            // otherwise.
            if("Y".equalsIgnoreCase(resultDetail.getTrip().getIsManual())){
                binding.passengerNameText.setText(StringRes.guest);
            }else {
                if(resultDetail.getUser() != null && resultDetail.getUser().getFirstName() != null){
                    binding.passengerNameText.setText(MessageFormat.format("{0}{1}{2}", resultDetail.getUser().getFirstName(), getString(StringRes.space), resultDetail.getUser().getLastName()));
                }else {
                    binding.passengerNameText.setText(StringRes.guest);
                }
            }

            binding.paymentText.setText(getString(StringRes.payment_made_by, AppUtils.getPaymentTypeName(this,resultDetail.getTrip().getPaymentMode())));

            binding.pickupText.setText(resultDetail.getTrip().getLocations().getPickupLocation().getAddress());
            binding.dropoffText.setText(resultDetail.getTrip().getLocations().getDropoffLocation().getAddress());

            // Vehicle type, duration and distance are filled only when the status equals 8. The
            // distance has two decimals in the device locale, so 7.5 shows as 7.50 followed by the
            // km label.
            if (resultDetail.getTrip().getStatus() == 8) {
                binding.vehicleTypeText.setText(resultDetail.getVehicle().getVehicleTypeName());
                binding.durationText.setText(TimeUtils.formatDurationMs(resultDetail.getTrip().getStartTime(),resultDetail.getTrip().getEndTime()));
                binding.distanceText.setText(MessageFormat.format("{0}{1}{2}",String.format(Locale.getDefault(), "%.2f", resultDetail.getFareDetails().getTripDistance()),getString(StringRes.space),getString(StringRes.km_only)));
            }
        }
    }
}
