/*
 * Receives the type 7 delivery history response for TodayEarningFragment. The JSON is parsed with
 * Gson into an OrderHistoryListModel, whose list replaces the contents of the fragment's
 * tripHistoryAdapter, and that adapter is then put on rvEarnings. Errors show the message in a
 * snackbar anchored on tvOnlineTime.
 */
package app.driver.dashboard;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.OrderHistoryListModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class DeliveryHistoryCallback implements ApiCallback {
    final TodayEarningFragment fragment;

    DeliveryHistoryCallback(TodayEarningFragment todayEarningFragment) {
        this.fragment = todayEarningFragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        OrderHistoryListModel 
                historyListModel = new Gson().fromJson(response.toString(), OrderHistoryListModel.class);
        if (historyListModel != null) {
            fragment.tripHistoryAdapter.clearItems();
            fragment.tripHistoryAdapter.addItems(historyListModel.getOrderHistoryListList());
        }
        // This runs even when parsing gave null, so the list still switches to tripHistoryAdapter.
        fragment.binding.rvEarnings.setAdapter(this.fragment.tripHistoryAdapter);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        fragment.snackbarHelper.show(this.fragment.binding.tvOnlineTime, errorMessage);
    }
}
