/*
 * Holds a food-delivery earnings summary read from JSON: delivery counts, fee and cash totals,
 * total earnings and online time. Each is a String with only a getter, so Gson fills them by
 * reflection.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoodEarningModel implements Serializable {

    /**
     * Unlike EarningModel's boxed numbers, counts here are text, so "12" must be parsed with
     * Integer.parseInt before summing, and an absent key gives null, which that parse rejects with
     * NumberFormatException.
     */
    @Expose
    @SerializedName("cancelled_deliveries")
    private String cancelledDeliveries;
    @Expose
    @SerializedName("completed_deliveries")
    private String completedDeliveries;
    @Expose
    @SerializedName("total_cancellation_fee")
    private String totalCancellationFee;
    @Expose
    @SerializedName("total_cash_collected")
    private String totalCashCollected;
    @Expose
    @SerializedName("total_deliveries")
    private String totalDeliveries;
    @Expose
    @SerializedName("total_delivery_fee")
    private String totalDeliveryFee;
    @Expose
    @SerializedName("total_earnings")
    private String totalEarnings;
    /**
     * Online time is text as well, and this class attaches no unit or format to it.
     */
    @Expose
    @SerializedName("total_online_time")
    private String totalOnlineTime;
    @Expose
    @SerializedName("total_rejection_fee")
    private String totalRejectionFee;

    public String getCancelledDeliveries() {
        return cancelledDeliveries;
    }

    public String getCompletedDeliveries() {
        return completedDeliveries;
    }

    public String getTotalCancellationFee() {
        return totalCancellationFee;
    }

    public String getTotalCashCollected() {
        return totalCashCollected;
    }

    public String getTotalDeliveries() {
        return totalDeliveries;
    }

    public String getTotalDeliveryFee() {
        return totalDeliveryFee;
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public String getTotalOnlineTime() {
        return totalOnlineTime;
    }

    public String getTotalRejectionFee() {
        return totalRejectionFee;
    }
}
