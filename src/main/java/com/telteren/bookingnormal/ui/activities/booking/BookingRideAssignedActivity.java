/*
 * start opens this screen with NEW_TASK and CLEAR_TOP. onCreate wires the OK button to
 * RideAssignedChatClickListener and requests trip/detail for the intent's trip_id.
 * RideAssignedTripDetailCallback receives that response, and showRideDetails binds the fare, trip
 * and user parts it is given.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.ActivityRideAssignedBinding;

import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.HashMap;

/**
 * Shown when the dispatcher assigns a scheduled (booking) trip (push "ride_assign"): the trip's
 * pickup, drop-off, time, fare and payment mode, loaded from trip/detail.
 */
public class BookingRideAssignedActivity extends PermissionActivity {

    ActivityRideAssignedBinding binding;

    public static void start(Context context, String tripId) {
        Intent intent = new Intent(context, BookingRideAssignedActivity.class);
        intent.putExtra("trip_id", tripId);
        // NEW_TASK allows starting from a non-activity Context. CLEAR_TOP brings an existing
        // instance forward and removes any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_ride_assigned);
        binding.okButton.setOnClickListener(new RideAssignedChatClickListener(this));
        ApiRequest request = new ApiRequest(this, "trip/detail", 1);
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new RideAssignedTripDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", getIntent().getStringExtra("trip_id"));
        request.send(params);
    }

    /**
     * trip and its pickup location must be non-null. fare may be null, and user is not read here.
     */
    void showRideDetails(TripDetailAPIModel.FareDetails fare, TripDetailAPIModel.Trip trip, TripDetailAPIModel.User user) {
        binding.pickupAddressText.setText(trip.getLocations().getPickupLocation().getAddress());
        // A missing drop-off location shows the drop_off_not_set text instead of an address.
        binding.dropoffText.setText(trip.getLocations().getDropoffLocation() == null ? getString(StringRes.drop_off_not_set)
                : trip.getLocations().getDropoffLocation().getAddress());
        // A null request time leaves the date text as laid out. Otherwise it is formatted from
        // UTC, like "Mon, Jan 05 09:30 AM".
        if (trip.getRequestTime() != null) {
            binding.dateText.setText(TimeUtils.formatUtcDate(trip.getRequestTime(), "EEE, MMM dd hh:mm aa"));
        }
        // The fare text stays unset when the fare details or their total are missing.
        if (fare != null && fare.getTotalFare() != null) {
            binding.fareText.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTotalFare(),
                    preferences.getCompanyCurrencySymbol()));
        }
        binding.paymentText.setText(AppUtils.getPaymentTypeName(this, trip.getPaymentMode()));
    }
}
