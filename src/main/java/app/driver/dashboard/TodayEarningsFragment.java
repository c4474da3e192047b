/*
 * Shows today's earnings for one service at a time. When the view is built it stamps today's date,
 * picks the first enabled service from configuration and calls the same handler the event bus uses
 * for an EarningUpdateEvent. That handler sends a request covering local midnight until now, then
 * switches between the ride and food breakdown sections. showRideEarnings and showFoodEarnings
 * fill the screen from a parsed model, formatting every amount with the company currency symbol
 * and the rounding setting.
 */
package app.driver.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.base.ui.BaseFragment;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.EarningsDetailBaseBinding;
import app.events.EarningUpdateEvent;
import app.booking.common.events.EventBusProvider;

import com.telteren.bookingnormal.ui.models.EarningModel;
import com.telteren.bookingnormal.ui.models.FoodEarningModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.NumberFormatUtils;
import com.telteren.core.utils.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayEarningsFragment extends BaseFragment {

    /**
     * Set in onCreateView; every display method writes through it.
     */
    EarningsDetailBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the framework attaches
        // the root this method returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_earnings_today, container, false);
        // Runs before the view is returned, so the first request starts while the view is still
        // being built.
        showDefaultEarnings();
        return binding.getRoot();
    }
    // Loads the earnings of the first enabled service
    private void showDefaultEarnings() {
        // Uses the device's default time zone at creation; the label is set only here, so it is
        // not refreshed later.
        binding.tvDate.setText(TimeUtils.formatTimestamp(Calendar
                .getInstance().getTimeInMillis(),"EEE, dd MMM, yyyy"));

        // Services are checked in a fixed order: taxi, rental, outstation, parcel, then food. Only
        // the first one whose config value is Y, in any letter case, is fetched. If none is Y, no
        // request is sent and the sections keep their layout defaults.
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

        // Independent of the chosen service; this is the only place the surge row is changed, and
        // it is only made visible.
        if (preferences.getBoolean("surge_price_enable", false))
            binding.rideBreakdown.layoutSurge.setVisibility(View.VISIBLE);

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The check stops a repeated attach from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }
    @Override
    public void onDestroy() {
        // Guarded like the registration, so a destroy without a matching registration does
        // nothing.
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }
    /**
     * Runs on the main thread whether it is posted through the bus or called directly by
     * showDefaultEarnings, so it may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningUpdate(EarningUpdateEvent event) {
        AppLog.log("EarningUpdate Today Event Bus : " + event.getServiceType());
        // Code 7 goes to the partner endpoint. Codes 8, 2 and 5 each use their own path through
        // fetchEarnings. Code 1 and any unknown code fall through to the taxi path on the same
        // server as rental and outstation.
        switch (event.getServiceType()) {
            case 7: //FOOD
                fetchPartnerEarnings();
                break;
            case 8: //DELIVERY
                fetchEarnings("delivery_trip/earning", ApiClient.devUrl4015);
                break;
            case 2: //RENTAL
                fetchEarnings("rental/earning", ApiClient.devUrl4002);
                break;
            case 5: //OUTSTATION
                fetchEarnings("outstation/earning", ApiClient.devUrl4002);
                break;
            case 1: //TAXI
            default:
                fetchEarnings("driver/earning", ApiClient.devUrl4002);
                break;
        }
        // The sections switch as soon as the request is sent, before any response arrives.
        updateCashLabel(event.getServiceType());
    }
    /**
     * Only code 7 shows the food section and the cash-collected label; every other code, unknown
     * ones included, shows the ride section and the trip-cash label.
     */
    private void updateCashLabel(int serviceType) {
        if (serviceType == 7) {
            binding.foodBreakdown.layoutFoodEarnings.setVisibility(View.VISIBLE);
            binding.rideBreakdown.layoutRideEarnings.setVisibility(View.GONE);
            binding.tvCashLabel.setText(StringRes.cash_collected);
        } else {
            binding.foodBreakdown.layoutFoodEarnings.setVisibility(View.GONE);
            binding.rideBreakdown.layoutRideEarnings.setVisibility(View.VISIBLE);
            binding.tvCashLabel.setText(StringRes.cash_trip);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Requests the earnings from midnight today until now, in seconds
    private void fetchEarnings (String endPoint, String url) {

        // Each request gets a new EarningCallback bound to this fragment as its listener.
        ApiRequest request = new ApiRequest(context, endPoint, 1);
        request.selectServer(url);
        request.setResponseListener(new EarningCallback(this));

        Calendar calendar = Calendar.getInstance();
        // endDate is read before the calendar is moved back to midnight, because the same instance
        // then supplies the start.
        long endDate = calendar.getTimeInMillis();
        // Clearing the time fields gives local midnight of the current day; at 14:30:15.500 the
        // start becomes 00:00:00.000 of that day.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        // Both bounds are sent as whole seconds, because integer division drops the milliseconds,
        // so 90061500 ms is sent as "90061".
        params.put("start_date", String.valueOf(calendar.getTimeInMillis() / 1000));
        params.put("end_date", String.valueOf(endDate / 1000));

        request.send(params);
    }

    private void fetchPartnerEarnings () {

        ApiRequest request = new ApiRequest(context, "partner/earning", 1);
        request.selectServer(ApiClient.devUrl4012);
        // Same midnight-to-now window and parameters as fetchEarnings, but sent to the partner
        // earning path with the food listener.
        request.setResponseListener(new TodayFoodEarningCallback(this));

        Calendar calendar = Calendar.getInstance();
        long endDate = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        params.put("start_date", String.valueOf(calendar.getTimeInMillis() / 1000));
        params.put("end_date", String.valueOf(endDate / 1000));

        request.send(params);
    }

    void showRideEarnings(EarningModel model) {
        // A null model returns before any field changes, leaving the previous figures on screen.
        if (model == null) return;

        // Total earnings and the ride fare row both show the total ride fare.
        binding.tvTotalEarnings.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalRideFare(), preferences.isRoundedFare()));
        // Cash earnings here come from the cash ride earnings total, while tvCashAmount below uses
        // the separate cash ride fare total.
        binding.paymentBreakdown.tvCashEarnings.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalCashRideEarnings(), preferences.isRoundedFare()));
        binding.paymentBreakdown.tvCardEarnings.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalCardRideEarnings(), preferences.isRoundedFare()));
        binding.rideBreakdown.tvRideFare.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalRideFare(), preferences.isRoundedFare()));
        binding.rideBreakdown.tvSurge.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalSurge(), preferences.isRoundedFare()));
        binding.rideBreakdown.tvCommission.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalCommission(), preferences.isRoundedFare()));
        binding.rideBreakdown.tvTax.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalTax(), preferences.isRoundedFare()));
        binding.rideBreakdown.tvTolls.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalTolls(), preferences.isRoundedFare()));

        // Promo and additional discounts are summed into one discount figure, used for both the
        // discount row and net.
        double discount = model.getTotalPromoDiscount() + model.getTotalAdditionalDiscount();
        binding.rideBreakdown.tvDiscount.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                Double.valueOf(discount), preferences.isRoundedFare()));

        // Net adds the discount and subtracts tax, tolls and commission, and surge is not
        // included. For example, fare 100, discount 8, tax 10, tolls 2 and commission 15 give 100
        // + 8 − 27 = 81.
        double net = model.getTotalRideFare() + discount - (model.getTotalTax() + model.getTotalTolls() + model.getTotalCommission());
        binding.tvNetEarnings.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                Double.valueOf(net), preferences.isRoundedFare()));

        // getTotalOnlineTime returns an object, so longValue needs it non-null, and its value is
        // formatted as seconds.
        binding.tvOnlineTime.setText(TimeUtils.formatSecondsHm(model.getTotalOnlineTime().longValue()));
        binding.tvCompletedTrips.setText(String.valueOf(model.getCompletedRides()));
        binding.tvCashAmount.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalCashRideFare(), preferences.isRoundedFare()));
    }

    void showFoodEarnings(FoodEarningModel model) {
        if (model == null) return;

        // The food view has no deductions, so total and net both show the same total earnings.
        binding.tvTotalEarnings.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalEarnings(), preferences.isRoundedFare()));
        binding.tvNetEarnings.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalEarnings(), preferences.isRoundedFare()));

        // Online time arrives as a string. Anything Long.parseLong rejects, such as null or
        // "12.5", is caught and leaves 0 seconds.
        long onlineTime = 0;
        try {
            onlineTime = Long.parseLong(model.getTotalOnlineTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        binding.tvOnlineTime.setText(TimeUtils.formatSecondsHm(onlineTime));
        // Completed deliveries fill the same trips counter that the ride view uses.
        binding.tvCompletedTrips.setText(String.valueOf(model.getCompletedDeliveries()));
        binding.tvCashAmount.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalCashCollected(), preferences.isRoundedFare()));

        // Only the food rows are written here; updateCashLabel has already hidden the ride rows
        // for code 7.
        binding.foodBreakdown.tvDeliveryFee.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalDeliveryFee(), preferences.isRoundedFare()));
        binding.foodBreakdown.tvCancellationFee.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalCancellationFee(), preferences.isRoundedFare()));
        binding.foodBreakdown.tvRejectionFee.setText(NumberFormatUtils.formatNumber(preferences.getCompanyCurrencySymbol(),
                model.getTotalRejectionFee(), preferences.isRoundedFare()));
    }
}
