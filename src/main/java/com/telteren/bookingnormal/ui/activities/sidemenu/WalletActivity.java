/*
 * Shows the driver's wallet, with the balance at the top and a paged history list below. onCreate
 * starts two independent requests, one for the balance and one for the history page at offset;
 * their callbacks receive this activity. Tapping the cash or credit area opens WalletInfoActivity
 * for a result, passing the loaded balance. A RESULT_OK return clears the list and reloads both
 * from the first page. Scrolling is watched by a listener that holds this activity.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import com.driver.app.databinding.ActivityWalletBinding;
import app.driver.adapters.WalletAdapter;
import app.base.ui.PermissionActivity;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.payment.ui.models.WalletBalanceAPIModel;

import java.util.ArrayList;
import java.util.HashMap;

public class WalletActivity extends PermissionActivity implements View.OnClickListener {

    ActivityWalletBinding binding;
    WalletAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Null until a loaded balance is stored here; while it is null, both wallet taps do nothing.
     */
    WalletBalanceAPIModel balanceModel;
    boolean loading;
    int pageCount;
    int totalCount;
    /**
     * Request code used to open WalletInfoActivity. onActivityResult reloads only when that
     * activity returns with this code and RESULT_OK.
     */
    private int requestCode = 121;
    /**
     * Start index of the next history page, sent as the start parameter.
     */
    int offset = 0;
    int limit = 10;
    int refreshDelay = 5;
    String flag = "Y";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter is cleared and offset is rewound to 0 before both reloads, so the history is
        // fetched again from its first page.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            adapter.clearWallets();
            offset = 0;
            loadWalletHistory();
            loadWalletBalance();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.llCashWallet) {
            if (balanceModel != null) {
                // The boolean is true for the cash area and false for the credit area; both calls
                // pass the same balance model and request code.
                WalletInfoActivity.start(this, balanceModel, requestCode, true);
            }
        } else if (v.getId() == ViewIds.llCreditWallet) {
            if (balanceModel != null) {
                WalletInfoActivity.start(this, balanceModel, requestCode, false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_wallet);
        setupToolbar();
        setupRecyclerView();
        // offset is already 0 from its initializer; setting it again here makes sure the first
        // history request asks for the first page.
        offset = 0;
        // loadWalletHistory loads the history page at offset, and
        // loadWalletBalance loads the balance. The two requests are independent of
        // each other.
        loadWalletHistory();
        loadWalletBalance();
    }

    private void setupRecyclerView() {
        binding.llCashWallet.setOnClickListener(this);
        binding.llCreditWallet.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        binding.rvWalletActivities.setLayoutManager(layoutManager);
        adapter = new WalletActivityAdapter(this, new ArrayList<>(), LayoutIds.row_item_wallet_activities, this, preferences);
        binding.rvWalletActivities.setAdapter(adapter);
        binding.rvWalletActivities.addOnScrollListener(new WalletScrollListener(this));
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.tab_wallet);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new WalletBackClickListener(this));
    }

    /**
     * Requests one page of history starting at offset, with a page size of 10 written literally in
     * the query.
     */
    public void loadWalletHistory() {
        ApiRequest request = new ApiRequest(this, "wallet/history_driver", 1);
        request.setBaseUrl(ApiClient.devUrl4005);
        request.setCallback(new WalletCallback(this));
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("driver_id", preferences.getStringOrEmpty("id"));
        queryParams.put("start", String.valueOf(offset));
        queryParams.put("limit", String.valueOf(10));
        request.execute(queryParams);
    }

    public void loadWalletBalance() {
        ApiRequest request = new ApiRequest(this, "wallet/driver", 1);
        request.setBaseUrl(ApiClient.devUrl4005);
        request.setCallback(new WalletBalanceCallback(this));
        HashMap<String, String> queryParams = new HashMap<>();
        // The driver id is passed to execute as a separate argument, while the query map stays
        // empty.
        request.execute(queryParams, preferences.getStringOrEmpty("id"));
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

}
