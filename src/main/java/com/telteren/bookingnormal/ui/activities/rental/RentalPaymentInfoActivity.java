/*
 * Shows the payment screen for a finished rental trip whose id arrives as the "trip_id" extra.
 * onCreate loads trip details through rental/detail, and RentalPaymentInfoTripCallback handles the
 * reply. The fare row opens a receipt dialog when a fare is loaded, or requests trip/fare once
 * trip details exist. The done button and back both return to MainActivity and reset the current
 * trip type to -1.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.ViewIds;
import app.databinding2.ActivityPaymentInfoBinding;
import app.databinding2.FareDetailsBinding2;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.FareModel;
import com.telteren.bookingnormal.ui.models.TripDetailAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.HashMap;

public class RentalPaymentInfoActivity
  extends PermissionActivity
  implements View.OnClickListener
{
  ActivityPaymentInfoBinding binding;
  FareModel fare;
  private String tripId;
  TripDetailAPIModel tripDetail;

  /**
   * Reads the trip id from tripDetail, so it must only run once tripDetail is set; onClick checks
   * this.
   */
  private void fetchFare()
  {
    ApiRequest localApiRequest = new ApiRequest(this, "trip/fare", 1);
    localApiRequest.setBaseUrl(ApiClient.devUrl4006);
    localApiRequest.setListener(new RentalPaymentInfoFareCallback(this));
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("trip_id", tripDetail.getTrip().getTripId());
    localApiRequest.execute(localHashMap);
  }

  /**
   * onCreate passes String.valueOf(tripId), so a missing extra is sent as the text "null".
   */
  private void fetchTripDetail(String paramString)
  {
    ApiRequest localApiRequest = new ApiRequest(this, "rental/detail");
    localApiRequest.setListener(new RentalPaymentInfoTripCallback(this));
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put("trip_id", paramString);
    localApiRequest.execute(localHashMap);
  }

  public static void launch(Activity paramActivity, String paramString)
  {
    Intent localIntent = new Intent(paramActivity, RentalPaymentInfoActivity.class);
    localIntent.putExtra("trip_id", paramString);
    paramActivity.startActivity(localIntent);
  }

  /**
   * Also wires the three click targets, so it must run after the binding is created.
   */
  private void readTripIdFromIntent()
  {
    tripId = getIntent().getStringExtra("trip_id");
    binding.btnPaymentDone.setOnClickListener(this);
    binding.llFare.setOnClickListener(this);
    binding.tvMoreDetails.setOnClickListener(this);
  }

  private void setupToolbar()
  {
    setSupportActionBar(binding.toolbarLayout.toolbar);
    ActionBar localActionBar = getSupportActionBar();
    if (localActionBar != null)
    {
      localActionBar.setDisplayShowTitleEnabled(false);
      localActionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
      localActionBar.setDisplayHomeAsUpEnabled(true);
    }
    binding.toolbarLayout.toolbar.setNavigationOnClickListener(new RentalPaymentInfoBackListener(this));
  }

  /**
   * Needs fare to be non-null. The window takes full width and wraps its content height. The
   * discount line shows the two discounts summed: 2.00 plus 0.50 shows 2.50. Every amount uses the
   * rounding preference and company currency symbol.
   */
  final void showFareReceiptDialog()
  {
    AppCompatDialog localDialog = new AppCompatDialog(this);
    // Window.FEATURE_NO_TITLE
    localDialog.requestWindowFeature(1);
    FareDetailsBinding2 localFareDetailsBinding = DataBindingUtil.inflate(localDialog.getLayoutInflater(), LayoutIds.dialog_rental_receipt, null, false);
    localDialog.setContentView(localFareDetailsBinding.getRoot());
    Window localWindow = localDialog.getWindow();
    if (localWindow != null) {
      localWindow.setLayout(-1, -2);
    }
    localFareDetailsBinding.tvDistance.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getDistanceFare(), preferences.getCompanyCurrencySymbol()));
    localFareDetailsBinding.tvTime.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTimeFare(), preferences.getCompanyCurrencySymbol()));
    localFareDetailsBinding.tvTollsAmount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTollsFare(), preferences.getCompanyCurrencySymbol()));
    localFareDetailsBinding.tvExtraCharges.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getExtraCharge(), preferences.getCompanyCurrencySymbol()));
    localFareDetailsBinding.tvTax.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTax(), preferences.getCompanyCurrencySymbol()));
    Double localDouble = Double.valueOf(fare.getDiscount() + fare.getAdditionalDiscount());
    localFareDetailsBinding.tvPromoCode.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), localDouble, preferences.getCompanyCurrencySymbol()));
    localFareDetailsBinding.tvTotal.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), fare.getTotalFare(), preferences.getCompanyCurrencySymbol()));
    localFareDetailsBinding.tvOkay.setOnClickListener(new RentalPaymentInfoDismissListener(this, localDialog));
    localDialog.show();
  }

  /**
   * The trip type is reset after finish(), while the activity object is still usable.
   */
  @Override
  public void onBackPressed()
  {
    MainActivity.start(this);
    finish();
    preferences.setCurrentTripType(-1);
  }

  /**
   * A fare tap before any fare is loaded only starts the fetch; the receipt dialog opens here only
   * once fare is already set. Taps before trip details arrive do nothing.
   */
  @Override
  public void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i == ViewIds.btnPaymentDone)
    {
      onBackPressed();
    }
    else if (i == ViewIds.tvMoreDetails)
    {
      if (tripDetail != null) {
        RentalTripHistoryDetailActivity.start(this, tripDetail.getTrip().getTripId());
      }
    }
    else if (i == ViewIds.llFare)
    {
      if (fare != null) {
        showFareReceiptDialog();
      } else if (tripDetail != null) {
        fetchFare();
      }
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_info);
    setupToolbar();
    readTripIdFromIntent();
    fetchTripDetail(String.valueOf(tripId));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    getMenuInflater().inflate(MenuIds.menu_dummy, paramMenu);
    return true;
  }
}
