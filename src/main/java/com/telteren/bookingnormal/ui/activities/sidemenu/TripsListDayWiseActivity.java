/*
 * Shows the trips of one calendar day for a driver. start packs the day's timestamp and a trip
 * type into the intent. onCreate inflates the layout, then setupRecyclerView reads those extras,
 * setupToolbar titles the screen with the formatted day, and the trip type picks which history
 * endpoint fetchTripHistory queries. The request's callback is given this activity, and showTrips
 * replaces the list contents with the trips it is handed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding2.DayWiseTripsListBinding;
import app.driver.adapters.TripHistoryAdapter;
import app.base.ui.PermissionActivity;
import com.telteren.bookingnormal.ui.models.TripHistoryModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class TripsListDayWiseActivity extends PermissionActivity {

    DayWiseTripsListBinding binding;
    private TripHistoryAdapter adapter;
    /**
     * Millisecond timestamp from the intent. Any instant within the wanted day works, because
     * fetchTripHistory widens it to the whole day.
     */
    private long requestTime;
    /**
     * Defaults to 1, which falls to the general driver/trip_history endpoint in onCreate.
     */
    int selectedTripType = 1;

    private void setupRecyclerView() {
        // Missing extras give a requestTime of 0 and a trip type of 1.
        requestTime = getIntent().getLongExtra("requestTime", 0);
        selectedTripType = getIntent().getIntExtra("selectedTripType", 1);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.recyclerView.getContext(),
                DividerItemDecoration.VERTICAL
        );
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list starts empty; rows arrive only through showTrips.
        adapter = new DayWiseTripsAdapter(this, new ArrayList<>(), LayoutIds.row_item_earning_today, this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The title shows requestTime as weekday, day, short month and year.
        binding.toolbarLayout.tvTitle.setText(TimeUtils.formatTimestamp(requestTime, "EEE, dd MMM, yyyy"));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trips_list_day_wise);
        // setupRecyclerView must run first because it reads requestTime, which setupToolbar
        // formats for the title and fetchTripHistory uses for the day range.
        setupRecyclerView();
        setupToolbar();
        // Trip types 5, 2 and 8 have their own history endpoints
        switch (selectedTripType) {
            case 5:
                fetchTripHistory("outstation/trip_history", ApiClient.devUrl4002);
                break;
            case 2:
                fetchTripHistory("rental/trip_history", ApiClient.devUrl4002);
                break;
            case 8:
                fetchTripHistory("driver/parcel_history", ApiClient.devUrl4015);
                break;
            default:
                fetchTripHistory("driver/trip_history", ApiClient.devUrl4002);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    public static void start(Activity activity, long requestTime, int selectedTripType) {
        Intent intent = new Intent(activity, TripsListDayWiseActivity.class);
        intent.putExtra("requestTime", requestTime);
        intent.putExtra("selectedTripType", selectedTripType);
        activity.startActivity(intent);
    }

    /**
     * Builds one request for the day containing requestTime, using the device's default time zone.
     * Example: a requestTime at 14:30 gives a start at 00:00:00.000 and an end at 23:59:59.999 of
     * that same day.
     */
    private void fetchTripHistory(String url, String devUrl) {
        ApiRequest request = new ApiRequest(this, url, 1);
        request.setBaseUrl(devUrl);
        request.setCallback(new TripsDayWiseCallback(this));
        // Query the whole day of requestTime; the API takes seconds
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(requestTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long starTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long endTime = calendar.getTimeInMillis();
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("driver_id", preferences.getStringOrEmpty("id"));
        // Integer division drops the milliseconds, so end_date is the last whole second of the
        // day; on a 24-hour day, end_date minus start_date is 86399.
        queryParams.put("start_date", String.valueOf(starTime / 1000));
        queryParams.put("end_date", String.valueOf(endTime / 1000));
        request.execute(queryParams);
    }

    /**
     * A null list leaves the current rows untouched. Otherwise the rows are cleared first, so a
     * repeated fetch does not duplicate trips.
     */
    void showTrips(List<TripHistoryModel> listTrips) {
        if (listTrips == null) {
            return;
        }
        adapter.clearTrips();
        adapter.addTrips(listTrips);
    }

}
