// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid; Firebase Cloud Messaging's
// servers are not rebuilt): the registration token is made on the device, a random UUID kept in
// SharedPreferences. A new token is handed to the app's messaging service (onNewToken), found by
// its com.google.firebase.MESSAGING_EVENT intent filter, as FCM does.
package com.google.firebase.iid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.UUID;

public class FirebaseInstanceId {
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** Bound to the running application (kept state lives in its SharedPreferences). */
    public static FirebaseInstanceId getInstance() {
        try {
            // Finds the application through the hidden ActivityThread.currentApplication method,
            // whereas the library takes its context from the default FirebaseApp.
            return new FirebaseInstanceId((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
            if (!services.isEmpty()) {
                context.startService(event.setComponent(new ComponentName(context.getPackageName(),
                        services.get(0).serviceInfo.name)).putExtra("token", token));
            }
        }
        String result = token;
        // The task comes back already complete, whereas the library's completes later, once the
        // token has been fetched.
        return Tasks.forResult(() -> result);
    }
}
