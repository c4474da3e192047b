/*
 * Lists subscription plans and subscribes the user to the plan picked. Callers start it for a
 * result with request code 103, passing whether it is a renewal and, optionally, a list of service
 * types. onCreate reads those extras in setupViews, then builds the toolbar and requests plans for
 * the given service types, or for the types built from configuration flags. The adapter tracks the
 * chosen plan, and the register button checks that choice before the subscribe request is sent.
 * The menu offers a shortcut to the wallet.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.modules.main.databinding.RenewSubscriptionBinding;
import app.driver.adapters.RegistrationSubscriptionAdapter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class RenewSubscriptionListActivity extends PermissionActivity implements View.OnClickListener
{
	int page = 0;
	int pageSize = 10;
	int visibleThreshold = 5;
	int totalPages;
	int currentPage;
	boolean hasMore;

	String isActive = "Y";
	RenewSubscriptionBinding binding;
	RegistrationSubscriptionAdapter adapter;
	LinearLayoutManager layoutManager;


	/**
	 * Starts as true, but setupViews replaces it with the isSubscribeNow extra, which defaults to
	 * false when absent.
	 */
	boolean isRenewal = true;

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case ViewIds.btnRegister:
				validateAndSubscribe();
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_renew_subscription);
		// setupViews must run first: the toolbar title depends on isRenewal, and loadPlans
		// reads selectedServiceTypes, both taken from the intent there.
		setupViews();
		setupToolbar();
		loadPlans();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(MenuIds.menu_wallet, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// Opens the wallet and returns true, so the event is consumed and does not reach
			// super.
			case ViewIds.action_add_money:
				WalletActivity.start(this);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A selected id of "-1" means no plan is chosen: a snackbar anchored to the button asks for a
	 * choice and no request is sent.
	 */
	private void validateAndSubscribe()
	{
		if (adapter.getSelectedId().equalsIgnoreCase("-1"))
		{
			snackbarHelper.show(binding.btnRegister, getString(StringRes.subscription_validation));
		} else
		{
			subscribePlan();
		}
	}

	final void loadPlans()
	{

		ApiRequest request = new ApiRequest(this, "driver/subscription_plan", 1);
		request.selectServer(ApiClient.devUrl4002);
		request.setResponseListener(new SubscriptionPlansResponseListener(this));
		HashMap<String, String> params = new HashMap<>();
		// Service types from the intent are used as given; otherwise they are built from flags.
		// For example, taxi and outstation on gives "1,5", and all four on gives "1,2,5,8". With
		// none on, an empty value is sent.
		String serviceType = "";
		if(!TextUtils.isEmpty(selectedServiceTypes)){
			serviceType = selectedServiceTypes;
		}else {
			if ("Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N")))
				serviceType = String.valueOf(1);
			if ("Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N")))
				serviceType += ",2";
			if ("Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N")))
				serviceType += ",5";
			if ("Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N")))
				serviceType += ",8";
		}
		params.put("service_type", serviceType);
		// vehicle_type_id is sent only when the stored value is non-empty and is not the literal
		// text "null".
		if (!TextUtils.isEmpty(preferences.getStringOrEmpty("vehicle_type_id")) && !"null".equals(preferences.getStringOrEmpty("vehicle_type_id")))
		{
			params.put("vehicle_type_id", preferences.getStringOrEmpty("vehicle_type_id"));
		}

		request.send(params);
	}

	private void setupViews()
	{
		// isSubscribeNow feeds isRenewal: true gives the renew label and false the subscribe-now
		// label, on both the button and the toolbar.
		isRenewal = getIntent().getBooleanExtra("isSubscribeNow", false);
		selectedServiceTypes = getIntent().getStringExtra("selectedServiceTypes");
		binding.btnRegister.setText(isRenewal ? StringRes.renew_subscription : StringRes.subscribe_now);
		binding.btnRegister.setOnClickListener(this);
		layoutManager = new LinearLayoutManager(this);
		binding.recyclerView.setLayoutManager(layoutManager);
		// The adapter starts with an empty list and is also given this activity as its click
		// listener.
		adapter = new SubscriptionPlanAdapter(this, new ArrayList<>(), LayoutIds.row_item_subscription, this, preferences);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addOnScrollListener(new SubscriptionScrollListener(this));
	}

	/**
	 * Posts to the same path as loadPlans but through the other constructor, sending the user id
	 * and the selected plan id; RenewSubscriptionCallback handles the reply.
	 */
	final void subscribePlan()
	{
		ApiRequest request = new ApiRequest(this, "driver/subscription_plan");
		request.selectServer(ApiClient.devUrl4002);
		request.setResponseListener(new RenewSubscriptionCallback(this));

		HashMap<String, String> params = new HashMap<>();

		params.put("user_id", preferences.getStringOrEmpty("id"));
		params.put("subscription_plan_id", String.valueOf(adapter.getSelectedId()));

		request.send(params);
	}

	private void setupToolbar()
	{
		setSupportActionBar(binding.layoutToolbar.toolbar);
		binding.layoutToolbar.tvTitle.setText(isRenewal ? StringRes.renew_subscription : StringRes.subscribe_now);
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.layoutToolbar.toolbar.setNavigationOnClickListener(new RenewSubscriptionBackListener(this));

	}

	/**
	 * No selectedServiceTypes extra is set here, so getStringExtra yields null and loadPlans falls
	 * back to the configuration flags.
	 */
	public static void start(Activity activity, boolean isRenewal)
	{
		Intent intent = new Intent(activity, RenewSubscriptionListActivity.class);
		intent.putExtra("isSubscribeNow", isRenewal);
		activity.startActivityForResult(intent, 103);
	}

	private String selectedServiceTypes;
	/**
	 * Same as the two-argument start, plus a service type list that loadPlans sends as
	 * service_type unchanged.
	 */
	public static void start(Activity activity, boolean isRenewal, String selectedServiceTypes){
		Intent intent = new Intent(activity, RenewSubscriptionListActivity.class);
		intent.putExtra("isSubscribeNow", isRenewal);
		intent.putExtra("selectedServiceTypes", selectedServiceTypes);
		activity.startActivityForResult(intent, 103);
	}
}
