/*
 * Shows a driver's ongoing incentives in a single, unpaged list. onCreateView inflates the layout,
 * setupList creates the calendar and adapter, and loadOngoingIncentives sends the request whose
 * IncentivesOnGoingCallback hands the result to showIncentives. The request carries only the
 * driver id, and buildWeekRange computes a week span from the shared calendar during that call.
 */
package app.driver.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.LayoutIds;
import app.base.ui.BaseFragment;
import app.databinding2.IncentivesOnGoingBinding;
import app.driver.adapters.IncentivesOnGoingBaseAdapter;

import com.telteren.bookingnormal.ui.models.IncentivesOnGoingModelAPI;
import com.telteren.bookingnormal.ui.models.WeekModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class IncentivesOnGoingFragment extends BaseFragment {

    /**=================================================
     * CLASS VARIABLES
     *=================================================*/
    IncentivesOnGoingBinding binding;

    /**
     * Created in setupList and refilled wholesale by showIncentives.
     */
    private IncentivesOnGoingBaseAdapter adapter;

    /**=================================================
     * MY METHODS
     *=================================================*/
    private void loadOngoingIncentives() {

        ApiRequest request = new ApiRequest(context, "incentive/ongoing", 1);
        request.selectServer(ApiClient.devUrl4009);
        request.setResponseListener(new IncentivesOnGoingCallback(IncentivesOnGoingFragment.this));

        // now build week values
        buildWeekRange();

        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));

        request.send(params);
    }

    private void setupList() {

        // Must be created before loadOngoingIncentives runs, since buildWeekRange reads and moves
        // this calendar.
        calendar = Calendar.getInstance();

        adapter = new IncentivesOnGoingAdapter(this, new ArrayList<>(), LayoutIds.raw_item_incentives_on_going, activity, preferences);
        binding.rvIncentives.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvIncentives.setAdapter(adapter);
    }

    /**
     * Persists across calls: each buildWeekRange call starts from where the previous one left it.
     */
    private Calendar calendar;

    /**
     * Moves the calendar a week ahead, snaps it to that week's Monday at midnight and uses it as
     * the end, with the start seven days earlier. From Wednesday the 15th it goes to Wednesday the
     * 22nd, snaps to Monday the 20th, and the start becomes Monday the 13th, giving "13 - 20" plus
     * the end's month and both bounds in seconds. Each further call advances the calendar one more
     * week.
     */
    private WeekModel buildWeekRange() {

        // move 7 days from current date
        calendar.add(Calendar.DAY_OF_WEEK, 7);

        // set week start day
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // setFirstDayOfWeek runs first so the snap picks the Monday of a Monday-to-Sunday week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // HOUR is the 12-hour field, so pairing it with AM yields midnight rather than noon.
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

        // Millisecond times are divided by 1000 to give seconds.
        return new WeekModel(weekValue, (startCal.getTimeInMillis() / 1000), (calendar.getTimeInMillis() / 1000));
    }

    /**=================================================
     * INHERITED CALLBACKS
     *=================================================*/
    public IncentivesOnGoingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_incentives_on_going, container, false);

        setupList();
        loadOngoingIncentives();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    void showIncentives(IncentivesOnGoingModelAPI apiModel) {

        // Clearing first makes each response replace the list instead of adding to it.
        adapter.clearItems();
        adapter.addItems(apiModel.getIncentiveList());
        if (adapter.getItemCount() == 0)
            binding.tvNoData.setVisibility(View.VISIBLE);
        else
            binding.tvNoData.setVisibility(View.GONE);
    }
}
