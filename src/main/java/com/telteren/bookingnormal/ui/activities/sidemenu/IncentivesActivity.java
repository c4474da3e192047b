/*
 * Shows incentives in two tabs, ongoing and ended, each a fragment in a view pager that is joined
 * to a tab layout. onCreate binds the layout, then sets up a toolbar with a back arrow, then
 * builds the pager. start opens the screen from any activity.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.driver.main.databinding.ActivityIncentivesBinding;
import app.modules.main.ui.adapters.EarningsPagerAdapter;
import app.driver.dashboard.IncentivesEndedFragment;
import app.driver.dashboard.IncentivesOnGoingFragment;

public class IncentivesActivity extends PermissionActivity {

    private ActivityIncentivesBinding binding;

    public static void start(Activity activity) {
        Intent i = new Intent(activity, IncentivesActivity.class);
        activity.startActivity(i);
    }

    private void setupViewPager(){
        EarningsPagerAdapter adapter = new EarningsPagerAdapter(getSupportFragmentManager());


        // Tabs appear in the order the fragments are added, so ongoing comes first and ended
        // second.
        adapter.addFragment(new IncentivesOnGoingFragment(), getString(StringRes.on_going));
        adapter.addFragment(new IncentivesEndedFragment(), getString(StringRes.ended));

        // Keeps one page on each side alive, so with two tabs both fragments stay created while
        // switching.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.incentives);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new IncentivesBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set here, because setupToolbar and setupViewPager both read it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_incentives);

        setupToolbar();
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu_dummy resource. Returning true lets the menu be shown.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }
}
