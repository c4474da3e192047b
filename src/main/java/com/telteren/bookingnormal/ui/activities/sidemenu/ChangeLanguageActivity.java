/*
 * Lists the languages a user can pick and applies the choice. onCreate binds the layout, builds
 * the list adapter, sets up the toolbar and then requests the language list from the server.
 * loadDefaultLanguage can instead fill the list with English alone and preselect it. On the
 * continue button, the choice either goes back to the caller as result extras, when the screen was
 * opened through startForResult with true, or is written to preferences, after which the login
 * screen opens on a cleared task. The screen finishes on both paths.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.common.main.databinding.ActivityChangeLanguageBinding;
import app.booking.main.ui.adapters.SingleSelectAdapter;

import com.telteren.bookingnormal.ui.models.LanguageModel;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.appcompat.app.AppCompatActivity;

public class ChangeLanguageActivity
        extends PermissionActivity
        implements View.OnClickListener {

    ActivityChangeLanguageBinding binding;
    /**
     * Stays null until something selects a language; onClick then falls back to id "1", name
     * "English" and keyword "en".
     */
    LanguageModel selectedLanguage;
    /**
     * Read from the intent in setupRecyclerView. It is false when the extra is absent, as with
     * start(Context), and that sends onClick down the preferences path.
     */
    private boolean startForResult;
    SingleSelectAdapter adapter;

    /**
     * Method to show English as the only language
     */
    final void loadDefaultLanguage() {
        // Needs the adapter that setupRecyclerView creates, so this can only run after onCreate
        // has passed that step. The name comes from a localized string resource, while the id and
        // keyword are fixed.
        LanguageModel defaultLang = new LanguageModel();
        defaultLang.setId("1");
        defaultLang.setName(getString(StringRes.english));
        defaultLang.setKeyword("en");

        ArrayList<LanguageModel> list = new ArrayList<>();
        list.add(defaultLang);
        adapter.addItems(list);

        // Select it by default
        selectedLanguage = list.get(0);
    }

    /**
     * Method to set adapter
     */
    private void setupRecyclerView() {
        Intent intent = getIntent();
        startForResult = intent.getBooleanExtra("startForResult", false);

        // The adapter starts with an empty list and is filled later, for example by
        // loadDefaultLanguage.
        adapter = new ChangeLanguageAdapter(this, this, new ArrayList<>(), LayoutIds.row_item_change_language);
        binding.rvLanguages.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLanguages.setAdapter(adapter);
        binding.btnContinue.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_change_language);

        // setupRecyclerView must run before fetchLanguages so that the adapter exists by the time
        // the response is handled.
        setupRecyclerView();
        setupToolbar();

        fetchLanguages();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.tvTitle.setText(StringRes.language);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(new ChangeLanguageBackClickListener(this));
    }

    public void fetchLanguages() {
        ApiRequest request;
        request = new ApiRequest(this, "company/language", 1);
        request.setBaseUrl(ApiClient.devUrl4001);

        request.setCallback(new ChangeLanguageResponseCallback(this));

        HashMap<String, String> params = new HashMap<>();
        // The parameter map is empty, so the request carries only the path and the base URL set
        // above.
        request.execute(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btnContinue) {

            // The login intent is built on both paths but is started only when no result is being
            // returned. CLEAR_TASK together with NEW_TASK empties the existing task, so Back from
            // login does not return here.
            Intent loginIntent = new Intent(this, ApiRequest.loginActivity);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            // Result mode: the choice travels back through setResult and preferences are left
            // untouched.
            if (startForResult) {
                Intent intent = new Intent();
                if (selectedLanguage == null) {
                    // This fallback uses the literal name "English", while loadDefaultLanguage
                    // uses the localized string.
                    intent.putExtra("language_id", "1");
                    intent.putExtra("language_name", "English");
                    intent.putExtra("language_keyword", "en");
                } else {
                    intent.putExtra("language_id", String.valueOf(selectedLanguage.getId()));
                    intent.putExtra("language_name", String.valueOf(selectedLanguage.getName()));
                    intent.putExtra("language_keyword", String.valueOf(selectedLanguage.getKeyword()));
                }
                setResult(RESULT_OK, intent);
            } else {
                if (selectedLanguage == null) {
                    preferences.setString("language", "English");
                    preferences.setString("language_id", "1");
                    preferences.setString("language_keyword", "en");
                } else {
                    preferences.setString("language", String.valueOf(selectedLanguage.getName()));
                    preferences.setString("language_id", String.valueOf(selectedLanguage.getId()));
                    preferences.setString("language_keyword", selectedLanguage.getKeyword());
                }
                startActivity(loginIntent);
            }
            // Runs on both paths; in result mode, finishing is what delivers RESULT_OK to the
            // caller.
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangeLanguageActivity.class);
        context.startActivity(intent);
    }

    /**
     * With forResult true, onClick returns the choice instead of saving it. The caller receives it
     * in onActivityResult under requestCode.
     */
    public static void startForResult(AppCompatActivity activity, boolean forResult, int requestCode) {
        Intent intent = new Intent(new Intent(activity, ChangeLanguageActivity.class));
        intent.putExtra("startForResult", forResult);
        activity.startActivityForResult(intent, requestCode);
    }
}
