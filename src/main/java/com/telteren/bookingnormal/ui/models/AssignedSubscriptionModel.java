/*
 * Holds one subscription plan read from JSON by Gson, with each field bound to a snake_case key
 * through @SerializedName and a getter and setter for every field. It implements Serializable so
 * Java serialization can carry it whole, since all its field types are String or Double.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssignedSubscriptionModel implements Serializable {

    /**
     * The JSON key is commission_value while the field is commission, so the key, not the field
     * name, must stay in step with the payload.
     */
    @Expose
    @SerializedName("commission_value")
    private String commission;
    /**
     * Duration and ride count arrive as Strings, so any arithmetic on them needs parsing first.
     */
    @Expose
    @SerializedName("duration_in_days")
    private String durationInDays;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("number_of_rides")
    private String numberOfRides;
    /**
     * The only numeric field is a boxed Double, so it is null when the key is missing or JSON
     * null, and unboxing it then throws NullPointerException.
     */
    @Expose
    @SerializedName("plan_price")
    private Double planPrice;
    @Expose
    @SerializedName("price_type")
    private String priceType;
    @Expose
    @SerializedName("subscription_description")
    private String subscriptionDescription;
    @Expose
    @SerializedName("subscription_title")
    private String subscriptionTitle;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDurationInDays() {
        return durationInDays;
    }

    public void setDurationInDays(String durationInDays) {
        this.durationInDays = durationInDays;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumberOfRides() {
        return numberOfRides;
    }

    public void setNumberOfRides(String numberOfRides) {
        this.numberOfRides = numberOfRides;
    }

    public Double getPlanPrice() {
        return planPrice;
    }

    public void setPlanPrice(Double planPrice) {
        this.planPrice = planPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getSubscriptionDescription() {
        return subscriptionDescription;
    }

    public void setSubscriptionDescription(String subscriptionDescription) {
        this.subscriptionDescription = subscriptionDescription;
    }

    public String getSubscriptionTitle() {
        return subscriptionTitle;
    }

    public void setSubscriptionTitle(String subscriptionTitle) {
        this.subscriptionTitle = subscriptionTitle;
    }
}
