/*
 * Handles the AddMoneyActivity API call made with the card layout. Every outcome hides the
 * progress dialog, and errors show nothing else. On success it calls the activity's own click
 * handler with llCard, then shows the add-card layout and hides the card layout.
 */
package com.telteren.payment.ui.activities;

import android.view.View;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class AddMoneyCardCallback implements ApiCallback {

  final AddMoneyActivity activity;

  AddMoneyCardCallback(final AddMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.showProgressDialog();
  }

  @Override
  public void onError(int code, String description) {
    activity.hideProgressDialog();
  }

  @Override
  public void onSuccess(int element, final JSONObject data) {
    activity.hideProgressDialog();
    // Runs before the two visibility changes below, so those changes win over any visibility
    // onClick sets on these layouts.
    activity.onClick(activity.binding.llCard);
    activity.binding.llAddCard.setVisibility(View.VISIBLE);
    activity.binding.llCard.setVisibility(View.GONE);
  }
}
