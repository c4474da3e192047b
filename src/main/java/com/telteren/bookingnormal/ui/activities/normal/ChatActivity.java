/*
 * Trip chat between the driver and a passenger. On creation the activity reads the trip and
 * passenger ids from its intent and makes sure the ping service runs. It then loads the trip's
 * stored messages from the content provider into the list and sets up the toolbar. Sending adds
 * the message to the list at once and posts a JSON payload as a ChatMessageSendEvent on the event
 * bus. Incoming ChatMessageEvents and UserCancelEvents arrive through bus subscriptions held from
 * onStart until onDestroy. The on-chat-screen preference is set true in onResume and false in
 * onPause and onDestroy.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.PermissionActivity;
import app.resources.DrawableRes;
import app.databinding.LayoutIds;
import app.binding2.MenuIds;
import app.databinding.StringRes;
import app.databinding.ViewIds;
import app.databinding2.AbstractListScreenBinding;
import app.databinding.events.ChatMessageEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.ChatMessageSendEvent;
import app.databinding.events.UserCancelEvent;
import app.driver.booking.ui.adapters.ChatMessageAdapter;

import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.models.ChatMessage;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.databinding.ObservableArrayList;

public class ChatActivity extends PermissionActivity implements View.OnClickListener {

    private String tripId;
    private String passengerId;
    private ChatMessageAdapter messageAdapter;
    private AbstractListScreenBinding binding;

    /**
     * readIntentExtras reads both extras back, so the key names must match exactly, including the
     * mixed-case passengerID.
     */
    public static void startChat(Activity activity, String tripId, String passenger_id) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("trip_id", tripId);
        intent.putExtra("passengerID", passenger_id);
        activity.startActivity(intent);
    }

    /**
     * Returns every stored row whose trip_id equals the argument, in the provider's default order
     * since no sort order is given. A null cursor or no matching rows gives an empty list.
     */
    private ArrayList<ChatMessage> loadMessages(String tripId) {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        Uri uri = YelowTaxiDBProvider.messageUri;
        Cursor cursor = getContentResolver().query(uri, null, "trip_id=?", new String[]{tripId}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ChatMessage message = new ChatMessage();
                    message.setFromId(cursor.getString(cursor.getColumnIndex("from_id")));
                    message.setToId(cursor.getString(cursor.getColumnIndex("to_id")));
                    message.setMessage(cursor.getString(cursor.getColumnIndex("message")));
                    message.setDate(cursor.getLong(cursor.getColumnIndex("timestamp")));
                    // Rows whose from_id matches the stored driver id (default "0"), compared
                    // case-insensitively, are marked as sent by this side; other rows keep
                    // ChatMessage's default sender value.
                    if (message.getFromId().equalsIgnoreCase(preferences.getStringOrDefault("id", "0"))) {
                        message.setSender(true);
                    }
                    messages.add(message);
                } while (cursor.moveToNext());
            }
            // Closed only after the loop, once every row has been copied into a ChatMessage.
            cursor.close();
        }
        return messages;
    }

    private void scrollToLatest() {
        // Guards the empty list, where count minus one would be position -1.
        if (messageAdapter.getItemCount() > 0) {
            binding.recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        tripId = intent.getStringExtra("trip_id");
        passengerId = intent.getStringExtra("passengerID");
        // The send button is wired here, before the list and toolbar exist; onClick acts only on
        // the chat_ivSend id.
        binding.floatingButton.setOnClickListener(this);
    }

    private void sendMessage() {
        String messageText = binding.searchEditText.getText().toString().trim();

        ChatMessage message = new ChatMessage();
        message.setSender(true);
        message.setFromId(preferences.getStringOrDefault("id", "0"));
        message.setToId(passengerId);
        message.setDate(Calendar.getInstance().getTimeInMillis());
        message.setMessage(messageText);
        message.setTripID(tripId);
        // The message is shown locally before the payload is built, so it stays in the list even
        // if building the JSON throws.
        messageAdapter.addMessage(message);

        JSONObject jsonObject = new JSONObject();
        try {
            // String.valueOf turns a null id into the text "null", so the key is still present in
            // the payload.
            jsonObject.put("to_id", String.valueOf(message.getToId()));
            jsonObject.put("trip_id", String.valueOf(message.getTripID()));
            jsonObject.put("message", message.getMessage());
            // company_id falls back to the build flavor when no company id is stored.
            jsonObject.put("company_id", preferences.getStringOrDefault("company_id", AppUtils.buildFlavor));

            ChatMessageSendEvent messageEvent = new ChatMessageSendEvent(jsonObject.toString());
            // This screen only publishes the payload; delivery is left to whatever subscribes to
            // ChatMessageSendEvent.
            EventBusProvider.getBus().post(messageEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clears the input, then scrolls so the new message, now last in the list, is visible.
        binding.searchEditText.setText("");
        scrollToLatest();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringRes.chat_with_passenger);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new ChatBackClickListener(this));
    }

    private void setupMessageList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest message, the last item, at the bottom of the
        // screen.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The adapter starts on an empty observable list; the stored history is appended
        // afterwards through addMessages.
        messageAdapter = new ChatMessageAdapter(new ObservableArrayList<>());
        binding.recyclerView.setAdapter(messageAdapter);
        // String.valueOf turns a missing trip_id extra into the text "null", which is then passed
        // as the selection argument.
        ArrayList<ChatMessage> messages = loadMessages(String.valueOf(tripId));
        messageAdapter.addMessages(messages);
    }

    private void showCancelDialog() {
        // The request flag and ride data are cleared as soon as the cancel arrives, before the
        // driver acknowledges the dialog.
        preferences.setNewRequestScreen(false);
        preferences.clearRideData();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(StringRes.request_cancelled);
        builder.setMessage(StringRes.user_cancel_request_text);
        builder.setPositiveButton(StringRes.str_Ok, new ChatCancelDialogListener(this));
        builder.create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        AppLog.log("Socket Cancelled Request By User Event Bus");
        preferences.setNewRequestStartTime(0L);
        showCancelDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatMessageReceive(ChatMessageEvent event) {
        AppLog.log("Socket Bus Event On Message Receive : " + event.getPayload());
        try {
            // If from_id, trip_id or message is missing, getString throws, and the catch drops the
            // message without showing anything.
            JSONObject jsonObject = new JSONObject(event.getPayload());
            String fromId = jsonObject.getString("from_id");
            String tripLocalId = jsonObject.getString("trip_id");
            String message = jsonObject.getString("message");

            // create a message entity and show it in the list
            ChatMessage newMessage = new ChatMessage();
            newMessage.setSender(false);
            // An incoming message is addressed to the stored driver id ("0" when none is stored)
            // and timestamped with the time it was received.
            newMessage.setToId(preferences.getStringOrDefault("id", "0"));
            newMessage.setFromId(fromId);
            newMessage.setMessage(message);
            newMessage.setTripID(tripLocalId);
            newMessage.setDate(Calendar.getInstance().getTimeInMillis());
            messageAdapter.addMessage(newMessage);
            scrollToLatest();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.chat_ivSend) {
            sendMessage();
        }
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_chat);
        setKeyboardAutoHide(false);
        // readIntentExtras must run before setupMessageList, which queries by tripId.
        readIntentExtras();
        startPingServiceIfNotRunning();
        setupMessageList();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_dummy, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Because the bus is unregistered here rather than in onStop, this screen keeps receiving
        // events while it is in the background.
        preferences.setOnChatScreen(false);
        if (EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        preferences.setOnChatScreen(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        preferences.setOnChatScreen(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, but unregistering only
        // happens in onDestroy; the check prevents a second register, which EventBus rejects with
        // an exception.
        if (!EventBusProvider.getBus().isRegistered(this)) {
            EventBusProvider.getBus().register(this);
        }
    }

    // Starts the ping service if it is not already running.
    public void startPingServiceIfNotRunning() {
        boolean isServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        AppLog.log("Server Running : " + isServiceRunning);
        if (!isServiceRunning) {
            startService(new Intent(this, PingService.class));
        }
    }
}
