/*
 * Shows subscription plans and submits the driver registration together with the chosen plan. The
 * registration fields and files arrive in the intent as two maps, which setupViews stores, and
 * fetchSubscriptionPlans loads the plans from driver/subscription_plan, with the reply going to
 * SubscriptionListCallback. Pressing register checks that a plan is selected. submitRegistration
 * then adds the plan id to that same params map and posts everything as multipart to driver on the
 * devUrl4002 server. onEmptyList submits without the selection check.
 */
package com.jalritor.driver.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ActivitySelectSubscriptionListBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import app.base.ui.PermissionActivity;
import app.driver.adapters.SubscriptionAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SelectSubscriptionListActivity extends PermissionActivity
        implements View.OnClickListener {

    ActivitySelectSubscriptionListBinding binding;
    SubscriptionAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * These start empty but are replaced in setupViews by the maps from the params and
     * stringFileHashMap extras. If the params extra is absent, the field becomes null and the put
     * in submitRegistration throws.
     */
    HashMap<String, String> params = new HashMap<>();
    HashMap<String, File> fileMap = new HashMap<>();
    int offset = 0, limit = 10, totalItemCount, lastVisibleItem, visibleThreshold = 5;
    String isLastPage = "Y";
    boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_subscription_list);
        setupToolbar();
        setupViews();
        fetchSubscriptionPlans();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.select_subscription);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Back navigation is handled by SubscriptionBackClickListener.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new SubscriptionBackClickListener(this));
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btnRegister:
                validateAndRegister();
                break;
        }

    }

    final void submitRegistration() {
        ApiRequest apiRequest = new ApiRequest(this, "driver");
        apiRequest.selectServer(ApiClient.devUrl4002);
        apiRequest.setResponseListener(new SubscriptionApiCallback(this));
        // The plan id is written into the map that came from the intent, so a single multipart
        // request carries every registration field, every file and the plan.
        params.put("subscription_id", String.valueOf(adapter.getSelectedId()));
        apiRequest.sendMultipart(params, fileMap);
    }

    /**
     * No plan to choose from: the registration goes ahead without one.
     */
    final void onEmptyList() {
        submitRegistration();
    }

    private void validateAndRegister() {
        // "-1" is the adapter's value when no plan is selected; in that case the snackbar is shown
        // and nothing is sent.
        if (adapter.getSelectedId().equalsIgnoreCase("-1")) {
            snackbarHelper.show(binding.btnRegister, getString(R.string.subscription_validation));
            return;
        }
        submitRegistration();
    }

    private void setupViews() {
        params = (HashMap<String, String>) getIntent().getSerializableExtra("params");
        fileMap = (HashMap<String, File>) getIntent().getSerializableExtra("stringFileHashMap");
        binding.btnRegister.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        binding.rvSubscriptions.setLayoutManager(layoutManager);
        // Unlike the other screens' adapters, this one also receives preferences.
        adapter = new SelectSubscriptionAdapter(this,
                new ArrayList<>(),
                R.layout.row_item_subscription,
                this,
                preferences);
        binding.rvSubscriptions.setAdapter(adapter);
        binding.rvSubscriptions.addOnScrollListener(new SubscriptionScrollListener(this));
    }

    final void fetchSubscriptionPlans() {
        ApiRequest apiRequest = new ApiRequest(this, "driver/subscription_plan");
        apiRequest.selectServer(ApiClient.devUrl4002);
        apiRequest.setResponseListener(new SubscriptionListCallback(this));
        apiRequest.send(new HashMap<String, String>());
    }
}
