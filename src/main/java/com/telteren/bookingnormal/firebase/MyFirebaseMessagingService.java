/*
 * Receives Firebase Cloud Messaging data messages for the driver app and routes each one by its
 * "type" field. Each branch updates trip and session state in AppPreferences, posts events on the
 * shared event bus, opens a request screen, or shows a system notification, and many do several of
 * these. Messages with no type or an unknown type only show a notification that opens MainActivity
 * with "isFromPush". showNotification builds every notification with a back stack rooted at
 * MainActivity and, on Android O and later, a high-importance channel. onNewToken stores a
 * refreshed token, marks it unsent and uploads it; TokenUpdateCallback marks it sent when the
 * upload succeeds.
 */
package com.telteren.bookingnormal.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.booking.base.R;
import app.databinding.events.AdminCancelEvent;
import app.booking.common.events.EventBusProvider;
import app.databinding.events.UserCancelEvent;
import com.driver.app.events.VendorAcceptedEvent;
import app.databinding.events.VendorPreparedEvent;
import app.booking.driver.events.VendorRejectedEvent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingRideAssignedActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodLiveTasksActivity;
import com.telteren.bookingnormal.ui.activities.fooddelivery.FoodNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.queue.QueueRideAssignedActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ApiClient;
import com.telteren.core.utils.AppLog;
import com.telteren.core.utils.AppPreferences;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    
    /**
     * Picks the small icon: the ic_notification drawable from Lollipop (API 21) on, otherwise the
     * launcher mipmap.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_notification : R.mipmap.ic_launcher;
    }
    
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A new AppPreferences is created for each message, and every branch below reads and
        // writes stored state through it.
        AppPreferences appPreferences = new AppPreferences(getApplicationContext());
        Map<String, String> data = remoteMessage.getData();
        // Logs each data pair as key=>>value for debugging.
        for (String key : data.keySet()) {
            AppLog.log(key + "=>>" + data.get(key));
        }
        // The body defaults to empty. "message" is checked after "text", so when both are present
        // "message" wins.
        String message = "";
        if (data.containsKey("text")) {
            message = data.get("text");
        }
        if (data.containsKey("message")) {
            message = data.get("message");
        }

        // Default tap target, shared by several branches: MainActivity with CLEAR_TOP, so an
        // existing instance is reused and any activities above it are finished. Branches add their
        // own extras to the shared bundle.
        Intent i = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (data.containsKey("type")) {
            String type = data.get("type");
            switch (type) {
                case "new_request":
                    // While the driver is on a trip, new ride requests are dropped with no
                    // notification and no screen.
                    if (!appPreferences.isOnTrip()) {
                        // A null intent makes showNotification fall back to an empty placeholder
                        // PendingIntent, because the request screen is opened directly below.
                        showNotification(getApplicationContext(), message, getString(R.string.app_name), null);
                        // The "data" JSON string is parsed only to read the trip status; the raw
                        // string is what gets passed on to the screen.
                        NewRequestModel newRequestModel = new Gson().fromJson(
                                data.get("data"), NewRequestModel.class);

                        String queueTripStatus = newRequestModel.getTrip().getStatus();

                        // Status 3 marks a queue trip. For example, "3" gives the queue-assigned
                        // screen, and any other status gives the regular new-request screen.
                        boolean isQueueTripStatus = (3 == AppUtils.toInteger(queueTripStatus));
                        if (isQueueTripStatus) {
                            // Entering a queue trip records the current time and resets the queue
                            // number to "-1" before the queue screen opens.
                            appPreferences.setLong("queue_enter_or_leave_time", System.currentTimeMillis());
                            appPreferences.setString("queue_number", "-1");
                            QueueRideAssignedActivity.start(getBaseContext(), data.get("data"));
                        } else
                            NewRequestActivity.startRequestActivity(getBaseContext(), data.get("data"));
                    }
                    break;
                case "ride_assign":
                    // Tapping the notification opens upcoming trips with isFromNotification. The
                    // assigned-ride screen also starts at once with trip_id, and the local
                    // broadcast lets an open upcoming-trip screen react.
                    bundle = new Bundle();
                    Intent intent = new Intent(this, BookingUpcomingTripActivity.class);
                    bundle.putBoolean("isFromNotification", true);
                    intent.putExtras(bundle);

                    showNotification(getApplicationContext(), message, getString(R.string.app_name), intent);
                    BookingRideAssignedActivity.start(MyFirebaseMessagingService.this, data.get("trip_id"));
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("trip_assigned_upcoming_screen_broadcast"));
                    break;
                case "ride_cancelled":
                    // The on-trip flag and ride data are cleared before UserCancelEvent is posted,
                    // so the state is already reset when the event goes out.
                    appPreferences.setOnTrip(false);
                    appPreferences.clearRideData();
                    UserCancelEvent event = new UserCancelEvent("");
                    EventBusProvider.getBus().post(event);
                    showNotification(getApplicationContext(), message, getString(R.string.app_name), i);
                    break;
                case "admin_cancelled":
                    // Acts only when trip_id matches the stored trip id, ignoring case; otherwise
                    // the message is dropped silently.
                    if (appPreferences.getTripId().equalsIgnoreCase(data.get("trip_id"))) {
                        AdminCancelEvent adminCancelEvent = new AdminCancelEvent("");
                        EventBusProvider.getBus().post(adminCancelEvent);

                        // This writes into the same bundle that was created with i at the top.
                        bundle.putBoolean("isFromPush", true);
                        i.putExtras(bundle);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        showNotification(getApplicationContext(), message, getString(R.string.app_name), i);
                    }
                    break;
                case "add_to_wallet":
                    // A wallet credit opens MainActivity with isForWallet.
                    bundle = new Bundle();
                    Intent intentWallet = new Intent(this, MainActivity.class);
                    bundle.putBoolean("isForWallet", true);
                    intentWallet.putExtras(bundle);
                    intentWallet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    showNotification(getApplicationContext(), message, getString(R.string.app_name), intentWallet);
                    break;
                case "admin":
                    // An admin message opens MainActivity with isForNotification.
                    bundle = new Bundle();
                    Intent intentAdmin = new Intent(this, MainActivity.class);
                    bundle.putBoolean("isForNotification", true);
                    intentAdmin.putExtras(bundle);
                    intentAdmin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    showNotification(getApplicationContext(), message, getString(R.string.app_name), intentAdmin);
                    break;

                // Rental
                case "rental_ride_request":
                    // Unlike new_request and dl_new_request, rental requests are shown whatever
                    // the on-trip state is.
                    showNotification(getApplicationContext(), message, getString(R.string.app_name), null);
                    RentalNewRequestActivity.launch(getBaseContext(), data.get("data"));
                    break;
                case "rental_ride_cancelled":
                    appPreferences.setOnTrip(false);
                    appPreferences.clearRideData();
                    UserCancelEvent rentalCancelEvent = new UserCancelEvent("");
                    EventBusProvider.getBus().post(rentalCancelEvent);
                    showNotification(getApplicationContext(), message, getString(R.string.app_name), i);
                    break;

                // Delivery
                case "dl_new_request":
                    // A delivery request is skipped while the driver is on a trip.
                    if (!appPreferences.isOnTrip()) {
                        showNotification(getApplicationContext(), message, getString(R.string.app_name), null);
                        DeliveryNewRequestActivity.launch(getBaseContext(), data.get("data"));
                    }
                    break;
                case "dl_ride_cancelled":
                    appPreferences.setOnTrip(false);
                    appPreferences.clearRideData();
                    UserCancelEvent deliveryRideCancel = new UserCancelEvent("");
                    EventBusProvider.getBus().post(deliveryRideCancel);
                    showNotification(getApplicationContext(), message, getString(R.string.app_name), i);
                    break;

                // The food request payload is read from "details", not "data". The request start
                // time is reset to 0 before the screen launches.
                case "del_new_request":
                    if (!appPreferences.isOnTrip()) {
                        showNotification(getApplicationContext(), message, getString(R.string.app_name), null);
                        appPreferences.setNewRequestStartTime(0);
                        FoodNewRequestActivity.launch(getBaseContext(), data.get("details"));
                    }
                    break;
                case "del_admin_cancelled":
                    try {
                        // optString returns "" when "id" is absent, so a missing id is compared as
                        // "". When the ids differ, the method returns with nothing changed. If
                        // parsing throws, the error is only printed and the cancellation still
                        // goes ahead.
                        JSONObject jsonObject = new JSONObject(data.get("details"));
                        if (!jsonObject.optString("id").equals(appPreferences.getTripId()))
                            return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Ride data is cleared, then AdminCancelEvent is posted carrying the message
                    // text.
                    appPreferences.clearRideData();
                    AdminCancelEvent adminCancelEvent = new AdminCancelEvent(message);
                    EventBusProvider.getBus().post(adminCancelEvent);
                    Intent intentFC = new Intent(this, MainActivity.class);
                    intentFC.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    showNotification(getApplicationContext(), message, getString(R.string.app_name), intentFC);
                    break;
                case "del_pass_cancelled":
                    // When the passenger cancels a food order, ride data is cleared and
                    // UserCancelEvent carries the message text.
                    appPreferences.clearRideData();
                    EventBusProvider.getBus().post(new UserCancelEvent(message));

                    Intent intentFPC = new Intent(this, MainActivity.class);
                    intentFPC.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    showNotification(getApplicationContext(), message, getString(R.string.app_name), intentFPC);
                    break;
                case "del_vendor_accept":
                    // Vendor acceptance changes no stored state; tapping the notification opens
                    // the live tasks screen.
                    EventBusProvider.getBus().post(new VendorAcceptedEvent());

                    Intent intentFVA = new Intent(this, FoodLiveTasksActivity.class);
                    intentFVA.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    showNotification(getApplicationContext(), message, getString(R.string.app_name), intentFVA);
                    break;
                case "del_vendor_reject":
                    // Vendor rejection clears ride data, and tapping the notification returns to
                    // MainActivity.
                    appPreferences.clearRideData();
                    EventBusProvider.getBus().post(new VendorRejectedEvent());

                    Intent intentFVR = new Intent(this, MainActivity.class);
                    intentFVR.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    showNotification(getApplicationContext(), message, getString(R.string.app_name), intentFVR);
                    break;
                case "del_vendor_prepared":
                    // This is handled like acceptance: only an event is posted, and tapping opens
                    // live tasks.
                    EventBusProvider.getBus().post(new VendorPreparedEvent());

                    Intent intentFVP = new Intent(this, FoodLiveTasksActivity.class);
                    intentFVP.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    showNotification(getApplicationContext(), message, getString(R.string.app_name), intentFVP);
                    break;

                case "CL":
                    // Control messages carry their action in "sub_type". A null or unknown
                    // sub_type does nothing and shows no notification.
                    String actionType = data.get("sub_type");
                    if (actionType != null) {
                        switch (actionType) {
                            case "T":
                                // "T" and "R" both take the driver offline, out of the queue and
                                // off the trip, reset the request timer and clear ride data.
                                appPreferences.setOnline(false);
                                appPreferences.setInQueue(false);
                                appPreferences.setNewRequestStartTime(0);
                                appPreferences.setOnTrip(false);
                                appPreferences.clearRideData();
                                break;
                            case "R":
                                appPreferences.setOnline(false);
                                appPreferences.setInQueue(false);
                                appPreferences.setNewRequestStartTime(0);
                                appPreferences.setOnTrip(false);
                                appPreferences.clearRideData();
                                break;
                            case "C":
                                // Remote config change: stores a known preference key with the given value type
                                if (data.containsKey("key") && data.containsKey("value") && data.containsKey("value_type")) {
                                    String cfgKey = data.get("key");
                                    String cfgValue = data.get("value");
                                    String configTypeKey = data.get("value_type");
                                    // Only keys that already exist are written, so these messages
                                    // cannot add new keys. value_type picks the setter. "B" stores
                                    // true only for "Y" in any case, so "y" gives true while "N"
                                    // or "true" give false. "S" stores the value as is. "I" uses
                                    // Integer.parseInt, which throws NumberFormatException on text
                                    // such as "5a". Any other type is skipped.
                                    if (cfgKey != null && cfgValue != null && appPreferences.hasKey(cfgKey) && configTypeKey != null) {
                                        switch (configTypeKey) {
                                            case "B":
                                                appPreferences.setBoolean(cfgKey, "Y".equalsIgnoreCase(cfgValue));
                                                break;
                                            case "S":
                                                appPreferences.setString(cfgKey, cfgValue);
                                                break;
                                            case "I":
                                                appPreferences.setInt(cfgKey, Integer.parseInt(cfgValue));
                                                break;
                                        }
                                    }
                                }
                                break;
                            case "L":
                                // "L" removes every stored preference.
                                appPreferences.removeAll();
                                break;
                        }
                    }
                    break;
                default:
                    // Any unrecognised type falls back to a notification that opens MainActivity
                    // with isFromPush.
                    bundle.putBoolean("isFromPush", true);
                    i.putExtras(bundle);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    showNotification(getApplicationContext(), message, getString(R.string.app_name), i);
            }
        } else {
            // Same fallback as the default case, used when the message has no "type" at all.
            bundle.putBoolean("isFromPush", true);
            i.putExtras(bundle);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(getApplicationContext(), message, getString(R.string.app_name), i);
        }
    }

    /**
     * The token is saved and flagged unsent before the upload, so the flag stays false until
     * TokenUpdateCallback.onSuccess sets it.
     */
    @Override
    public void onNewToken(String s) {
        AppLog.log("Refreshed token : " + s);
        AppPreferences appPreferences = new AppPreferences(getApplicationContext());
        appPreferences.setFcmToken(s);
        appPreferences.setTokenSentToServer(false);
        sendTokenToServer(s, appPreferences);
    }

    private void showNotification(Context context, String body, String title, Intent intent) {
        // The parent stack of MainActivity comes from the manifest, and the given intent goes on
        // top, so pressing Back from the target walks up to MainActivity.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the back stack
        stackBuilder.addParentStack(MainActivity.class);
        PendingIntent mPendingIntent;

        // Adds the Intent to the top of the stack
        if (null != intent) {
            stackBuilder.addNextIntent(intent);

            // Gets a PendingIntent containing the entire back stack
            mPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_ONE_SHOT);
        } else {
            // With no intent, a placeholder wrapping an empty Intent is used with request code 0.
            mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The custom sound is addressed as an android.resource URI to the raw resource.
        Uri alarmSound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_sound);

        // On O and later, sound, vibration and importance come from the channel, so this sound and
        // vibration pattern only take effect on older versions.
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(mPendingIntent)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(getNotificationIcon())
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setSound(alarmSound);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same channel id is used for every call. Once a channel exists, creating it again
            // keeps its importance, lights and vibration, while its description is updated to the
            // latest body.
            String channelId = getString(R.string.app_name) + "_remote";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(body);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotifyMgr.createNotificationChannel(channel);
            builder.setChannelId(channel.getId());
        }

        // The id is the current time in seconds, so each notification is posted separately. Two
        // notifications within the same second share an id, and the later one replaces the
        // earlier.
        mNotifyMgr.notify((int) (System.currentTimeMillis() / 1000), builder.build());
    }

    /**
     * Sends the token as device_id with device_type "A" to driver/change_token, with the progress
     * display turned off. The request runs only when logged in, passing the stored "id". Otherwise
     * nothing is sent and the token stays flagged unsent.
     */
    private void sendTokenToServer(String token, AppPreferences appPreferences) {
        ApiRequest apiRequest = new ApiRequest(this, "driver/change_token", 3);
        apiRequest.setBaseUrl(ApiClient.devUrl4002);
        apiRequest.setShowProgress(false);
        apiRequest.setCallback(new TokenUpdateCallback(MyFirebaseMessagingService.this, appPreferences));

        HashMap<String, String> params = new HashMap<>();
        params.put("device_type", "A");
        params.put("device_id", token);

        if (appPreferences.isLoggedIn()) {
            String userId = appPreferences.getStringOrEmpty("id");
            apiRequest.execute(params, userId);
        }

    }
}
