/*
 * start passes the trip id as an extra, and onCreate requests trip/detail for it.
 * PaymentInfoTripDetailCallback receives that response, and until tripDetail is set, taps on the
 * fare row are ignored. The fare row then sends trip/fare to PaymentInfoFareCallback while
 * fareModel is still null, and opens a dialog only once it is set. Both dialogs read tripDetail
 * and fareModel, so they need both responses. Leaving by Done or by back clears the stored ride
 * data and returns to MainActivity.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.booking.normal.R;
import app.databinding2.FareDetailsBase;
import app.databinding2.AbstractTripSummaryBinding;
import app.databinding2.ActivityPaymentInfoBinding;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * Payment summary of a finished scheduled (booking) trip: trip number, who pays and how, and the
 * fare with surge. Tapping the fare loads the fare breakdown: a fixed-fare chart for price type 2,
 * else the metered receipt.
 */
public class BookingPaymentInfoActivity extends PermissionActivity implements View.OnClickListener {

    ActivityPaymentInfoBinding binding;
    /**
     * Null until the trip/detail response is handled. onClick ignores fare taps while it is null.
     */
    TripDetailAPIModel tripDetail;
    /**
     * Null until the fare is loaded. While it is null, a fare tap sends trip/fare instead of
     * opening a dialog.
     */
    FareModel fareModel;

    /**
     * The trip id travels as the "trip_id" extra and is read once in onCreate. A null id is placed
     * in the request params as it is.
     */
    public static void start(Activity activity, String tripId) {
        Intent intent = new Intent(activity, BookingPaymentInfoActivity.class);
        intent.putExtra("trip_id", tripId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_info);
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar back arrow goes to PaymentInfoBackListener, not straight to onBackPressed.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new PaymentInfoBackListener(this));
        binding.btnPaymentDone.setOnClickListener(this);
        binding.llFare.setOnClickListener(this);
        // Only the detail is fetched at creation. The fare waits for the first tap on the fare
        // row.
        fetchTripDetail(getIntent().getStringExtra("trip_id"));
    }

    @Override
    public void onBackPressed() {
        // Ride data is cleared first, then MainActivity opens and this screen finishes. The Done
        // button reuses this same path.
        preferences.clearRideData();
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. A fare tap before tripDetail arrives falls through both
        // branches and does nothing.
        if (v == binding.btnPaymentDone) {
            onBackPressed();
        } else if (v == binding.llFare && tripDetail != null) {
            // Example: a first tap with fareModel null sends trip/fare. A later tap with price
            // type 2 opens the chart, while price type 1 or 3 opens the receipt.
            if (fareModel == null) {
                fetchFare();
            } else if (tripDetail.getFareDetails().getPriceType() == 2) {
                showFixedFareInfo();
            } else {
                showMeteredFareInfo();
            }
        }
    }

    /**
     * Sets the content, then stretches the window to full screen on a transparent background. If
     * getWindow returns null, only the content is set.
     */
    private void newFullScreenDialog(View content, AppCompatDialog dialog) {
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Every amount in the dialogs goes through this helper, using the company currency symbol and
     * the stored rounded-fare preference.
     */
    private String format(Double amount) {
        return NumberFormatUtils.formatNumber(preferences.isRoundedFare(), amount, preferences.getCompanyCurrencySymbol());
    }

    /**
     * Distance label: the distance text, a space, then "(distance x charge per km)", each to two
     * decimals with grouping in the English locale. For example, 1234.5 and 2 give "(1,234.50  x
     * 2.00)"; the double space comes from the trailing space in the first format.
     */
    private String distanceTitle() {
        return getString(R.string.distance) + getString(R.string.space) + "("
                + String.format(Locale.ENGLISH, "%,.2f ", tripDetail.getFareDetails().getTripDistance())
                + " x " + String.format(Locale.ENGLISH, "%,.2f", fareModel.getChargePerKilometer()) + ")";
    }

    /**
     * Time label: the trip's start-to-end duration formatted by TimeUtils, times the per-time
     * charge to two decimals. Both tripDetail and fareModel must be non-null.
     */
    private String timeTitle() {
        return getString(R.string.time) + getString(R.string.space) + "("
                + TimeUtils.formatDurationMs(tripDetail.getTrip().getStartTime(), tripDetail.getTrip().getEndTime())
                + " x " + String.format(Locale.ENGLISH, "%,.2f", fareModel.getRideTimeCharge()) + ")";
    }

    /** Fixed fare (price type 2): the fare chart. Needs tripDetail and fareModel. */
    void showFixedFareInfo() {
        AppCompatDialog dialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
        // The no-title feature must be requested before setContentView, which newFullScreenDialog
        // calls next.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AbstractTripSummaryBinding chart = DataBindingUtil.inflate(dialog.getLayoutInflater(),
                R.layout.dialog_receipt_chart_price, null, false);
        newFullScreenDialog(chart.getRoot(), dialog);
        // Pool trips, where isPool equals "Y" in any case, hide the chart's top container.
        if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsPool()))
            chart.topContainer.setVisibility(View.GONE);
        chart.summaryText3.setText(distanceTitle());
        chart.summaryText13.setText(timeTitle());
        chart.summaryText2.setText(format(fareModel.getTripFare()));
        chart.summaryText14.setText(format(fareModel.getTollsFare()));
        chart.summaryText4.setText(format(fareModel.getExtraCharge()));
        chart.summaryText11.setText(format(fareModel.getTax()));
        // The shown discount is both discounts added, so 5.00 plus 2.50 shows 7.50.
        chart.summaryText9.setText(format(fareModel.getDiscount() + fareModel.getAdditionalDiscount()));
        chart.summaryText16.setText(format(fareModel.getTotalFare()));
        // summaryText7 serves as the close control of the chart.
        chart.summaryText7.setOnClickListener(new PaymentInfoDialogCloseListener(this, dialog));
        dialog.show();
    }

    /** Metered fare (any other price type): the receipt. Needs tripDetail and fareModel. */
    void showMeteredFareInfo() {
        AppCompatDialog dialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareDetailsBase receipt = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_receipt, null, false);
        newFullScreenDialog(receipt.getRoot(), dialog);
        if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsPool()))
            receipt.poolRow.setVisibility(View.GONE);
        // The surge note appears only when the multiplier is above 1. At exactly 1.0 it keeps its
        // layout visibility.
        if (fareModel.getSurgeMultiplier() > 1D) {
            receipt.surgeText.setVisibility(View.VISIBLE);
            receipt.surgeText.setText(getString(R.string.surge_applied, fareModel.getSurgeMultiplier()));
        }
        // The previous-trip row appears for any non-zero amount, negative ones included.
        if (fareModel.getPreviousTripAmountAdded() != 0.0) {
            receipt.previousTripRow.setVisibility(View.VISIBLE);
            receipt.previousTripAmount.setText(format(fareModel.getPreviousTripAmountAdded()));
        }
        receipt.tvDistanceLabel.setText(distanceTitle());
        receipt.tvTimeLabel.setText(timeTitle());
        // Price type 3 hides the two fare rows, as the other payment screens do, and fills them
        // with the booking fee (the driver commission) and the meter fare (the base fare).
        if (tripDetail.getFareDetails().getPriceType() == 3) {
            receipt.minimumFareRow.setVisibility(View.GONE);
            receipt.bookingFeeRow.setVisibility(View.GONE);
            receipt.bookingFeeLabel.setText(R.string.booking_fee);
            receipt.tvBaseFare.setText(format(fareModel.getDriverCommission()));
            receipt.tvMinimumFareLabel.setText(R.string.meter_fare);
            receipt.tvMinimumFare.setText(format(fareModel.getBaseFare()));
        } else {
            // Every price type other than 3 fills the minimum-fare and base-fare rows with their
            // own values.
            receipt.tvMinimumFare.setText(format(fareModel.getMinimumFare()));
            receipt.tvBaseFare.setText(format(fareModel.getBaseFare()));
        }
        receipt.tvDistanceFare.setText(format(fareModel.getDistanceFare()));
        receipt.tvTimeFare.setText(format(fareModel.getTimeFare()));
        receipt.tvTollsFare.setText(format(fareModel.getTollsFare()));
        receipt.tvExtraCharge.setText(format(fareModel.getExtraCharge()));
        receipt.tvTax.setText(format(fareModel.getTax()));
        receipt.tvDiscount.setText(format(fareModel.getDiscount() + fareModel.getAdditionalDiscount()));
        receipt.tvTotalFare.setText(format(fareModel.getTotalFare()));
        // The close button dismisses only this dialog, and the activity stays open.
        receipt.closeButton.setOnClickListener(new PaymentInfoDialogDismissListener(this, dialog));
        dialog.show();
    }

    private void fetchTripDetail(String tripId) {
        // Sends trip_id to trip/detail on devUrl4006. PaymentInfoTripDetailCallback is given this
        // activity to act on the response.
        ApiRequest apiRequest = new ApiRequest(this, "trip/detail", 1);
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new PaymentInfoTripDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.send(params);
    }

    /**
     * Needs tripDetail to be non-null, which onClick checks. The trip id comes from the loaded
     * detail, not from the intent extra.
     */
    private void fetchFare() {
        ApiRequest apiRequest = new ApiRequest(this, "trip/fare", 1);
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new PaymentInfoFareCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripDetail.getTrip().getTripId());
        apiRequest.send(params);
    }
}
