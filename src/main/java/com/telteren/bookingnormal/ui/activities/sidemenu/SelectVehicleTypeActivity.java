/*
 * Lets the driver pick vehicle types per service type in two steps held in a view flipper: a first
 * list of service types enabled in config, then a list of vehicle types. Helper classes start the
 * vehicle type fetch through requestVehicleTypes, which loads driver/vehicle_service_type/{driver
 * id}/{service type id}. saveVehicleTypes sends the chosen vehicle type ids to the same path,
 * built from the serviceTypeId field instead of a parameter. Back on the vehicle list steps to the
 * service list instead of closing the screen.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.main.booking.databinding.ActivitySelectVehicleTypeBinding;
import app.main.booking.driver.adapters.VehicleTypeAdapter;
import com.telteren.bookingnormal.ui.models.DialogServiceTypeTypeOptionsModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectVehicleTypeActivity extends PermissionActivity {

    ActivitySelectVehicleTypeBinding binding;

    VehicleTypeAdapter adapter;

    /**
     * Service type id that saveVehicleTypes puts in its path; loadVehicleTypes does not set it, so
     * it is 0 until assigned elsewhere.
     */
    int serviceTypeId;

    private void loadVehicleTypes(int serviceTypeId) {
        // Both ids go into the path, for example driver id 42 and service type 5 give
        // driver/vehicle_service_type/42/5, which is why the params map stays empty.
        ApiRequest request = new ApiRequest(this, "driver/vehicle_service_type/" + preferences.getStringOrEmpty("id") + "/" + serviceTypeId, 1);
        request.selectServer(ApiClient.devUrl4002);
        request.setShowErrorToast(false);
        request.setResponseListener(new VehicleTypeCallback(this));

        HashMap<String, String> params = new HashMap<>();
        request.send(params);
    }

    private void setupLists() {
        // One decoration instance is added to both lists; each RecyclerView draws its own dividers
        // from it.
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        binding.recyclerServiceTypes.addItemDecoration(decoration);
        binding.recyclerVehicleTypes.addItemDecoration(decoration);

        // A service type is listed only when its config flag is Y, ignoring case, with N when
        // unset; ids 1, 2, 5 and 8 are the same ones SettingsActivity looks for in
        // active_service_types. With every flag off the first list is empty.
        List<DialogServiceTypeTypeOptionsModel> optionsModels = new ArrayList<>();
        if ("Y".equalsIgnoreCase(preferences.getConfigString("taxi_enabled", "N"))) {
            optionsModels.add(new DialogServiceTypeTypeOptionsModel(1, getString(StringRes.trip_type_normal)));
        }
        if ("Y".equalsIgnoreCase(preferences.getConfigString("rental_enabled", "N"))) {
            optionsModels.add(new DialogServiceTypeTypeOptionsModel(2, getString(StringRes.trip_type_rental)));
        }
        if ("Y".equalsIgnoreCase(preferences.getConfigString("outstation_enabled", "N"))) {
            optionsModels.add(new DialogServiceTypeTypeOptionsModel(5, getString(StringRes.trip_type_outstation)));
        }
        if ("Y".equalsIgnoreCase(preferences.getConfigString("parcel_delivery_enabled", "N"))) {
            optionsModels.add(new DialogServiceTypeTypeOptionsModel(8, getString(StringRes.trip_type_parcel_delivery_short)));
        }

        VehicleTypeOptionAdapter typeOptionAdapter = new VehicleTypeOptionAdapter(this, optionsModels);
        binding.recyclerServiceTypes.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerServiceTypes.setAdapter(typeOptionAdapter);

        // The vehicle list starts with an empty list and raw_item_service_type rows; the
        // VehicleTypeSearchAdapter is kept as the VehicleTypeAdapter field.
        adapter = new VehicleTypeSearchAdapter(this, new ArrayList<>(), LayoutIds.raw_item_service_type);
        binding.recyclerVehicleTypes.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerVehicleTypes.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);

        binding.includeToolbar.tvTitle.setText(StringRes.switch_vehicle_type);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.includeToolbar.toolbar.setNavigationOnClickListener(new VehicleTypeBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // If the flipper is on the vehicle list, back returns to the service list; from the
        // service list the screen closes as usual.
        if (binding.viewFlipper.getCurrentView().getId() == ViewIds.recyclerVehicleTypes) {
            binding.viewFlipper.showPrevious();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_select_vehicle_type);

        setupToolbar();
        // binding must be set before setupToolbar and setupLists read from it.
        setupLists();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    // Lets the helper classes of this screen start the private vehicle type request.
    static void requestVehicleTypes(SelectVehicleTypeActivity activity, int serviceTypeId) {
        activity.loadVehicleTypes(serviceTypeId);
    }

    final void saveVehicleTypes(String ids) {
        // Same path as loadVehicleTypes but with request type 3 and the serviceTypeId field; the
        // chosen ids go under vehicle_type_ids.
        ApiRequest request = new ApiRequest(this, "driver/vehicle_service_type/" + preferences.getStringOrEmpty("id") + "/" + serviceTypeId, 3);
        request.selectServer(ApiClient.devUrl4002);

        request.setShowErrorToast(false);
        request.setResponseListener(new ServiceTypeUpdateCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("vehicle_type_ids", ids);
        request.send(params);
    }

    public static void launch(Context context) {
        final Intent intent = new Intent(context, SelectVehicleTypeActivity.class);
        context.startActivity(intent);
    }

}
