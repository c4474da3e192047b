/*
 * Checks that a rider's chat message raises a notification whose intent opens the right trip
 * screen for each trip type, and that this screen passes on to the chat. The helper creates a
 * request, accepts it on the server, stores the trip id, trip type and screen in preferences the
 * way an ongoing trip would, and then has the server send a chat. It finds notification 555
 * carrying that trip, builds the trip screen from its last saved intent and reads the ChatActivity
 * that screen starts. The test repeats this for three trip types and sends a reply from the last
 * chat.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import static com.jalritor.driver.testing.TestSupport.await;
import static com.jalritor.driver.testing.TestSupport.server;
import static com.jalritor.driver.testing.TestSupport.tap;
import static com.jalritor.driver.testing.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.jalritor.driver.R;
import com.telteren.bookingnormal.ui.activities.ServiceTripFlow;
import com.telteren.bookingnormal.ui.activities.delivery.DeliveryTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationDropOffActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Needs stubs/server running (test.sh starts it). */
@RunWith(RobolectricTestRunner.class)
public class TripChatNotificationTest {
    private final ServiceTripFlow flow = new ServiceTripFlow();

    @After
    public void tearDown() {
        flow.stop();
    }

    /** The rider writes; the chat notification's intent opens the trip screen, which opens the chat of that trip. */
    private Intent riderWritesAndTheNotificationOpensTheChat(String type, int tripType, int screen, Class<? extends Activity> tripScreen) throws Exception {
        JSONObject request = flow.request(type);
        // The rider id comes from the request's payload so it can be compared with the passengerID
        // the chat screen receives.
        String tripId = request.getString("trip_id"), riderId = request.getJSONObject("payload").getString("user_id");
        // The accept uses the driver id stored in preferences, so the server ties the trip to the
        // signed-in driver.
        server("POST", 4006, "trip/accept", new JSONObject().put("trip_id", tripId).put("driver_id", flow.preferences.getStringOrEmpty("id")));
        flow.preferences.setTripId(tripId);
        flow.preferences.setCurrentTripType(tripType);
        // Trip type and screen are varied per call, and the test expects a different trip screen
        // for each pair, so they are set before the chat is sent.
        flow.preferences.setTripScreen(screen);
        NotificationManager manager = (NotificationManager) flow.app.getSystemService(Context.NOTIFICATION_SERVICE);
        server("POST", 4006, "_sim/chat", new JSONObject().put("trip_id", tripId).put("message", "I am at the gate"));
        Notification[] chat = new Notification[1];
        // Every chat uses notification id 555, so the condition also checks the trip_id of its
        // last intent; this skips a notification left over from an earlier call in the same test.
        assertTrue(await(() -> (chat[0] = shadowOf(manager).getNotification(555)) != null && tripId.equals(last(chat[0]).getStringExtra("trip_id"))));
        Intent open = last(chat[0]);
        // The notification must target the trip screen for this trip type, not the chat directly.
        assertEquals(tripScreen.getName(), open.getComponent().getClassName());

        // Building the trip screen with the notification's intent makes it start ChatActivity,
        // whose intent flow.started returns.
        Robolectric.buildActivity(tripScreen, open).setup();
        Intent chatIntent = flow.started(ChatActivity.class);
        assertEquals(tripId, chatIntent.getStringExtra("trip_id"));
        assertEquals(riderId, chatIntent.getStringExtra("passengerID"));
        return chatIntent;
    }

    /**
     * A PendingIntent can carry a stack of intents; the last one saved is the one that ends up on
     * top, so that is the screen that opens.
     */
    private static Intent last(Notification n) {
        Intent[] saved = shadowOf(n.contentIntent).getSavedIntents();
        return saved[saved.length - 1];
    }

    /** The chat opened from the notification sends the driver's answer over the socket. */
    @Test
    public void chatNotificationOpensTheTripScreenOfTheTripsTypeThenTheChatWhereTheDriverAnswers() throws Exception {
        flow.online();
        // Corporate uses trip type 3 with screen 3 and is expected to land on the corporate pickup
        // screen.
        riderWritesAndTheNotificationOpensTheChat("corporate", 3, 3, CorporateTripPickupActivity.class);
        riderWritesAndTheNotificationOpensTheChat("outstation", 5, 5, OutStationDropOffActivity.class);
        // Parcel uses trip type 8 with screen 3 and lands on the delivery pickup screen; its chat
        // intent is kept for the reply below.
        Intent chat = riderWritesAndTheNotificationOpensTheChat("parcel", 8, 3, DeliveryTripPickupActivity.class);

        // The chat is opened with the intent the trip screen produced, so it carries that trip's
        // ids.
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        ((EditText) screen.findViewById(R.id.searchEditText)).setText("Coming to the gate");
        tap(screen, R.id.chat_ivSend);
        // until polls the server's state until its chats contain the reply, which shows the send
        // reached the server.
        assertTrue(until(() -> server("GET", 4001, "_sim/state", null).getJSONArray("chats").toString().contains("Coming to the gate")));
    }
}
