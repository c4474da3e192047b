package com.telteren.payment.ui.activities;

import android.util.Log;
import android.widget.Toast;


import com.telteren.core.utils.AppLog;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Token;

class AddCardStripeCallback implements TokenCallback {

  final AddCardActivity activity;

  AddCardStripeCallback(final AddCardActivity activity) {
    this.activity = activity;
  }

  /*
  This is the callback function which is called when token is return by the stripe server.
   */
  @Override
  public void onSuccess(Token token) {
    // Re-enabled before the add-card request starts, the same as on the error path.
    activity.binding.btnSave.setEnabled(true);
    AppLog.info("Token created");
    //Requesting add card api.
    activity.addCardToAccount(token.getId());
  }

  /**
   * Failure re-enables the button so the user can retry, and shows the error text in the log and a
   * long toast.
   */
  @Override
  public void onError(Exception error) {
    activity.hideProgressDialog();
    activity.binding.btnSave.setEnabled(true);
    Log.d("Stripe", error.getLocalizedMessage());
    Toast.makeText(activity, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
  }
}
