/*
 * Handles the ongoing incentives response for IncentivesOnGoingFragment, with a progress dialog
 * shown while the request runs. A null or empty list only reveals the no-data label and leaves the
 * adapter's current rows in place; otherwise showIncentives replaces the rows. Errors appear as a
 * snackbar over the fragment's root view.
 */
package app.driver.dashboard;

import android.view.View;

import app.databinding.StringRes;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.IncentivesOnGoingModelAPI;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class IncentivesOnGoingCallback implements ApiCallback {

    final IncentivesOnGoingFragment fragment;
    IncentivesOnGoingCallback(IncentivesOnGoingFragment fragment) { this.fragment = fragment; }

@Override
public void onStart() {
    fragment.showProgressDialogWithMessage(fragment.getString(StringRes.please_wait));
}

@Override
public void onError(int requestCode, String response) {
    fragment.hideProgressDialog();
    fragment.snackbarHelper.show(fragment.binding.getRoot(), response);
}

@Override
public void onSuccess(int requestCode, JSONObject response) {
    fragment.hideProgressDialog();

    IncentivesOnGoingModelAPI apiModel = new GsonBuilder().create()
            .fromJson(response.toString(), IncentivesOnGoingModelAPI.class);

    // The null check comes first so size() is not called on a missing list.
    if (apiModel.getIncentiveList() == null || (apiModel.getIncentiveList().size() == 0)) {
        fragment.binding.tvNoData.setVisibility(View.VISIBLE);
        return;
    }

    fragment.showIncentives(apiModel);
}
}
