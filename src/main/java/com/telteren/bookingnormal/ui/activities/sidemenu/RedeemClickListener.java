/*
 * Validates the points typed into the redeem dialog; only if they pass does it close the dialog
 * and ask the activity to redeem them. The checks run in order and stop at the first failure with
 * a toast. The input fails if it is empty, not a positive whole number, below the configured
 * minimum, above the maximum, or above the remaining points.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;
import android.view.View;

import app.databinding.StringRes;

import com.telteren.core.utils.AppUtils;

class RedeemClickListener implements View.OnClickListener {
    private final RewardPointsActivity activity;

    RedeemClickListener(RewardPointsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.dialogBinding.etPoints.getText().toString().trim())) {
            activity.snackbarHelper.showToast(activity.getString(StringRes.validation_points));
            return;
        }

        // The digits check runs first, so no letters or minus sign reach the parse. "0", and a
        // number too large for an int (parsed as 0), are caught by the <= 0 test.
        if (!TextUtils.isDigitsOnly(activity.dialogBinding.etPoints.getText().toString().trim()) ||
                AppUtils.parseIntOrDefault(activity.dialogBinding.etPoints.getText().toString().trim(), 0) <= 0) {
            activity.snackbarHelper.showToast(activity.getString(StringRes.validation_invalid_points));
            return;
        }

        // Past the check above, the text is all digits and at least 1, so parseInt gets a number
        // that fits an int.
        if (Integer.parseInt(activity.dialogBinding.etPoints.getText().toString().trim()) < activity.redeemConfig.getMinPointToRedeem()) {
            activity.snackbarHelper.showToast(activity.getString(StringRes
                    .validation_min_redeem_points, activity.redeemConfig.getMinPointToRedeem()));
            return;
        }

        if (Integer.parseInt(activity.dialogBinding.etPoints.getText().toString().trim()) > activity.redeemConfig.getMaxPointToRedeem()) {
            activity.snackbarHelper.showToast(activity.getString(StringRes
                    .validation_max_redeem_points, activity.redeemConfig.getMaxPointToRedeem()));
            return;
        }

        // Example: with minimum 100, maximum 1000 and 500 remaining, entering 600 clears both
        // limits but fails here.
        if(Integer.parseInt(activity.dialogBinding.etPoints.getText().toString().trim()) > activity.remainingPoints) {
            activity.snackbarHelper.showToast(activity.getString(StringRes.validation_invalid_redeem_points));
            return;
        }

        activity.redeemDialog.dismiss();
        // The trimmed text, not the parsed number, is passed on to the activity.
        activity.redeemPoints(activity.dialogBinding.etPoints.getText().toString().trim());
    }
}
