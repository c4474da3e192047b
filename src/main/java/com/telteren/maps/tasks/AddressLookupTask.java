/*
 * Looks up the address at one latitude and longitude on a background thread and reports it on the
 * main thread through a Callback. fetchAddress starts the task. doInBackground asks the Geocoder
 * for at most one match, and onPostExecute either formats the first result or reports that none
 * was found.
 */
package com.telteren.maps.tasks;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding of one position with android.location.Geocoder, off the main thread. The
 * callback gets the first address's lines joined, its country code and the number of matches, or
 * onLocationNotFound when there is none or the lookup fails.
 */
public class AddressLookupTask extends AsyncTask<Void, Void, List<Address>> {

    public interface Callback {
        void onLocationFound(String address, String countryCode, int matches);

        void onLocationNotFound();
    }

    private final Context context;
    private final double latitude;
    private final double longitude;
    /**
     * Must be set before the task finishes, because onPostExecute calls it without a null check.
     */
    private Callback callback;

    public AddressLookupTask(Context context, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void fetchAddress() {
        // An AsyncTask can be executed only once, so each lookup needs a new instance.
        execute();
    }

    @Override
    protected List<Address> doInBackground(Void... voids) {
        try {
            return new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the lookup becomes null and so reaches the callback as not found.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Address> addresses) {
        if (addresses == null || addresses.isEmpty()) {
            callback.onLocationNotFound();
            return;
        }
        Address address = addresses.get(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            text.append(i == 0 ? "" : ", ").append(address.getAddressLine(i));
        }
        callback.onLocationFound(text.toString(), address.getCountryCode(), addresses.size());
    }
}
