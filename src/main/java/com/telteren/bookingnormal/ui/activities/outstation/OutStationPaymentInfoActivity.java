/*
 * Shows the payment summary for a finished outstation trip and a fare receipt on demand. onCreate
 * sets up the toolbar and click handlers, then asks outstation/detail for the intent's trip, with
 * OutStationPaymentInfoCallback handling the reply. The fare from trip/fare is only requested when
 * the fare row is tapped with tripDetail set and fareModel still null, and the receipt dialog
 * reads fareModel. Done and the back key both go to MainActivity and close this screen.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.ViewIds;
import app.databinding2.ActivityPaymentInfoBinding;
import app.databinding2.DialogOutstationReceiptBinding;
import app.base.ui.PermissionActivity;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.HashMap;

public class OutStationPaymentInfoActivity extends PermissionActivity implements View.OnClickListener {


    ActivityPaymentInfoBinding binding;
    /**
     * Both start null; onClick checks them before use so taps made before loading do nothing or
     * only fetch.
     */
    FareModel fareModel;
    TripDetailAPIModel tripDetail;

    private void fetchFare() {
        // Unlike the detail call this passes 1 to ApiRequest and targets the devUrl4006 server; it
        // reads tripDetail, so it runs only once that is set.
        ApiRequest fareDetailRequest = new ApiRequest(this, "trip/fare", 1);
        fareDetailRequest.selectServer(ApiClient.devUrl4006);
        fareDetailRequest.setCallback(new OutStationFareCallback(this));
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("trip_id", tripDetail.getTrip().getTripId());
        fareDetailRequest.send(map2);
    }

    private void bindClickListeners() {
        binding.btnPaymentDone.setOnClickListener(this);
        binding.llFare.setOnClickListener(this);
        binding.tvMoreDetails.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar appBar = getSupportActionBar();
        if (appBar != null) {
            appBar.setDisplayShowTitleEnabled(false);
            appBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            appBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new OutStationPaymentInfoBackListener(this));
    }

    final void showFareReceipt() {
        AppCompatDialog billsDetailDialog = new AppCompatDialog(this);
        billsDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent and set as the dialog content, then the window is stretched to
        // full width.
        DialogOutstationReceiptBinding dialogBillDetailsBinding = DataBindingUtil.inflate(billsDetailDialog.getLayoutInflater(), LayoutIds.dialog_outstation_receipt, null, false);
        billsDetailDialog.setContentView(dialogBillDetailsBinding.getRoot());
        Window window = billsDetailDialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }


        // Each amount goes through NumberFormatUtils with the company rounding setting and
        // currency symbol.
        dialogBillDetailsBinding.tvTollsFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTollsFare(), preferences.getCompanyCurrencySymbol()));
        dialogBillDetailsBinding.tvExtraCharge.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getExtraCharge(), preferences.getCompanyCurrencySymbol()));
        dialogBillDetailsBinding.tvTax.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTax(), preferences.getCompanyCurrencySymbol()));
        // The shown discount is the sum of both discounts, so 5.0 and 2.5 show as 7.5 before
        // formatting.
        Double discountRate = (fareModel.getDiscount() + fareModel.getAdditionalDiscount());
        dialogBillDetailsBinding.tvDiscount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), discountRate, preferences.getCompanyCurrencySymbol()));
        dialogBillDetailsBinding.tvTotalFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fareModel.getTotalFare(), preferences.getCompanyCurrencySymbol()));

        // Close gets the dialog itself through OutStationDialogDismissListener.
        dialogBillDetailsBinding.btnClose.setOnClickListener(new OutStationDialogDismissListener(this, billsDetailDialog));
        billsDetailDialog.show();


    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity rather than returning to the previous screen, then
        // finishes.
        MainActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.btnPaymentDone) {
            onBackPressed();
        } else if (id == ViewIds.tvMoreDetails) {
            // More details does nothing until tripDetail is loaded.
            if (tripDetail != null)
                OutStationTripHistoryDetailActivity.start(this, tripDetail.getTrip().getTripId());
        } else if (id == ViewIds.llFare) {
            // A tap with no fare loaded only sends the fare request, once tripDetail is set; this
            // branch does not show the receipt.
            if (fareModel != null)
                showFareReceipt();
            else if (tripDetail != null) {
                fetchFare();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_info);
        setupToolbar();
        bindClickListeners();

        // String.valueOf turns a missing trip_id extra into the text "null", which is then sent as
        // the trip id.
        loadTripDetail(String.valueOf(getIntent().getStringExtra("trip_id")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    private void loadTripDetail(String trip_id) {
        ApiRequest getTripDetailsRequest = new ApiRequest(this, "outstation/detail");
        getTripDetailsRequest.setCallback(new OutStationPaymentInfoCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", trip_id);
        getTripDetailsRequest.send(map);
    }

    public static void start(Activity fromActivity, String tripId) {
        Intent intent = new Intent(fromActivity, OutStationPaymentInfoActivity.class);
        intent.putExtra("trip_id", tripId);
        fromActivity.startActivity(intent);
    }
}
