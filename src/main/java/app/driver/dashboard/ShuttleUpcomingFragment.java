/*
 * Shows the driver's shuttle trips as a list paged ten at a time. onCreateView inflates the
 * layout, setupList wires the adapter and ShuttleScrollListener, and loadPastTrips requests the
 * first page. ShuttleUpcomingCallback appends each page and updates hasMore and loading, which the
 * listener reads before asking for more.
 */
package app.driver.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.LayoutIds;
import app.base.ui.BaseFragment;
import app.databinding2.ShuttleUpcomingBinding;
import app.driver.adapters.ShuttleUpcomingBaseAdapter;

import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class ShuttleUpcomingFragment extends BaseFragment {

    /**=================================================
     * CLASS VARIABLES
     *=================================================*/
    ShuttleUpcomingBinding binding;
    public ShuttleUpcomingFragment() {}

    /**
     * Returns a new fragment with no arguments.
     */
    public static Fragment newInstance() {
        return new ShuttleUpcomingFragment();
    }

    ShuttleUpcomingBaseAdapter adapter;

    LinearLayoutManager layoutManager;

    /**
     * True while a page request is pending; the listener sets it after sending and the callback
     * clears it.
     */
    boolean loading;
    int firstVisibleItem;
    int lastVisibleItem;

    int offset = 0;
    int pageSize = 10;

    int threshold = 5;

    /**
     * Starts as "Y" so scrolling may request a second page before any response has set it.
     */
    String hasMore = "Y";

    /**=================================================
     * INHERITED CALLBACKS
     *=================================================*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_shuttle_my_trip_past, container, false);

        setupList();
        // Must follow setupList, since the callback appends to the adapter created there.
        loadPastTrips();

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

    void loadPastTrips() {

        // Sends only the page window: start is offset, so the second page asks for start=10,
        // limit=10.
        ApiRequest request = new ApiRequest(activity, "shuttle/mytrip");
        request.setShowErrorToast(false);
        request.setResponseListener(new ShuttleUpcomingCallback(ShuttleUpcomingFragment.this));

        HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(offset));
        params.put("limit", String.valueOf(pageSize));

        request.send(params);
    }

    private void setupList() {

        layoutManager = new LinearLayoutManager(activity);
        binding.rvTrips.setLayoutManager(layoutManager);

        adapter = new ShuttleUpcomingAdapter(ShuttleUpcomingFragment.this, activity);
        binding.rvTrips.setAdapter(adapter);

        // Added after layoutManager is assigned, since the listener reads that field on every
        // scroll.
        binding.rvTrips.addOnScrollListener(new ShuttleScrollListener(ShuttleUpcomingFragment.this));
    }

}
