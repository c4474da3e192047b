/*
 * Handles one page of upcoming trips for UpcomingTripsFragment. It parses the reply and hands the
 * active trip to the fragment's listener. It then appends the remaining trips to the adapter and
 * updates the paging flags that PagingScrollListener checks.
 */
package app.driver.dashboard;

import android.view.View;

import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;
import com.telteren.core.network.callback.ApiCallback;

import org.json.JSONObject;

class TripsLoadCallback implements ApiCallback {

    final UpcomingTripsFragment fragment;

    TripsLoadCallback(UpcomingTripsFragment upcomingTripsFragment) {
        this.fragment = upcomingTripsFragment;
    }

    @Override
    public void onStart() {
        fragment.showProgressDialog();
    }

    @Override
    public void onError(int errorCode, String message) {
        fragment.hideProgressDialog();
        // Clearing loadingMore lets a later scroll send another request.
        fragment.loadingMore = false;
    }

    @Override
    public void onSuccess(int code, JSONObject response) {
        fragment.hideProgressDialog();
        ShuttleUpcomingAPIModel upcomingAPIModel = new Gson().fromJson(response.toString(), ShuttleUpcomingAPIModel.class);

        // The first trip with status 2 goes to the listener and is left out of the list
        for (int i = 0; i < upcomingAPIModel.getTrips().size(); i++) {
            if (upcomingAPIModel.getTrips().get(i).getStatus() == 2) {
                // Without a listener the status-2 trip stays in the list, but the loop still stops
                // at the first match. The break right after the removal means no shifted index is
                // ever visited.
                if (fragment.tripSelectListener != null) {
                    fragment.tripSelectListener.onActiveTrip(upcomingAPIModel.getTrips().get(i));
                    upcomingAPIModel.getTrips().remove(i);
                }
                break;
            }
        }

        fragment.tripsAdapter.addTrips(upcomingAPIModel.getTrips());
        // A missing has_more counts as "N", which ends paging.
        fragment.hasMore = response.optString("has_more", "N");
        fragment.loadingMore = false;

        // The adapter count includes earlier pages, so the empty text appears only while no page
        // has yielded a trip.
        if (fragment.tripsAdapter.getItemCount() == 0) {
            fragment.binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
