/*
 * Shows the driver's ratings screen: a list with a tabs adapter, a toolbar with a back action, and
 * ratings fetched from one of two endpoints chosen by configuration flags read through
 * preferences. onCreate binds the layout before setupViews and setupToolbar, because both read the
 * binding. When any trip service is enabled, the trip rating endpoint is called; otherwise, when
 * food delivery is enabled, the partner ratings endpoint is called. Each reply goes to a callback
 * object that takes this activity, and a dialog built on first use offers taxi or food delivery.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.AbstractRatingBinding;
import app.booking.main.ui.adapters.RatingsTabsAdapter;
import app.modules.main.ui.dialogs.ServiceTypeOptionsDialog;

import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RatingsActivity extends PermissionActivity implements View.OnClickListener
{
	/**
	 * Built on first use in showServiceTypeDialog and kept, so later taps show the same dialog
	 * with its current selection.
	 */
	ServiceTypeOptionsDialog serviceTypeDialog;
	AbstractRatingBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_ratings);
		setupViews();
		setupToolbar();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(MenuIds.menu_dummy, menu);
		return true;
	}

	public static void start(Activity activity)
	{
		activity.startActivity(new Intent(activity, RatingsActivity.class));
	}

	/**
	 * A flag counts as on only when its value equals "Y", ignoring case; a flag that is not set
	 * reads as "N".
	 */
	private void setupViews()
	{
		// Initialize base ui components
		boolean showTripsBtn = false;
		boolean showFoodBtn = false;
		binding.recycler.setLayoutManager(new LinearLayoutManager(this));
		binding.recycler.setAdapter(new RatingsTabsAdapter(null, LayoutIds.raw_ratings_tabs));
		if ("Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N")) ||
				"Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N")) ||
				"Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N")) ||
				"Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N")))
		{
			loadDriverRating();
			showTripsBtn = true;
		}

		// Food ratings are requested here only when no trip service is on; with both kinds on, the
		// trip rating request is the only one sent at start.
		if ("Y".equalsIgnoreCase(preferences.getConfigString("food_delivery_enabled", "N")))
		{
			if (!showTripsBtn)
			{
				loadRatings();
			}
			showFoodBtn = true;
		}
		// The service type switch is only shown when both trips and food delivery are enabled
		binding.tvMessage.setVisibility(showTripsBtn && showFoodBtn ? View.VISIBLE : View.GONE);
		binding.tvMessage.setOnClickListener(this);
	}

	private void setupToolbar()
	{
		setSupportActionBar(binding.layoutToolbar.toolbar);
		binding.layoutToolbar.tvTitle.setText(StringRes.tab_ratings);
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.layoutToolbar.toolbar.setNavigationOnClickListener(new RatingsBackClickListener(this));

	}

	final void loadRatings()
	{
		// Sends driver_id with user_type D to the partner ratings endpoint on its own server;
		// FoodRatingsResponseCallback handles the reply.
		ApiRequest request = new ApiRequest(this, "partner/ratings", 1);
		request.selectServer(ApiClient.devUrl4012);
		request.setErrorView(1, binding.getRoot());
		request.setResponseListener(new FoodRatingsResponseCallback(this));

		HashMap<String, String> params = new HashMap<>();
		params.put("driver_id", preferences.getStringOrEmpty("id"));
		params.put("user_type", "D");
		request.send(params);
	}

	final void loadDriverRating()
	{
		// Unlike loadRatings, this sends only driver_id with no user_type, and it targets a
		// different server; RatingsResponseCallback handles the reply.
		ApiRequest request = new ApiRequest(this, "trip/rating_driver", 1);
		request.selectServer(ApiClient.devUrl4006);
		request.setErrorView(1, binding.getRoot());
		request.setResponseListener(new RatingsResponseCallback(this));

		HashMap<String, String> params = new HashMap<>();
		params.put("driver_id", preferences.getStringOrEmpty("id"));
		request.send(params);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == ViewIds.tvTripTypeOptions)
		{
			showServiceTypeDialog();
		}
	}

	/**
	 * The options carry ids 1 for taxi and 7 for food delivery. Taxi is preselected because trip
	 * ratings are the ones loaded when both services are on.
	 */
	private void showServiceTypeDialog()
	{
		if (serviceTypeDialog == null)
		{
			List<DialogServiceTypeTypeOptionsModel> modelList = new ArrayList<>();
			modelList.add(new DialogServiceTypeTypeOptionsModel(1, getString(StringRes.taxi)));
			modelList.add(new DialogServiceTypeTypeOptionsModel(7, getString(StringRes.trip_type_food_delivery_short)));
			modelList.get(0).setSelected(true);
			serviceTypeDialog = new RatingsServiceTypeAdapter(this, this, preferences, modelList);
		}
		serviceTypeDialog.show();
	}
}
