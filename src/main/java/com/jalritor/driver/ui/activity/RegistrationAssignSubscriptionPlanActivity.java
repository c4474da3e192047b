/*
 * Loads the subscription plans into a list and, on Register, assigns the selected one to the
 * driver. Plans come from the "driver/subscription_plan" request sent at creation, and the
 * selection is sent as an assignment on the same path. Both replies go to callback objects that
 * hold this activity. The adapter owns the selection, and "-1" means none is selected. The static
 * finishLogin is the way in from sign-in, and it supplies the userId extra that this screen reads.
 */
package com.jalritor.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritor.driver.R;
import com.jalritor.driver.databinding.ActivityRegistrationAssignSubscriptionPlanBinding;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.base.ui.PermissionActivity;

/**
 * After sign-up the driver (extra "userId") picks a subscription plan, which is assigned to them;
 * with no plans to pick from the driver goes straight in.
 */
public class RegistrationAssignSubscriptionPlanActivity extends PermissionActivity implements View.OnClickListener {
    ActivityRegistrationAssignSubscriptionPlanBinding binding;
    LinearLayoutManager layoutManager;
    RegistrationSubscriptionAdapter planAdapter;
    int pageOffset = 0, pageSize = 10, totalItemCount, lastVisibleItem, visibleThreshold = 5;
    /** "Y" while paging is off: the plan list comes in one reply. */
    String serviceTypeFilter = "Y";
    boolean loading;
    /**
     * Read once in onCreate from the "userId" extra. It is null if the launching intent lacks that
     * extra, and it is sent unchanged as "user_id" in assignPlan.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_assign_subscription_plan);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.select_subscription);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow is handled by a separate listener that holds this activity, not by
        // onSupportNavigateUp.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new SubscriptionPlanBackClickListener(this));

        userId = getIntent().getStringExtra("userId");
        binding.btnRegister.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        binding.rvSubscriptions.setLayoutManager(layoutManager);
        // Starts empty, so the list shows nothing until the plan reply fills the adapter.
        planAdapter = new RegistrationSubscriptionAdapter(this, new ArrayList<>(), R.layout.row_item_subscription, this, preferences);
        binding.rvSubscriptions.setAdapter(planAdapter);
        binding.rvSubscriptions.addOnScrollListener(new SubscriptionPlanScrollListener(this));
        // Runs on every onCreate, so a recreated activity, for example after rotation, fetches the
        // plans again.
        fetchSubscriptionPlans();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnRegister) {
            // The constant is on the left, so a null selected id does not throw; it is not "-1",
            // so it goes on to assignPlan. The case-insensitive compare makes no difference for
            // "-1".
            if ("-1".equalsIgnoreCase(planAdapter.getSelectedId())) {
                snackbarHelper.show(binding.btnRegister, getString(R.string.subscription_validation));
            } else {
                assignPlan();
            }
        }
    }

    final void fetchSubscriptionPlans() {
        // Same path as assignPlan. The two requests differ only in this third constructor argument
        // and in the parameters sent.
        ApiRequest apiRequest = new ApiRequest(this, "driver/subscription_plan", 1);
        apiRequest.selectServer(ApiClient.devUrl4002);
        apiRequest.setResponseListener(new RegistrationSubscriptionPlanCallback(this));
        // No parameters; the whole plan list is asked for in one call.
        apiRequest.send(new HashMap<String, String>());
    }

    /**
     * The end of signing in, once the login is saved: a driver whose login reply says no plan is
     * assigned picks one here first; any other is logged in and opens home.
     */
    static void finishLogin(PermissionActivity activity, JSONObject loginReply, String userId) {
        // optString returns "" for an absent key, so a reply without "subscription_assigned"
        // counts as assigned and goes to home. "n" matches as well as "N".
        if ("N".equalsIgnoreCase(loginReply.optString("subscription_assigned"))) {
            // Supplies the extra that onCreate reads into userId.
            activity.startActivity(new Intent(activity, RegistrationAssignSubscriptionPlanActivity.class).putExtra("userId", userId));
        } else {
            // Only the home path sets is_logged_in, so a driver sent to pick a plan is not yet
            // marked logged in here.
            activity.preferences.setBoolean("is_logged_in", true);
            MainActivity.start(activity);
        }
    }

    /**
     * Reached only from onClick after the "-1" check, so the selected id sent is a chosen plan or
     * null.
     */
    private void assignPlan() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("subscription_plan_id", planAdapter.getSelectedId());
        ApiRequest apiRequest = new ApiRequest(this, "driver/subscription_plan");
        apiRequest.selectServer(ApiClient.devUrl4002);
        apiRequest.setResponseListener(new RegistrationSubscriptionCallback(this));
        apiRequest.send(params);
    }
}
