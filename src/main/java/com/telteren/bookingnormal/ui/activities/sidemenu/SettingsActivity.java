/*
 * Shows the driver's settings menu. One click handler opens the screen or web page behind each
 * row, and setupViews hides rows that a config flag or stored value does not allow. The language
 * row starts ChangeLanguageActivity for result 136. A RESULT_OK result passes the chosen id, name
 * and keyword to changeLanguage, which posts to driver/change_language and leaves
 * LanguageChangeCallback to save them and restart the app. That callback reads this activity's
 * binding and preferences directly.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import app.base.ui.PermissionActivity;
import app.binding.util.UrlOpener;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.main.booking.databinding.ActivitySettingsBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class SettingsActivity extends PermissionActivity implements View.OnClickListener {

    ActivitySettingsBinding binding;

    /**
     * Request code for the language picker. onActivityResult's own requestCode parameter hides
     * this field, so the method compares against this.requestCode.
     */
    public final int requestCode = 136;

    private void setupViews() {

        binding.tvChangePassword.setOnClickListener(this);
        binding.tvAboutUs.setOnClickListener(this);
        binding.tvTerms.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.relLanguage.setOnClickListener(this);
        binding.tvFAQ.setOnClickListener(this);
        binding.tvContactUs.setOnClickListener(this);
        binding.tvMyProfile.setOnClickListener(this);
        binding.tvDocuments.setOnClickListener(this);
        binding.tvBankAccount.setOnClickListener(this);
        binding.tvEmergencyContacts.setOnClickListener(this);
        binding.llSwitchVehicleType.setOnClickListener(this);

        String serviceTypes = preferences.getStringOrDefault("active_service_types", "");
        // An empty value or an empty list skips the check and leaves the switch row as the layout
        // sets it. Malformed JSON, or a null element unboxed in the comparisons, is caught below
        // with the same effect.
        try {
            if (!TextUtils.isEmpty(serviceTypes)) {
                Gson gson = new Gson();
                Type type = new IntegerListTypeToken(this).getType();
                List<Integer> list = gson.fromJson(serviceTypes, type);
                if (null != list && !list.isEmpty()) {
                    int index = 0;
                    for (; index < list.size(); index++) {
                        // The loop breaks at the first 1, 2, 5 or 8, so index equals size only
                        // when none is present; for example [3,5] stops at index 1 and shows the
                        // row, while [3,4] runs to 2 and hides it.
                        if (list.get(index) == 1
                                || list.get(index) == 2
                                || list.get(index) == 5
                                || list.get(index) == 8) {
                            break;
                        }
                    }
                    binding.llSwitchVehicleType.setVisibility(index == list.size() ? View.GONE : View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each of these rows shows only for a Y flag, ignoring case; an empty or missing flag
        // hides it.
        binding.tvDocuments.setVisibility("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("driver_documents_enabled")) ? View.VISIBLE : View.GONE);
        binding.tvBankAccount.setVisibility("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("bank_details_enabled")) ? View.VISIBLE : View.GONE);
        binding.relLanguage.setVisibility("Y".equalsIgnoreCase(preferences.getConfigStringOrEmpty("multi_language")) ? View.VISIBLE : View.GONE);
        binding.tvLanguage.setText(preferences.getStringOrDefault("language", ""));

        // Change password shows only when auth_type is P; an unset auth_type reads as O, which
        // hides it.
        binding.tvChangePassword.setVisibility("P".equalsIgnoreCase(preferences.getConfigString("auth_type", "O")) ? View.VISIBLE : View.GONE);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.includeToolbar.toolbar);

        binding.includeToolbar.tvTitle.setText(StringRes.settings);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.includeToolbar.toolbar.setNavigationOnClickListener(new SettingsBackListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The extras are passed on as they are; changeLanguage sends nothing if the id is
                // null or empty.
                String languageId = data.getStringExtra("language_id");
                String languageName = data.getStringExtra("language_name");
                String languageKeyword = data.getStringExtra("language_keyword");

                changeLanguage(languageId, languageName, languageKeyword);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // About, terms and privacy open fixed ApiClient URLs through UrlOpener; the other rows
        // start activities.
        if (v.getId() == ViewIds.llSwitchVehicleType) {
            SelectVehicleTypeActivity.launch(this);
        } else if (v.getId() == ViewIds.tvChangePassword) {
            ChangePasswordActivity.start(this);
        } else if (v.getId() == ViewIds.tvAboutUs) {
            UrlOpener.openUrl(this, ApiClient.customUrl);
        } else if (v.getId() == ViewIds.tvTerms) {
            UrlOpener.openUrl(this, ApiClient.altUrl);
        } else if (v.getId() == ViewIds.tvPrivacyPolicy) {
            UrlOpener.openUrl(this, ApiClient.tempUrl);
        } else if (v.getId() == ViewIds.relLanguage) {
            // The picker's answer comes back to onActivityResult under requestCode 136.
            ChangeLanguageActivity.startForResult(this, true, requestCode);
        } else if (v.getId() == ViewIds.tvFAQ || v.getId() == ViewIds.tvContactUs) {
            // these entries open nothing
        } else if (v.getId() == ViewIds.tvMyProfile) {
            MyProfileActivity.launch(this);
        } else if (v.getId() == ViewIds.tvBankAccount) {
            EditBankDetailsActivity.start(this);
        } else if (v.getId() == ViewIds.tvDocuments) {
            ViewEditDocumentUploadActivity.start(this, true);
        } else if (v.getId() == ViewIds.tvEmergencyContacts) {
            EmergencyContactActivity.start(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_settings);

        setupToolbar();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * TextUtils.isEmpty covers both null and empty, and either sends nothing. Otherwise it posts
     * language_id with request type 3 and the stored driver id through sendToPath; the callback
     * keeps the name and keyword to store once the server replies with success.
     */
    public void changeLanguage(String languageId, String languageName, String languageKeyword) {
        if (!TextUtils.isEmpty(languageId)) {
            ApiRequest request = new ApiRequest(this, "driver/change_language", 3);
            request.selectServer(ApiClient.devUrl4002);
            request.setResponseListener(new LanguageChangeCallback(this, languageId, languageName, languageKeyword));

            HashMap<String, String> params = new HashMap<>();
            params.put("language_id", languageId);
            request.sendToPath(params, preferences.getStringOrEmpty("id"));

        }
    }
}
