/*
 * Models a Gson-parsed subscription reply. It holds a message, an is_subscribe flag, a
 * Subscription plan object and a Driver object with a ride count, start and end values and an
 * expiry flag. The outer class and both nested classes are plain field holders filled by
 * reflection from their @SerializedName keys, and all three implement Serializable. Absent keys
 * leave their fields null, including the nested objects, so callers must check getSubscription and
 * getDriver before using them.
 */
package com.telteren.bookingnormal.ui.models;


import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MySubscriptionAPIModel  implements Serializable{

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Raw string flag, not a Boolean. Nothing here maps its text to true or false.
     */
    @Expose
    @SerializedName("is_subscribe")
    private String isSubscribe;

    /**
     * Capitalised key Subscription. Gson matches keys case-sensitively, so a lowercase key leaves
     * this field null.
     */
    @Expose
    @SerializedName("Subscription")
    private Subscription subscription;

    /**
     * Read from the Driver key with a capital D, and null when the key is absent.
     */
    @Expose
    @SerializedName("Driver")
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

    /**
     * Non-static inner class, so serializing a Driver with Java serialization also writes the
     * enclosing MySubscriptionAPIModel it refers to, which is Serializable as well.
     */
    public class Driver implements Serializable{

        /**
         * Boxed Integer, null when absent. Unboxing it without a check throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("num_of_completed_rides")
        private Integer numOfCompletedRides;

        /**
         * start_date and end_date are read as Integer. A JSON value with a fraction or beyond
         * Integer range makes Gson throw while parsing, and nothing here turns the number into a
         * date type.
         */
        @Expose
        @SerializedName("start_date")
        private Integer startDate;

        @Expose
        @SerializedName("end_date")
        private Integer endDate;

        /**
         * String flag rather than a Boolean, so callers compare its text.
         */
        @Expose
        @SerializedName("is_expired")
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

    /**
     * Plan details under the Subscription key. Amounts are Double, and counts and type codes are
     * Integer, all null when absent.
     */
    public class Subscription  implements Serializable{

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("subscription_title")
        private String subscriptionTitle;

        @Expose
        @SerializedName("subscription_description")
        private String subscriptionDescription;

        /**
         * Integer code whose values are not interpreted here. priceType is handled the same way.
         */
        @Expose
        @SerializedName("subscription_plan_type")
        private Integer subscriptionPlanType;

        @Expose
        @SerializedName("number_of_rides")
        private Integer numberOfRides;

        /**
         * Boxed Double that is null when absent, so unboxing needs a check first.
         */
        @Expose
        @SerializedName("plan_price")
        private Double planPrice;

        @Expose
        @SerializedName("included_service_type")
        private String includedServiceType;

        /**
         * Ids are kept as strings, so they compare with equals on text. For example, "5" and "05"
         * are not equal.
         */
        @Expose
        @SerializedName("vehicle_type_id")
        private String vehicleTypeId;

        @Expose
        @SerializedName("service_type_id")
        private String serviceTypeId;

        @Expose
        @SerializedName("price_type")
        private Integer priceType;

        /**
         * Number of days as sent. Nothing here derives an end date from it or from
         * Driver.startDate.
         */
        @Expose
        @SerializedName("duration_in_days")
        private Integer durationInDays;

        /**
         * Read from commission_value but exposed as getCommission and setCommission. Gson matches
         * only the JSON key.
         */
        @Expose
        @SerializedName("commission_value")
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
