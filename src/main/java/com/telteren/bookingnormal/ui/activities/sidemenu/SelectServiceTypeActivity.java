/*
 * Lets the driver view and change their service types. onCreate builds the toolbar and list, then
 * loadServiceTypes fetches the current types from driver/service_type with request type 1.
 * saveServiceTypes sends a chosen id string to the same endpoint with request type 3, and adds the
 * stored vehicle type id when a usable one exists. Replies go to callback classes that hold this
 * activity. showMessageDialog offers OK, cancel and back-out, each with its own listener, and a
 * result for request code 103 either reloads the list or restores the earlier selection in the
 * adapter.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.main.booking.databinding.ActivitySelectServiceTypeBinding;
import app.driver.adapters.ServiceTypeAdapter;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class SelectServiceTypeActivity extends PermissionActivity {

    private ActivitySelectServiceTypeBinding binding;
    /**
     * Adapter position handed back to restoreSelection when request 103 does not return OK; it
     * stays -1 unless something else assigns it.
     */
    int selectedIndex = -1;

    ServiceTypeAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 103 reloads the types from the server; any other result,
        // including a cancel, puts the list back to selectedIndex.
        if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                loadServiceTypes();
            } else {
                adapter.restoreSelection(selectedIndex);
            }
        }
    }

    /**
     * serviceTypes goes out unchanged as one string under service_type_ids, so its format is set
     * by the caller.
     */
    final void saveServiceTypes(String serviceTypes) {
        ApiRequest request = new ApiRequest(this, "driver/service_type", 3);
        request.selectServer(ApiClient.devUrl4002);
        request.setShowErrorToast(false);
        request.setResponseListener(new ServiceTypeCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("service_type_ids", serviceTypes);

        // The vehicle type id is sent only when it is neither empty nor the literal text "null";
        // for example, a stored "null" leaves the field out of the request.
        if (!TextUtils.isEmpty(preferences.getStringOrEmpty("vehicle_type_id")) && !"null".equals(preferences.getStringOrEmpty("vehicle_type_id"))) {
            params.put("vehicle_type_id", preferences.getStringOrEmpty("vehicle_type_id"));
        }

        // The stored driver id is passed through sendToPath alongside the params rather than
        // inside the map.
        request.sendToPath(params, preferences.getStringOrEmpty("id"));
    }

    final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        // OK, cancel and dismissing the dialog each get a separate listener that holds this
        // activity, so what each outcome does is decided in those classes.
        builder.setPositiveButton(StringRes.str_Ok, new ServiceTypeRenewListener(SelectServiceTypeActivity.this));
        builder.setNegativeButton(StringRes.str_cancel, new ServiceTypeDismissListener(SelectServiceTypeActivity.this));
        builder.setOnCancelListener(new ServiceTypeCancelListener(SelectServiceTypeActivity.this));
        builder.create().show();
    }

    private void loadServiceTypes() {
        // Same endpoint as saveServiceTypes but with request type 1; the params map stays empty
        // because the only input, the driver id, goes through sendToPath.
        ApiRequest request = new ApiRequest(this, "driver/service_type", 1);
        request.selectServer(ApiClient.devUrl4002);
        request.setShowErrorToast(false);
        request.setResponseListener(new ServiceTypeResponseCallback(this));

        HashMap<String, String> params = new HashMap<>();
        request.sendToPath(params, preferences.getStringOrEmpty("id"));
    }

    private void setupRecyclerView() {
        DividerItemDecoration decoration = new DividerItemDecoration(binding.recyclerServiceTypes.getContext(), LinearLayoutManager.VERTICAL);
        binding.recyclerServiceTypes.addItemDecoration(decoration);

        // ServiceTypeSelectListener serves as the ServiceTypeAdapter and is kept in the adapter
        // field that onActivityResult calls restoreSelection on.
        adapter = new ServiceTypeSelectListener(this);
        binding.recyclerServiceTypes.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerServiceTypes.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);

        binding.includeToolbar.tvTitle.setText(StringRes.service_type);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.includeToolbar.toolbar.setNavigationOnClickListener(new SelectServiceTypeBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_select_service_type);

        setupToolbar();
        setupRecyclerView();
        // binding must be set before the toolbar and list are built, and the adapter must exist
        // before any result reaches onActivityResult, which calls restoreSelection on it.
        loadServiceTypes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    public static void launch(Context context) {
        final Intent intent = new Intent(context, SelectServiceTypeActivity.class);
        context.startActivity(intent);
    }
}
