/*
 * Holds one row of aggregated trip history: a date, an earnings total, a fare total and a trip
 * count, as parsed by Gson. Only total earnings gets a default when read.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripHistoryWeeklyModel implements Serializable {
    @Expose
    @SerializedName("date")
    private Long date;
    @Expose
    @SerializedName("total_earnings")
    private Double totalEarnings;
    @Expose
    @SerializedName("total_trip_fare")
    private Double totalTripFare;
    /**
     * Kept as a String, so callers must parse the count before doing arithmetic with it.
     */
    @Expose
    @SerializedName("trip_count")
    private String tripCount;

    public Long getDate() {
        return date;
    }

    /**
     * A missing total_earnings yields 0.0. The conditional promotes the int literal 0 to double
     * before boxing, so the result is never null.
     */
    public Double getTotalEarnings() {
        return totalEarnings == null ? 0 : totalEarnings;
    }

    public Double getTotalTripFare() {
        return totalTripFare;
    }

    public String getTripCount() {
        return tripCount;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public void setTotalTripFare(Double totalTripFare) {
        this.totalTripFare = totalTripFare;
    }

    public void setTripCount(String tripCount) {
        this.tripCount = tripCount;
    }
}
