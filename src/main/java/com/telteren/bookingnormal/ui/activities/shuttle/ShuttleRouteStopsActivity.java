/*
 * Loads a shuttle trip's route and rebuilds it as plain TextView rows made in code, one per stop,
 * numbered from 1. The request carries the trip id when the intent has one, or else the driver id.
 * Its answer returns through ShuttleApiCallback with kind 1, so a progress dialog covers each
 * load. Socket events for arrival and departure trigger a full reload while the screen is started.
 * A tap on the current stop's row opens its riders.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.base.ui.PermissionActivity;
import app.booking.common.events.EventBusProvider;
import app.booking.common.events.ShuttleArrivedEvent;
import app.databinding.LayoutIds;
import app.databinding.StringRes;
import app.databinding2.ActivityShuttleRouteStopsBinding;

import com.driver.app.events.ShuttleStartEvent;
import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stops of a shuttle trip (shuttle/routedetail), each with its state: passed, the stop the
 * shuttle is at, the next one. Opened for a trip (list, detail, PingService's last departure) or
 * for the driver's current trip (PingService's last arrival); a finished trip says so.
 */
public class ShuttleRouteStopsActivity extends PermissionActivity implements View.OnClickListener,
        ShuttleApiCallback.Receiver {

    ActivityShuttleRouteStopsBinding binding;

    public static void start(Context context, String tripId, double latitude, double longitude) {
        // Opens a given trip by id.
        context.startActivity(intent(context, latitude, longitude).putExtra("trip_id", tripId));
    }

    public static void launch(Context context, String userId, double latitude, double longitude) {
        // Opens by driver id, so the server picks the trip.
        context.startActivity(intent(context, latitude, longitude).putExtra("driver_id", userId));
    }

    private static Intent intent(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, ShuttleRouteStopsActivity.class);
        intent.putExtra("currentLat", latitude);
        intent.putExtra("currentLong", longitude);
        // NEW_TASK lets a context that is not an activity, such as a service, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shuttle_route_stops);
        setSupportActionBar(binding.toolbar);
        setTitle(StringRes.routes_and_stops);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(this);
        loadStops();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so arrivals or departures while the screen
        // is hidden do not trigger a reload.
        if (!EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().register(this);
    }

    @Override
    protected void onStop() {
        if (EventBusProvider.getBus().isRegistered(this)) EventBusProvider.getBus().unregister(this);
        super.onStop();
    }

    /** Socket onArrivedLocation: the server took the arrival at a stop. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShuttleArrived(ShuttleArrivedEvent event) {
        loadStops();
    }

    /** Socket onStartLocation: the server took the departure from a stop. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShuttleStarted(ShuttleStartEvent event) {
        loadStops();
    }

    private void loadStops() {
        ApiRequest request = new ApiRequest(this, "shuttle/routedetail", 1);
        request.setResponseListener(new ShuttleApiCallback(this, 1));
        HashMap<String, String> params = new HashMap<>();
        String tripId = getIntent().getStringExtra("trip_id");
        // A trip id wins when both extras are present; driver_id is sent only when trip_id is
        // absent.
        if (tripId != null) params.put("trip_id", tripId);
        else params.put("driver_id", getIntent().getStringExtra("driver_id"));
        request.send(params);
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    /** Stop status: 1 heading to it, 2 at it (its row opens the riders to pick up), 3 left it, else not reached. */
    @Override
    public void onApiSuccess(int kind, JSONObject response) {
        JSONArray stops = response.optJSONArray("stops");
        // Old rows are cleared first, so event-driven reloads never duplicate stops.
        binding.stopsContainer.removeAllViews();
        // A missing or empty stops array shows the no-data text and builds no rows.
        binding.tvNoData.setVisibility(stops == null || stops.length() == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; stops != null && i < stops.length(); i++) {
            JSONObject stop = stops.optJSONObject(i);
            // optInt gives 0 when status is missing, which falls to the blank state with no
            // suffix.
            int status = stop.optInt("status");
            TextView row = new TextView(this);
            row.setPadding(32, 24, 32, 24);
            String state = status == 1 ? getString(StringRes.next_stop) : status == 2 ? getString(StringRes.current_stop)
                    : status == 3 ? getString(StringRes.complete) : "";
            // For example, the first stop with status 2 reads "1. " plus its address plus the
            // current_stop text in parentheses. A stop with blank state shows only the number and
            // address.
            row.setText((i + 1) + ". " + stop.optString("address") + (state.isEmpty() ? "" : "  (" + state + ")"));
            if (status == 2) {
                // The trip id comes from the response's top level and the location id from the
                // stop. Both are copied into locals for the click handler.
                String tripId = response.optString("trip_id"), locationId = stop.optString("route_location_id");
                row.setOnClickListener(v -> ShuttlePassengerListActivity.start(this, tripId, locationId));
            }
            binding.stopsContainer.addView(row);
        }
        // The check ignores case. The dialog appears after the rows are built, so the finished
        // route stays visible behind it, and OK only dismisses it.
        if ("Y".equalsIgnoreCase(response.optString("is_completed"))) {
            new AlertDialog.Builder(this)
                    .setTitle(StringRes.shuttle_end_title)
                    .setMessage(StringRes.shuttle_end_message)
                    .setPositiveButton(StringRes.str_Ok, null)
                    .create().show();
        }
    }

    @Override
    public void onApiError(int kind, String message) {
        // An error shows the no-data text but leaves any rows from an earlier load in place.
        binding.tvNoData.setVisibility(View.VISIBLE);
        snackbarHelper.show(binding.getRoot(), message);
    }
}
