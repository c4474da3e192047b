package app.driver.dashboard;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class ShuttleUpcomingCallback implements ApiCallback {

    final ShuttleUpcomingFragment fragment;
    ShuttleUpcomingCallback(ShuttleUpcomingFragment fragment) { this.fragment = fragment; }

@Override
public void onStart() {
    fragment.showProgressDialog();
}

/**
 * The dialog is dismissed and the next scroll may load more. The request has its error toast
 * turned off, and this callback shows no message.
 */
@Override
public void onError(int requestCode, String response) {
    fragment.hideProgressDialog();
    fragment.loading = false;
}

@Override
public void onSuccess(int requestCode, JSONObject response) {
    fragment.hideProgressDialog();

    ShuttleUpcomingAPIModel apiModel = new Gson().fromJson(response.toString(), ShuttleUpcomingAPIModel.class);
    // Trips are appended to earlier pages. tvNoData is only ever shown here, never hidden.
    fragment.adapter.addItems(apiModel.getTrips());
    fragment.hasMore = response.optString("has_more", "N");
    fragment.loading = false;
    if (fragment.adapter.getItemCount() == 0)
        fragment.binding.tvNoData.setVisibility(View.VISIBLE);
}
}
