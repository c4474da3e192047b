/*
 * Lets the user share a referral code. On creation it requests the code for the stored user id,
 * and the share button sends shareText as plain text once shareText has been filled. Replies go to
 * callback objects that take this activity. loadTerms and showNotAvailableDialog are
 * package-private, so those callback classes in this package can reach them. The options menu
 * opens the referral history screen.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.modules.main.databinding.ReferFriendBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class ReferFriendActivity extends PermissionActivity implements View.OnClickListener
{
	ReferFriendBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_refer_a_friend);
		binding.btnShare.setOnClickListener(this);
		setupToolbar();
		loadReferralCode();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(MenuIds.menu_refer, menu);
		return true;
	}


	/**
	 * The history item starts ReferHistoryActivity, and control still reaches the super call,
	 * whose result is returned for every item.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{

			case ViewIds.actionReferHistory:
				ReferHistoryActivity.start(this);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void setupToolbar()
	{
		setSupportActionBar(binding.layoutToolbar.toolbar);
		binding.layoutToolbar.tvTitle.setText(StringRes.refer_and_earn);
		androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.layoutToolbar.toolbar.setNavigationOnClickListener(new ReferFriendBackClickListener(this));
	}

	private void loadReferralCode()
	{
		// Asks for the code with user_type "1" and the stored user id; ReferFriendResponseCallback
		// receives the reply.
		ApiRequest request = new ApiRequest(this, "referral/getcode", 1);
		request.selectServer(ApiClient.devUrl4009);
		request.setResponseListener(new ReferFriendResponseCallback(this));

		HashMap<String, String> params = new HashMap<>();
		params.put("user_id", preferences.getStringOrEmpty("id"));
		params.put("user_type", "1");
		request.send(params);
	}

	/**
	 * Requests the terms for one referral program id; the reply goes to ReferFriendSilentCallback,
	 * not to the code callback.
	 */
	final void loadTerms(String refProgId)
	{
		ApiRequest request = new ApiRequest(this, "referral/terms", 1);
		request.selectServer(ApiClient.devUrl4009);
		request.setResponseListener(new ReferFriendSilentCallback(this));
		HashMap<String, String> params = new HashMap<>();
		params.put("ref_program_id", refProgId);
		request.send(params);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == ViewIds.btnShare)
		{
			shareReferral();
		}
	}

	/**
	 * Set when the referral code arrives; sharing does nothing while it is null or empty.
	 */
	String shareText;

	/**
	 * Builds an ACTION_SEND intent with shareText as EXTRA_TEXT and type text/plain, so the system
	 * picks the receiving app.
	 */
	private void shareReferral()
	{
		if (!TextUtils.isEmpty(shareText))
		{
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		}
	}

	public static void start(Context context)
	{
		context.startActivity(new Intent(context, ReferFriendActivity.class));
	}

	/**
	 * The dialog is not cancelable, so back presses and outside taps do not close it; the OK
	 * button's listener, which holds this activity, is the only way out.
	 */
	final void showNotAvailableDialog()
	{
		new AlertDialog.Builder(this).setMessage(StringRes.refer_not_available_msg).setCancelable(false).setPositiveButton(StringRes.str_Ok, new ReferNotAvailableOkListener(this)).create().show();
	}
}
