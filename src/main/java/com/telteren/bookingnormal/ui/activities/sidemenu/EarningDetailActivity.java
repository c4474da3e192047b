/*
 * Shows one day's driver statistics for a trip summary passed in the intent. onCreate reads the
 * trip and trip type, creates the list and titles the toolbar with the trip date. It then starts
 * two independent requests, one for the earning totals and one for that day's trip history, with
 * endpoints and server chosen by trip type. Both requests send the same driver id and a local-day
 * window in seconds. Their callbacks receive this activity, and showEarning writes the three
 * counters once earning data arrives.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding2.DriverStatsBinding;
import app.driver.adapters.TripHistoryAdapter;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class EarningDetailActivity extends PermissionActivity {

    DriverStatsBinding binding;
    /**
     * Defaults to 1 when the extra is missing, which lands in the default branch of the switch in
     * onCreate.
     */
    int selectedTripType;
    TripHistoryAdapter adapter;
    /**
     * Required: setupToolbar and both fetch methods dereference it, so the activity must be opened
     * through start or with a "trip" extra.
     */
    private TripHistoryWeeklyModel trip;

    /**
     * Method to Read Intent Data
     */
    private void readIntentExtras() {
        // This method also builds the RecyclerView. It runs before setupToolbar, which reads trip,
        // and before the fetches that fill the adapter.
        trip = (TripHistoryWeeklyModel) getIntent().getSerializableExtra("trip");
        selectedTripType = getIntent().getIntExtra("selectedTripType", 1);

        // The orientation 1 equals DividerItemDecoration.VERTICAL, which draws a line between rows
        // of the vertical list.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(binding.recycler.getContext(), 1);
        binding.recycler.addItemDecoration(dividerDecoration);
        adapter = new EarningTripAdapter(this, new ArrayList<>(), LayoutIds.row_item_earning_today, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
    }

    /**
     * Method to setup action bar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(TimeUtils.formatTimestamp(trip.getDate(), "EEE, dd MMM, yyyy"));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new EarningDetailBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_earning_detail);
        readIntentExtras();
        setupToolbar();

        // Trip type 2 uses the rental endpoints and 5 the outstation endpoints, both on
        // devUrl4002. Type 8 uses delivery_trip/earning and driver/parcel_history on devUrl4015.
        // Any other value, including the default 1, uses the driver endpoints on devUrl4002.
        switch (selectedTripType) {
            case 2:
                fetchEarning("rental/earning", ApiClient.devUrl4002);
                fetchTripHistory("rental/trip_history", ApiClient.devUrl4002);
                break;
            case 5:
                fetchEarning("outstation/earning", ApiClient.devUrl4002);
                fetchTripHistory("outstation/trip_history", ApiClient.devUrl4002);
                break;
            case 8:
                fetchEarning("delivery_trip/earning", ApiClient.devUrl4015);
                fetchTripHistory("driver/parcel_history", ApiClient.devUrl4015);
                break;
            default:
                fetchEarning("driver/earning", ApiClient.devUrl4002);
                fetchTripHistory("driver/trip_history", ApiClient.devUrl4002);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Method to fetch trip history
     */
    private void fetchTripHistory(String endPoint, String serverUrl) {
        ApiRequest request = new ApiRequest(this, endPoint, 1);
        request.setBaseUrl(serverUrl);

        request.setCallback(new TripHistoryResponseCallback(this));

        HashMap<String, String> params = new HashMap<>();

        // Calendar.getInstance uses the device's default time zone, so the window runs from local
        // midnight to 23:59:59.999 of the same day. On a day with a clock change it spans 23 or 25
        // hours.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(trip.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long fromDate = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long toDate = calendar.getTimeInMillis();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        // Integer division drops the milliseconds: a window of 86,400,000 to 172,799,999 ms is
        // sent as "86400" and "172799".
        params.put("start_date", String.valueOf(fromDate / 1000));
        params.put("end_date", String.valueOf(toDate / 1000));
        request.execute(params);
    }

    /**
     * The trip travels as a Serializable extra and is cast back in readIntentExtras.
     */
    public static void start(Activity activity, TripHistoryWeeklyModel trip, int selectedTripType) {
        Intent intent = new Intent(activity, EarningDetailActivity.class);
        intent.putExtra("trip", trip);
        intent.putExtra("selectedTripType", selectedTripType);
        activity.startActivity(intent);
    }

    /**
     * Method to fetch earning data
     */
    private void fetchEarning(String endPoint, String serverUrl) {
        ApiRequest request = new ApiRequest(this, endPoint, 1);
        request.setBaseUrl(serverUrl);
        request.setCallback(new EarningResponseCallback(this));

        // The same day-window computation appears in fetchTripHistory, so the two requests cover
        // identical bounds only while both copies match.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(trip.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long fromDate = calendar.getTimeInMillis();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long toDate = calendar.getTimeInMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(fromDate / 1000));
        params.put("end_date", String.valueOf(toDate / 1000));
        request.execute(params);
    }

    /**
     * This method is responsible to show earning on UI
     *
     * @param earning - EarningModel
     */
    void showEarning(EarningModel earning) {
        // A null earning leaves whatever the three fields already show.
        if (earning == null) {
            return;
        }
        binding.tvTotalCancelledTrips.setText(String.valueOf(earning.getCancelledRides()));
        binding.tvOnlineTime.setText(TimeUtils.formatSecondsHm(earning.getTotalOnlineTime()));
        binding.tvTotalTrips.setText(String.valueOf(earning.getCompletedRides()));
    }
}
