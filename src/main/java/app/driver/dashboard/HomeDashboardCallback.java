/*
 * Receives the dashboard API reply for DashboardFragment and keeps the fragment's request flag and
 * progress bar in step with it. On success the reply is parsed and cached per service type with
 * the current time, so the fragment can reuse it later the same day. The parsed section is then
 * bound to the views.
 */
package app.driver.dashboard;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.HomeDashboardSectionModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class HomeDashboardCallback implements ApiCallback {

    final DashboardFragment fragment;

    HomeDashboardCallback(DashboardFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onStart() {
        fragment.dataRequested = true;
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int errorCode, String error) {
        fragment.dataRequested = false;
        // The flag is cleared even when the fragment is detached, so a later onCreateView may
        // request again; views are touched only while attached.
        if (fragment.isAdded()) {
            fragment.binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(int responseCode, JSONObject response) {
        fragment.dataRequested = false;
        if (fragment.isAdded()) {
            fragment.dashboardSection = new Gson().fromJson(response.toString(), HomeDashboardSectionModel.class);
            // Written under the same "ds_data_" and "ds_timestamp_" keys that loadCachedDashboard
            // reads.
            fragment.preferences.setString("ds_data_" + fragment.serviceType, new Gson().toJson(fragment.dashboardSection));
            fragment.preferences.setLong("ds_timestamp_" + fragment.serviceType, System.currentTimeMillis());

            if (fragment.dashboardSection != null) {
                fragment.bindSection(fragment.dashboardSection);
            }
        }
    }
}
