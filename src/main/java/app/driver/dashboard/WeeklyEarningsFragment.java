/*
 * Shows a driver's earnings for one Monday-to-Monday week: a seven-bar chart of daily totals plus
 * summary figures, for the service type picked from config at start or sent later in an
 * EarningUpdateEvent. Every type change or week step goes through refreshForServiceType, which
 * fires one request for weekly totals and one for per-day history for weeks[weekIndex]; the fields
 * earningModel, foodEarningModel and tripHistory feed showEarnings, showFoodEarnings and
 * updateChart. Tapping a non-zero bar requests that single day's figures and blocks the
 * week-details link until the selection is cleared or weekly totals reload. weeks, weekIndex,
 * serviceType and canOpenDetails are the state all handlers share.
 */
package app.driver.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ColorRes;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.AbstractEarningsBinding2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodTripsListWeekWiseActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripsListWeekWiseActivity;
import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.bookingnormal.ui.models.TripHistoryWeeklyModel;
import com.telteren.bookingnormal.ui.models.WeekModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.FontManager;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;
import com.telteren.core.widget.XYMarkerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ui.BaseFragment;
import app.events.EarningUpdateEvent;
import app.booking.common.events.EventBusProvider;

public class WeeklyEarningsFragment extends BaseFragment implements OnChartValueSelectedListener, View.OnClickListener {


    AbstractEarningsBinding2 binding;
    private BarChart barChart;
    private ArrayList<WeekModel> weeks;
    /**
     * Index into weeks: 0 is the current week and larger values go further back, up to 7; the
     * arrow handlers move it and every loader reads the week at this index.
     */
    private int weekIndex = 0;
    private Calendar calendar;
    /**
     * Per-day records for the selected week; nothing in this class assigns it, and updateChart
     * does nothing while it is null.
     */
    List<TripHistoryWeeklyModel> tripHistory;
    /**
     * True while the summary shows whole-week figures, so the right-hand link may open the week's
     * trip list; the single-day loaders clear it, while the weekly loaders and onNothingSelected
     * set it.
     */
    private boolean canOpenDetails;
    // 1 = taxi, 2 = rental, 5 = outstation, 7 = food delivery, 8 = parcel delivery
    private int serviceType = 1;
    /**
     * Bar labels indexed by chart x position, Monday first, matching the keys buildDailyTotals
     * fills.
     */
    static final String[] DAY_LABELS = new String[]{"M", "T", "W", "T", "F", "S", "S"};

    /**
     * Clearing the bar selection goes back to the cached weekly totals (food ones for type 7). If
     * none have arrived yet, the screen is left unchanged.
     */
    @Override
    public void onNothingSelected() {
       // Clearing a selection returns to weekly figures, so the week-details link is enabled
       // again.
       canOpenDetails = true;
       if (serviceType == 7) showFoodEarnings(foodEarningModel);
       else showEarnings(earningModel);
    }

    /**
     * Registers for EarningUpdateEvent before the view exists; the isRegistered check keeps a
     * repeated onAttach from registering twice, which EventBus rejects with an exception, and
     * onDestroy undoes the registration.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus eventBus = EventBusProvider.getBus();
        if (!eventBus.isRegistered(this)){
            eventBus.register(this);
        }
    }


    @Override
    public void onDestroy() {
        EventBus eventBus = EventBusProvider.getBus();
        if (eventBus.isRegistered(this)){
            eventBus.unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it updates views; it records the new type, reloads both
     * requests for the selected week and swaps the bottom panels. initViews also calls it directly
     * for the starting type, so binding must already exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningUpdate(EarningUpdateEvent event){
        AppLog.log("EarningUpdate Weekly Event Bus : "+event.getType());
        serviceType = event.getType();
        refreshForServiceType();
        updateCashLabel();
    }

    /**
     * Type 7 (food) shows the food fee panel and the cash-collected label; every other type shows
     * the ride panel and the cash-trip label.
     */
    private void updateCashLabel(){
        if (serviceType != 7){
            binding.layoutFoodEarningsBottom.layoutFoodEarnings.setVisibility(View.GONE);
            binding.layoutEarningsBottom.layoutRideEarnings.setVisibility(View.VISIBLE);
            binding.tvCashCollectedLabel.setText(StringRes.cash_trip);
        }else {
            binding.layoutFoodEarningsBottom.layoutFoodEarnings.setVisibility(View.VISIBLE);
            binding.layoutEarningsBottom.layoutRideEarnings.setVisibility(View.GONE);
            binding.tvCashCollectedLabel.setText(StringRes.cash_collected);
        }
    }


    /**
     * Fires the weekly totals request and the weekly per-day history request for weeks[weekIndex];
     * the default branch serves type 1 and any unlisted type. Parcel delivery (8) uses a different
     * server for both, and food (7) has its own loaders.
     */
    private void refreshForServiceType(){
        switch (serviceType){
            default:
                loadEarnings("driver/earning", ApiClient.devUrl4002);
                loadTripHistory("trip/weekly_trip_history",ApiClient.devUrl4006);
                break;
            case 2:
                loadEarnings("rental/earning", ApiClient.devUrl4002);
                loadTripHistory("rental/weekly_trip_history", ApiClient.devUrl4006);
                break;
            case 5:
                loadEarnings("outstation/earning", ApiClient.devUrl4002);
                loadTripHistory("outstation/weekly_trip_history", ApiClient.devUrl4006);
                break;
            case 8:
                loadEarnings("delivery_trip/earning", ApiClient.devUrl4015);
                loadTripHistory("driver/weekly_parcel_history", ApiClient.devUrl4015);
                break;
            case 7:
                loadFoodEarnings();
                loadFoodTripHistory();
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * setupChart must come before initViews: initViews triggers the first load, and
     * loadTripHistory calls clear() on barChart, which setupChart assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        binding = DataBindingUtil.inflate(mInflater, LayoutIds.fragment_earnings_weekly, container, false);
        setupChart();
        initViews();
        return binding.getRoot();
    }


    private void setupChart(){
        barChart = binding.barChart;

        binding.barChart.setOnChartValueSelectedListener(this);

        barChart.setDrawBarShadow(false);

        barChart.setDrawValueAboveBar(false);

        barChart.getDescription().setEnabled(false);

        barChart.setMaxVisibleValueCount(60);

        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);

        barChart.setScaleEnabled(false);

        barChart.getLegend().setEnabled(false);

        barChart.getXAxis().setValueFormatter(new ChartLabelFormatter(this));

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps one label per whole x value, so labels line up with the seven
        // integer bar positions.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ContextCompat.getColor(activity, ColorRes.colorDarkBlue));
        xAxis.setTypeface(FontManager.getInstance().loadTypeface(activity, getString( StringRes.font_semi_bold)));
        xAxis.setTextSize(12);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // This later call replaces the eight-label setting above, so the left axis shows exactly
        // three evenly spaced labels.
        leftAxis.setLabelCount(3, true);
        leftAxis.setDrawGridLines(false);
        // Fixed minimum of 0 keeps bars anchored at zero, even when every day has zero earnings.
        leftAxis.setAxisMinimum(0f);

        barChart.getAxisRight().setEnabled(false);


        // Marker drawn over a highlighted bar, its value prefixed with the company currency symbol
        // and a space.
        XYMarkerView mv = new XYMarkerView(activity);
        mv.setUnit(preferences.getCompanyCurrencySymbol() + getString(StringRes.space));
        mv.setChartView(barChart); // For bounds control
        barChart.setMarker(mv); // Set the marker to the chart


    }

    private void initViews(){

        // calendar must be set before initWeeks, since buildWeek moves this shared instance one
        // week per call.
        calendar = Calendar.getInstance();
        initWeeks();
        binding.tvWeek.setText(weeks.get(weekIndex).getWeekTitle());

        binding.ivWeekNext.setOnClickListener(this);
        binding.ivWeekPrev.setOnClickListener(this);

        binding.linRight.setOnClickListener(this);

        if (preferences.getBoolean("surge_price_enable", false)){
            binding.layoutEarningsBottom.layoutSurge.setVisibility(View.VISIBLE);
        }


        // Picks the first enabled service in the order taxi, rental, outstation, parcel, food and
        // loads it; if none is enabled, nothing is requested and serviceType stays 1 with the
        // panels as inflated.
        if ("Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N"))){
            onEarningUpdate(new EarningUpdateEvent(1));
        }else if ("Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N"))){
            onEarningUpdate(new EarningUpdateEvent(2));
        }else if ("Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N"))){
            onEarningUpdate(new EarningUpdateEvent(5));
        }else if ("Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N"))){
            onEarningUpdate(new EarningUpdateEvent(8));
        }else if ("Y".equalsIgnoreCase(preferences.getConfigString("food_delivery_enabled", "N"))){
            onEarningUpdate(new EarningUpdateEvent(7));
        }

    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {

        // entry.getX() is used as the bar position 0..6; entry.getY() is the bar's value.
        AppLog.log(DAY_LABELS[((int) entry.getX())] + " = " + entry.getY());

        // Zero-height bars are ignored, so a day without earnings never replaces the weekly
        // figures.
        if (entry.getY() == 0){
            return;
        }


        WeekModel weekModel = weeks.get(weekIndex);
        Calendar startCalendar = GregorianCalendar.getInstance();// creates calendar
        startCalendar.setTimeInMillis(weekModel.getStartDate() * 1000L);
        // Adds the bar's x offset to the week's start Monday, so x = 2 gives Wednesday; the
        // lenient Calendar rolls past month end, so in a 30-day month day 30 plus 2 becomes the
        // 2nd of the next month.
        startCalendar.set(Calendar.DATE, startCalendar.get(Calendar.DATE) + (int) entry.getX());

        AppLog.log(TimeUtils.formatTimestamp(startCalendar.getTimeInMillis(), "EEE, dd MMM yy"));

        // Clamps to 00:00:00.000 of that day for the lower bound.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        long startTime = startCalendar.getTimeInMillis();

        // Reuses the same calendar for the upper bound, 23:59:59.999 of the same day; both bounds
        // are divided by 1000 below because the requests take seconds.
        startCalendar.set(Calendar.HOUR_OF_DAY, 23);
        startCalendar.set(Calendar.MINUTE, 59);
        startCalendar.set(Calendar.SECOND, 59);
        startCalendar.set(Calendar.MILLISECOND, 999);

        // Same endpoints as the weekly totals but with a one-day range; food (7) goes through its
        // own range loader.
        switch (serviceType) {
            case 5:
                loadTripsForDay("outstation/earning", ApiClient.devUrl4002, startTime / 1000, startCalendar.getTimeInMillis() / 1000);
                break;
            case 2:
                loadTripsForDay("rental/earning", ApiClient.devUrl4002, startTime / 1000, startCalendar.getTimeInMillis() / 1000);
                break;
            default:
                loadTripsForDay("driver/earning", ApiClient.devUrl4002,startTime / 1000, startCalendar.getTimeInMillis() / 1000);
                break;
            case 8:
                loadTripsForDay("delivery_trip/earning", ApiClient.devUrl4015,startTime / 1000, startCalendar.getTimeInMillis() / 1000);
                break;
            case 7:
                loadFoodEarningsForRange(startTime / 1000, startCalendar.getTimeInMillis() / 1000);
                break;
        }


    }



    /**
     * @param min startTime in seconds
     * @param max endTime in seconds
     * */
    private void loadTripsForDay(String action, String url, long min, long max){
        // Marks the summary as single-day, so the right-hand link stops opening the week list
        // until weekly figures return.
        canOpenDetails = false;
        ApiRequest apiRequest = new ApiRequest(context, action, 1);
        apiRequest.selectServer(url);
        apiRequest.setResponseListener(new RideEarningCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(min));
        params.put("end_date", String.valueOf(max));
        apiRequest.send(params);
    }

    /**
     * Food counterpart of loadTripsForDay: same one-day range in seconds, but on the food server's
     * partner earning endpoint.
     */
    private void loadFoodEarningsForRange(long min, long max){
        canOpenDetails = false;
        ApiRequest apiRequest = new ApiRequest(context, "partner/earning", 1);
        apiRequest.selectServer(ApiClient.devUrl4012);
        apiRequest.setResponseListener(new SelectedDayFoodEarningCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(min));
        params.put("end_date", String.valueOf(max));
        apiRequest.send(params);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.ivWeekPrev) {
            moveWeekBack();
        } else if (id == ViewIds.ivWeekNext) {
            moveWeekForward();
        } else if (id == ViewIds.linRight) {
            // The week list only opens while whole-week figures are on screen; food (7) has its
            // own list screen, and the other types pass serviceType to choose their data.
            if (canOpenDetails) {
                if (serviceType == 7) {
                    FoodTripsListWeekWiseActivity.start(activity, weeks.get(weekIndex));
                } else {
                    TripsListWeekWiseActivity.start(activity, weeks.get(weekIndex), serviceType);
                }
            }
        }
    }


    /**
     * Steps toward newer weeks by lowering the index; at index 0 the next arrow is hidden so it
     * cannot go past the current week, and the previous arrow is hidden only at the oldest week.
     */
    private void moveWeekForward(){
        weekIndex--;
        binding.tvWeek.setText(weeks.get(weekIndex).getWeekTitle());
        refreshForServiceType();
        if (weekIndex == 0) {
            binding.ivWeekNext.setVisibility(View.GONE);
        } else {
            binding.ivWeekNext.setVisibility(View.VISIBLE);
        }
        if (weekIndex == weeks.size() - 1){
            binding.ivWeekPrev.setVisibility(View.GONE);
        }else {
            binding.ivWeekPrev.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Steps toward older weeks; hiding the previous arrow at the last index keeps weekIndex within
     * the eight built weeks, and any index of 1 or more shows the next arrow again.
     */
    private void moveWeekBack(){
        weekIndex++;
        binding.tvWeek.setText(weeks.get(weekIndex).getWeekTitle());
        refreshForServiceType();

        if (weekIndex == weeks.size() - 1){
            binding.ivWeekPrev.setVisibility(View.GONE);
        }else {
            binding.ivWeekPrev.setVisibility(View.VISIBLE);
        }
        if (weekIndex >= 1){
            binding.ivWeekNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds eight weeks, newest first: the +7 call lands on the Monday after today, giving the
     * current week, then each -7 call steps one week back, so index i covers the week i weeks
     * before the current one.
     */
    private void initWeeks(){
        weeks = new ArrayList<>();
        weeks.add(buildWeek(7));
        for (int i = 0;i < 7;i++){
            weeks.add(buildWeek(-7));
        }
    }

    /**
     * Moves calendar by subDays, snaps it to that week's Monday at midnight and returns the week
     * ending there: start is seven days earlier and end is that Monday, both in seconds. The title
     * is the two Mondays' day numbers followed by the ending Monday's month and year.
     */
    private WeekModel buildWeek(int subDays){

        calendar.add(Calendar.DAY_OF_WEEK, subDays);
        // A Monday-first week makes setting DAY_OF_WEEK land on the Monday at or before the date;
        // with a Sunday-first week a Sunday would snap forward to the next day.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // HOUR is the 12-hour field, so zero here together with AM_PM set to AM below gives
        // midnight.
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        String endDate = String.valueOf(calendar.get(Calendar.DATE));
        // Separate copy, so stepping back seven days for the start leaves calendar on the end
        // Monday, where the next buildWeek call begins.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(calendar.getTimeInMillis());
        mCalendar.add(Calendar.DAY_OF_WEEK, -7);
        String startDate = String.valueOf(mCalendar.get(Calendar.DATE));

        String date = startDate + " - " + endDate;
        date += " " + TimeUtils.formatTimestamp(calendar.getTimeInMillis(), "MMM, yyyy");

        return new WeekModel(date, TimeUnit.MILLISECONDS.toSeconds(mCalendar.getTimeInMillis()), TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis()));
    }

    /**
     * Latest weekly totals; nothing in this class assigns them, and onNothingSelected redisplays
     * them when a bar selection is cleared.
     */
    EarningModel earningModel;
    FoodEarningModel foodEarningModel;

    /**
     * Requests whole-week totals for weeks[weekIndex] with both bounds in seconds; it re-enables
     * the week-details link before the response arrives.
     */
    private void loadEarnings(String action, String url){
        canOpenDetails = true;
        ApiRequest apiRequest = new ApiRequest(context, action, 1);
        apiRequest.selectServer(url);
        apiRequest.setResponseListener(new StoredRideEarningCallback(this));

        WeekModel weekModel = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));
        apiRequest.send(params);
    }


    void showEarnings(EarningModel earningModel){

        // Null means no totals yet, and the screen keeps whatever it showed before.
        if (earningModel == null){
            return;
        }

        binding.tvTotal.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earningModel.getTotalRideFare(),preferences.getCompanyCurrencySymbol()));

        binding.layoutEarningsReceivedPayment.tvCashEarnings.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earningModel.getTotalCashRideEarnings(), preferences.getCompanyCurrencySymbol()));
        binding.layoutEarningsReceivedPayment.tvCardEarnings.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earningModel.getTotalCardRideEarnings(), preferences.getCompanyCurrencySymbol()));
        binding.layoutEarningsBottom.tvRideFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earningModel.getTotalRideFare(), preferences.getCompanyCurrencySymbol()));

        binding.layoutEarningsBottom.tvSurge.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earningModel.getTotalSurge(), preferences.getCompanyCurrencySymbol()));
        binding.layoutEarningsBottom.tvCommission.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earningModel.getTotalCommission(), preferences.getCompanyCurrencySymbol()));
        binding.layoutEarningsBottom.tvTax.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earningModel.getTotalTax(), preferences.getCompanyCurrencySymbol()));
        binding.layoutEarningsBottom.tvTolls.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),earningModel.getTotalTolls(), preferences.getCompanyCurrencySymbol()));
        // Promo and additional discounts are shown as one figure and added back into the net fare
        // below.
        double promoDiscount = earningModel.getTotalPromoDiscount() + earningModel.getTotalAdditionalDiscount();
        binding.layoutEarningsBottom.tvDiscount.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), promoDiscount, preferences.getCompanyCurrencySymbol()));

        // Net fare adds discounts back and subtracts tax, tolls and commission: fare 100,
        // discounts 5 + 5, tax 8, tolls 2 and commission 20 give 100 + 10 - 30 = 80.
        double netFare = earningModel.getTotalRideFare() + promoDiscount - (earningModel.getTotalTax() + earningModel.getTotalTolls() + earningModel.getTotalCommission());
        binding.tvTotalFare.setText(NumberFormatUtils.formatNumber( preferences.isRoundedFare(), netFare, preferences.getCompanyCurrencySymbol()));
        binding.tvOnlineTime.setText(TimeUtils.formatElapsedHm(earningModel.getTotalOnlineTime()));
        binding.tvTotalTrips.setText(String.valueOf(earningModel.getCompletedRides()));
        binding.tvTotalCashCollected.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), earningModel.getTotalCashRideFare(),preferences.getCompanyCurrencySymbol()));

    }


    /**
     * Draws the seven daily totals; a null tripHistory leaves the chart as it is.
     */
    void updateChart(){

        if (tripHistory == null){
            return;
        }

        barChart.invalidate();
        ArrayList<BarEntry> values = new ArrayList<>();

        /**create hash map with key and value pair*/
        HashMap<Integer, Double> hashMap = buildDailyTotals();


        logMap(hashMap);

        // get(i) never returns null because buildDailyTotals pre-fills keys 0 to 6.
        for (int i = 0; i < DAY_LABELS.length; i++) {
            values.add(new BarEntry(i, hashMap.get(i).floatValue()));
        }


        // If a data set already exists, its values are replaced in place; after loadTripHistory or
        // loadFoodTripHistory has cleared the chart, the else branch builds a fresh data set
        // instead.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;

            set1 = new BarDataSet(values, "Bar Chart Data");
            set1.setDrawIcons(false);
            set1.setColor(ContextCompat.getColor(activity, ColorRes.colorPrimary));

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setDrawValues(false);
            data.setValueTextColor(ContextCompat.getColor(activity, ColorRes.colorPrimary));
            data.setBarWidth(0.8f);

            barChart.setData(data);
        }

    }

    public static void logMap(Map<?, ?> map) {
        for(Map.Entry<?, ?> en : map.entrySet()) {
            AppLog.log(en.getKey() + " = " + en.getValue());
        }
    }

    /**
     * Maps each record's weekday to bar index 0 (Monday) to 6 (Sunday); every key starts at 0.0 so
     * days without a record still get a bar.
     */
    private HashMap<Integer, Double> buildDailyTotals() {
        HashMap<Integer, Double> hashMap = new HashMap<>();

        hashMap.put(0, 0.0);
        hashMap.put(1, 0.0);
        hashMap.put(2, 0.0);
        hashMap.put(3, 0.0);
        hashMap.put(4, 0.0);
        hashMap.put(5, 0.0);
        hashMap.put(6, 0.0);


        for (TripHistoryWeeklyModel historyModel:
                tripHistory) {
            // The weekday comes from the record's date formatted with pattern E and upper-cased; a
            // name matching none of the seven cases is skipped, and a second record on the same
            // weekday overwrites the first.
            String day = TimeUtils.formatTimestamp(historyModel.getDate(), "E");
            switch (day.toUpperCase()) {
                case "MON":
                    hashMap.put(0, historyModel.getTotalEarnings());
                    break;
                case "TUE":
                    hashMap.put(1, historyModel.getTotalEarnings());
                    break;
                case "WED":
                    hashMap.put(2, historyModel.getTotalEarnings());
                    break;
                case "THU":
                    hashMap.put(3, historyModel.getTotalEarnings());
                    break;
                case "FRI":
                    hashMap.put(4, historyModel.getTotalEarnings());
                    break;
                case "SAT":
                    hashMap.put(5, historyModel.getTotalEarnings());
                    break;
                case "SUN":
                    hashMap.put(6, historyModel.getTotalEarnings());
                    break;
            }
        }

        return hashMap;
    }

    void showFoodEarnings(FoodEarningModel foodEarningModel){



        if (foodEarningModel == null){
            return;
        }


        // For food, tvTotal and tvTotalFare both show the same total earnings; no deductions are
        // computed as they are for rides.
        binding.tvTotal.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), foodEarningModel.getTotalEarnings(),preferences.getCompanyCurrencySymbol()));
        binding.tvTotalFare.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),foodEarningModel.getTotalEarnings(),preferences.getCompanyCurrencySymbol()));
        // Online time arrives as text; a value that does not parse as a whole number, null
        // included, is logged and shown as zero.
        long timeInSec = 0;
        try {
            timeInSec = Long.parseLong(foodEarningModel.getTotalOnlineTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.tvOnlineTime.setText(TimeUtils.formatElapsedHm(timeInSec));
        binding.tvTotalTrips.setText(String.valueOf(foodEarningModel.getCompletedDeliveries()));
        binding.tvTotalCashCollected.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),foodEarningModel.getTotalCashCollected(),preferences.getCompanyCurrencySymbol()));

        binding.layoutFoodEarningsBottom.tvDeliveryFee.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(), foodEarningModel.getTotalDeliveryFee(), preferences.getCompanyCurrencySymbol()));
        binding.layoutFoodEarningsBottom.tvCancellationFee.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),foodEarningModel.getTotalCancellationFee(),preferences.getCompanyCurrencySymbol()));
        binding.layoutFoodEarningsBottom.tvRejectionFee.setText(NumberFormatUtils.formatNumber(preferences.isRoundedFare(),foodEarningModel.getTotalRejectionFee(),preferences.getCompanyCurrencySymbol()));
    }

    /**
     * Food counterpart of loadEarnings, on the food server's partner endpoint for
     * weeks[weekIndex]; it also re-enables the week-details link.
     */
    private void loadFoodEarnings(){
        canOpenDetails = true;
        ApiRequest apiRequest = new ApiRequest(context, "partner/earning", 1);
        apiRequest.selectServer(ApiClient.devUrl4012);
        apiRequest.setResponseListener(new StoredFoodEarningCallback(this));

        WeekModel weekModel = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));
        apiRequest.send(params);
    }

    //delivery trip history weekly
    private void loadFoodTripHistory(){
        // Clearing first stops the previous week's bars from showing while this week's history
        // loads.
        barChart.clear();
        ApiRequest apiRequest = new ApiRequest(context, "partner/weekly_delivery_trip_history", 1);
        apiRequest.selectServer(ApiClient.devUrl4012);
        apiRequest.setResponseListener(new TripHistoryLoadCallback(this));

        WeekModel weekModel = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));
        apiRequest.send(params);
    }




    /**
     * Same week-range request as loadFoodTripHistory, for the given endpoint and server; the chart
     * is cleared before sending.
     */
    private void loadTripHistory(String action, String url) {
        barChart.clear();
        ApiRequest apiRequest = new ApiRequest(context, action, 1);
        apiRequest.selectServer(url);
        apiRequest.setResponseListener(new TripHistoryCallback(this));

        WeekModel weekModel = weeks.get(weekIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(weekModel.getStartDate()));
        params.put("end_date", String.valueOf(weekModel.getEndDate()));
        apiRequest.send(params);
    }

}
