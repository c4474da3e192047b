/*
 * Shows the driver's upcoming shuttle trips as a paged list. onCreateView sets up the RecyclerView
 * with PagingScrollListener and TripListAdapter, then requests the first page. The listener, the
 * callback and the adapter all read and write this fragment's package-visible fields, which hold
 * the paging state and the location passed on to trip screens. setupRecycler must run before
 * loadTrips, because the callback and the listener use the adapter and layout manager it creates.
 */
package app.driver.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.BaseFragment;
import app.databinding.LayoutIds;
import app.mobile.driver.databinding.FragmentShuttleMyTripUpcomingBinding;
import app.mobile.driver.ui.adapters.TripBaseAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleMyTripsListActivity;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class UpcomingTripsFragment extends BaseFragment {

    FragmentShuttleMyTripUpcomingBinding binding;
    TripBaseAdapter tripsAdapter;

    LatLng currentLocation;

    /**
     * Start index sent with each request; the scroll listener advances it by pageSize before each
     * further page.
     */
    int offset = 0;
    int pageSize = 10;
    /**
     * Refreshed from the layout manager on every scroll, together with lastVisibleItem.
     */
    int itemCount;
    int lastVisibleItem;

    /**
     * Number of rows before the end at which a further page is requested.
     */
    int loadThreshold = 5;

    LinearLayoutManager layoutManager;

    /**
     * True from a paging request until TripsLoadCallback answers it.
     */
    boolean loadingMore;
    /**
     * Receives the first trip with status 2 from each page; the host sets it through
     * setTripSelectListener.
     */
    ShuttleMyTripsListActivity.ActiveTripListener tripSelectListener;
    /**
     * The scroll listener loads another page only while this is "Y" (the last reply's has_more).
     */
    String hasMore = "Y";

    public UpcomingTripsFragment() {
        //requered empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give a location of 0, 0.
            currentLocation = new LatLng(
                    bundle.getDouble("currentLat", 0),
                    bundle.getDouble("currentLong", 0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_shuttle_my_trip_upcoming, container, false);
        setupRecycler();
        loadTrips();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    final void loadTrips() {
        ApiRequest apiRequest = new ApiRequest(activity, "shuttle/driverupcomming");
        // Errors are not toasted. On failure TripsLoadCallback only hides the progress dialog and
        // lets the next scroll load more.
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new TripsLoadCallback(this));

        HashMap<String, String> params = new HashMap<>();
        // start and limit form the page window, so the second page sends start 10 and limit 10.
        params.put("start", String.valueOf(offset));
        params.put("limit", String.valueOf(pageSize));
        apiRequest.send(params);
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(activity);
        binding.rvTrips.setLayoutManager(layoutManager);

        binding.rvTrips.addOnScrollListener(new PagingScrollListener(UpcomingTripsFragment.this));

        tripsAdapter = new TripListAdapter(UpcomingTripsFragment.this, activity);
        binding.rvTrips.setAdapter(tripsAdapter);
    }

    /**
     * Stores the location as two doubles, which onCreate rebuilds into a LatLng.
     */
    public static UpcomingTripsFragment newInstance(LatLng currentLATLNG) {
        UpcomingTripsFragment tripsFragment = new UpcomingTripsFragment();

        Bundle bundle = new Bundle();
        bundle.putDouble("currentLat", currentLATLNG.latitude);
        bundle.putDouble("currentLong", currentLATLNG.longitude);
        tripsFragment.setArguments(bundle);

        return tripsFragment;
    }

    public void setTripSelectListener(ShuttleMyTripsListActivity.ActiveTripListener tripClickListener) {
        this.tripSelectListener = tripClickListener;
    }
}
