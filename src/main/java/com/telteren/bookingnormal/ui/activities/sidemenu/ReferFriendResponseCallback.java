/*
 * Handles the referral-code request for ReferFriendActivity and hides progress whatever the
 * outcome. On success it either shows a not-available dialog or displays the code, builds the
 * share text and requests the program's terms.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.text.TextUtils;

import app.databinding.StringRes;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class ReferFriendResponseCallback implements ApiCallback {
    final ReferFriendActivity activity;

    ReferFriendResponseCallback(ReferFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String error) {
        activity.hideProgressDialog();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        activity.hideProgressDialog();
        String code = response.optString("referral_code");
        String programId = response.optString("referral_program_id");
        // optString returns "" for missing keys, so both a code and a program id must be present
        // before anything is shown.
        if (TextUtils.isEmpty(programId) || TextUtils.isEmpty(code)) {
            activity.showNotAvailableDialog();
            return;
        }
        activity.binding.tvReferralCode.setText(code);
        activity.shareText = activity.getString(StringRes.refer_share_message, code);
        activity.loadTerms(programId);
    }
}
