/*
 * Shows the payment screen after a trip. onCreate sends trip/detail for the trip_id extra, with
 * PaymentInfoLoadCallback handling the response. Tapping the fare row uses the shared tripDetail
 * and fareModel fields: while fareModel is null it sends trip/fare, and once fareModel is set it
 * opens either a fare chart or a receipt dialog, depending on the price type. Both dialogs are
 * full-screen and transparent, and they format every amount through NumberFormatUtils with the
 * rounding preference and the company currency symbol. Back or Done leaves for the main or pool
 * screen and finishes this activity.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.booking.normal.R;
import app.databinding2.AbstractTripSummaryBinding;
import app.databinding2.ActivityPaymentInfoBinding;
import app.databinding2.FareDetailsBase;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.HashMap;
import java.util.Locale;

public class PaymentInfoActivity extends PermissionActivity implements View.OnClickListener {

    ActivityPaymentInfoBinding binding;
    /**
     * Null until the trip detail response is applied. Every click path that needs it checks for
     * null first.
     */
    TripDetailAPIModel tripDetail;
    /**
     * Null until a fare is set. While it is null, a fare tap sends trip/fare instead of opening a
     * dialog.
     */
    FareModel fareModel;

    @Override
    public void onBackPressed() {
        // Back returns to the main screen, never to the previous one; while the pool has a current
        // rider, the routing opens that rider's screen.
        if (preferences.isPoolRequest()) {
            startActivity(new Intent(this, ApiRequest.fallbackActivity));
        } else {
            MainActivity.start(this);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Done follows the same route as the back key.
        if (id == R.id.btnPaymentDone) {
            onBackPressed();
        } else if (id == R.id.tvMoreDetails) {
            if (tripDetail != null) {
                TripHistoryDetailActivity.start(this, tripDetail.getTrip().getTripId());
            }
        } else if (id == R.id.llFare) {
            if (tripDetail != null) {
                if (fareModel == null) {
                    fetchFare();
                } else {
                    // Price type 2 opens the fare chart; any other type opens the itemised
                    // receipt.
                    if (tripDetail.getFareDetails().getPriceType() == 2) {
                        showFareChartDialog();
                    } else {
                        showReceiptDialog();
                    }
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_info);

        setupToolbar();

        bindClickListeners();

        // If the extra is missing, String.valueOf turns null into the text "null", and that text
        // is sent as trip_id.
        fetchTripDetail(String.valueOf(getIntent().getStringExtra("trip_id")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    private void bindClickListeners() {
        binding.btnPaymentDone.setOnClickListener(this);
        binding.llFare.setOnClickListener(this);
        binding.tvMoreDetails.setOnClickListener(this);

        // Rating changes go to PassengerRatingListener, which is given this activity.
        binding.ratingBar.setOnRatingBarChangeListener(new PassengerRatingListener(this));
    }

    private void setupToolbar() {
        //Action Bar Title and home back arrow
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The toolbar title is hidden and a white back arrow is shown. Its tap goes to
            // PaymentInfoBackListener.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new PaymentInfoBackListener(this));
    }

    /**
     * Requires tripDetail and fareModel to be non-null, which onClick checks before calling.
     */
    final void showFareChartDialog() {
        AppCompatDialog dialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AbstractTripSummaryBinding chartBinding = DataBindingUtil.inflate(dialog.getLayoutInflater(),
                R.layout.dialog_receipt_chart_price, null, false);
        dialog.setContentView(chartBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // The window fills the screen with a transparent background, so the layout draws its
            // own panel.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Pool trips hide the top container of the chart.
        if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsPool()))
            chartBinding.topContainer.setVisibility(View.GONE);

        // Locale.ENGLISH keeps the dot decimal and comma grouping. Example: a distance of 12.5 at
        // 1.2 per kilometre gives "(12.50  x 1.20)"; the trailing space in the first format
        // doubles the space before the x.
        String distanceTitle = getString(R.string.distance) + getString(R.string.space) + "(" +
                String.format(Locale.ENGLISH, "%,.2f ", tripDetail.getFareDetails().getTripDistance()) +
                " x " + String.format(Locale.ENGLISH, "%,.2f", fareModel.getChargePerKilometer()) + ")";

        String timeTitle = getString(R.string.time) + getString(R.string.space) + "(" +
                TimeUtils.formatDurationMs(tripDetail.getTrip().getStartTime(),
                        tripDetail.getTrip().getEndTime()) +
                " x " + String.format(Locale.ENGLISH, "%,.2f", fareModel.getRideTimeCharge()) + ")";

        // Bind payment details
        chartBinding.summaryText3.setText(distanceTitle);
        chartBinding.summaryText13.setText(timeTitle);

        chartBinding.summaryText2.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTripFare(), preferences.getCompanyCurrencySymbol()));
        chartBinding.summaryText14.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTollsFare(), preferences.getCompanyCurrencySymbol()));
        chartBinding.summaryText4.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getExtraCharge(), preferences.getCompanyCurrencySymbol()));
        chartBinding.summaryText11.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTax(), preferences.getCompanyCurrencySymbol()));
        // Both discounts are added and shown as one amount, for example 2.00 + 0.50 shows as 2.50.
        Double discount = fareModel.getDiscount() + fareModel.getAdditionalDiscount();
        chartBinding.summaryText9.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), discount, preferences.getCompanyCurrencySymbol()));
        chartBinding.summaryText16.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTotalFare(), preferences.getCompanyCurrencySymbol()));

        // Tapping summaryText7 closes the dialog.
        chartBinding.summaryText7.setOnClickListener(new FareChartDismissListener(this, dialog));

        dialog.show();
    }

    /**
     * Has the same preconditions and window setup as showFareChartDialog, but shows the itemised
     * receipt.
     */
    final void showReceiptDialog() {
        AppCompatDialog dialog = new AppCompatDialog(this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareDetailsBase receiptBinding = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_receipt, null, false);
        dialog.setContentView(receiptBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsPool()))
            receiptBinding.poolRow.setVisibility(View.GONE);

        // The surge line appears only for a multiplier above 1, such as 1.5. A multiplier of
        // exactly 1 keeps the layout's visibility.
        if (fareModel.getSurgeMultiplier() > 1D) {
            receiptBinding.surgeText.setVisibility(View.VISIBLE);
            receiptBinding.surgeText.setText(getString(R.string.surge_applied, fareModel.getSurgeMultiplier()));
        }

        // Any non-zero carried amount, negative ones included, shows the previous-trip row.
        if (fareModel.getPreviousTripAmountAdded() != 0.0) {
            receiptBinding.previousTripRow.setVisibility(View.VISIBLE);
            receiptBinding.previousTripAmount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getPreviousTripAmountAdded(), preferences.getCompanyCurrencySymbol()));
        }
        String distanceTitle = getString(R.string.distance) + getString(R.string.space) + "(" +
                String.format(Locale.ENGLISH, "%,.2f ", tripDetail.getFareDetails().getTripDistance()) +
                " x " + String.format(Locale.ENGLISH, "%,.2f", fareModel.getChargePerKilometer()) + ")";

        String timeTitle = getString(R.string.time) + getString(R.string.space) + "(" +
                TimeUtils.formatDurationMs(tripDetail.getTrip().getStartTime(),
                        tripDetail.getTrip().getEndTime()) +
                " x " + String.format(Locale.ENGLISH, "%,.2f", fareModel.getRideTimeCharge()) + ")";

        // Bind payment details
        receiptBinding.tvDistanceLabel.setText(distanceTitle);
        receiptBinding.tvTimeLabel.setText(timeTitle);

        // For price type 3, the minimum-fare and booking-fee rows are hidden and relabelled. The
        // base-fare text shows the driver commission, and the minimum-fare text shows the base
        // fare under the meter-fare label.
        if (tripDetail.getFareDetails().getPriceType() == 3) {
            receiptBinding.minimumFareRow.setVisibility(View.GONE);
            receiptBinding.bookingFeeRow.setVisibility(View.GONE);

            receiptBinding.bookingFeeLabel.setText(R.string.booking_fee);
            receiptBinding.tvBaseFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getDriverCommission(), preferences.getCompanyCurrencySymbol()));

            receiptBinding.tvMinimumFareLabel.setText(R.string.meter_fare);
            receiptBinding.tvMinimumFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getBaseFare(), preferences.getCompanyCurrencySymbol()));
        } else {
            receiptBinding.tvMinimumFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getMinimumFare(), preferences.getCompanyCurrencySymbol()));
            receiptBinding.tvBaseFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getBaseFare(), preferences.getCompanyCurrencySymbol()));
        }
        receiptBinding.tvDistanceFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getDistanceFare(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvTimeFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTimeFare(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvTollsFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTollsFare(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvExtraCharge.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getExtraCharge(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvTax.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTax(), preferences.getCompanyCurrencySymbol()));
        Double discount = fareModel.getDiscount() + fareModel.getAdditionalDiscount();
        receiptBinding.tvDiscount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), discount, preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvTotalFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTotalFare(), preferences.getCompanyCurrencySymbol()));

        receiptBinding.closeButton.setOnClickListener(new ReceiptDismissListener(this, dialog));

        dialog.show();
    }

    /**
     * PaymentInfoLoadCallback handles the response.
     */
    private void fetchTripDetail(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "trip/detail", 1);
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new PaymentInfoLoadCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.send(params);
    }

    /**
     * Needs tripDetail to be loaded for the trip id. onClick only calls this after checking
     * tripDetail.
     */
    private void fetchFare() {
        ApiRequest apiRequest = new ApiRequest(this, "trip/fare", 1);
        apiRequest.selectServer(ApiClient.devUrl4006);
        apiRequest.setResponseListener(new PaymentFareLoadCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripDetail.getTrip().getTripId());
        apiRequest.send(params);
    }

    /**
     * Opens the screen on top of the caller with no extra flags. The trip id travels as the
     * trip_id extra.
     */
    public static void startPaymentInfo(Activity activity, String tripId) {
        Intent intent = new Intent(activity, PaymentInfoActivity.class);
        intent.putExtra("trip_id", tripId);
        activity.startActivity(intent);
    }

}
