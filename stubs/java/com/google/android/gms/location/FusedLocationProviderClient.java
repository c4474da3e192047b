// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location):
// hands on to android.location.LocationManager (GPS for high accuracy, else network; the other one
// when that is off) and answers with play-services-tasks Tasks.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final LocationListener KEEP_FRESH = location -> { };

    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix of the enabled providers, or null when there is none. */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            source.setResult(best);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Fixes go to the PendingIntent; with none they only keep the last-known location fresh. */
    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
        // Both update requests hand LocationManager only the request's interval, with a minimum
        // distance of zero, so setFastestInterval has no effect in this stub, while the library
        // may also deliver fixes at up to that faster rate.
        String provider = provider(request);
        if (intent == null) {
            manager.requestLocationUpdates(provider, request.getInterval(), 0, KEEP_FRESH, Looper.getMainLooper());
        } else {
            manager.requestLocationUpdates(provider, request.getInterval(), 0, intent);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        // A null looper makes this stub deliver fixes on the main thread, whereas the library then
        // uses the calling thread's looper.
        manager.requestLocationUpdates(provider(request), request.getInterval(), 0, listener,
                looper != null ? looper : Looper.getMainLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private String provider(LocationRequest request) {
        boolean high = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        String first = high ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String other = high ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        return manager.isProviderEnabled(first) || !manager.isProviderEnabled(other) ? first : other;
    }
}
