/*
 * Shows the user's reward points, a two-column redemption history and a dialog for redeeming
 * points. The point totals come in as intent extras, while the history and the redemption
 * configuration are fetched from the server; each reply goes to a callback object that takes this
 * activity. Tapping redeem opens the dialog once redeemConfig is set and otherwise requests the
 * configuration. Callers start it for a result with their own request code.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.app.Dialog;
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
import app.modules.main.databinding.DialogRedeemPointsBinding;
import app.modules.main.databinding.RewardPointsBinding;
import app.modules.main.ui.adapters.RewardPointsAdapter;

import com.telteren.bookingnormal.ui.models.RewardRedeemConfigurationModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

public class RewardPointsActivity extends PermissionActivity implements View.OnClickListener
{
	RewardPointsAdapter adapter;
	RewardPointsBinding binding;
	GridLayoutManager gridLayoutManager;
	DialogRedeemPointsBinding dialogBinding;

	@Override
	public void onClick(View v)
	{

		// Without a configuration, a tap only sends the configuration request; this branch opens
		// the dialog on a later tap, once redeemConfig has been set.
		if (v.getId() == ViewIds.tvRedeem)
		{
			if (redeemConfig != null)
			{
				showRedeemDialog();
			} else
			{
				loadRewardConfiguration();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// setupViews runs before loadRedeemHistory, so the adapter exists before the history reply
		// arrives.
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_reward_points);
		setupViews();
		loadRedeemHistory();
		setupToolbar();
	}

	/**
	 * points is sent as text with user_type set to AppUtils.paymentTypeCard; the user id goes both
	 * in the params and to sendToPath.
	 */
	final void redeemPoints(String points)
	{
		ApiRequest request = new ApiRequest(this, "reward/redeem_points", 3);
		request.selectServer(ApiClient.devUrl4009);
		request.setResponseListener(new RedeemPointsCallback(this));

		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", preferences.getStringOrEmpty("id"));
		params.put("user_type", AppUtils.paymentTypeCard);
		params.put("points_to_redeem", points);
		request.sendToPath(params, preferences.getStringOrEmpty("id"));
	}

	/**
	 * Shows the no-data text in place of the list when the adapter has no items, and the list
	 * otherwise; call it after the adapter's contents change.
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

	private void setupViews()
	{
		// Missing extras default to 0, which disables the redeem button. For example, 120
		// remaining points enables it and 0 leaves it disabled.
		if (getIntent() != null)
		{
			remainingPoints = getIntent().getIntExtra("remaining_points", 0);
			int redeemedPoints = getIntent().getIntExtra("redeemed_points", 0);
			binding.tvRedeemedPoints.setText(String.valueOf(redeemedPoints));
			binding.tvRemainingPoints.setText(String.valueOf(remainingPoints));
			binding.tvRedeem.setEnabled(remainingPoints > 0);
		}
		adapter = new RewardPointsAdapter(this);
		// Initialize base ui components
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		gridLayoutManager = new GridLayoutManager(this, 2);
		binding.recyclerView.setLayoutManager(gridLayoutManager);
		binding.recyclerView.setAdapter(adapter);
		binding.tvRedeem.setOnClickListener(this);

		binding.recyclerView.addOnScrollListener(new RewardsPaginationScrollListener(this));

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
		binding.toolbar.setNavigationOnClickListener(new RewardPointsBackListener(this));
	}

	Dialog redeemDialog;
	int remainingPoints = 0;

	final void showRedeemDialog()
	{
		// The dialog is created once and kept, so its button listeners are attached only at
		// creation.
		if (redeemDialog == null)
		{
			redeemDialog = new Dialog(this);
			dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.dialog_redeem_points, null, false);
			redeemDialog.setContentView(dialogBinding.getRoot());
			dialogBinding.btnRedeem.setOnClickListener(new RedeemClickListener(this));
			dialogBinding.btnCancel.setOnClickListener(new RewardPointsDismissListener(this));
		}
		// The field is cleared on every show, because the reused binding would otherwise still
		// hold the last entry.
		dialogBinding.etPoints.setText("");
		redeemDialog.show();
	}


	private final int pageSize = 20;
	private final int visibleThreshold = 5;
	boolean isLoading = false, isLastPage = false;
	/**
	 * Sent as start with the redeem history request; it begins at 0.
	 */
	int selectedPosition = 0;
	RewardRedeemConfigurationModel redeemConfig;

	public void loadRewardConfiguration()
	{
		ApiRequest request = new ApiRequest(this, "reward/configuration", 1);
		request.selectServer(ApiClient.devUrl4009);
		request.setResponseListener(new RewardConfigCallback(this));

		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", preferences.getStringOrEmpty("id"));
		request.send(params);
	}

	/**
	 * Requests redemption history from selectedPosition, passing the user id to sendToPath as well
	 * as in the params.
	 */
	public void loadRedeemHistory()
	{
		ApiRequest request = new ApiRequest(this, "reward/redeem_history", 1);
		request.selectServer(ApiClient.devUrl4009);
		request.setResponseListener(new RewardHistoryCallback(this));

		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", preferences.getStringOrEmpty("id"));
		params.put("start", String.valueOf(selectedPosition));
		request.sendToPath(params, preferences.getStringOrEmpty("id"));
	}

	/**
	 * code is the request code the caller checks in onActivityResult; RewardsActivity passes 555.
	 */
	public static void start(Activity activity, int remainingPoints, int redeemedPoints, int code)
	{
		Intent intent = new Intent(activity, RewardPointsActivity.class);
		intent.putExtra("remaining_points", remainingPoints);
		intent.putExtra("redeemed_points", redeemedPoints);
		activity.startActivityForResult(intent, code);
	}
}
