/*
 * Lists the passengers of a shuttle trip stop in one of two modes chosen by the arguments. In pick
 * mode it shows the select-all and submit actions and fetches the saved passengers through
 * GetPassengersCallback. Otherwise it shows the list passed in and hides the actions. Submit sends
 * the adapter's selected ids through SetPassengerCallback, which closes the activity on success.
 * Both callbacks reach into the package-visible adapter and binding, so setupRecycler must run
 * before any request is sent.
 */
package app.driver.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.BaseFragment;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.mobile.driver.databinding.FragmentShuttlePassengerListBinding;
import app.mobile.driver.ui.adapters.PassengerBaseAdapter;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class PassengerListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in setupRecycler with an empty list; the non-pick branch and GetPassengersCallback
     * fill it through setPassengers.
     */
    PassengerBaseAdapter passengerAdapter;
    FragmentShuttlePassengerListBinding binding;

    private String tripId, locationId;
    /**
     * Replaced in onCreate by the "list" argument and shown only outside pick mode.
     */
    private ArrayList<RouteDetailModel.Stop.User> passengers = new ArrayList<>();
    private boolean isForPickPassenger;

    // New instance
    public static Fragment newInstance(
            String tripID,
            String locationID,
            boolean isForPickPassenger,
            ArrayList<RouteDetailModel.Stop.User> passengerList
    ) {

        // Packs the trip id, stop id, mode and passenger list into arguments under the keys that
        // onCreate reads back; the list is stored as a Serializable.
        Fragment fragment = new PassengerListFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isForPickPassenger", isForPickPassenger);
        bundle.putString("locationID", locationID);
        bundle.putString("tripID", tripID);
        bundle.putSerializable("list", passengerList);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay null and the mode stays false, so the view shows the
        // initial empty list and the empty-state text.
        if (getArguments() != null) {
            isForPickPassenger = getArguments().getBoolean("isForPickPassenger");
            passengers = (ArrayList<RouteDetailModel.Stop.User>) getArguments().getSerializable("list");
            tripId = getArguments().getString("tripID");
            locationId = getArguments().getString("locationID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        binding = DataBindingUtil.inflate(layoutInflater.from(activity), LayoutIds.fragment_shuttle_passenger_list, viewGroup, false);
        setupRecycler();

        // Pick mode ignores any passed list and waits for the server's saved passengers.
        if (isForPickPassenger) {
            binding.layoutActions.setVisibility(View.VISIBLE);
            loadSavedPassengers();
        } else {
            binding.layoutActions.setVisibility(View.GONE);
            passengerAdapter.setPassengers(passengers);
            // Applies the same empty-state rule as GetPassengersCallback, here to a list supplied
            // directly.
            if(passengerAdapter.getItemCount() == 0){
                binding.tvNoData.setVisibility(View.VISIBLE);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }


    private void loadSavedPassengers() {
        ApiRequest apiRequest = new ApiRequest(activity, "shuttle/getpassenger");
        // Failures show nothing here, because GetPassengersCallback only hides the progress dialog
        // on error.
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new GetPassengersCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("location_id", locationId);

        apiRequest.send(params);
    }

    private void savePassenger(String selectedIds) {

        ApiRequest apiRequest = new ApiRequest(activity, "shuttle/setpassenger");
        apiRequest.setShowErrorToast(false);
        apiRequest.setResponseListener(new SetPassengerCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        // The selected ids go as a single string under booking_id together with the trip id; the
        // stop id is not part of this request.
        params.put("booking_id", selectedIds);

        apiRequest.send(params);
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(binding.rvPassengers.getContext(), 1);
        binding.rvPassengers.addItemDecoration(dividerItemDecoration);
        binding.rvPassengers.setLayoutManager(layoutManager);

        passengerAdapter = new PassengerAdapter(this, new ArrayList<>(), LayoutIds.row_shuttle_item_passenger);
        binding.rvPassengers.setAdapter(passengerAdapter);

        binding.btnSelectAll.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Select-all toggles. When every row is already selected it clears them all, otherwise it
        // selects them all, and the button label switches to the opposite action.
        if (view.getId() == ViewIds.btnSelectAll) {
            if (passengerAdapter.isAllSelected()) {
                passengerAdapter.selectAll(false);
                binding.btnSelectAll.setText(getString(StringRes.select_all));

            } else {
                passengerAdapter.selectAll(true);
                binding.btnSelectAll.setText(getString(StringRes.de_select_all));
            }

        } else if (view.getId() == ViewIds.btnSubmit) {
            // An empty selection shows a validation message instead of sending a request.
            if (TextUtils.isEmpty(passengerAdapter.getSelectedIds())) {
                snackbarHelper.show(view, getString(StringRes.val_passenger));
            } else {
                savePassenger(passengerAdapter.getSelectedIds());
            }

        }
    }

    void dialPassenger(RouteDetailModel.Stop.User user) {
        if (user != null) {
            // The dial code and phone number are joined as they are, so "+1" and "5550100" become
            // "tel:+15550100". ACTION_DIAL only opens the dialer with the number filled in; it
            // does not place the call.
            String mobileNumber = user.getDialCode() + user.getPhoneNo();
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + mobileNumber));
            startActivity(callIntent);
        }
    }
}
