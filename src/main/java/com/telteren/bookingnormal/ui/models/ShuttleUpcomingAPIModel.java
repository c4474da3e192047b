package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** A page of the driver's shuttle trips (shuttle/driverupcomming, shuttle/mytrip). */
public class ShuttleUpcomingAPIModel {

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

        public String getTripId() {
            return tripId;
        }

        public int getStatus() {
            return status;
        }
    }
}
