/*
 * Shows the trips of one week for a driver. start puts a WeekModel and a trip type into the
 * intent. onCreate reads them in setupRecyclerView and titles the toolbar with the week's title.
 * By trip type, it then sends one weekly history request whose start and end dates come straight
 * from the WeekModel. The response goes to a callback that receives this activity.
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
import app.databinding2.RecyclerErrorBaseBinding;
import app.driver.adapters.TripHistoryWeeklyAdapter;
import app.base.ui.PermissionActivity;
import com.telteren.bookingnormal.ui.models.WeekModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class TripsListWeekWiseActivity extends PermissionActivity {

    RecyclerErrorBaseBinding binding;
    /**
     * Set only from the intent. setupToolbar and fetchWeekTripHistory both dereference it, so
     * start must be given a non-null WeekModel.
     */
    private WeekModel weekModel;
    /**
     * Defaults to 1, which selects the general trip/weekly_trip_history endpoint.
     */
    int selectedTripType = 1;

    private void setupRecyclerView() {
        weekModel = (WeekModel) getIntent().getSerializableExtra("weekModel");
        selectedTripType = getIntent().getIntExtra("selectedTripType", 1);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.recycler.getContext(),
                DividerItemDecoration.VERTICAL
        );
        binding.recycler.addItemDecoration(dividerItemDecoration);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TripsWeekItemListener(this, this, preferences);
        binding.recycler.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(weekModel.getWeekTitle());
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
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trips_list_week_wise);
        // Order matters: setupRecyclerView loads weekModel, which setupToolbar reads for the
        // title; swapping the two calls would dereference a null weekModel.
        setupRecyclerView();
        setupToolbar();
        // Trip types 5, 2 and 8 have their own weekly history endpoints
        switch (selectedTripType) {
            case 5:
                fetchWeekTripHistory("outstation/weekly_trip_history", ApiClient.devUrl4006);
                break;
            case 2:
                fetchWeekTripHistory("rental/weekly_trip_history", ApiClient.devUrl4006);
                break;
            case 8:
                fetchWeekTripHistory("driver/weekly_parcel_history", ApiClient.devUrl4015);
                break;
            // Any type other than 5, 2 or 8, including the default 1, uses the general weekly
            // endpoint.
            default:
                fetchWeekTripHistory("trip/weekly_trip_history", ApiClient.devUrl4006);
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    /**
     * Package-private and assigned in setupRecyclerView, so other classes in this package can
     * reach the list's adapter.
     */
    TripHistoryWeeklyAdapter adapter;

    public static void start(Activity activity, WeekModel weekModel, int selectedTripType) {
        Intent intent = new Intent(activity, TripsListWeekWiseActivity.class);
        // The model travels as an extra and is read back with getSerializableExtra and a cast, so
        // WeekModel must stay Serializable.
        intent.putExtra("weekModel", weekModel);
        intent.putExtra("selectedTripType", selectedTripType);
        activity.startActivity(intent);
    }

    /**
     * No day boundaries are computed here: the WeekModel's start and end values are sent
     * unchanged, converted only to decimal strings.
     */
    private void fetchWeekTripHistory(String url, String devUrl) {
        ApiRequest request = new ApiRequest(this, url, 1);
        request.setBaseUrl(devUrl);
        request.setCallback(new TripsWeekCallback(this));
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("driver_id", preferences.getStringOrEmpty("id"));
        queryParams.put("start_date", String.valueOf(weekModel.getStartDate()));
        queryParams.put("end_date", String.valueOf(weekModel.getEndDate()));
        request.execute(queryParams);
    }

}
