/*
 * launch puts the trip id in the intent, and onCreate sends delivery_trip/detail to devUrl4015 and
 * trip/fare to devUrl4006 with the same params. TripHistoryDetailCallback and
 * TripHistoryFareCallback receive this activity. bindTripDetail fills the trip views from a detail
 * model, and bindFareDetails fills the fare views from the fareDetails field. A null response
 * therefore leaves its half of the screen as laid out.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.ActivityTripHistoryDetailBinding;

import com.bumptech.glide.Glide;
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

/**
 * One past parcel delivery: trip detail (delivery_trip/detail) and fare (trip/fare), requested
 * together and bound by their callbacks in either order.
 */
public class DeliveryTripHistoryDetailActivity extends PermissionActivity {

    ActivityTripHistoryDetailBinding binding;
    TripDetailAPIModel tripDetailModel;
    /**
     * bindFareDetails reads this field, so it must be set before that call.
     */
    FareModel fareDetails;

    public static void launch(Activity activity, String tripId) {
        Intent intent = new Intent(activity, DeliveryTripHistoryDetailActivity.class);
        // The trip id is stored under the "riderId" key, and onCreate reads the same key.
        intent.putExtra("riderId", tripId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trip_history_detail);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(getString(StringRes.trip_detail));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar navigation arrow is handled by TripHistoryBackClickListener.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new TripHistoryBackClickListener(this));

        String tripId = getIntent().getStringExtra("riderId");
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a missing extra into the text "null" rather than a null value.
        params.put("trip_id", String.valueOf(tripId));
        ApiRequest detailRequest = new ApiRequest(this, "delivery_trip/detail", 1);
        detailRequest.selectServer(ApiClient.devUrl4015);
        detailRequest.setResponseListener(new TripHistoryDetailCallback(this));
        detailRequest.send(params);
        // The fare request reuses the same params map, so both requests carry only trip_id.
        ApiRequest fareRequest = new ApiRequest(this, "trip/fare", 1);
        fareRequest.selectServer(ApiClient.devUrl4006);
        fareRequest.setResponseListener(new TripHistoryFareCallback(this));
        fareRequest.send(params);
    }

    /**
     * Net fare is trip fare minus driver commission; discount is both discounts added.
     */
    final void bindFareDetails() {
        // The rounding preference and currency symbol are read once and used for every amount
        // below.
        boolean rounded = preferences.isRoundedFare();
        String currency = preferences.getCompanyCurrencySymbol();
        // For example, a discount of 3.00 and an additional discount of 1.50 give 4.50, shown in
        // both discount fields.
        double discount = fareDetails.getDiscount() + fareDetails.getAdditionalDiscount();
        // The surge note shows only above 1.0, with the multiplier passed into the surge_applied
        // text.
        if (fareDetails.getSurgeMultiplier() > 1.0) {
            binding.surgeText.setVisibility(View.VISIBLE);
            binding.surgeText.setText(getString(StringRes.surge_applied, fareDetails.getSurgeMultiplier()));
        }
        binding.totalFareText.setText(NumberFormatUtils.formatNumber(rounded, fareDetails.getTotalFare(), currency));
        binding.tripFareText.setText(NumberFormatUtils.formatNumber(rounded, fareDetails.getTripFare(), currency));
        binding.driverCommissionText.setText(NumberFormatUtils.formatNumber(rounded, fareDetails.getDriverCommission(), currency));
        binding.discountText.setText(NumberFormatUtils.formatNumber(rounded, discount, currency));
        binding.totalDiscountText.setText(NumberFormatUtils.formatNumber(rounded, discount, currency));
        // For example, a trip fare of 20.00 and a commission of 4.00 give a net fare of 16.00.
        binding.netFareText.setText(NumberFormatUtils.formatNumber(rounded, fareDetails.getTripFare() - fareDetails.getDriverCommission(), currency));
        binding.taxText.setText(NumberFormatUtils.formatNumber(rounded, fareDetails.getTax(), currency));
        binding.tollsText.setText(NumberFormatUtils.formatNumber(rounded, fareDetails.getTollsFare(), currency));
        // Tax appears twice, in the breakdown and in the summary.
        binding.taxSummaryText.setText(NumberFormatUtils.formatNumber(rounded, fareDetails.getTax(), currency));
    }

    /**
     * Date, sender, photos, payment, addresses; vehicle, duration and distance once delivered
     * (status 8).
     */
    final void bindTripDetail(TripDetailAPIModel detail) {
        TripDetailAPIModel.Trip trip = detail.getTrip();
        // An end time of 0 shows only the request date. Otherwise the end date and end time are
        // joined as "date, time".
        if (trip.getEndTime() == 0) {
            binding.dateText.setText(TimeUtils.formatTimestamp(trip.getRequestTime(), "EEE, dd MMM yy"));
        } else {
            binding.dateText.setText(MessageFormat.format("{0}, {1}", TimeUtils.formatTimestamp(trip.getEndTime(), "EEE, dd MMM yy"),
                    TimeUtils.formatTimestamp(trip.getEndTime(), "hh:mm aa")));
        }
        binding.tripTypeText.setText(StringRes.trip_type_parcel_delivery);
        if (detail.getUser() != null) {
            // A null user image is passed to the loader as an empty string. With no user, only the
            // ride image loads.
            ImageLoader.loadUserImage(Glide.with(this), detail.getUser().getImage() == null ? "" : detail.getUser().getImage(), binding.userImage);
        }
        ImageLoader.loadRideImage(Glide.with(this), trip.getImage(), binding.tripImage);
        // A name is shown only when a user with a first name exists. Otherwise the guest text is
        // used.
        if (detail.getUser() != null && detail.getUser().getFirstName() != null) {
            binding.passengerNameText.setText(MessageFormat.format("{0} {1}", detail.getUser().getFirstName(), detail.getUser().getLastName()));
        } else {
            binding.passengerNameText.setText(StringRes.guest);
        }
        binding.paymentText.setText(getString(StringRes.payment_made_by, AppUtils.getPaymentTypeName(this, trip.getPaymentMode())));
        // Both locations are read without null checks, so the detail must carry both a pickup and
        // a drop-off.
        binding.pickupText.setText(trip.getLocations().getPickupLocation().getAddress());
        binding.dropoffText.setText(trip.getLocations().getDropoffLocation().getAddress());
        if (trip.getStatus() == 8) {
            binding.vehicleTypeText.setText(detail.getVehicle().getVehicleTypeName());
            binding.durationText.setText(TimeUtils.formatDurationMs(trip.getStartTime(), trip.getEndTime()));
            // The distance has two decimals in the device locale, followed by the km text; 7.456
            // gives "7.46" in an English locale.
            binding.distanceText.setText(MessageFormat.format("{0} {1}", String.format(Locale.getDefault(), "%.2f",
                    detail.getFareDetails().getTripDistance()), getString(StringRes.km_only)));
        }
    }
}
