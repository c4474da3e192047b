/*
 * Holds a fare breakdown read from JSON: base, distance and time fares, per-kilometer and
 * ride-time charges, minimum fare, discounts, surge multiplier, tax, tolls, extra charge, driver
 * commission, an amount carried from a previous trip, and trip and total fares. All sixteen fields
 * are Doubles with a getter and setter, named as camelCase forms of their keys and listed
 * alphabetically by key.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * It does not implement Serializable, so Java serialization of an object graph that contains one
 * throws NotSerializableException.
 */
public class FareModel {

    /**
     * Each value is a boxed Double that is null when its key is missing or JSON null, so it needs
     * a null check before arithmetic.
     */
    @Expose
    @SerializedName("additional_discount")
    private Double additionalDiscount;
    @Expose
    @SerializedName("base_fare")
    private Double baseFare;
    @Expose
    @SerializedName("charge_per_kilometer")
    private Double chargePerKilometer;
    @Expose
    @SerializedName("discount")
    private Double discount;
    @Expose
    @SerializedName("distance_fare")
    private Double distanceFare;
    @Expose
    @SerializedName("driver_commission")
    private Double driverCommission;
    @Expose
    @SerializedName("extra_charge")
    private Double extraCharge;
    @Expose
    @SerializedName("minimum_fare")
    private Double minimumFare;
    @Expose
    @SerializedName("previous_trip_amount_added")
    private Double previousTripAmountAdded;
    @Expose
    @SerializedName("ride_time_charge")
    private Double rideTimeCharge;
    /**
     * The surge multiplier is kept as received, and nothing here applies it to the other amounts.
     */
    @Expose
    @SerializedName("surge_multiplier")
    private Double surgeMultiplier;
    @Expose
    @SerializedName("tax")
    private Double tax;
    @Expose
    @SerializedName("time_fare")
    private Double timeFare;
    @Expose
    @SerializedName("tolls_fare")
    private Double tollsFare;
    @Expose
    @SerializedName("total_fare")
    private Double totalFare;
    /**
     * Trip fare and total fare are separate keys, and the model derives neither of them from the
     * components above.
     */
    @Expose
    @SerializedName("trip_fare")
    private Double tripFare;

    /**
     * Getters return the stored object itself, so a null value surfaces only when the caller
     * unboxes it.
     */
    public Double getAdditionalDiscount() {
        return additionalDiscount;
    }

    public void setAdditionalDiscount(Double additionalDiscount) {
        this.additionalDiscount = additionalDiscount;
    }

    public Double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(Double baseFare) {
        this.baseFare = baseFare;
    }

    public Double getChargePerKilometer() {
        return chargePerKilometer;
    }

    public void setChargePerKilometer(Double chargePerKilometer) {
        this.chargePerKilometer = chargePerKilometer;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getDistanceFare() {
        return distanceFare;
    }

    public void setDistanceFare(Double distanceFare) {
        this.distanceFare = distanceFare;
    }

    public Double getDriverCommission() {
        return driverCommission;
    }

    public void setDriverCommission(Double driverCommission) {
        this.driverCommission = driverCommission;
    }

    public Double getExtraCharge() {
        return extraCharge;
    }

    public void setExtraCharge(Double extraCharge) {
        this.extraCharge = extraCharge;
    }

    public Double getMinimumFare() {
        return minimumFare;
    }

    public void setMinimumFare(Double minimumFare) {
        this.minimumFare = minimumFare;
    }

    public Double getPreviousTripAmountAdded() {
        return previousTripAmountAdded;
    }

    public void setPreviousTripAmountAdded(Double previousTripAmountAdded) {
        this.previousTripAmountAdded = previousTripAmountAdded;
    }

    public Double getRideTimeCharge() {
        return rideTimeCharge;
    }

    public void setRideTimeCharge(Double rideTimeCharge) {
        this.rideTimeCharge = rideTimeCharge;
    }

    public Double getSurgeMultiplier() {
        return surgeMultiplier;
    }

    public void setSurgeMultiplier(Double surgeMultiplier) {
        this.surgeMultiplier = surgeMultiplier;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getTimeFare() {
        return timeFare;
    }

    public void setTimeFare(Double timeFare) {
        this.timeFare = timeFare;
    }

    public Double getTollsFare() {
        return tollsFare;
    }

    public void setTollsFare(Double tollsFare) {
        this.tollsFare = tollsFare;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public Double getTripFare() {
        return tripFare;
    }

    /**
     * Setters store any value, including null, without checks, so this class enforces no ordering
     * or range rule.
     */
    public void setTripFare(Double tripFare) {
        this.tripFare = tripFare;
    }
}
