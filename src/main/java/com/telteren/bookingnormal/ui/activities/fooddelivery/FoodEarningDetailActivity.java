/*
 * Shows one day's delivery statistics for the driver. The day comes from a TripHistoryWeeklyModel
 * passed in the "trip" extra, which sets the toolbar title and the history request. onCreate sends
 * two requests: today's earnings from local midnight up to now to "partner/earning", and that
 * day's orders to "partner/delivery_trip_history". showEarnings fills in the summary counts. The
 * call order in onCreate matters because setupRecyclerView reads the extra that setupToolbar and
 * fetchTripHistory use.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding2.DriverStatsBinding;
import app.driver.adapters.OrderHistoryAdapter;

import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;
import androidx.recyclerview.widget.DividerItemDecoration;

public class FoodEarningDetailActivity extends PermissionActivity {
    DriverStatsBinding binding;
    private TripHistoryWeeklyModel history;
    OrderHistoryAdapter adapter;

    /**
     * fetching earnings today
     */
    private void fetchEarnings() {
        ApiRequest request = new ApiRequest(this, "partner/earning", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new EarningDetailsCallback(this));

        // The end is the current time. The calendar is then reset to 00:00:00.000 local time for
        // the start, and both are sent in whole seconds; e.g. a request at 14:30 covers 00:00 to
        // 14:30 today.
        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(calendar.getTimeInMillis() / 1000));
        params.put("end_date", String.valueOf(endTime / 1000));

        request.send(params);
    }

    /**
     * fetching order history
     */
    private void fetchTripHistory() {
        ApiRequest request = new ApiRequest(this, "partner/delivery_trip_history", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new OrderHistoryCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        // Start and end are both the model's date value exactly as stored, not a computed range.
        params.put("start_date", String.valueOf(history.getDate()));
        params.put("end_date", String.valueOf(history.getDate()));

        request.send(params);
    }

    /**
     * setting daily listings
     */
    private void setupRecyclerView() {
        // history is read here and dereferenced later by setupToolbar and fetchTripHistory, so
        // this must run first.
        history = (TripHistoryWeeklyModel) getIntent().getSerializableExtra("trip");
        // Orientation 1 is DividerItemDecoration.VERTICAL, drawing a divider between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(binding.recycler.getContext(), 1);
        binding.recycler.addItemDecoration(decoration);

        adapter = new FoodEarningHistoryAdapter(this, LayoutIds.row_item_earning_today, this);
        binding.recycler.setAdapter(adapter);
    }

    /**
     * setup toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);

        // The pattern gives the short day name, two-digit day, short month name and four-digit
        // year.
        binding.layoutToolbar.tvTitle.setText(TimeUtils.formatTimestamp(history.getDate(), "EEE, dd MMM, yyyy"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new FoodEarningBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_earning_detail);
        setupRecyclerView();
        setupToolbar();
        fetchEarnings();
        fetchTripHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * @param model showing Earning for Today
     */
    void showEarnings(FoodEarningModel model) {
        // A null model leaves the views unchanged.
        if (model == null)
            return;


        binding.tvTotalCancelledTrips.setText(String.valueOf(model.getCancelledDeliveries()));
        long totalOnlineTime = 0;
        // An unparsable online-time string is printed and falls back to 0, so a zero duration is
        // shown.
        try {
            totalOnlineTime = Long.parseLong(model.getTotalOnlineTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvOnlineTime.setText(TimeUtils.formatSecondsHm(totalOnlineTime));
        binding.tvTotalTrips.setText(String.valueOf(model.getCompletedDeliveries()));
    }

}
