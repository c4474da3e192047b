/*
 * Receives each page of ended incentives for IncentivesEndedFragment and drives its paging state.
 * Success appends the parsed list, stores the server's "has_more" flag and clears loading; failure
 * shows the message over the root view and also clears loading, so the next scroll can try again.
 */
package app.driver.dashboard;

import app.databinding.StringRes;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class IncentivesEndedCallback implements ApiCallback {

    final IncentivesEndedFragment fragment;
    IncentivesEndedCallback(IncentivesEndedFragment fragment) { this.fragment = fragment; }

@Override
public void onStart() {
    fragment.showProgressDialogWithMessage(fragment.getString(StringRes.please_wait));
}

@Override
public void onError(int requestCode, String response) {
    fragment.hideProgressDialog();
    fragment.snackbarHelper.show(fragment.binding.getRoot(), response);
    fragment.loading = false;
}

@Override
public void onSuccess(int requestCode, JSONObject response) {
    fragment.hideProgressDialog();

    IncentivesEndedAPIModel apiModel = new GsonBuilder().create()
            .fromJson(response.toString(), IncentivesEndedAPIModel.class);
    fragment.showIncentives(apiModel);
    // A missing "has_more" key counts as "N", which stops further paging.
    fragment.hasMore = response.optString("has_more", "N");
    fragment.loading = false;
}
}
