/*
 * Lists one day's delivery orders for the driver. The day's timestamp arrives as the "requestTime"
 * extra and is read by setupRecycler. The toolbar shows that timestamp formatted, and
 * loadTripHistory requests history with it as both start and end date. DayWiseHistoryCallback
 * fills the adapter from the reply, and tapping a row opens that order's history detail.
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
import app.databinding2.DayWiseTripsListBinding;
import app.driver.adapters.OrderHistoryAdapter;

import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.TimeUtils;

import java.util.HashMap;

public class FoodTripsListDayWiseActivity extends PermissionActivity {
    /**
     * Package-private so DayWiseHistoryCallback can show error snackbars on its recycler view.
     */
    DayWiseTripsListBinding binding;
    /**
     * Cleared and refilled by DayWiseHistoryCallback on each successful load.
     */
    OrderHistoryAdapter adapter;
    /**
     * Timestamp of the chosen day, or 0 when the extra is missing.
     */
    private long selectedDate;

    public static void start(Activity activity, long selectedDate) {
        Intent i = new Intent(activity, FoodTripsListDayWiseActivity.class);
        i.putExtra("requestTime", selectedDate);
        activity.startActivity(i);
    }

    private void loadTripHistory() {
        ApiRequest request = new ApiRequest(this, "partner/delivery_trip_history", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new DayWiseHistoryCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(selectedDate));
        // Sending the same value as start and end limits the query to the selected day.
        params.put("end_date", String.valueOf(selectedDate));
        request.send(params);
    }

    private void setupRecycler() {
        // Read here, so setupRecycler must run before setupToolbar and loadTripHistory, which both
        // use the date.
        selectedDate = getIntent().getLongExtra("requestTime", 0);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.recyclerView.getContext(),
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DayWiseHistoryAdapter(this, R.layout.row_item_earning_today, this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trips_list_day_wise);
        setupRecycler();
        setupToolbar();
        loadTripHistory();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // Formats the selected timestamp as the title: day name, day, month and year.
        binding.toolbarLayout.tvTitle.setText(TimeUtils.formatTimestamp(selectedDate, "EEE, dd MMM, yyyy"));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new DayWiseBackClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the options menu show with menu_dummy.
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }


}
