/*
 * Shows the user's reward point totals and a two-column points history loaded by offset. onCreate
 * sets up the list, then requests the totals and the first history page; each reply goes to a
 * callback object holding this activity. Tapping the points area opens RewardPointsActivity for a
 * result. When it returns RESULT_OK, the totals are reloaded and the history is rebuilt from the
 * first page.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.modules.main.databinding.RewardsBinding;
import app.driver.adapters.RewardHistoryAdapter;

import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class RewardsActivity extends PermissionActivity implements View.OnClickListener
{
	RewardHistoryAdapter adapter;
	RewardsBinding binding;
	GridLayoutManager gridLayoutManager;
	/**
	 * Both are passed to RewardPointsActivity when the points area is tapped; each holds 0 until
	 * it is set.
	 */
	int redeemedPoints, remainingPoints;
	/**
	 * Request code for RewardPointsActivity; onActivityResult reacts only to this code together
	 * with RESULT_OK.
	 */
	private final int requestCode = 555;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode && resultCode == RESULT_OK)
		{
			loadPointTotals();
			// The list is cleared and offset is reset before the reload, so history is requested
			// again from start 0 into an empty list.
			adapter.clearRewards();
			offset = 0;
			loadPointsHistory();
		}

	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == ViewIds.llPoints)
		{
			RewardPointsActivity.start(this, remainingPoints, redeemedPoints, requestCode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// setupList runs first, so the adapter exists before either request is sent.
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_rewards);
		setupList();
		loadPointTotals();
		loadPointsHistory();
		setupToolbar();
	}

	/**
	 * Shows the no-data text in place of the list when the adapter is empty, and the list
	 * otherwise.
	 */
	final void updateEmptyState()
	{
		if (adapter.getItemCount() == 0)
		{
			binding.recyclerView.setVisibility(View.GONE);
			binding.tvNoData.setVisibility(View.VISIBLE);
		} else
		{
			binding.recyclerView.setVisibility(View.VISIBLE);
			binding.tvNoData.setVisibility(View.GONE);
		}
	}

	private void setupList()
	{
		adapter = new RewardHistoryAdapter(this, preferences);
		// Initialize base ui components
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		gridLayoutManager = new GridLayoutManager(this, 2);
		binding.recyclerView.setLayoutManager(gridLayoutManager);
		binding.recyclerView.setAdapter(adapter);
		binding.llPoints.setOnClickListener(this);

		binding.recyclerView.addOnScrollListener(new RewardsScrollListener(this));

	}

	private void setupToolbar()
	{
		setSupportActionBar(binding.toolbar);
		binding.tvTitle.setText(StringRes.rewards);
		binding.tvTitle.setTextColor(Color.WHITE);
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.toolbar.setNavigationOnClickListener(new RewardsBackListener(this));
	}

	/**
	 * Requests reward/points_history for the user from offset.
	 */
	public void loadPointsHistory()
	{
		ApiRequest request = new ApiRequest(this, "reward/points_history", 1);
		request.selectServer(ApiClient.devUrl4009);
		request.setResponseListener(new RewardsResponseCallback(this));

		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", preferences.getStringOrEmpty("id"));
		params.put("start", String.valueOf(offset));
		request.send(params);
	}

	/**
	 * Requests the point totals for the user; RewardsRequestCallback handles the reply, separately
	 * from the history callback.
	 */
	public void loadPointTotals()
	{
		ApiRequest request = new ApiRequest(this, "reward/getpoints", 1);
		request.selectServer(ApiClient.devUrl4009);
		request.setResponseListener(new RewardsRequestCallback(this));

		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", preferences.getStringOrEmpty("id"));
		request.send(params);
	}

	private final int pageSize = 20;
	private final int visibleThreshold = 5;
	boolean isLoading = false, isLastPage = false;
	/**
	 * Start position sent with each history request; it is reset to 0 after a successful
	 * redemption.
	 */
	int offset = 0;

	public static void start(Activity activity)
	{
		activity.startActivity(new Intent(activity, RewardsActivity.class));
	}
}
