/*
 * Shows the driver's current subscription, choosing between a driver plan and a food-delivery
 * partner plan from config flags. onCreate sets up the toolbar, then setupServiceSections reads
 * the flags and starts the matching request. DriverSubscriptionCallback and
 * FoodSubscriptionCallback parse the replies and call showDriverPlan or showFoodPlan. Those
 * methods toggle the shared subscription layout, the no-subscription text and the renew button.
 * When both plan kinds apply, a trip-type option opens a dialog that is built once and reused. The
 * renew button opens RenewSubscriptionListActivity, and a successful result for request code 103
 * reloads the driver plan.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.driver.booking.databinding.ActivityMySubscriptionBinding;
import app.modules.main.ui.dialogs.ServiceTypeOptionsDialog;
import app.base.ui.PermissionActivity;

import com.telteren.bookingnormal.ui.models.AssignedSubscriptionModel;
import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.bookingnormal.ui.models.FoodAssignedSubscriptionModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.NumberFormatUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.appcompat.app.ActionBar;

public class MySubscriptionActivity extends PermissionActivity implements View.OnClickListener {

    ActivityMySubscriptionBinding binding;

    /**
     * Built on the first tap and then kept, so later taps show the same dialog instance.
     */
    ServiceTypeOptionsDialog tripTypeOptionsDialog;

    /**
     * Private and assigned only here, so every renewal launch passes true.
     */
    private boolean isRenewal = true;

    /**
     * Requests the partner plan for the stored driver id from a different server than the driver
     * plan; FoodSubscriptionCallback handles the reply.
     */
    final void fetchPartnerPlans() {
        ApiRequest request = new ApiRequest(this, "partner/subscription_plan", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new FoodSubscriptionCallback(this));

        HashMap<String, String> body = new HashMap<>();
        body.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(body);
    }

    /**
     * Also called from onActivityResult to reload after a successful return.
     */
    final void fetchDriverPlans() {
        ApiRequest request = new ApiRequest(this, "driver/subscription_plan", 1);
        request.selectServer(ApiClient.devUrl4002);
        request.setResponseListener(new DriverSubscriptionCallback(this));

        HashMap<String, String> body = new HashMap<>();
        body.put("driver_id", preferences.getStringOrEmpty("id"));
        request.send(body);
    }

    private void setupServiceSections() {
        // A flag counts as on only when its value equals Y, ignoring case; a missing key falls
        // back to N. Any one of the four driver services being enabled is enough to fetch the
        // driver plan.
        boolean showDriverPlan = "Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N"))
                || "Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N"))
                || "Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N"))
                || "Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N"));

        if (showDriverPlan) {
            fetchDriverPlans();
        }

        boolean showFoodPlan = "Y".equalsIgnoreCase(preferences.getConfigString("food_delivery_enabled", "N"));

        // The trip type switch is only needed when both driver and food plans apply
        boolean showTripTypeOptions = showDriverPlan && showFoodPlan;

        // In food-only setups the visible section is swapped to the food plan and the partner plan
        // is fetched. When the driver plan also applies, only the driver request is sent here.
        if (showFoodPlan) {
            if (!showDriverPlan) {
                binding.layoutDriverPlan.setVisibility(View.GONE);
                binding.layoutFoodPlan.setVisibility(View.VISIBLE);
                fetchPartnerPlans();
            }
        }

        binding.tvTripTypeOptions.setVisibility(showTripTypeOptions ? View.VISIBLE : View.GONE);

        // Both listeners are set even when the trip-type option is hidden; onClick tells the views
        // apart by id.
        binding.btnSubscriptionRenew.setOnClickListener(this);
        binding.tvTripTypeOptions.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.subscription);
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new SubscriptionBackListener(this));
    }

    private void showTripTypeDialog() {
        if (tripTypeOptionsDialog == null) {
            // The two options carry ids 1 and 7, with the first preselected. This list is built
            // only when no dialog exists yet.
            List<DialogServiceTypeTypeOptionsModel> vehicleTypes = new ArrayList<>();
            vehicleTypes.add(new DialogServiceTypeTypeOptionsModel(1, getString(StringRes.taxi)));
            vehicleTypes.add(new DialogServiceTypeTypeOptionsModel(7, getString(StringRes.trip_type_food_delivery_short)));
            vehicleTypes.get(0).setSelected(true);

            tripTypeOptionsDialog = new SubscriptionOptionAdapter(this, this, preferences, vehicleTypes);
        }
        tripTypeOptionsDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 103 with RESULT_OK triggers a fresh driver-plan request; the food plan
        // is not reloaded on this path.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            fetchDriverPlans();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v.getId() == ViewIds.tvTripTypeOptions) {
            showTripTypeDialog();
        } else if (id == ViewIds.btnSubscriptionRenew) {
            RenewSubscriptionListActivity.start(this, isRenewal);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_my_subscription);
        setupToolbar();
        // The toolbar is set up first. setupServiceSections may then start requests whose
        // callbacks write into the binding.
        setupServiceSections();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MySubscriptionActivity.class));
    }

    void showDriverPlan(AssignedSubscriptionModel planModel) {
        // A null model or blank title counts as no plan: the renew button and the empty text show,
        // and the plan layout hides. Otherwise the fields are filled, and later checks override
        // texts in order, so the later steps win.
        if (planModel == null || TextUtils.isEmpty(planModel.getSubscriptionTitle())) {
            binding.btnSubscriptionRenew.setVisibility(View.VISIBLE);
            binding.layoutSubscription.setVisibility(View.GONE);
            binding.tvNoSubscription.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSubscription.setVisibility(View.VISIBLE);
            binding.tvNoSubscription.setVisibility(View.GONE);
            binding.layoutDriverPlan.setVisibility(View.VISIBLE);
            binding.tvPlanTitle.setText(planModel.getSubscriptionTitle());
            // The rounded-fare setting and the company currency symbol are both passed to
            // formatNumber.
            binding.tvPlanPrice.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), planModel.getPlanPrice(), preferences.getCompanyCurrencySymbol()));
            // Duration and validity both show the day count followed by the days string, for
            // example 30 then that string.
            binding.tvDuration.setText(MessageFormat.format("{0} {1}", planModel.getDurationInDays(), getString(StringRes.days)));
            binding.tvRides.setText(MessageFormat.format("{0} {1}", planModel.getNumberOfRides(), getString(StringRes.rides)));
            binding.tvValidity.setText(MessageFormat.format("{0} {1}", planModel.getDurationInDays(), getString(StringRes.days)));

            // A ride count of "-1" shows the unlimited text in both ride fields. Any other value
            // makes the extra message visible.
            if ("-1".equals(planModel.getNumberOfRides())) {
                binding.tvRides.setText(StringRes.unlimited);
                binding.tvRemainingRides.setText(StringRes.unlimited);
            } else {
                binding.tvExtraMessage.setVisibility(View.VISIBLE);
            }

            // A duration of "-1" replaces the day count with the unlimited text, and the next
            // check hides the validity row for the same value.
            if ("-1".equals(planModel.getDurationInDays())) {
                binding.tvDuration.setText(StringRes.unlimited);
            }

            if ("-1".equals(planModel.getDurationInDays())) {
                binding.layoutValidity.setVisibility(View.GONE);
            }

            // Price type "1" shows the commission as a percentage, so 10 gives "10%". Any other
            // type puts the currency symbol in front instead.
            if ("1".equals(planModel.getPriceType())) {
                binding.tvExtraMessage.setText(getString(StringRes.subscription_extra_message, planModel.getCommission() + "%"));
            } else {
                binding.tvExtraMessage.setText(getString(StringRes.subscription_extra_message, preferences.getCompanyCurrencySymbol() + planModel.getCommission()));
            }

            // With "-1" rides and a duration that parses to zero or more, for example 30, the
            // extra message is set to GONE. A duration of "-1" leaves it alone. A non-numeric
            // duration throws, is caught, and leaves visibility unchanged.
            try {
                if ("-1".equals(planModel.getNumberOfRides())) {
                    if (!TextUtils.isEmpty(planModel.getDurationInDays())
                        && Integer.parseInt(planModel.getDurationInDays()) >= 0) {
                        binding.tvExtraMessage.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // When both rides and duration are "-1", the text switches to the before-variant
            // string with the commission as a percentage, whatever the price type.
            if ("-1".equals(planModel.getNumberOfRides()) && "-1".equals(planModel.getDurationInDays())) {
                binding.tvExtraMessage.setText(getString(StringRes.subscription_extra_message_before, planModel.getCommission() + "%"));
            }
        }
    }

    void showFoodPlan(FoodAssignedSubscriptionModel planModel) {
        // The renew button is hidden for food plans in every case. A plan with a title fills the
        // food section's six text fields directly from the model.
        binding.btnSubscriptionRenew.setVisibility(View.GONE);
        if (planModel == null || TextUtils.isEmpty(planModel.getSubscriptionPlanTitle())) {
            binding.layoutSubscription.setVisibility(View.GONE);
            binding.tvNoSubscription.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSubscription.setVisibility(View.VISIBLE);
            binding.tvNoSubscription.setVisibility(View.GONE);
            binding.layoutFoodPlan.setVisibility(View.VISIBLE);
            binding.tvPlanTitle.setText(planModel.getSubscriptionPlanTitle());
            binding.tvCommission.setText(planModel.getCommissionValue());
            binding.tvSalary.setText(planModel.getSalary());
            binding.tvCashLimit.setText(planModel.getCashLimit());
            binding.tvCancellationCharges.setText(planModel.getCancelationCharges());
            binding.tvRejectionCharges.setText(planModel.getRejectionCharges());
        }
    }
}
