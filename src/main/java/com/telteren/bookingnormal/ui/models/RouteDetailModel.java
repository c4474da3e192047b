/*
 * Serializable Gson models for a shuttle route. The outer class and Stop declare no fields, only
 * the nested types. Location holds a stop's route ids, coordinates and status, and User holds one
 * booking's name, phone and pickup flag.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A shuttle route's stops: each stop's location and its passengers. */
public class RouteDetailModel implements Serializable {

    /**
     * Groups the two nested types. It has no fields of its own, so a Stop instance carries no
     * data.
     */
    public static class Stop implements Serializable {

        /** A stop on the route (the socket's next_stop). */
        public static class Location implements Serializable {
            /**
             * Both route ids stay strings exactly as sent.
             */
            @SerializedName("route_id")
            private String routeId;
            @SerializedName("route_location_id")
            private String routeLocationId;
            /**
             * The coordinates are doubles here, unlike the string coordinates of Ride.Place, and a
             * missing key gives 0.0.
             */
            @SerializedName("latitude")
            private double latitude;
            @SerializedName("longitude")
            private double longitude;
            /**
             * The raw status number, 0 when the key is absent. This class doesn't interpret its
             * values.
             */
            @SerializedName("status")
            private int status;

            public String getRouteId() {
                return routeId;
            }

            public String getRouteLocationId() {
                return routeLocationId;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getStatus() {
                return status;
            }
        }

        /** A passenger booked from or to a stop. */
        public static class User implements Serializable {
            /**
             * Each passenger is keyed by a booking_id rather than a user id.
             */
            @SerializedName("booking_id")
            private String bookingId;
            @SerializedName("first_name")
            private String firstName;
            @SerializedName("last_name")
            private String lastName;
            /**
             * Kept as a string rather than a boolean, so callers must compare the raw text.
             */
            @SerializedName("is_picked")
            private String isPicked;
            /**
             * The dial code and the number are stored separately and have to be joined before
             * dialling.
             */
            @SerializedName("dial_code")
            private String dialCode;
            @SerializedName("phone_no")
            private String phoneNo;

            public String getDialCode() {
                return dialCode;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getBookingId() {
                return bookingId;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getLastName() {
                return lastName;
            }

            public String getIsPicked() {
                return isPicked;
            }
        }
    }
}
