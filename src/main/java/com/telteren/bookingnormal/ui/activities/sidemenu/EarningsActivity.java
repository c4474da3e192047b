/*
 * Shows the driver's earnings in two tabs, today and weekly, held by a view pager that is tied to
 * a tab layout under a custom toolbar. Clicking a view whose id is the trip-type id opens a
 * dialog. The dialog is built once, on first use, and lists only the service types whose stored
 * configuration flags are on, with the first entry preselected. Other screens open this one
 * through start.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.modules.main.R;
import app.databinding2.MainTabsBinding;
import app.modules.main.ui.adapters.EarningsPagerAdapter;
import app.modules.main.ui.dialogs.ServiceTypeOptionsDialog;
import app.driver.dashboard.TodayEarningsFragment;
import app.driver.dashboard.WeeklyEarningsFragment;

import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;

import java.util.ArrayList;
import java.util.List;

public class EarningsActivity
        extends PermissionActivity
        implements View.OnClickListener {

    MainTabsBinding binding;

    ServiceTypeOptionsDialog tripTypeDialog;

    /**
     * Launches this screen with no extras and no request code.
     */
    public static void start(Activity activityContext) {
        Intent intent = new Intent(activityContext, EarningsActivity.class);
        activityContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupToolbar and setupViewPager run, because both read
        // their views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_earnings);

        setupToolbar();
        setupViewPager();
    }

    private void setupToolbar() {
        // The title is drawn by the custom tvTitle view, so the action bar's own title is turned
        // off below.
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.tab_earnings);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_close_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new EarningsBackListener(this));
    }

    private void setupViewPager() {
        // Pages are added in order: today first, weekly second.
        EarningsPagerAdapter adapter = new EarningsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new TodayEarningsFragment(), getString(R.string.str_today));
        adapter.addFragment(new WeeklyEarningsFragment(), getString(R.string.str_weekly));

        // A limit of 1 keeps one page on each side of the current one alive, so with two pages
        // both stay created.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        // This runs after setAdapter so the tab layout can build its tabs from the adapter's
        // pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvTripTypeOptions) {
            showTripTypeDialog();
        }
    }

    private void showTripTypeDialog() {
        // The dialog is cached in tripTypeDialog, so the configuration flags are read only on the
        // first open, and later flag changes do not reach an existing dialog.
        if (tripTypeDialog == null) {
            // Offer only the trip types enabled for this account
            List<DialogServiceTypeTypeOptionsModel> array = new ArrayList<>();
            // Each flag defaults to "N", so a missing key counts as disabled, and the
            // case-insensitive check also accepts "y".
            if ("Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N"))) {
                array.add(new DialogServiceTypeTypeOptionsModel(1, getString(R.string.trip_type_normal)));
            }
            if ("Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N"))) {
                array.add(new DialogServiceTypeTypeOptionsModel(2, getString(R.string.trip_type_rental)));
            }
            if ("Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N"))) {
                array.add(new DialogServiceTypeTypeOptionsModel(5, getString(R.string.trip_type_outstation)));
            }
            if ("Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N"))) {
                array.add(new DialogServiceTypeTypeOptionsModel(8, getString(R.string.trip_type_parcel_delivery_short)));
            }
            if ("Y".equalsIgnoreCase(preferences.getConfigString("food_delivery_enabled", "N"))) {
                array.add(new DialogServiceTypeTypeOptionsModel(7, getString(R.string.trip_type_food_delivery_short)));
            }
            // No entry is preselected when every flag is off, so the dialog gets an empty list.
            // Example: with only rental and parcel enabled, the list is rental then parcel, and
            // rental starts selected.
            if (!array.isEmpty()) {
                array.get(0).setSelected(true);
            }

            tripTypeDialog = new TripTypeDialog(this, this, preferences, array);
        }
        tripTypeDialog.show();
    }
}
