/*
 * Shows the payment summary for a finished delivery trip and lets the driver open more detail or a
 * fare breakdown. onCreate binds the layout, sets up the toolbar and click listeners, then
 * requests the trip detail for the id given to launch. The tripDetail and fare fields start null,
 * and onClick treats null as not yet loaded. A fare tap with no fare only fetches it; once a fare
 * is present, the tap opens a price-chart dialog for price type 2 and a receipt dialog otherwise.
 * Back and the done button both return to MainActivity.
 */
package com.telteren.bookingnormal.ui.activities.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.AbstractTripSummaryBinding;
import app.databinding2.ActivityPaymentInfoBinding;
import app.databinding2.FareDetailsBase;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.HashMap;
import java.util.Locale;
import androidx.appcompat.app.ActionBar;

public class DeliveryPaymentInfoActivity extends PermissionActivity implements View.OnClickListener {

    ActivityPaymentInfoBinding binding;
    /**
     * Trip detail for the summary. It is null until assigned, and onClick checks it before any
     * use.
     */
    TripDetailAPIModel tripDetail;
    /**
     * Fare breakdown read by both dialogs without a null check. They are only opened from onClick
     * after it confirms this is set.
     */
    FareModel fare;

    /**
     * Passes the trip id as an extra and starts a normal activity, so the caller stays beneath it
     * on the back stack.
     */
    public static void launch(Activity context, String tripId) {
        Intent intent = new Intent(context, DeliveryPaymentInfoActivity.class);
        intent.putExtra("trip_id", tripId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_info);
        setupToolbar();
        bindListeners();
        // If the extra is absent, String.valueOf turns the null into the text "null", which is
        // then sent as trip_id.
        fetchTripDetail(String.valueOf(getIntent().getStringExtra("trip_id")));
    }

    /**
     * The three clickable views share this activity's onClick, which tells them apart by view id.
     */
    private void bindListeners() {
        binding.btnPaymentDone.setOnClickListener(this);
        binding.tvMoreDetails.setOnClickListener(this);
        binding.llFare.setOnClickListener(this);

        binding.ratingBar.setOnRatingBarChangeListener(new PaymentRatingChangeListener(this));
    }

    private void setupToolbar() {
        // Toolbar
        setSupportActionBar(binding.toolbarLayout.toolbar);

        // Hides the title and shows a white back arrow. The navigation tap goes to
        // PaymentInfoBackClickListener.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new PaymentInfoBackClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_dummy; returning true lets the menu be displayed.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not pop the back stack; it opens MainActivity and finishes this screen. The done
        // button reuses this path.
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.btnPaymentDone) {
            onBackPressed();
        } else if (i == ViewIds.tvMoreDetails) {
            // The tap is ignored until the trip detail has been set.
            if (tripDetail != null) {
                DeliveryTripHistoryDetailActivity.launch(this, tripDetail.getTrip().getTripId());
            }
        } else if (i == ViewIds.llFare) {
            if (tripDetail != null) {
                if (fare != null) {
                    // Price type 2 gets the price chart, and every other type gets the itemised
                    // receipt.
                    if (tripDetail.getFareDetails().getPriceType() == 2) {
                        showPriceChartDialog();
                    } else {
                        showReceiptDialog();
                    }
                } else {
                    // A tap with no fare yet only starts the request, and no dialog opens on that
                    // tap.
                    fetchFareDetails();
                }
            }
        }
    }

    final void showPriceChartDialog() {
        AppCompatDialog dialogInstance = new AppCompatDialog(this);
        // The no-title feature has to be requested before setContentView, as the platform
        // requires.
        dialogInstance.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AbstractTripSummaryBinding receiptBinding = DataBindingUtil.inflate(dialogInstance.getLayoutInflater(), LayoutIds.dialog_receipt_chart_price, null, false);
        dialogInstance.setContentView(receiptBinding.getRoot());

        Window window = dialogInstance.getWindow();
        if (window != null) {
            // Stretches the dialog to full width after the content is set, while height follows
            // the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Pool trips, flagged by "y" or "Y", hide the top container.
        if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsPool()))
            receiptBinding.topContainer.setVisibility(View.GONE);

        // Locale.ENGLISH fixes the grouping comma and decimal point whatever the device locale.
        // For example, 12.5 at 1.5 per kilometre gives "(12.50  x 1.50)", with the doubled space
        // coming from the first pattern.
        String distance = getString(StringRes.distance) + getString(StringRes.space) + "(" + String.format(Locale.ENGLISH, "%,.2f ", tripDetail.getFareDetails().getTripDistance()) + " x " + String.format(Locale.ENGLISH, "%,.2f", fare.getChargePerKilometer()) + ")";
        // The time part pairs the formatted duration between start and end times with the per-time
        // charge.
        String time = getString(StringRes.time) + getString(StringRes.space) + "(" + TimeUtils.formatDurationMs(tripDetail.getTrip().getStartTime(), tripDetail.getTrip().getEndTime()) + " x " + String.format(Locale.ENGLISH, "%,.2f", fare.getRideTimeCharge()) + ")";
        receiptBinding.summaryText3.setText(distance);
        receiptBinding.summaryText13.setText(time);
        receiptBinding.summaryText2.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTripFare(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.summaryText14.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTollsFare(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.summaryText4.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getExtraCharge(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.summaryText11.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTax(), preferences.getCompanyCurrencySymbol()));
        // Both discounts are summed into one line; for example, 2.0 plus 0.5 shows as 2.5,
        // formatted with the currency symbol and rounding preference.
        Double totalDisCount = fare.getDiscount() + fare.getAdditionalDiscount();
        receiptBinding.summaryText9.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), totalDisCount, preferences.getCompanyCurrencySymbol()));
        receiptBinding.summaryText16.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTotalFare(), preferences.getCompanyCurrencySymbol()));

        // Tapping this text closes the dialog through PaymentDialogCloseListener.
        receiptBinding.summaryText7.setOnClickListener(new PaymentDialogCloseListener(this, dialogInstance));
        dialogInstance.show();
    }

    final void showReceiptDialog() {
        AppCompatDialog dialogInstance = new AppCompatDialog(this);
        dialogInstance.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareDetailsBase receiptBinding = DataBindingUtil.inflate(dialogInstance.getLayoutInflater(), LayoutIds.dialog_receipt, null, false);
        dialogInstance.setContentView(receiptBinding.getRoot());

        Window window = dialogInstance.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Pool trips, flagged by "y" or "Y", hide the pool row here.
        if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsPool()))
            receiptBinding.poolRow.setVisibility(View.GONE);

        // The surge note is shown only for a multiplier above 1, such as 1.5. At 1 or below it
        // keeps its layout visibility.
        if (fare.getSurgeMultiplier() > 1) {
            receiptBinding.surgeText.setVisibility(View.VISIBLE);
            receiptBinding.surgeText.setText(getString(StringRes.surge_applied, fare.getSurgeMultiplier()));
        }

        // The previous-trip row appears for any non-zero amount, including negative ones.
        if (fare.getPreviousTripAmountAdded() != 0) {
            receiptBinding.previousTripRow.setVisibility(View.VISIBLE);
            receiptBinding.previousTripAmount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getPreviousTripAmountAdded(), preferences.getCompanyCurrencySymbol()));
        }

        String distance = getString(StringRes.distance) + getString(StringRes.space) + "(" + String.format(Locale.ENGLISH, "%,.2f ", tripDetail.getFareDetails().getTripDistance()) + " x " + String.format(Locale.ENGLISH, "%,.2f", fare.getChargePerKilometer()) + ")";
        String time = getString(StringRes.time) + getString(StringRes.space) + "(" + TimeUtils.formatDurationMs(tripDetail.getTrip().getStartTime(), tripDetail.getTrip().getEndTime()) + " x " + String.format(Locale.ENGLISH, "%,.2f", fare.getRideTimeCharge()) + ")";
        receiptBinding.tvDistanceLabel.setText(distance);
        receiptBinding.tvTimeLabel.setText(time);

        // Price type 3 hides the minimum-fare and booking-fee rows and relabels fields. The
        // base-fare field shows the driver commission, and the minimum-fare field, labelled meter
        // fare, shows the base fare.
        if (tripDetail.getFareDetails().getPriceType() == 3) {
            receiptBinding.minimumFareRow.setVisibility(View.GONE);
            receiptBinding.bookingFeeRow.setVisibility(View.GONE);

            receiptBinding.bookingFeeLabel.setText(StringRes.booking_fee);
            receiptBinding.tvBaseFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getDriverCommission(), preferences.getCompanyCurrencySymbol()));

            receiptBinding.tvMinimumFareLabel.setText(StringRes.meter_fare);
            receiptBinding.tvMinimumFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getBaseFare(), preferences.getCompanyCurrencySymbol()));
        } else {
            // Other price types show the minimum and base fare in their own fields.
            receiptBinding.tvMinimumFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getMinimumFare(), preferences.getCompanyCurrencySymbol()));
            receiptBinding.tvBaseFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getBaseFare(), preferences.getCompanyCurrencySymbol()));
        }

        receiptBinding.tvDistanceFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getDistanceFare(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvTimeFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTimeFare(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvTollsFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTollsFare(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvExtraCharge.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getExtraCharge(), preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvTax.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTax(), preferences.getCompanyCurrencySymbol()));
        Double totalDisCount = fare.getDiscount() + fare.getAdditionalDiscount();
        receiptBinding.tvDiscount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), totalDisCount, preferences.getCompanyCurrencySymbol()));
        receiptBinding.tvTotalFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTotalFare(), preferences.getCompanyCurrencySymbol()));

        receiptBinding.closeButton.setOnClickListener(new PaymentDialogDismissListener(this, dialogInstance));
        dialogInstance.show();
    }

    private void fetchTripDetail(String tripId) {
        // The response is handled by PaymentInfoCallback.
        ApiRequest apiRequest = new ApiRequest(this, "delivery_trip/detail", 1);
        apiRequest.setBaseUrl(ApiClient.devUrl4015);
        apiRequest.setCallback(new PaymentInfoCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.execute(params);
    }

    private void fetchFareDetails() {
        // Uses a different base URL and a trip/fare path from the detail call. It reads
        // tripDetail, which onClick checks before calling this.
        ApiRequest aq = new ApiRequest(this, "trip/fare", 1);
        aq.setBaseUrl(ApiClient.devUrl4006);
        aq.setCallback(new PaymentFareCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripDetail.getTrip().getTripId());
        aq.execute(params);
    }

}
