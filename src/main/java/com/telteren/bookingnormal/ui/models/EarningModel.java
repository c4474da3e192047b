/*
 * Carries an earnings summary parsed from JSON: ride counts, fare and earnings totals split by
 * card and cash, totals for commission, discounts, surge, tax and tolls, and total online time.
 * Every field has a getter and setter and is bound to its snake_case key with @SerializedName.
 * Fields are listed in alphabetical order of those keys.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EarningModel implements Serializable {

    /**
     * Counts use Integer, money amounts use Double and online time uses Long, all boxed, so a key
     * absent from the payload leaves null rather than zero.
     */
    @Expose
    @SerializedName("cancelled_rides")
    private Integer cancelledRides;
    @Expose
    @SerializedName("completed_rides")
    private Integer completedRides;
    @Expose
    @SerializedName("total_additional_discount")
    private Double totalAdditionalDiscount;
    /**
     * Card and cash each have a fare total and an earnings total, which the model stores as sent
     * without computing anything from them.
     */
    @Expose
    @SerializedName("total_card_ride_earnings")
    private Double totalCardRideEarnings;
    @Expose
    @SerializedName("total_card_ride_fare")
    private Double totalCardRideFare;
    @Expose
    @SerializedName("total_cash_ride_earnings")
    private Double totalCashRideEarnings;
    @Expose
    @SerializedName("total_cash_ride_fare")
    private Double totalCashRideFare;
    @Expose
    @SerializedName("total_commission")
    private Double totalCommission;
    @Expose
    @SerializedName("total_earnings")
    private Double totalEarnings;
    /**
     * Stored as a Long, so a value beyond int range still fits; the class attaches no unit to it.
     */
    @Expose
    @SerializedName("total_online_time")
    private Long totalOnlineTime;
    @Expose
    @SerializedName("total_promo_discount")
    private Double totalPromoDiscount;
    @Expose
    @SerializedName("total_ride_fare")
    private Double totalRideFare;
    @Expose
    @SerializedName("total_surge")
    private Double totalSurge;
    @Expose
    @SerializedName("total_tax")
    private Double totalTax;
    @Expose
    @SerializedName("total_tolls")
    private Double totalTolls;

    /**
     * Getters return the boxed value as is, so a caller assigning it to an int or double must
     * check for null first or face a NullPointerException.
     */
    public Integer getCancelledRides() {
        return cancelledRides;
    }

    public void setCancelledRides(Integer cancelledRides) {
        this.cancelledRides = cancelledRides;
    }

    public Integer getCompletedRides() {
        return completedRides;
    }

    public void setCompletedRides(Integer completedRides) {
        this.completedRides = completedRides;
    }

    public Double getTotalAdditionalDiscount() {
        return totalAdditionalDiscount;
    }

    public void setTotalAdditionalDiscount(Double totalAdditionalDiscount) {
        this.totalAdditionalDiscount = totalAdditionalDiscount;
    }

    public Double getTotalCardRideEarnings() {
        return totalCardRideEarnings;
    }

    public void setTotalCardRideEarnings(Double totalCardRideEarnings) {
        this.totalCardRideEarnings = totalCardRideEarnings;
    }

    public Double getTotalCardRideFare() {
        return totalCardRideFare;
    }

    public void setTotalCardRideFare(Double totalCardRideFare) {
        this.totalCardRideFare = totalCardRideFare;
    }

    public Double getTotalCashRideEarnings() {
        return totalCashRideEarnings;
    }

    public void setTotalCashRideEarnings(Double totalCashRideEarnings) {
        this.totalCashRideEarnings = totalCashRideEarnings;
    }

    public Double getTotalCashRideFare() {
        return totalCashRideFare;
    }

    public void setTotalCashRideFare(Double totalCashRideFare) {
        this.totalCashRideFare = totalCashRideFare;
    }

    public Double getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(Double totalCommission) {
        this.totalCommission = totalCommission;
    }

    /**
     * Total earnings is read from the payload alongside its parts and is not recomputed here from
     * the card and cash figures.
     */
    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public Long getTotalOnlineTime() {
        return totalOnlineTime;
    }

    public void setTotalOnlineTime(Long totalOnlineTime) {
        this.totalOnlineTime = totalOnlineTime;
    }

    public Double getTotalPromoDiscount() {
        return totalPromoDiscount;
    }

    public void setTotalPromoDiscount(Double totalPromoDiscount) {
        this.totalPromoDiscount = totalPromoDiscount;
    }

    public Double getTotalRideFare() {
        return totalRideFare;
    }

    public void setTotalRideFare(Double totalRideFare) {
        this.totalRideFare = totalRideFare;
    }

    public Double getTotalSurge() {
        return totalSurge;
    }

    public void setTotalSurge(Double totalSurge) {
        this.totalSurge = totalSurge;
    }

    public Double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Double totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * Setters here accept null, and Gson under its default settings leaves a null field out of its
     * JSON output.
     */
    public Double getTotalTolls() {
        return totalTolls;
    }

    public void setTotalTolls(Double totalTolls) {
        this.totalTolls = totalTolls;
    }
}
