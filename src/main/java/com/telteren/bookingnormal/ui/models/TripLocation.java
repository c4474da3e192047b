/*
 * An immutable value pairing a trip id with one latitude/longitude fix; all three fields are set
 * once in the constructor and only read afterwards, so a stored fix cannot change.
 */
package com.telteren.bookingnormal.ui.models;

/** A location fix recorded for a trip (a trip_location row). */
public class TripLocation {

    private final String tripID;
    private final double latitude;
    private final double longitude;

    public TripLocation(String tripID, double latitude, double longitude) {
        this.tripID = tripID;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTripID() {
        return tripID;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
