/*
 * Reports the add-card API call's progress and outcome to AddCardActivity. onStart shows the
 * progress dialog. onError shows the server's description in a snackbar anchored on the save
 * button, then hides the dialog. onSuccess hides the dialog and closes the screen with RESULT_OK.
 */
package com.telteren.payment.ui.activities;

import android.app.Activity;

import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class AddCardApiCallback implements ApiCallback {

  /**
   * Activity whose progress dialog, snackbar helper and binding every callback drives.
   */
  final AddCardActivity activity;

  AddCardApiCallback(final AddCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.showProgressDialog();
  }

  @Override
  public void onError(int code, String description) {
    activity.snackbarHelper.show(activity.binding.btnSave, description);
    activity.hideProgressDialog();
  }

  @Override
  public void onSuccess(int element, JSONObject data) {
    activity.hideProgressDialog();
    // Sets the result before finish so the launching activity receives RESULT_OK when this screen
    // closes.
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
