/*
 * Trip-history adapter whose tap handler picks a detail screen by the owning
 * TodayEarningFragment's earningType and opens it with the tapped trip's id from that fragment's
 * activity. The list, view type and activity pass straight to TripHistoryAdapter.
 */
package app.driver.dashboard;

import android.app.Activity;

import app.driver.adapters.TripHistoryAdapter;

import com.telteren.bookingnormal.ui.activities.delivery.DeliveryTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.TripHistoryModel;

import java.util.List;

class TripHistoryListener extends TripHistoryAdapter {
    final TodayEarningFragment fragment;

    TripHistoryListener(TodayEarningFragment todayEarningFragment, List list, int viewType, Activity activity) {
        super(list, viewType,activity);
        fragment = todayEarningFragment;
    }

    @Override
    public void onTripClick(TripHistoryModel tripHistoryModel) {
        // 2 = rental, 5 = outstation, 8 = parcel delivery
        switch (fragment.earningType) {
            case 5:
                OutStationTripHistoryDetailActivity.start(fragment.activity, tripHistoryModel.getId());
                break;
            case 2:
                RentalTripHistoryDetailActivity.start(fragment.activity, tripHistoryModel.getId());
                break;
            case 8:
                DeliveryTripHistoryDetailActivity.launch(fragment.activity, tripHistoryModel.getId());
                break;
            // Any earningType other than 2, 5 or 8, including taxi and food values, falls back to
            // the general trip detail screen; earningType is read at tap time, so a later change
            // on the fragment redirects later taps.
            default:
                TripHistoryDetailActivity.start(fragment.activity, tripHistoryModel.getId());
        }
    }
}
