/*
 * Shows a driver's earnings and trip history for one week at a time, out of eight weeks built when
 * the view is created. setupView builds the week list, picks the first enabled service from the
 * config and loads its data. The week arrows and EarningUpdateEvent posts change weekIndex or
 * earningType and call loadEarningData again, which sends two requests for the selected week.
 * Their callbacks write back through showEarnings, showFoodEarnings and weekAdapter, and the event
 * bus registration spans onAttach to onDestroy.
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

import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.base.ui.BaseFragment;
import app.databinding2.SummaryWeeklyBinding;
import app.driver.adapters.TripHistoryWeeklyAdapter;
import app.events.EarningUpdateEvent;
import app.booking.common.events.EventBusProvider;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.bookingnormal.ui.models.WeekModel;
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

public class WeeklySummaryFragment extends BaseFragment implements View.OnClickListener {

    /**=================================================
     * CLASS VARIABLES
     *=================================================*/
    SummaryWeeklyBinding binding;

    /**
     * Package-private so the history callbacks can clear and refill it.
     */
    TripHistoryWeeklyAdapter weekAdapter;

    /**
     * Eight entries: index 0 is the current week and each higher index is one week older.
     */
    private ArrayList<WeekModel> weeks;

    /**
     * Cursor shared by every buildWeek call; each call starts from the date the previous call
     * left.
     */
    private Calendar calendar;

    /**
     * Service type that selects the endpoints in loadEarningData: 2, 5, 7 and 8 have their own
     * branches, and 1 or any other value takes the default.
     */
    int earningType = 1;

    /**
     * Position in weeks of the week shown; 0 is the current week.
     */
    private int weekIndex = 0;

    public WeeklySummaryFragment() {
        // Required empty public constructor
    }

    /**=================================================
     * MY METHODS
     *=================================================*/

    private void setupView() {

        // Must exist before buildWeeks, which moves this calendar.
        calendar = Calendar.getInstance();

        DividerItemDecoration itemDecor = new DividerItemDecoration(binding.rvWeeklyTrips.getContext(), DividerItemDecoration.VERTICAL);
        binding.rvWeeklyTrips.addItemDecoration(itemDecor);

        // Assigned before the first load, since the history callbacks write to it.
        weekAdapter = new TripHistoryItemHandler(this, activity, preferences);
        binding.rvWeeklyTrips.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvWeeklyTrips.setAdapter(weekAdapter);

        binding.ivWeekNext.setOnClickListener(this);
        binding.ivWeekPrev.setOnClickListener(this);

        // Weeks must exist before the title is set and before any loader reads
        // weeks.get(weekIndex).
        buildWeeks();
        binding.tvWeekTitle.setText(weeks.get(weekIndex).getWeekTitle());

        // The first enabled service in the order taxi, rental, outstation, parcel, food sets
        // earningType and loads data, calling the handler directly rather than through the bus; if
        // none is "Y", nothing loads until an event or an arrow click.
        if ("Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N")))
            onEarningUpdate(new EarningUpdateEvent(1));
        else if ("Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N")))
            onEarningUpdate(new EarningUpdateEvent(2));
        else if ("Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N")))
            onEarningUpdate(new EarningUpdateEvent(5));
        else if ("Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N")))
            onEarningUpdate(new EarningUpdateEvent(8));
        else if ("Y".equalsIgnoreCase(preferences.getConfigString("food_delivery_enabled", "N")))
            onEarningUpdate(new EarningUpdateEvent(7));
    }

    /**
     * The first call moves a week ahead so the current week ends at next Monday; each of the seven
     * later calls steps the calendar back a week, giving eight consecutive weeks, newest first.
     */
    private void buildWeeks() {

        weeks = new ArrayList<>();

        // add current week
        WeekModel current = buildWeek(7);

        weeks.add(current);

        for (int iter = 0; iter < 7; iter++) {
            WeekModel weekModel = buildWeek(-7);
            weeks.add(weekModel);
        }
    }

    /**
     * Moves one week newer (index down), reloads its data, hides ivWeekNext on reaching the
     * current week and shows ivWeekPrev unless at the oldest week.
     */
    private void showPreviousWeek() {
        weekIndex -= 1;
        binding.tvWeekTitle.setText(weeks.get(weekIndex).getWeekTitle());

        loadEarningData();

        // if index is zero, means current week, so hide return button
        if (weekIndex == 0) {
            binding.ivWeekNext.setVisibility(View.GONE);
        } else {
            binding.ivWeekNext.setVisibility(View.VISIBLE);
        }

        // show see last week option
        if (weekIndex == (weeks.size() - 1))
            binding.ivWeekPrev.setVisibility(View.GONE);
        else
            binding.ivWeekPrev.setVisibility(View.VISIBLE);
    }

    /**
     * Moves one week older (index up) and reloads; ivWeekPrev hides at the oldest entry, index 7
     * with eight weeks, and ivWeekNext shows again once off the current week.
     */
    private void showNextWeek() {
        weekIndex += 1;
        binding.tvWeekTitle.setText(weeks.get(weekIndex).getWeekTitle());

        loadEarningData();

        // hide next week option if at the end of week list
        if (weekIndex == (weeks.size() - 1))
            binding.ivWeekPrev.setVisibility(View.GONE);
        else
            binding.ivWeekPrev.setVisibility(View.VISIBLE);

        if (weekIndex >= 1)
            binding.ivWeekNext.setVisibility(View.VISIBLE);
    }

    /**
     * Food deliveries (type 7) label the cash figure as cash collected; every other type labels it
     * as cash trips.
     */
    private void updateCashLabel() {
        if (earningType != 7) {
            binding.tvCashLabel.setText(StringRes.cash_trip);
        } else {
            binding.tvCashLabel.setText(StringRes.cash_collected);
        }
    }

    /**
     * Sends the earnings request and the history request for the week at weekIndex, choosing paths
     * and server by earningType, then updates the cash label without waiting for responses.
     */
    private void loadEarningData() {
        switch (earningType) {
            // Listed first but matched only when no case fits, covering type 1 and unknown values.
            default:
                loadEarnings("driver/earning", ApiClient.devUrl4002);
                loadWeeklyTrips("trip/weekly_trip_history", ApiClient.devUrl4006);
                break;
            case 2:
                loadEarnings("rental/earning", ApiClient.devUrl4002);
                loadWeeklyTrips("rental/weekly_trip_history", ApiClient.devUrl4006);
                break;
            case 5:
                loadEarnings("outstation/earning", ApiClient.devUrl4002);
                loadWeeklyTrips("outstation/weekly_trip_history", ApiClient.devUrl4006);
                break;
            case 8:
                loadEarnings("delivery_trip/earning", ApiClient.devUrl4015);
                loadWeeklyTrips("driver/weekly_parcel_history", ApiClient.devUrl4015);
                break;
            // Last case, so it needs no break; food uses its own loaders with their own callbacks.
            case 7:
                loadFoodEarnings();
                loadDeliveryHistory();
        }

        updateCashLabel();
    }

    /**=================================================
     * INHERITED CALLBACKS
     *=================================================*/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // register for event bus events
        if (!EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().register(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // ivWeekPrev moves to an older week, which sits at a higher index, hence showNextWeek;
        // ivWeekNext does the reverse.
        if (id == ViewIds.ivWeekPrev)
            showNextWeek();
        else if (id == ViewIds.ivWeekNext)
            showPreviousWeek();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_summary_weekly, container, false);

        setupView();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters here, matching onAttach, so the bus holds no reference to the destroyed
        // fragment.
        if (EventBusProvider.getBus().isRegistered(this))
            EventBusProvider.getBus().unregister(this);

        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it ends in view updates. Keeps weekIndex, so the newly
     * chosen service loads for the week already shown; it needs weeks and binding, which exist
     * only once setupView has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningUpdate(EarningUpdateEvent event) {

        AppLog.log("EarningUpdate Weekly Event Bus : " + event.getEarningType());

        WeeklySummaryFragment.this.earningType = event.getEarningType();
        loadEarningData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Sends driver_id and the week bounds as Unix seconds; WeeklyHistoryCallback replaces
     * weekAdapter's rows with the result.
     */
    private void loadWeeklyTrips(final String requestUrl, final String serverUrl) {

        ApiRequest request = new ApiRequest(context, requestUrl, 1);
        request.selectServer(serverUrl);
        request.setResponseListener(new WeeklyHistoryCallback(WeeklySummaryFragment.this));

        // set query parameters and send request
        WeekModel weekModel = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));

        request.send(params);
    }

    private void loadFoodEarnings() {

        // Always uses the partner path on its fixed server; FoodEarningCallback hands the parsed
        // result to showFoodEarnings.
        ApiRequest request = new ApiRequest(context, "partner/earning", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new FoodEarningCallback(WeeklySummaryFragment.this));

        // set query parameters and send request
        WeekModel weekModel = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));

        request.send(params);
    }

    private void loadDeliveryHistory() {

        // Results go to WeeklyDeliveryCallback, which replaces weekAdapter's rows just as the trip
        // history does.
        ApiRequest request = new ApiRequest(context, "partner/weekly_delivery_trip_history", 1);
        request.selectServer(ApiClient.devUrl4012);
        request.setResponseListener(new WeeklyDeliveryCallback(WeeklySummaryFragment.this));

        // set query parameters and send request
        WeekModel weekModel = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));

        request.send(params);
    }

    /**
     * Moves the shared calendar by range days, snaps it to that Monday-first week's Monday at
     * midnight, and treats that Monday as the week's end with the start seven days before. From
     * Wednesday the 15th, buildWeek(7) reaches Wednesday the 22nd and snaps to Monday the 20th,
     * giving "13 - 20" plus the end's month; the next buildWeek(-7) lands on the 13th and gives "6
     * - 13".
     */
    private WeekModel buildWeek(int range) {

        // move calendar by the given number of days
        calendar.add(Calendar.DAY_OF_WEEK, range);

        // set week start day
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // HOUR is the 12-hour field, so it is paired with AM to land on midnight.
        calendar.set(Calendar.AM_PM, Calendar.AM);

        // fetch week end value
        String endValue = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        // now create calendar for start day
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(calendar.getTimeInMillis());
        startCal.add(Calendar.DAY_OF_WEEK, -7);

        String startValue = String.valueOf(startCal.get(Calendar.DAY_OF_MONTH));

        // now format text as title
        String weekValue = startValue + " - " + endValue + " " + TimeUtils.formatTimestamp(calendar.getTimeInMillis(), "MMM");

        return new WeekModel(weekValue, (startCal.getTimeInMillis() / 1000), (calendar.getTimeInMillis() / 1000));
    }

    /**
     * Sends the same driver and week parameters as the history request; the response goes to
     * WeeklySummaryEarningCallback.
     */
    private void loadEarnings(final String requestUrl, final String serverUrl) {

        ApiRequest request = new ApiRequest(context, requestUrl, 1);
        request.selectServer(serverUrl);
        request.setResponseListener(new WeeklySummaryEarningCallback(WeeklySummaryFragment.this));

        // set query parameters and send request
        WeekModel weekModel = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));

        request.send(params);
    }

    void showEarnings(EarningModel earning) {

        // A null model leaves the previous week's figures on screen.
        if (earning == null)
            return;

        // Amounts use the fare rounding setting and the company currency symbol from preferences.
        binding.tvTotalEarnings.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earning.getTotalRideFare(), preferences.getCompanyCurrencySymbol()));
        binding.tvCompletedTrips.setText(String.valueOf(earning.getCompletedRides()));
        binding.tvOnlineTime.setText(TimeUtils.formatSecondsHm(earning.getTotalOnlineTime()));
        binding.tvCashAmount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earning.getTotalCashRideFare(), preferences.getCompanyCurrencySymbol()));
    }

    void showFoodEarnings(FoodEarningModel earning) {

        if (earning == null)
            return;

        binding.tvTotalEarnings.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earning.getTotalEarnings(), preferences.getCompanyCurrencySymbol()));

        // Online time arrives as a string; if it fails to parse, for example "abc", the stack
        // trace is printed and 0 seconds is shown.
        long onlineTime = 0;
        try {
            onlineTime = Long.parseLong(earning.getTotalOnlineTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        binding.tvOnlineTime.setText(TimeUtils.formatSecondsHm(onlineTime));
        // Food figures reuse the trip views: deliveries fill the completed count and cash
        // collected fills the cash amount.
        binding.tvCompletedTrips.setText(String.valueOf(earning.getCompletedDeliveries()));
        binding.tvCashAmount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earning.getTotalCashCollected(), preferences.getCompanyCurrencySymbol()));
    }

}
