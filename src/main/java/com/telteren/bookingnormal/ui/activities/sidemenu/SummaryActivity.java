/*
 * Shows the driver's earnings in two tabs, today and weekly, each a fragment in a ViewPager linked
 * to the tab layout. A click on the trip type option view opens a dialog listing the service types
 * enabled in config. That dialog is built on first use and reused after.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.AbstractEarningsBinding;
import app.modules.main.ui.adapters.EarningsPagerAdapter;
import app.driver.dashboard.TodayEarningFragment;
import app.driver.dashboard.WeeklySummaryFragment;
import app.modules.main.ui.dialogs.ServiceTypeOptionsDialog;
import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;

import java.util.ArrayList;
import java.util.List;

public class SummaryActivity extends PermissionActivity implements View.OnClickListener{

    AbstractEarningsBinding binding;
    ServiceTypeOptionsDialog tripTypeDialog;

    private void setupTabs() {
        EarningsPagerAdapter adapter = new EarningsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TodayEarningFragment(), getString(StringRes.str_today));
        adapter.addFragment(new WeeklySummaryFragment(), getString(StringRes.str_weekly));
        // With two pages, an offscreen limit of 1 keeps both fragments alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.title.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);

        binding.toolbar.tvTitle.setText(StringRes.tab_summary);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.toolbar.setNavigationOnClickListener(new SummaryBackClickListener(this));
    }

    private void showTripTypeOptions() {
        // The dialog is built only on the first call and later calls reshow the same instance, so
        // config flags changed after that are not reflected.
        if (tripTypeDialog == null) {
            List<DialogServiceTypeTypeOptionsModel> optionViewModels = new ArrayList<>();

            // Same flags and ids as the vehicle type screen, plus food delivery as id 7, which is
            // added last.
            if ("Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N")))
                optionViewModels.add(new DialogServiceTypeTypeOptionsModel(1, getString(StringRes.trip_type_normal)));
            if ("Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N")))
                optionViewModels.add(new DialogServiceTypeTypeOptionsModel(2, getString(StringRes.trip_type_rental)));
            if ("Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N")))
                optionViewModels.add(new DialogServiceTypeTypeOptionsModel(5, getString(StringRes.trip_type_outstation)));
            if ("Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N")))
                optionViewModels.add(new DialogServiceTypeTypeOptionsModel(8, getString(StringRes.trip_type_parcel_delivery_short)));
            if ("Y".equalsIgnoreCase(preferences.getConfigString("food_delivery_enabled", "N")))
                optionViewModels.add(new DialogServiceTypeTypeOptionsModel(7, getString(StringRes.trip_type_food_delivery_short)));

            // The first enabled type starts selected; for example, with only rental and outstation
            // on, rental (2) is preselected. With every flag off the list is empty and nothing is
            // selected.
            if (!optionViewModels.isEmpty())
                optionViewModels.get(0).setSelected(true);

            // SummaryServiceTypeAdapter serves as the ServiceTypeOptionsDialog; the activity is
            // passed in two constructor roles along with preferences and the options.
            tripTypeDialog = new SummaryServiceTypeAdapter(this, this, preferences, optionViewModels);
        }
        tripTypeDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only tvTripTypeOptions is handled; clicks from any other view are ignored.
        if (view.getId() == ViewIds.tvTripTypeOptions)
            showTripTypeOptions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_summary);

        // Both setup steps read binding, so they must follow setContentView.
        setupToolbar();
        setupTabs();
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SummaryActivity.class);
        activity.startActivity(intent);
    }
}
