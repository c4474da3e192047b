/*
 * Parses a "subscription_list" array of subscription plans, each with pricing fields and a nested
 * list of commission-pricing entries, and adds a local checked flag for selection. Plans have
 * setters for most fields, so a caller can build or edit them as well as parse them. The
 * commission entries are read-only and convert their type fields to Integer on each read. Every
 * type here implements Serializable.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class RegistrationSubscriptionListAPIModel implements Serializable {
    @SerializedName("subscription_list")
    @Expose
    private List<Subscription> subscription = null;

    public List<Subscription> getSubscription() {
        return subscription;
    }

    public void setSubscription(List<Subscription> subscription) {
        this.subscription = subscription;
    }
    public class Subscription implements Serializable {
        /**
         * The only plan field without a setter, so it is filled only by parsing.
         */
        @SerializedName("commission_pricing")
        @Expose
        private List<CommissionPricing> commissionPricingList;
        @SerializedName("commission_value")
        @Expose
        private String commissionValue;
        @SerializedName("duration_in_days")
        @Expose
        private String durationInDays;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("number_of_rides")
        @Expose
        private String numberOfRides;
        /**
         * Unlike the String fields, plan_price is parsed as a number; a non-numeric JSON value
         * makes Gson throw instead of storing text.
         */
        @SerializedName("plan_price")
        @Expose
        private Double planPrice;
        /**
         * Declared as Integer here, while CommissionPricing keeps its own "price_type" as a String
         * and converts it on read.
         */
        @SerializedName("price_type")
        @Expose
        private Integer priceType;
        @SerializedName("subscription_description")
        @Expose
        private String subscriptionDescription;
        @SerializedName("subscription_title")
        @Expose
        private String subscriptionTitle;
        private boolean isChecked = false;

        public List<CommissionPricing> getCommissionPricingList() {
            return commissionPricingList;
        }

        public String getCommissionValue() {
            return commissionValue;
        }

        public String getDurationInDays() {
            return durationInDays;
        }

        public String getId() {
            return id;
        }

        public String getNumberOfRides() {
            return numberOfRides;
        }

        public Double getPlanPrice() {
            return planPrice;
        }

        public Integer getPriceType() {
            return priceType;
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

        /**
         * setChecked writes isChecked; it is the only way to change the flag after construction.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setCommissionValue(String commissionValue) {
            this.commissionValue = commissionValue;
        }

        public void setDurationInDays(String durationInDays) {
            this.durationInDays = durationInDays;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumberOfRides(String numberOfRides) {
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

        /**
         * One commission rule per service type; both type codes stay Strings in the fields and
         * become Integer only through their getters.
         */
        public class CommissionPricing implements Serializable {

            @SerializedName("commission_value")
            @Expose
            private String commissionValue;
            @SerializedName("price_type")
            @Expose
            private String priceType;
            @SerializedName("service_type")
            @Expose
            private String serviceType;

            public String getCommissionValue() {
                return commissionValue;
            }

            /**
             * Converts the stored string on each call by handing it and 1 to
             * AppUtils.parseIntOrDefault.
             */
            public Integer getPriceType() {
                return AppUtils.parseIntOrDefault(priceType, 1);
            }

            /**
             * Same conversion as getPriceType, applied to service_type with the same second
             * argument of 1.
             */
            public Integer getServiceType() {
                return AppUtils.parseIntOrDefault(serviceType, 1);
            }
        }
    }


}
