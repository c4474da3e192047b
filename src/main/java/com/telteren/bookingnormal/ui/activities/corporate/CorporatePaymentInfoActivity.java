/*
 * Shows the payment summary after a corporate trip and lets the driver open a fare breakdown or
 * the full trip history detail. onCreate requests corporate_trip/detail for the trip id from the
 * intent and hands the response to CorporatePaymentInfoCallback. tripDetail and fareModel start
 * null, and onClick checks both before use. A fare tap either fetches fare data from trip/fare or,
 * once fareModel is set, shows one of two dialogs chosen by the trip's price type. Back and the
 * done button always return to MainActivity.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.driver.R;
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

public class CorporatePaymentInfoActivity extends PermissionActivity implements View.OnClickListener {

    ActivityPaymentInfoBinding binding;
    /**
     * Starts null; fare and more-details taps do nothing while it is null.
     */
    TripDetailAPIModel tripDetail;
    /**
     * Starts null; a fare tap while it is null triggers fetchFareDetails instead of opening a
     * dialog.
     */
    FareModel fareModel;

    private void bindClickListeners() {
        // All three views share this activity's onClick, which dispatches on view id.
        binding.btnPaymentDone.setOnClickListener(this);
        binding.llFare.setOnClickListener(this);
        binding.tvMoreDetails.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Toolbar navigation goes through BackPressListener instead of the default up handling.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressListener(this));
    }

    /**
     * Fare chart dialog, opened for price type 2. Each label shows quantity times rate, e.g. 12.5
     * km at 1.2 per km renders 12.50 x 1.20; Locale.ENGLISH keeps the separators the same on every
     * device.
     */
    final void showFareChartDialog() {
        AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AbstractTripSummaryBinding mViewBind = DataBindingUtil.inflate(dialog.getLayoutInflater(),
                R.layout.dialog_receipt_chart_price, null, false);
        dialog.setContentView(mViewBind.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Pool trips, flagged with a case-insensitive Y, hide the top container.
        if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsPool())) {
            mViewBind.topContainer.setVisibility(View.GONE);
        }

        final String distanceText = getString(R.string.distance) + getString(R.string.space) + "(" +
                String.format(Locale.ENGLISH, "%,.2f ", tripDetail.getFareDetails().getTripDistance()) + " x " +
                String.format(Locale.ENGLISH, "%,.2f", fareModel.getChargePerKilometer()) + ")";

        final String timeText = getString(R.string.time) + getString(R.string.space) + "(" +
                TimeUtils.formatDurationMs(tripDetail.getTrip().getStartTime(), tripDetail.getTrip().getEndTime()) + " x " +
                String.format(Locale.ENGLISH, "%,.2f", fareModel.getRideTimeCharge()) + ")";
        mViewBind.summaryText3.setText(distanceText);
        mViewBind.summaryText13.setText(timeText);
        // Money values use the rounded-fare preference and the company currency symbol.
        mViewBind.summaryText2.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getTripFare(), preferences.getCompanyCurrencySymbol()));
        mViewBind.summaryText14.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getTollsFare(), preferences.getCompanyCurrencySymbol()));
        mViewBind.summaryText4.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getExtraCharge(), preferences.getCompanyCurrencySymbol()));
        mViewBind.summaryText11.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getTax(), preferences.getCompanyCurrencySymbol()));

        // Both discounts are shown as one sum, e.g. 2.00 and 0.50 display as 2.50.
        Double discount = fareModel.getDiscount() + fareModel.getAdditionalDiscount();

        mViewBind.summaryText9.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                discount, preferences.getCompanyCurrencySymbol()));
        mViewBind.summaryText16.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getTotalFare(), preferences.getCompanyCurrencySymbol()));
        // The close view dismisses this dialog through the listener, which is given the dialog.
        mViewBind.summaryText7.setOnClickListener(new CorporatePaymentDismissListenerB(this, dialog));
        dialog.show();
    }

    /**
     * Receipt dialog, opened for every price type other than 2.
     */
    final void showReceiptDialog() {
        AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareDetailsBase binding2 = DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_receipt, null,
                false);
        dialog.setContentView(binding2.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Pool trips hide the pool row.
        if ("Y".equalsIgnoreCase(tripDetail.getTrip().getIsPool())) {
            binding2.poolRow.setVisibility(View.GONE);
        }

        // The surge line appears only for a multiplier above 1.0, formatted into the surge string;
        // at 1.0 or below it keeps its layout visibility.
        if (fareModel.getSurgeMultiplier() > 1.0) {
            binding2.surgeText.setVisibility(View.VISIBLE);
            binding2.surgeText.setText(getString(R.string.surge_applied, fareModel.getSurgeMultiplier()));
        }

        // The previous-trip row is shown only when a nonzero amount was carried over.
        if (fareModel.getPreviousTripAmountAdded() != 0) {
            binding2.previousTripRow.setVisibility(View.VISIBLE);

            binding2.previousTripAmount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                    fareModel.getPreviousTripAmountAdded(), preferences.getCompanyCurrencySymbol()));
        }

        final String distanceText = getString(R.string.distance) + getString(R.string.space) + "(" +
                String.format(Locale.ENGLISH, "%,.2f ", tripDetail.getFareDetails().getTripDistance()) + " x " +
                String.format(Locale.ENGLISH, "%,.2f", fareModel.getChargePerKilometer()) + ")";

        final String timeText = getString(R.string.time) + getString(R.string.space) + "(" +
                TimeUtils.formatDurationMs(tripDetail.getTrip().getStartTime(), tripDetail.getTrip().getEndTime()) + " x " +
                String.format(Locale.ENGLISH, "%,.2f", fareModel.getRideTimeCharge()) + ")";
        binding2.tvDistanceLabel.setText(distanceText);
        binding2.tvTimeLabel.setText(timeText);

        // For price type 3 the distance and time rows are hidden, the base fare row is relabeled
        // as booking fee and shows the driver commission, and the minimum fare row is relabeled as
        // meter fare and shows the base fare.
        if (tripDetail.getFareDetails().getPriceType() == 3) {
            binding2.llDistanceRow.setVisibility(View.GONE);
            binding2.llTimeRow.setVisibility(View.GONE);
            binding2.bookingFeeLabel.setText(R.string.booking_fee);
            binding2.tvBaseFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                    fareModel.getDriverCommission(), preferences.getCompanyCurrencySymbol()));
            binding2.tvMinimumFareLabel.setText(R.string.meter_fare);
            binding2.tvMinimumFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                    fareModel.getBaseFare(), preferences.getCompanyCurrencySymbol()));
        } else {
            // Other price types show minimum fare and base fare in their usual rows.
            binding2.tvMinimumFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                    fareModel.getMinimumFare(), preferences.getCompanyCurrencySymbol()));
            binding2.tvBaseFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                    fareModel.getBaseFare(), preferences.getCompanyCurrencySymbol()));
        }

        binding2.tvDistanceFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getDistanceFare(), preferences.getCompanyCurrencySymbol()));
        binding2.tvTimeFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getTimeFare(), preferences.getCompanyCurrencySymbol()));
        binding2.tvTollsFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getTollsFare(), preferences.getCompanyCurrencySymbol()));
        binding2.tvExtraCharge.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getExtraCharge(), preferences.getCompanyCurrencySymbol()));
        binding2.tvTax.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getTax(), preferences.getCompanyCurrencySymbol()));

        Double discount = fareModel.getDiscount() + fareModel.getAdditionalDiscount();

        binding2.tvDiscount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                discount, preferences.getCompanyCurrencySymbol()));
        binding2.tvTotalFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),
                fareModel.getTotalFare(), preferences.getCompanyCurrencySymbol()));

        // The close button dismisses this dialog through the listener, which is given the dialog.
        binding2.closeButton.setOnClickListener(new CorporatePaymentDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it starts MainActivity and finishes, and the
        // done button reuses this path.
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPaymentDone:
                onBackPressed();
                break;
            case R.id.tvMoreDetails:
                if (tripDetail != null) {
                    TripHistoryDetailActivity.start(this,
                            tripDetail.getTrip().getTripId());
                }
                break;
            case R.id.llFare:
                // Fare tap: without trip detail nothing happens; without fare data a fetch is
                // started and no dialog opens on this tap; otherwise price type 2 opens the chart
                // and every other type the receipt.
                if (tripDetail != null) {
                    if (fareModel != null) {
                        if (tripDetail.getFareDetails().getPriceType() == 2) {
                            showFareChartDialog();
                        } else {
                            showReceiptDialog();
                        }
                    } else {
                        fetchFareDetails();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_info);
        setupToolbar();
        bindClickListeners();
        // String.valueOf turns a missing extra into the text "null", which is then sent as the
        // trip id.
        String tripId = String.valueOf(getIntent().getStringExtra("trip_id"));
        fetchTripDetail(tripId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    private void fetchTripDetail(String tripId) {
        ApiRequest request = new ApiRequest(this, "corporate_trip/detail");
        // CorporatePaymentInfoCallback receives the trip detail response.
        request.setResponseListener(new CorporatePaymentInfoCallback(this));
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("trip_id", tripId);
        request.send(mParams);
    }

    private void fetchFareDetails() {
        // Unlike the detail call, this one is pointed at ApiClient.devUrl4006 through
        // selectServer. tripDetail must be non-null, which onClick checks before calling.
        ApiRequest request = new ApiRequest(this, "trip/fare", 1);
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new CorporateFareCallback(this));
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("trip_id", tripDetail.getTrip().getTripId());
        request.send(mParams);
    }

    public static void launch(Activity activity, String tripId) {
        // Takes an Activity, so no new-task flag is set; the id travels as the trip_id extra read
        // in onCreate.
        Intent intent = new Intent(activity, CorporatePaymentInfoActivity.class);
        intent.putExtra("trip_id", tripId);
        activity.startActivity(intent);
    }
}
