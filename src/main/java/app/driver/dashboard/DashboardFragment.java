/*
 * Shows a driver's daily earnings and profile ratios for one service type. It first draws a
 * same-day cache kept in preferences, then fills in data from the dashboard API. onCreateView
 * inflates the binding once and draws the cached section, then either sends the request or rebinds
 * the section it already holds. HomeDashboardCallback keeps dataRequested set while a request is
 * pending and stores the parsed reply in dashboardSection. It also writes the reply back to the
 * cache under keys suffixed with serviceType and calls bindSection, which writes views only while
 * the fragment is attached.
 */
package app.driver.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.ui.BaseFragment;
import app.databinding.LayoutIds;
import app.databinding2.EarningsSummaryBaseBinding;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.HomeDashboardSectionModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ApiServers;
import com.telteren.core.utils.NumberFormatUtils;

import java.util.Calendar;
import java.util.HashMap;

public class DashboardFragment extends BaseFragment {

    /**
     * Kept across view recreation, so a later onCreateView returns the same root and skips the
     * cache reload.
     */
    EarningsSummaryBaseBinding binding;

    /**
     * Read from the "serviceType" argument in loadCachedDashboard, defaulting to 1, and used both
     * as a request parameter and as the suffix of the cache keys.
     */
    int serviceType = 1;
    HomeDashboardSectionModel dashboardSection;
    /**
     * True between the callback's onStart and its onError or onSuccess, so a view recreated
     * mid-request does not send a second request.
     */
    boolean dataRequested = false;
    /**
     * Set by bindSection, so once any section, cached or fresh, has been drawn, onCreateView does
     * not bind again.
     */
    private boolean sectionShown = false;

    public DashboardFragment() {
        // Required empty public constructor
    }

    public int getServiceType() {
        return serviceType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // loadCachedDashboard runs before the request branch because it sets serviceType from the
        // arguments, and loadDashboard then sends that value.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_dashboard_section, container, false);
            loadCachedDashboard();
        }

        // A request goes out only when nothing has loaded yet, none is pending and the fragment
        // was built with arguments, as newInstance does.
        if (dashboardSection == null && !dataRequested && getArguments() != null) {
            loadDashboard();
        } else {
            if (!sectionShown) {
                bindSection(dashboardSection);
            }
        }

        return binding.getRoot();
    }

    private void loadDashboard() {
        ApiRequest apiRequest = new ApiRequest(activity, "driver/dashboard", 1);
        apiRequest.selectServer(ApiServers.devUrl4002);
        apiRequest.setResponseListener(new HomeDashboardCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // The driver id is read from preferences under "id"; the callback gets this fragment so it
        // can write results back.
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("service_type", String.valueOf(serviceType));
        apiRequest.send(params);
    }

    private void loadCachedDashboard() {
        // Placeholder of the company currency symbol followed by 0, for example "$0", until a
        // section is bound.
        binding.tvTodayEarning.setText(preferences.getCompanyCurrencySymbol().concat("0"));

        if (getArguments() != null) {
            serviceType = getArguments().getInt("serviceType", 1);
        }
        String cachedData = preferences.getStringOrEmpty("ds_data_" + serviceType);
        long cachedDataTimestamp = preferences.getLong("ds_timestamp_" + serviceType, 0);

        // The cached section is only shown when it was saved today
        if (!TextUtils.isEmpty(cachedData) && cachedDataTimestamp > 0) {

            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal2.setTimeInMillis(cachedDataTimestamp);

            // Both fields must match. A section saved at 23:50 and read at 00:10 differs in
            // DAY_OF_YEAR and is skipped, and the YEAR check stops the same day-of-year in another
            // year from matching.
            if ((cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))) {

                HomeDashboardSectionModel dashboardSectionModel
                        = new Gson().fromJson(cachedData, HomeDashboardSectionModel.class);
                if (dashboardSectionModel != null) {
                    bindSection(dashboardSectionModel);
                }
            }
        }
    }

    /**
     * Stores serviceType in the arguments under the key that loadCachedDashboard reads back.
     */
    public static DashboardFragment newInstance(int serviceType) {
        DashboardFragment dashboardFragment = new DashboardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("serviceType", serviceType);
        dashboardFragment.setArguments(bundle);
        return dashboardFragment;
    }

    /**
     * Hides the progress bar, then writes each part only when the model has it, so a reply without
     * a today or profile section leaves those views as they were.
     */
    void bindSection(HomeDashboardSectionModel sectionModel) {
        if (isAdded()) {
            sectionShown = true;
            binding.progressBar.setVisibility(View.GONE);
            if (sectionModel.getTodaySection() != null) {
                binding.tvTodayEarning.setText(
                        NumberFormatUtils.formatNumber(
                                preferences.isRoundedFare(),
                                sectionModel.getTodaySection().getTotalRevenue(),
                                preferences.getCompanyCurrencySymbol()));

                binding.tvTodayTrips.setText(sectionModel.getTodaySection().getTotalTrip());
            }

            if (sectionModel.getProfileSection() != null) {
                // "%s%%" appends a literal percent sign, so a ratio of "85" shows as "85%".
                binding.tvAcceptanceRatio.setText(String.format("%s%%",
                        sectionModel.getProfileSection().getAcceptanceRatio()));
                binding.tvAverageRating.setText(sectionModel.getProfileSection().getAverageRating());
                binding.tvCancellationRatio.setText(String.format("%s%%",
                        sectionModel.getProfileSection().getCancellationRatio()));
            }
        }
    }
}
