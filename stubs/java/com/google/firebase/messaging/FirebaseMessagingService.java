// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging; FCM's
// servers are not rebuilt). A push is delivered when the host calls onMessageReceived, or starts
// the service with a com.google.firebase.MESSAGING_EVENT intent whose string extras are the data;
// an intent with a "token" extra from the stand-in FirebaseInstanceId reaches onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("token")) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && intent.getExtras() != null) {
            // Runs on the main thread, whereas the library calls onMessageReceived on a background
            // thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
