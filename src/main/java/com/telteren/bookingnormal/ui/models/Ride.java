/*
 * Gson model of a ride: its id, numeric type, trip number and request time, a nested FareModel,
 * and a Locations pair holding origin and destination Places. Every field is read-only through
 * getters.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

/** A booked ride (the "Ride" object of an accepted request and of an upcoming trip). */
public class Ride {

    @SerializedName("id")
    private String id;
    /**
     * A primitive int, so a missing type key parses as 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("trip_number")
    private String tripNumber;
    /**
     * A boxed Long, so a missing key stays null rather than 0. Unboxing that null throws.
     */
    @SerializedName("request_time")
    private Long request_time;
    @SerializedName("fare")
    private FareModel fare;
    @SerializedName("location")
    private Locations location;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    /**
     * The getter keeps the field's snake_case name.
     */
    public Long getRequest_time() {
        return request_time;
    }

    public FareModel getFare() {
        return fare;
    }

    public Locations getLocation() {
        return location;
    }

    /**
     * Holds origin and destination, each a Place; either one is null when its key is absent.
     */
    public static class Locations {
        @SerializedName("origin")
        private Place origin;
        @SerializedName("destination")
        private Place destination;

        public Place getOrigin() {
            return origin;
        }

        public Place getDestination() {
            return destination;
        }
    }

    /** An address with its coordinates (as strings, as they are stored). */
    public static class Place {
        /**
         * The address text; the coordinates that follow are kept apart from it.
         */
        @SerializedName("location")
        private String location;
        /**
         * A value that isn't numeric fails only where it is parsed, not here.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;

        public String getLocation() {
            return location;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
