/*
 * Shows a help form with a title and a description and posts it to the server as an issue.
 * onCreate binds the layout, sets up the toolbar, reads the optional title and trip id that the
 * start helpers put in the intent, and wires the submit button. The submit listener checks the
 * description before calling sendFeedback, and HelpCallback handles the reply.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.driver.main.databinding.ActivityHelpBinding;
import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;

public class HelpActivity extends PermissionActivity {

    ActivityHelpBinding binding;
    private String tripId;
    String title = "";

    /**
     * Puts the form fields into a map and sends them to the "alert/issue" endpoint on the chosen
     * server, with HelpCallback as the listener. The title is trimmed, but the description is sent
     * exactly as typed.
     */
    final void sendFeedback() {

        ApiRequest request = new ApiRequest(this, "alert/issue");
        request.selectServer(ApiClient.devUrl4006);
        request.setResponseListener(new HelpCallback(this));

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_type", AppUtils.paymentTypeCard);
        hashMap.put("user_id", preferences.getStringOrEmpty("id"));

        // trip_id is sent only when the intent carried a non-empty one, so help opened without a
        // trip leaves the key out.
        if (!TextUtils.isEmpty(tripId)) {
            hashMap.put("trip_id", String.valueOf(tripId));
        }
        hashMap.put("title", binding.titleInput.getText().toString().trim());
        hashMap.put("description", binding.descriptionInput.getText().toString());
        request.send(hashMap);
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("title")) {
                title = getIntent().getExtras().getString("title");
                // A title passed in by the caller is shown and the field is locked, so the subject
                // can't be edited. Without a title the field stays editable.
                binding.titleInput.setText(title);
                binding.titleInput.setEnabled(false);
            }
            // The trip id is read whether or not a title came. With no extras at all, tripId stays
            // null.
            tripId = getIntent().getStringExtra("trip_id");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.help);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new HelpBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_help);

        setupToolbar();
        readIntentExtras();

        binding.submitButton.setOnClickListener(new HelpSubmitClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Works like the two-argument start but also passes the trip id, which sendFeedback then adds
     * to the request.
     */
    public static void start(Context context, String title, String tripId) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("trip_id", tripId);
        context.startActivity(intent);
    }
}
