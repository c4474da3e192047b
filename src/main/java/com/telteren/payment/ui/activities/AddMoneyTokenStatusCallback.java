/*
 * Decides which card layout AddMoneyActivity shows from a token-status response. It drives the
 * inline pbCard spinner rather than the progress dialog. When "token_added" is "Y", in any case,
 * it stores the response "id" in the activity's userId and shows llCard. Otherwise it shows
 * llAddCard.
 */
package com.telteren.payment.ui.activities;

import android.view.View;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class AddMoneyTokenStatusCallback implements ApiCallback {

  final AddMoneyActivity activity;

  AddMoneyTokenStatusCallback(final AddMoneyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.binding.pbCard.setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(int code, String description) {
    // On error only the spinner is hidden, so both card layouts keep their current visibility and
    // userId is unchanged.
    activity.binding.pbCard.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(int element, JSONObject data) {
    activity.binding.pbCard.setVisibility(View.GONE);
    String tokenAdded = data.optString("token_added");
    if ("Y".equalsIgnoreCase(tokenAdded)) {
      // userId is written only on this branch; a missing "id" key stores an empty string.
      activity.userId = data.optString("id");
      activity.binding.llCard.setVisibility(View.VISIBLE);
      activity.binding.llAddCard.setVisibility(View.GONE);
    } else {
      activity.binding.llAddCard.setVisibility(View.VISIBLE);
      activity.binding.llCard.setVisibility(View.GONE);
    }
  }
}
