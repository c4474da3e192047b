/*
 * Lists the user's referral history in pages. onCreate binds the layout, sets up the toolbar and
 * the list, and then sends the first page request. The paging state (offset, isLoading, isLastPage
 * and the layout manager) lives in package-private fields, which the scroll and response listener
 * classes in this package can reach through the activity they receive.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.modules.main.databinding.ReferHistoryBinding;
import com.telteren.bookingnormal.ui.activities.sidemenu.ReferHistoryAdapter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class ReferHistoryActivity extends PermissionActivity
{
	ReferHistoryAdapter adapter;
	ReferHistoryBinding binding;

	/**
	 * setupList runs before loadHistory, so the adapter and the layout manager exist before any
	 * reply or scroll event can reach them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_refer_history);
		setupToolbar();
		setupList();
		loadHistory();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(MenuIds.menu_dummy, menu);
		return true;
	}

	public static void start(Activity activity)
	{
		activity.startActivity(new Intent(activity, ReferHistoryActivity.class));
	}

	private void setupToolbar()
	{
		setSupportActionBar(binding.layoutToolbar.toolbar);
		binding.layoutToolbar.tvTitle.setText(StringRes.refer_history);
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.layoutToolbar.toolbar.setNavigationOnClickListener(new ReferHistoryBackListener(this));
	}

	/**
	 * Sent as start with each history request. Starting at 0 with pageSize 20, the first request
	 * asks for up to 20 rows from row 0.
	 */
	int offset = 0;

	private void setupList()
	{
		adapter = new ReferHistoryAdapter(this, this, preferences);
		// The layout manager is kept in a field as well as set on the view, so code holding this
		// activity can read list positions from it.
		layoutManager = new LinearLayoutManager(this);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addOnScrollListener(new ReferHistoryScrollListener(this));
	}

	final void loadHistory()
	{
		ApiRequest request = new ApiRequest(this, "referral/his", 1);
		request.selectServer(ApiClient.devUrl4009);
		request.setResponseListener(new ReferHistoryResponseListener(this));
		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", preferences.getStringOrEmpty("id"));
		params.put("start", String.valueOf(offset));
		params.put("limit", String.valueOf(pageSize));
		request.send(params);
	}

	private final int pageSize = 20;
	private final int visibleThreshold = 5;
	boolean isLoading, isLastPage;
	LinearLayoutManager layoutManager;

}
