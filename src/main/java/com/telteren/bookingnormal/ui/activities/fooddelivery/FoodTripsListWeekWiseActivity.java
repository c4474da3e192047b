/*
 * Lists the driver's delivery history for one week. A WeekModel passed as a serializable extra
 * supplies the title and the start and end dates. setupRecycler reads that model and installs
 * WeekWiseHistoryAdapter, and the toolbar shows the model's title. loadWeeklyTripHistory sends the
 * date range to the weekly history endpoint, and FoodTripsHistoryCallback handles the reply.
 * Tapping a row opens the day-wise list for that row's date.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.booking.driver.R;
import app.databinding2.RecyclerErrorBaseBinding;
import app.driver.adapters.TripHistoryWeeklyAdapter;

import com.telteren.bookingnormal.ui.models.WeekModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class FoodTripsListWeekWiseActivity extends PermissionActivity {
    RecyclerErrorBaseBinding binding;
    TripHistoryWeeklyAdapter adapter;
    /**
     * Read in setupRecycler. setupToolbar and loadWeeklyTripHistory both dereference it, so the
     * extra is required.
     */
    private WeekModel weekModel;

    public static void start(Activity activity, WeekModel weekModel) {
        Intent i = new Intent(activity, FoodTripsListWeekWiseActivity.class);
        i.putExtra("weekModel", weekModel);
        activity.startActivity(i);
    }

    private void loadWeeklyTripHistory() {
        ApiRequest request = new ApiRequest(this, "partner/weekly_delivery_trip_history", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new FoodTripsHistoryCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        // The start and end values are sent as the string form of the model's values, unchanged.
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));
        request.send(params);
    }

    private void setupRecycler() {
        weekModel = (WeekModel) getIntent().getSerializableExtra("weekModel");
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recycler.getContext(),
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);
        binding.recycler.addItemDecoration(dividerItemDecoration);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // This activity serves both as the activity that launches the day list and as the
        // adapter's context.
        adapter = new WeekWiseHistoryAdapter(this, this, preferences);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trips_list_week_wise);
        // setupRecycler goes first because it reads weekModel, which the toolbar title and the
        // request both need.
        setupRecycler();
        setupToolbar();
        loadWeeklyTripHistory();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The title comes straight from the model rather than being formatted here.
        binding.toolbarLayout.tvTitle.setText(weekModel.getWeekTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new FoodTripsBackClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the options menu show with menu_dummy.
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }


}
