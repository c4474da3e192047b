/*
 * Shows a driver's completed incentives as a list that grows one page at a time. onCreateView
 * inflates the layout, wires the list through setupList and requests the first page;
 * IncentivesEndedScrollListener requests later pages, and IncentivesEndedCallback appends them
 * through showIncentives. The package-private fields hold the paging state those two helpers read
 * and write: offset, page size, threshold, the loading flag and the server's "has_more" value.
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
import app.databinding2.IncentivesEndedBinding;
import app.driver.adapters.IncentivesEndedBaseAdapter;

import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class IncentivesEndedFragment extends BaseFragment {

    private IncentivesEndedBaseAdapter adapter;

    IncentivesEndedBinding binding;

    LinearLayoutManager layoutManager;

    int firstVisibleItem;
    int lastVisibleItem;
    /**
     * True while a page request is in flight; the scroll listener sets it and the callback clears
     * it on success or error.
     */
    boolean loading;

    int pageOffset = 0;
    int pageSize = 10;

    int threshold = 5;

    /**
     * Starts as "Y" so the first scroll may request a second page; each response replaces it.
     */
    String hasMore = "Y";

    public IncentivesEndedFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), LayoutIds.fragment_incentives_ended, container, false);

        setupList();
        // Must follow setupList, since the callback appends to the adapter that setupList creates.
        loadCompletedIncentives();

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

    /**
     * Called once from onCreateView and again by the scroll listener, for the page at pageOffset.
     */
    void loadCompletedIncentives() {

        ApiRequest request = new ApiRequest(context, "incentive/completed", 1);
        request.selectServer(ApiClient.devUrl4009);
        request.setResponseListener(new IncentivesEndedCallback(IncentivesEndedFragment.this));

        HashMap<String, String> params = new HashMap<>();
        params.put("driver_id", preferences.getStringOrEmpty("id"));
        // pageOffset is advanced before this call, so the third page sends start=20 with limit=10.
        params.put("start", String.valueOf(pageOffset));
        params.put("limit", String.valueOf(pageSize));

        request.send(params);
    }

    private void setupList() {
        layoutManager = new LinearLayoutManager(activity);
        binding.rvIncentives.setLayoutManager(layoutManager);
        binding.rvIncentives.addOnScrollListener(new IncentivesEndedScrollListener(this));

        adapter = new IncentivesEndedAdapter(this, new ArrayList<>(), LayoutIds.raw_item_incentives_ended, activity, preferences);
        binding.rvIncentives.setAdapter(adapter);
    }

    void showIncentives(IncentivesEndedAPIModel apiModel) {

        // Items are appended rather than replaced, so the no-data label shows only while the
        // adapter holds no items at all.
        adapter.addItems(apiModel.getIncentiveList());
        if (adapter.getItemCount() == 0)
            binding.tvNoData.setVisibility(View.VISIBLE);
        else
            binding.tvNoData.setVisibility(View.GONE);
    }
}
