/*
 * Holds a list of subscription plans that Gson parses from a JSON response. Each plan is a
 * Subscription whose fields map to snake_case keys through @SerializedName. The commission and
 * price-type getters substitute defaults when a key was absent. A separate isChecked flag holds
 * per-plan selection state and is changed only through setChecked.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionListAPIModel implements Serializable {
    @Expose
    @SerializedName("subscription_list")
    private List<Subscription> subscription = null;


    public List<Subscription> getSubscription() {
        return subscription;
    }

    public void setSubscription(List<Subscription> subscription) {
        this.subscription = subscription;
    }

    /**
     * This is a non-static inner class, so each plan instance is bound to an enclosing
     * SubscriptionListAPIModel.
     */
    public class Subscription implements Serializable {
        @Expose
        @SerializedName("commission_value")
        private Double commission;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("duration_in_days")
        private Integer durationInDays;

        @Expose
        @SerializedName("number_of_rides")
        private Integer numberOfRides;

        @Expose
        @SerializedName("plan_price")
        private Double planPrice;

        @Expose
        @SerializedName("price_type")
        private Integer priceType;

        @Expose
        @SerializedName("subscription_description")
        private String subscriptionDescription;

        @Expose
        @SerializedName("subscription_title")
        private String subscriptionTitle;

        private boolean isChecked;

        /**
         * Returns 0.0 instead of null when commission_value was missing. The conditional unboxes a
         * present value, so callers get a plain number either way.
         */
        public Double getCommission() {
            return commission == null ? 0.0 : commission;
        }

        public Integer getDurationInDays() {
            return durationInDays;
        }

        public String getId() {
            return id;
        }

        public Integer getNumberOfRides() {
            return numberOfRides;
        }

        public Double getPlanPrice() {
            return planPrice;
        }

        /**
         * Falls back to 1 when price_type was absent. For example, a plan parsed from {"id":"a"}
         * reports a price type of 1, not null.
         */
        public Integer getPriceType() {
            return priceType == null ? 1 : priceType;
        }

        public String getSubscriptionDescription() {
            return subscriptionDescription;
        }

        public String getSubscriptionTitle() {
            return subscriptionTitle;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

        public void setDurationInDays(Integer durationInDays) {
            this.durationInDays = durationInDays;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumberOfRides(Integer numberOfRides) {
            this.numberOfRides = numberOfRides;
        }

        public void setPlanPrice(Double planPrice) {
            this.planPrice = planPrice;
        }

        public void setPriceType(Integer priceType) {
            this.priceType = priceType;
        }

        public void setSubscriptionDescription(String subscriptionDescription) {
            this.subscriptionDescription = subscriptionDescription;
        }

        public void setSubscriptionTitle(String subscriptionTitle) {
            this.subscriptionTitle = subscriptionTitle;
        }

    }
}
