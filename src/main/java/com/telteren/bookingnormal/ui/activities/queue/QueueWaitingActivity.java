/*
 * Shows the driver's position in a queue and keeps it current until the driver leaves. After
 * setup, onCreate starts QueuePollTask on the shared handler; it posts a number request to the
 * event bus every 30 seconds, and replies arrive in onQueueNumberReceived on the main thread. A
 * reply below 1 is treated as having left the queue. The leave button opens a yes/no dialog whose
 * yes calls leaveQueue, and LeaveQueueCallback handles the server's reply.
 */
package com.telteren.bookingnormal.ui.activities.queue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.telteren.core.network.ApiClient;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppLog;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.QueueBaseBinding;
import app.booking.common.events.EventBusProvider;
import app.driver.main.events.QueueNumberEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QueueWaitingActivity extends PermissionActivity implements View.OnClickListener {
    QueueBaseBinding binding;
    /**
     * Shared with QueuePollTask, which reschedules itself on it; it is null until
     * startQueuePolling runs, hence the check in onDestroy.
     */
    Handler handler;
    private String queueId, queueNumber;
    /**
     * Kept so that showLeaveDialog can refuse to open a second dialog while one is already on
     * screen.
     */
    private AlertDialog leaveDialog;
    private Runnable pollTask;

    /**
     * The first tick is posted with zero delay, so the first request goes out right after onCreate
     * returns, and each tick then schedules the next 30000 ms later.
     */
    private void startQueuePolling() {
        // Handler
        handler = new Handler();
        pollTask = new QueuePollTask(this);
        //Start Runnable
        handler.postDelayed(pollTask, 0);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringRes.queue_waiting);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new QueueWaitingBackClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btnLeaveQueue) {
            // Passes the queue id read from the intent extras when the activity was created.
            showLeaveDialog(queueId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and readIntentExtras, which both use it, and
        // polling starts last, once the screen is bound.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_queue_waiting);
        setupToolbar();
        readIntentExtras();
        startQueuePolling();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing the pending task breaks the self-rescheduling chain; without it
            // QueuePollTask keeps posting requests after the screen is gone.
            handler.removeCallbacks(pollTask);
        }
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueueNumberReceived(QueueNumberEvent queueNumberEvent) {
        AppLog.log("QueueNumberReceived Event Bus");
        try {
            JSONObject object = new JSONObject(queueNumberEvent.getData());
            // A reply without "queue_number" throws JSONException, which is caught and printed; a
            // non-numeric value passes getString but makes parseInt throw NumberFormatException,
            // which this catch does not handle.
            String queueNumber = object.getString("queue_number");
            binding.queueNumber.setText(queueNumber);
            // For example "0" or "-1" counts as out of the queue: the same preferences are written
            // as in LeaveQueueCallback, except that the timestamp keys are not removed, and the
            // screen closes.
            if (Integer.parseInt(queueNumber) < 1) {
                snackbarHelper.show(getString(StringRes.leave_message));
                preferences.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
                preferences.setString("queue_number", "-1");
                onBackPressed();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart but unregistered only in onDestroy, so queue numbers keep updating
        // while the activity is stopped.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }


    /**
     * Sends the driver id, the queue id and the vehicle type to "queue/leave" on the selected
     * server; a missing vehicle type is sent as an empty string, and LeaveQueueCallback handles
     * the result.
     */
    final void leaveQueue(String queueId) {
        ApiRequest request = new ApiRequest(this, "queue/leave");
        request.selectServer(ApiClient.devUrl4008);
        request.setResponseListener(new LeaveQueueCallback(this));

        HashMap<String, String> param = new HashMap<>();
        param.put("driver_id", preferences.getStringOrEmpty("id"));
        param.put("queue_id", queueId);
        param.put("vehicle_type_id", preferences.getStringOrDefault("vehicle_type_id", ""));
        request.send(param);
    }

    private void showLeaveDialog(final String queue_id) {
        // Guards against repeated taps stacking several confirmation dialogs.
        if (leaveDialog != null && leaveDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(StringRes.leave_from_queue);
        builder.setMessage(StringRes.leave_from_queue_message);
        builder.setNegativeButton(StringRes.no, new LeaveQueueCancelListener(this));
        // The queue id is captured when the dialog is built, so yes leaves the queue as it was at
        // that moment.
        builder.setPositiveButton(StringRes.yes, new LeaveQueueConfirmListener(this, queue_id));
        leaveDialog = builder.create();
        leaveDialog.show();
    }


    private void readIntentExtras() {
        // These keys match the ones written by start; if either extra is missing the value is
        // null.
        queueId = getIntent().getStringExtra("queueID");
        queueNumber = getIntent().getStringExtra("queueNumber");
        binding.queueNumber.setText(queueNumber);
        binding.leaveQueueButton.setOnClickListener(this);
    }


    /**
     * Called with an activity, so no new-task flag is needed; the id and number become the extras
     * that readIntentExtras reads.
     */
    public static void start(Activity context, String queueId, String queueNumber) {
        Intent intent = new Intent(context, QueueWaitingActivity.class);
        intent.putExtra("queueID", queueId);
        intent.putExtra("queueNumber", queueNumber);
        context.startActivity(intent);
    }
}
