/*
 * Collects a vehicle's company-defined extra fields and posts them to the server. onCreate sets up
 * the toolbar, then the list, which reads the vehicleId extra set by start, then requests the
 * field definitions. The Go button runs validateFields, which flags the first bad mandatory field.
 * Only when that passes are the adapter's models turned into a JSON array and submitted.
 * Validation and serialization both read the adapter's list, and validation writes error flags
 * into the same models the list shows.
 */
package com.jalritor.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import com.jalritor.driver.R;
import com.jalritor.driver.base.adapter.ExtraFieldAdapter;
import com.jalritor.driver.databinding.VehicleRegistrationExtraFieldsBinding;
import com.jalritor.driver.ui.models.ExtraFieldModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ServerType;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vehicle registration extra fields screen.
 * Displays the company's extra fields for a vehicle and submits their values.
 */
public class VehicleRegistrationExtraFieldsActivity extends PermissionActivity implements View.OnClickListener {

    /**
     * Data binding for the screen layout, set in onCreate and used for the toolbar, the list and
     * the Go button.
     */
    VehicleRegistrationExtraFieldsBinding binding;
    /**
     * Holds the extra field models shown in the list, starting empty; validation and JSON building
     * both read its list.
     */
    ExtraFieldAdapter extraFieldsAdapter;
    /**
     * Vehicle the fields belong to, read from the intent in setupRecyclerView and sent as
     * vehicle_id; it is null if the extra is missing.
     */
    String vehicleId;

    /**
     * Request the company's extra fields from the company/extrafields endpoint.
     */
    private void fetchExtraFields() {
        ApiRequest apiRequest = new ApiRequest(this, "company/extrafields", 1, false);
        apiRequest.selectServer(ServerType.API);
        // The field definitions are handled by VehicleExtraFieldsResponseHandler, which is given
        // this activity, not by a method of this class.
        apiRequest.setResponseListener(new VehicleExtraFieldsResponseHandler(VehicleRegistrationExtraFieldsActivity.this));
        HashMap<String, String> map = new HashMap<>();
        apiRequest.sendToPath(map, "2");
    }

    /**
     * Build JSON string of extra field values from the adapter.
     * Fields of type 2 include expiry_date in seconds.
     */
    private String buildFieldsJson(){
        JSONArray jsonArray = null;
        JSONObject jsonObject;
        ArrayList<ExtraFieldModel> extraFields;
        if (extraFieldsAdapter.getList() != null) {
            jsonArray = new JSONArray();
            extraFields = extraFieldsAdapter.getList();
            ExtraFieldModel extraFieldModel;
            for (int i = 0; i < extraFields.size(); i++) {
                extraFieldModel = extraFields.get(i);
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("company_extra_field_id", extraFieldModel.getCompanyExtraFieldId());
                    jsonObject.put("field_type", extraFieldModel.getFieldType());
                    jsonObject.put("field_value", extraFieldModel.getData());
                    // Only field type 2 gets an expiry date, converted from milliseconds to
                    // seconds by long division: 90500 becomes 90. Other types send an empty
                    // string, so every object has the same keys.
                    if (extraFieldModel.getFieldType() == 2) {
                        jsonObject.put("expiry_date", extraFieldModel.getTimestamp() / 1000L);
                    } else {
                        jsonObject.put("expiry_date", "");
                    }
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON error on any field drops the whole payload and returns an empty
                    // string rather than a partial array.
                    return "";
                }
            }
            return jsonArray.toString();
        }
        // With no adapter list the result is an empty string, so submitFields sends fields as an
        // empty value.
        return "";
    }

    /**
     * Setup RecyclerView with ExtraFieldsAdapter for dynamic field rendering.
     */
    private void setupRecyclerView() {
        binding.btnGo.setOnClickListener(this);

        // Read before the list is built, so vehicleId is set before any submit can happen.
        vehicleId = getIntent().getStringExtra("vehicleId");

        binding.rvExtraFields.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and renders each row with
        // raw_item_registration_extra_field_new; the activity is passed both as the owning screen
        // and as the base adapter's AppCompatActivity.
        extraFieldsAdapter = new ExtraFieldsAdapter(this, new ArrayList<>(), R.layout.raw_item_registration_extra_field_new, this);
        binding.rvExtraFields.setAdapter(extraFieldsAdapter);
    }

    /**
     * Set up the toolbar with the section title and back navigation.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.vehicle_other_details);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Up navigation is handled by VehicleExtraFieldsBackClickListener rather than
        // onOptionsItemSelected.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new VehicleExtraFieldsBackClickListener(this));
    }

    /**
     * Show registration dialog.
     */
    final void showRegistrationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.vehicle_registration);
        builder.setMessage(R.string.vehicle_registration_msg);
        builder.setCancelable(true);
        // The OK button and cancelling go to separate listeners; since the dialog is cancelable,
        // back cancels it.
        builder.setPositiveButton(R.string.str_Ok, new VehicleExtraFieldsCancelDialogListener(this));
        builder.setOnCancelListener(new VehicleExtraFieldsCancelListener(this));

        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGo:
                // validateFields returns true on failure, so the submit runs only when it returns
                // false.
                if (!validateFields()) {
                    submitFields(buildFieldsJson());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and setupRecyclerView use the binding, and
        // the adapter must exist before the fetch's response arrives.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_registraction_extra_feilds);
        setupToolbar();
        setupRecyclerView();
        fetchExtraFields();
    }

    /**
     * Inflate dummy menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }

    /**
     * Launch this activity with the given vehicle ID.
     */
    public static void start(Context context, String vehicleId) {
        Intent intent = new Intent(context, VehicleRegistrationExtraFieldsActivity.class);
        intent.putExtra("vehicleId", vehicleId);
        context.startActivity(intent);
    }

    /**
     * Submit filled extra fields for this vehicle.
     * @param fields JSON string of field values
     */
    private void submitFields(String fields) {
        ApiRequest apiRequest = new ApiRequest(this, "company/vehicle_extrafields");
        apiRequest.selectServer(ServerType.API);
        apiRequest.setResponseListener(new VehicleDocumentsResponseHandler(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("vehicle_id", vehicleId);
        map.put("fields", fields);
        // Posts the vehicle id, the JSON from buildFieldsJson and type "2".
        map.put("type", "2");

        apiRequest.send(map);
    }

    /**
     * Validate all mandatory extra fields.
     * @return true if validation fails (errors shown), false if all valid
     */
    private boolean validateFields() {
        if (extraFieldsAdapter.getList() != null) {
            ArrayList<ExtraFieldModel> extraFieldsModels = extraFieldsAdapter.getList();
            ExtraFieldModel dataModel;
            for (int i = 0; i < extraFieldsModels.size(); i++) {
                dataModel = extraFieldsModels.get(i);
                // Each visited field's error flag is cleared first so a corrected field stops
                // showing its error; fields after the first failure keep their old flag.
                dataModel.setHasErrorOnThisField(false);
                // Optional fields are never checked, even when they carry min or max rules.
                if ("Y".equalsIgnoreCase(dataModel.getIsMandatory())) {
                    if (TextUtils.isEmpty(dataModel.getData())) {
                        // On an empty mandatory field the list scrolls to it, flags it with a
                        // please_enter message naming its title, refreshes and stops, so only one
                        // error shows at a time.
                        binding.rvExtraFields.getLayoutManager().scrollToPosition(i);
                        extraFieldsAdapter.getList().get(i).setHasErrorOnThisField(true);
                        extraFieldsAdapter.getList().get(i).setErrorMessage(getString(R.string.please_enter, dataModel.getFieldTitle()));
                        extraFieldsAdapter.notifyDataSetChanged();
                        return true;
                    } else {
                        // When the field has a min or max rule, a non-numeric value fails with the
                        // same please_enter message, which also keeps the parseDouble calls below
                        // from throwing.
                        if (dataModel.getConfigJson() != null && dataModel.getConfigJson().getValidation() != null
                                && (dataModel.getConfigJson().getValidation().getMin() != null || dataModel.getConfigJson().getValidation().getMax() != null)
                                && !isNumeric(dataModel.getData())) {
                            binding.rvExtraFields.getLayoutManager().scrollToPosition(i);
                            extraFieldsAdapter.getList().get(i).setHasErrorOnThisField(true);
                            extraFieldsAdapter.getList().get(i).setErrorMessage(getString(R.string.please_enter, dataModel.getFieldTitle()));
                            extraFieldsAdapter.notifyDataSetChanged();
                            return true;
                        }
                        // Min is compared as an int against the parsed double: with min 5, an
                        // entry of 4.5 fails because 5 > 4.5, while 5 passes.
                        if (dataModel.getConfigJson() != null)
                            if (dataModel.getConfigJson().getValidation() != null)
                                if (dataModel.getConfigJson().getValidation().getMin() != null)
                                    if (dataModel.getConfigJson().getValidation().getMin().intValue() > Double.parseDouble(dataModel.getData())) {
                                        binding.rvExtraFields.getLayoutManager().scrollToPosition(i);
                                        extraFieldsAdapter.getList().get(i).setHasErrorOnThisField(true);
                                        extraFieldsAdapter.getList().get(i).setErrorMessage(getString(R.string.please_enter, dataModel.getFieldTitle()));
                                        extraFieldsAdapter.notifyDataSetChanged();
                                        return true;
                                    }

                        // Max works the same way with intValue: with max 10, 10 passes and 10.5
                        // fails, and the message quotes the max through val_max_value.
                        if (dataModel.getConfigJson() != null)
                            if (dataModel.getConfigJson().getValidation() != null)
                                if (dataModel.getConfigJson().getValidation().getMax() != null)
                                    if (dataModel.getConfigJson().getValidation().getMax().intValue() < Double.parseDouble(dataModel.getData())) {
                                        binding.rvExtraFields.getLayoutManager().scrollToPosition(i);
                                        extraFieldsAdapter.getList().get(i).setHasErrorOnThisField(true);
                                        extraFieldsAdapter.getList().get(i).setErrorMessage(getString(R.string.val_max_value, String.valueOf(dataModel.getConfigJson().getValidation().getMax())));
                                        extraFieldsAdapter.notifyDataSetChanged();
                                        return true;
                                    }
                    }
                }
            }
        }
        // Reached only when every field passed; the refresh redraws rows whose error flags were
        // cleared above.
        extraFieldsAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * True when the whole string parses as a double, such as "12.5" or "1e3"; "abc" or an empty
     * string give false.
     */
    private static boolean isNumeric(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
