package com.telteren.bookingnormal.ui.models;

import c.d.c.a.a_2;
import c.d.c.a.c_2;

import java.io.Serializable;

/**
 * Holds the subscription state: message, isSubscribe, the Subscription plan and the Driver's
 * progress. Both nested types are Serializable inner classes, and serializing one also writes its
 * enclosing MySubscriptionAPIModel.
 */
public class MySubscriptionAPIModel  implements Serializable{

    @a_2
    @c_2("message")
    private String message;

    @a_2
    @c_2("is_subscribe")
    private String isSubscribe;

    @a_2
    @c_2("Subscription")
    private Subscription subscription;

    @a_2
    @c_2("Driver")
    private Driver driver;

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public class Driver implements Serializable{

        @a_2
        @c_2("num_of_completed_rides")
        private Integer numOfCompletedRides;

        /**
         * Kept as an Integer, like endDate. Comparing the two with == compares references, not
         * values; outside -128..127, two boxed 1000s can compare unequal. Use equals or unbox
         * first.
         */
        @a_2
        @c_2("start_date")
        private Integer startDate;

        @a_2
        @c_2("end_date")
        private Integer endDate;

        /**
         * A String flag with no default, returned as stored.
         */
        @a_2
        @c_2("is_expired")
        private String isExpired;

        public Integer getNumOfCompletedRides() {
            return numOfCompletedRides;
        }

        public void setNumOfCompletedRides(Integer numOfCompletedRides) {
            this.numOfCompletedRides = numOfCompletedRides;
        }

        public Integer getStartDate() {
            return startDate;
        }

        public void setStartDate(Integer startDate) {
            this.startDate = startDate;
        }

        public Integer getEndDate() {
            return endDate;
        }

        public void setEndDate(Integer endDate) {
            this.endDate = endDate;
        }

        public String getIsExpired() {
            return isExpired;
        }

        public void setIsExpired(String isExpired) {
            this.isExpired = isExpired;
        }
    }

    public class Subscription  implements Serializable{

        @a_2
        @c_2("id")
        private String id;

        @a_2
        @c_2("subscription_title")
        private String subscriptionTitle;

        @a_2
        @c_2("subscription_description")
        private String subscriptionDescription;

        /**
         * An Integer code, like priceType. Both are null when unset, so unboxing them into a
         * switch throws NullPointerException.
         */
        @a_2
        @c_2("subscription_plan_type")
        private Integer subscriptionPlanType;

        /**
         * Compare with Driver.numOfCompletedRides using equals or unboxed values, not ==, for the
         * same boxing reason as startDate.
         */
        @a_2
        @c_2("number_of_rides")
        private Integer numberOfRides;

        /**
         * A binary Double, so sums of prices can pick up rounding error; 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        @a_2
        @c_2("plan_price")
        private Double planPrice;

        @a_2
        @c_2("included_service_type")
        private String includedServiceType;

        @a_2
        @c_2("vehicle_type_id")
        private String vehicleTypeId;

        @a_2
        @c_2("service_type_id")
        private String serviceTypeId;

        @a_2
        @c_2("price_type")
        private Integer priceType;

        @a_2
        @c_2("duration_in_days")
        private Integer durationInDays;

        /**
         * The field is named commission and its accessors are getCommission and setCommission.
         * Like planPrice, unboxing a null value throws NullPointerException.
         */
        @a_2
        @c_2("commission_value")
        private Double commission;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubscriptionTitle() {
            return subscriptionTitle;
        }

        public void setSubscriptionTitle(String subscriptionTitle) {
            this.subscriptionTitle = subscriptionTitle;
        }

        public String getSubscriptionDescription() {
            return subscriptionDescription;
        }

        public void setSubscriptionDescription(String subscriptionDescription) {
            this.subscriptionDescription = subscriptionDescription;
        }

        public Integer getSubscriptionPlanType() {
            return subscriptionPlanType;
        }

        public void setSubscriptionPlanType(Integer subscriptionPlanType) {
            this.subscriptionPlanType = subscriptionPlanType;
        }

        public Integer getNumberOfRides() {
            return numberOfRides;
        }

        public void setNumberOfRides(Integer numberOfRides) {
            this.numberOfRides = numberOfRides;
        }

        public Double getPlanPrice() {
            return planPrice;
        }

        public void setPlanPrice(Double planPrice) {
            this.planPrice = planPrice;
        }

        public String getIncludedServiceType() {
            return includedServiceType;
        }

        public void setIncludedServiceType(String includedServiceType) {
            this.includedServiceType = includedServiceType;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        public String getServiceTypeId() {
            return serviceTypeId;
        }

        public void setServiceTypeId(String serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public Integer getPriceType() {
            return priceType;
        }

        public void setPriceType(Integer priceType) {
            this.priceType = priceType;
        }

        public Integer getDurationInDays() {
            return durationInDays;
        }

        public void setDurationInDays(Integer durationInDays) {
            this.durationInDays = durationInDays;
        }

        public Double getCommission() {
            return commission;
        }

        public void setCommission(Double commission) {
            this.commission = commission;
        }

    }

}
