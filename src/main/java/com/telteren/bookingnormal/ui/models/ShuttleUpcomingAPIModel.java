/*
 * Gson maps a trip-list reply onto this model. The "trips" array becomes Trip objects whose fields
 * are filled by their serialized names. Screens read them only through getters, and nothing here
 * sets a value after parsing.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A page of the driver's shuttle trips (shuttle/driverupcomming, shuttle/mytrip). */
public class ShuttleUpcomingAPIModel {

    /**
     * Starts empty so that a reply without a "trips" key leaves callers an empty list to iterate
     * instead of null; an explicit JSON null in the reply would still overwrite it.
     */
    @SerializedName("trips")
    private List<Trip> trips = new ArrayList<>();

    public List<Trip> getTrips() {
        return trips;
    }

    /** One shuttle trip; status 1 upcoming, 2 running, 3 finished. */
    public static class Trip {
        @SerializedName("trip_id")
        private String tripId;
        @SerializedName("status")
        private int status;
        @SerializedName("route_name")
        private String routeName;
        @SerializedName("start_time")
        private long startTime;
        @SerializedName("pickup_address")
        private String pickupAddress;
        @SerializedName("dropoff_address")
        private String dropoffAddress;
        @SerializedName("total_stops")
        private int totalStops;
        /**
         * Both totals are taken as the server sends them; nothing here checks them against any
         * stop or passenger list.
         */
        @SerializedName("total_passengers")
        private int totalPassengers;

        public String getTripId() {
            return tripId;
        }

        public int getStatus() {
            return status;
        }

        public String getRouteName() {
            return routeName;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getPickupAddress() {
            return pickupAddress;
        }

        public String getDropoffAddress() {
            return dropoffAddress;
        }

        public int getTotalStops() {
            return totalStops;
        }

        public int getTotalPassengers() {
            return totalPassengers;
        }
    }
}
