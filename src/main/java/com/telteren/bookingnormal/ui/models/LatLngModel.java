/*
 * Mutable pair of doubles. With no annotations, Gson maps the JSON keys latitude and longitude
 * straight onto the fields.
 */
package com.telteren.bookingnormal.ui.models;

/** One point of a stored route (google_trip_path is a JSON list of these). */
public class LatLngModel {

    /**
     * Both coordinates default to 0.0 when their keys are absent.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
