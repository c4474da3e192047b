/*
 * Shows the driver's earnings totals and an item list for the current local day, from midnight up
 * to the moment each request is built. An EarningUpdateEvent picks the service type; it arrives on
 * the event bus or is raised by setupViews from the enabled-service flags. onEarningUpdate then
 * sends one earnings request and one history request for that type and relabels the cash row. Each
 * request carries driver_id plus start and end in epoch seconds. Responses go to separate callback
 * classes that are given this fragment, and bus registration lasts from onAttach to onDestroy.
 */
package app.driver.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.R;
import app.base.ui.BaseFragment;
import app.databinding2.SummaryTodayBinding;
import app.driver.adapters.OrderHistoryAdapter;
import app.driver.adapters.TripHistoryAdapter;
import app.events.EarningUpdateEvent;
import app.booking.common.events.EventBusProvider;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayEarningFragment extends BaseFragment {

    SummaryTodayBinding binding;
    TripHistoryAdapter earningAdapter;
    /**
     * This adapter holds the delivery list for type 7. setupViews creates it but installs
     * earningAdapter, and DeliveryHistoryCallback swaps this one onto rvEarnings.
     */
    OrderHistoryAdapter tripHistoryAdapter;

    /**
     * Holds the service type from the latest event. updateCollectionLabel reads it, so
     * onEarningUpdate stores it before relabelling. It stays 0 until an event arrives.
     */
    int earningType = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The isRegistered check keeps a second attach from registering the same instance twice,
        // and onDestroy mirrors the check when unregistering.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_summary_today, container, false);
        setupViews();
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningUpdate(EarningUpdateEvent event) {
        AppLog.log("EarningUpdate Today Event Bus : " + event.getType());
        earningType = event.getType();

        // Types 1, 2 and 5 use the driver, rental and outstation paths on devUrl4002. Type 8 uses
        // the parcel paths on devUrl4015, and type 7 uses the partner loaders on devUrl4012. Any
        // other value, including 0, falls to default and loads the same pair as type 1.
        switch (earningType) {
            case 1: {
                loadEarning("driver/earning", ApiClient.devUrl4002);
                loadTripHistory("driver/trip_history", ApiClient.devUrl4002);
                break;
            }
            case 2: {
                loadEarning("rental/earning", ApiClient.devUrl4002);
                loadTripHistory("rental/trip_history", ApiClient.devUrl4002);
                break;
            }
            case 5: {
                loadEarning("outstation/earning", ApiClient.devUrl4002);
                loadTripHistory("outstation/trip_history", ApiClient.devUrl4002);
                break;
            }
            case 7: {
                loadPartnerEarning();
                loadDeliveryHistory();
                break;
            }
            case 8: {
                loadEarning("delivery_trip/earning", ApiClient.devUrl4015);
                loadTripHistory("driver/parcel_history", ApiClient.devUrl4015);
                break;
            }
            default: {
                loadEarning("driver/earning", ApiClient.devUrl4002);
                loadTripHistory("driver/trip_history", ApiClient.devUrl4002);
                break;

            }
        }


        // This runs after the switch for every type, so the cash label follows the type just
        // stored.
        updateCollectionLabel();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Sends the history request for path url on server baseUrl, covering today's window. The
     * response goes to a TodaySummaryTripHistoryCallback built with this fragment.
     */
    private void loadTripHistory(String url, String baseUrl) {
        ApiRequest request;
        request = new ApiRequest(context, url, 1);
        request.selectServer(baseUrl);
        request.setResponseListener(new TodaySummaryTripHistoryCallback(this
        ));

        // endTime is read before the fields are reset because set() changes this same Calendar.
        // Reading it afterwards would give midnight for both ends.
        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();

        // Zeroing the hour, minute, second and millisecond moves the calendar to local midnight.
        // For a clock at 09:30:15.250, the window starts 9 h 30 m 15.25 s earlier.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();


        HashMap<String, String> map = new HashMap<>();
        map.put("driver_id", preferences.getStringOrEmpty("id"));
        // Integer division turns milliseconds into whole seconds, so 1,500 ms becomes "1" and the
        // fraction is dropped.
        map.put("start_date", String.valueOf(startTime / 1000));
        map.put("end_date", String.valueOf(endTime / 1000));
        request.send(map);
    }

    /**
     * Sends the type 7 earnings request on devUrl4012 with the same midnight-to-now window. Its
     * response goes to TodaySummaryFoodEarningCallback.
     */
    private void loadPartnerEarning() {
        ApiRequest apiRequest = new ApiRequest(context,
                "partner/earning", 1);

        apiRequest.selectServer(ApiClient.devUrl4012);
        apiRequest.setResponseListener(new TodaySummaryFoodEarningCallback(this));

        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();


        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();

        HashMap<String, String> map = new HashMap<>();
        map.put("driver_id", preferences.getStringOrEmpty("id"));
        map.put("start_date", String.valueOf((startTime / 1000)));
        map.put("end_date", String.valueOf(endTime / 1000));
        apiRequest.send(map);
    }

    /**
     * Sends the type 7 item list request. Its response goes to DeliveryHistoryCallback, which
     * swaps rvEarnings to tripHistoryAdapter.
     */
    private void loadDeliveryHistory() {
        ApiRequest apiRequest = new ApiRequest(context, "partner/delivery_trip_history", 1);
        apiRequest.selectServer(ApiClient.devUrl4012);
        apiRequest.setResponseListener(new DeliveryHistoryCallback(this));

        // Local midnight to now in seconds, like the other loaders.
        Calendar calendar = Calendar.getInstance();
        // The current time is captured before the resets below mutate calendar. start_date is then
        // read straight from the reset calendar.
        long time = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        HashMap<String, String> map = new HashMap<>();
        map.put("driver_id", preferences.getStringOrEmpty("id"));
        map.put("start_date", String.valueOf(calendar.getTimeInMillis() / 1000));
        map.put("end_date", String.valueOf(time / 1000));
        apiRequest.send(map);
    }


    /**
     * Runs from onCreateView after binding is inflated, because the date label, the list and the
     * first onEarningUpdate call all use binding.
     */
    private void setupViews() {
        long todayTime = Calendar.getInstance().getTimeInMillis();
        String todayDateStr = TimeUtils.formatTimestamp(todayTime, "EEE, dd MMM, yyyy");
        binding.tvDate.setText(todayDateStr);


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.rvEarnings.getContext(), DividerItemDecoration.VERTICAL);
        binding.rvEarnings.addItemDecoration(dividerItemDecoration);

        // Both adapters are built here. earningAdapter is the one first attached to rvEarnings.
        earningAdapter = new TripHistoryListener(this, new ArrayList<>(), R.layout.row_item_earning_today, activity);
        tripHistoryAdapter = new FoodHistoryListener(this, R.layout.row_item_earning_today, activity);
        binding.rvEarnings.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvEarnings.setAdapter(earningAdapter);


        // Picks the first enabled service in a fixed order: taxi, rental, outstation, parcel, then
        // food, so parcel (8) wins over food (7) when both are on. A missing flag counts as "N".
        // With none enabled, no request is sent and the cash label keeps its layout text.
        if ("Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N"))) {
            onEarningUpdate(new EarningUpdateEvent(1));
        } else if ("Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N"))) {
            onEarningUpdate(new EarningUpdateEvent(2));
        } else if ("Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N"))) {
            onEarningUpdate(new EarningUpdateEvent(5));
        } else if ("Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N"))) {
            onEarningUpdate(new EarningUpdateEvent(8));
        } else if ("Y".equalsIgnoreCase(preferences.getConfigString("food_delivery_enabled", "N"))) {
            onEarningUpdate(new EarningUpdateEvent(7));
        }


    }


    /**
     * Same today window as loadTripHistory. The result goes to TodaySummaryEarningCallback.
     */
    private void loadEarning(String urlPath, String baseUrl) {
        ApiRequest apiRequest = new ApiRequest(context, urlPath, 1);
        apiRequest.selectServer(baseUrl);
        apiRequest.setResponseListener(new TodaySummaryEarningCallback(this
        ));

        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();


        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();


        HashMap<String, String> map = new HashMap<>();
        map.put("driver_id", preferences.getStringOrEmpty("id"));
        map.put("start_date", String.valueOf((startTime / 1000)));
        map.put("end_date", String.valueOf(endTime / 1000));
        apiRequest.send(map);
    }


    void showEarning(EarningModel earnings) {
        // A null model leaves every label as it was.
        if (earnings == null) return;

        binding.tvTotalEarning.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earnings.getTotalRideFare(), preferences.getCompanyCurrencySymbol()));
        binding.tvOnlineTime.setText(TimeUtils.formatSecondsHm(earnings.getTotalOnlineTime()));
        binding.tvCompletedCount.setText(String.valueOf(earnings.getCompletedRides()));
        binding.tvCashAmount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earnings.getTotalCashRideFare(), preferences.getCompanyCurrencySymbol()));
    }

    void showFoodEarning(FoodEarningModel foodEarningModel) {
        if (foodEarningModel == null) return;

        binding.tvTotalEarning.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), foodEarningModel.getTotalEarnings(), this.preferences.getCompanyCurrencySymbol()));
        // Online time arrives as a string here. If it is null or non-numeric, parseLong throws,
        // the exception is only printed, and the label shows the format of 0.
        long onlineTime = 0;
        try {
            onlineTime = Long.parseLong(foodEarningModel.getTotalOnlineTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvOnlineTime.setText(TimeUtils.formatSecondsHm(onlineTime));
        binding.tvCompletedCount.setText(String.valueOf(foodEarningModel.getCompletedDeliveries()));
        binding.tvCashAmount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), foodEarningModel.getTotalCashCollected(), this.preferences.getCompanyCurrencySymbol()));
    }


    private void updateCollectionLabel() {
        // Type 7 shows the cash_collected text. Every other type, including 0, shows cash_trip.
        switch (earningType) {
            case 7: {
                binding.tvCashLabel.setText(R.string.cash_collected);
                break;
            }
            default: {
                binding.tvCashLabel.setText(R.string.cash_trip);
                break;
            }
        }
    }
}
