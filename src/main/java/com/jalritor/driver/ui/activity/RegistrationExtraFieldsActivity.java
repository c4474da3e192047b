/*
 * Collects company-defined extra fields from a registering driver and submits them. onCreate binds
 * the layout, reads userId and an optional profile status, sets up an empty
 * RegistrationExtraFieldsAdapter and requests the field definitions from company/extrafields,
 * whose reply goes to ExtraFieldsRequestCallback. When the button is pressed, validateFields walks
 * the adapter items and marks the first invalid one. Only when it finds none does submitFields
 * post the values, serialised by buildFieldsJson, to company/driver_extrafields, with
 * ExtraFieldsSubmitCallback handling the reply.
 */
package com.jalritor.driver.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalritor.driver.R;
import com.jalritor.driver.base.adapter.ExtraFieldAdapter;
import com.jalritor.driver.databinding.ActivityRegistrationExtraFieldsBinding;
import com.jalritor.driver.ui.models.ExtraFieldModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.ui.models.LoginAPIModel;
import com.telteren.core.utils.AppUtils;
import app.base.ui.PermissionActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationExtraFieldsActivity extends PermissionActivity implements View.OnClickListener {

    ExtraFieldAdapter adapter;
    ActivityRegistrationExtraFieldsBinding binding;
    String userId;
    LoginAPIModel.ProfileStatus profileStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registraction_extra_feilds);
        setupToolbar();
        setupViews();
        loadExtraFields();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return true;
    }


    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btnGo:
                // validateFields returns true when it found an error, so submission happens only
                // when it returns false.
                if (!validateFields()) {
                    submitFields();
                }
                break;
        }

    }

    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, RegistrationExtraFieldsActivity.class);
        starter.putExtra("userId", userId);
        context.startActivity(starter);
    }

    public static void startWithProfileStatus(Context context, String userId, LoginAPIModel.ProfileStatus profileStatus) {
        Intent starter = new Intent(context, RegistrationExtraFieldsActivity.class);
        starter.putExtra("userId", userId);
        starter.putExtra("profileStatus", profileStatus);
        context.startActivity(starter);
    }

    private boolean validateFields() {
        // Returns true at the first failing field and false when all pass. Each field's error flag
        // is cleared when the loop reaches it. Only fields whose isMandatory is "Y" are checked:
        // first for empty data, then against the configured min and max.
        if (adapter.getItems() != null) {
            ArrayList<ExtraFieldModel> dataList = adapter.getItems();
            for (int i = 0; i < dataList.size(); i++) {
                ExtraFieldModel data = dataList.get(i);
                data.setHasErrorOnThisField(false);
                if ("Y".equalsIgnoreCase(data.getIsMandatory())) {
                    if (TextUtils.isEmpty(data.getData())) {
                        // On failure the list scrolls to the field, the field gets its error flag
                        // and message, and the adapter is redrawn so the error shows.
                        binding.rvExtraFields.getLayoutManager().scrollToPosition(i);
                        adapter.getItems().get(i).setHasErrorOnThisField(true);
                        adapter.getItems().get(i).
                                setErrorMessage(getString(R.string.please_enter,
                                        data.getFieldTitle()));
                        adapter.notifyDataSetChanged();
                        return true;
                    }

                    // The min test is a negated comparison, so non-numeric data, parsed to NaN,
                    // also fails, because any comparison with NaN is false. Example: min 18 with
                    // "17" gives 18 <= 17, false, so an error; "abc" gives 18 <= NaN, false, also
                    // an error. intValue drops any fraction of the bound, so a min of 2.5 is
                    // tested as 2.
                    if (data.getConfigJson() != null
                            && data.getConfigJson().getValidation() != null
                            && data.getConfigJson().getValidation().getMin() != null
                            && !(data.getConfigJson().getValidation().getMin().intValue()
                                    <= AppUtils.parseDoubleOrDefault(data.getData(), Double.NaN))) {
                        binding.rvExtraFields.getLayoutManager().scrollToPosition(i);
                        adapter.getItems().get(i).setHasErrorOnThisField(true);
                        adapter.getItems().get(i).
                                setErrorMessage(getString(R.string.please_enter,
                                        data.getFieldTitle()));
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                    // The max test mirrors the min test with >=. For example, max 60 with "75"
                    // fails, and here the message names the configured max rather than the field
                    // title.
                    if (data.getConfigJson() != null
                            && data.getConfigJson().getValidation() != null
                            && data.getConfigJson().getValidation().getMax() != null
                            && !(data.getConfigJson().getValidation().getMax().intValue()
                                    >= AppUtils.parseDoubleOrDefault(data.getData(), Double.NaN))) {
                        binding.rvExtraFields.getLayoutManager().scrollToPosition(i);
                        adapter.getItems().get(i).setHasErrorOnThisField(true);
                        adapter.getItems().get(i).
                                setErrorMessage(getString(R.string.val_max_value,
                                        String.valueOf(data.getConfigJson().getValidation().getMax())));
                        adapter.notifyDataSetChanged();
                        return true;
                    }
                }
            }
        }
        // The adapter is redrawn once more so that error flags cleared in the loop also disappear
        // on screen.
        adapter.notifyDataSetChanged();
        return false;
    }

    private void loadExtraFields() {
        ApiRequest apiRequest = new ApiRequest(this, "company/extrafields", 1, false);
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setResponseListener(new ExtraFieldsRequestCallback(this));
        apiRequest.sendToPath(new HashMap<String, String>(), "1");
    }

    final void submitFields() {
        ApiRequest apiRequest = new ApiRequest(this, "company/driver_extrafields");
        apiRequest.selectServer(ApiClient.devUrl4001);
        apiRequest.setResponseListener(new ExtraFieldsSubmitCallback(this));
        final HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        // fields is the JSON array text from buildFieldsJson, or an empty string if the adapter
        // has no item list or serialising failed; type is always "1" here.
        params.put("fields", buildFieldsJson());
        params.put("type", "1");
        apiRequest.send(params);

    }

    private String buildFieldsJson() {
        // Builds one object per field with company_extra_field_id, field_type, field_value and
        // expiry_date. Field type 2 sends the stored timestamp divided by 1000 as both value and
        // expiry, so 86400000 becomes 86400. Every other type sends the raw data with an empty
        // expiry.
        if (adapter.getItems() != null) {
            JSONArray array = new JSONArray();
            ArrayList<ExtraFieldModel> dataList = adapter.getItems();
            for (int i = 0; i < dataList.size(); i++) {
                ExtraFieldModel data = dataList.get(i);
                final JSONObject object = new JSONObject();
                try {
                    object.put("company_extra_field_id", data.getCompanyExtraFieldId());
                    object.put("field_type", data.getFieldType());
                    if (data.getFieldType() == 2) {
                        object.put("field_value", data.getTimestamp() / 1000);
                        object.put("expiry_date", data.getTimestamp() / 1000);
                    } else {
                        // Other Data
                        object.put("field_value", data.getData());
                        object.put("expiry_date", "");
                    }

                    array.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return "";
                }

            }
            return array.toString();
        }
        return "";
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(R.string.other_details);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Back navigation is handled by ExtraFieldsBackClickListener.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new ExtraFieldsBackClickListener(this));
    }

    private void setupViews() {
        userId = getIntent().getStringExtra("userId");
        if (getIntent().hasExtra("profileStatus"))
            profileStatus = (LoginAPIModel.ProfileStatus) getIntent().getSerializableExtra("profileStatus");
        binding.btnGo.setOnClickListener(this);
        binding.rvExtraFields.setLayoutManager(new LinearLayoutManager(this));
        // A RegistrationExtraFieldsAdapter is held through the ExtraFieldAdapter field type. It
        // starts empty, and this activity is also passed in as its last argument.
        adapter = new RegistrationExtraFieldsAdapter(this, new ArrayList<>(),
                R.layout.raw_item_registration_extra_field_new, this);
        binding.rvExtraFields.setAdapter(adapter);
    }
}
