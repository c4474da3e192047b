/*
 * Represents one entry of a trip-history list as parsed by Gson. Pickup and dropoff are flat
 * address strings, and a nested UserDetail carries a full name, id and image. Every field has a
 * setter, so an entry can also be built or edited by hand rather than only parsed. Of all the
 * getters, only the request-time getter substitutes a default.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripHistoryModel implements Serializable {
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("dropoff_location")
    private String dropoffLocation;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("is_manual")
    private String isManual;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("pickup_location")
    private String pickupLocation;
    /**
     * Unlike the detail model's string fare fields, this is a boxed Double. Its getter has no
     * fallback, so a missing trip_fare reaches callers as null.
     */
    @Expose
    @SerializedName("trip_fare")
    private Double tripFare;
    @Expose
    @SerializedName("trip_image")
    private String tripImage;
    /**
     * Stored boxed so that an absent key can be told apart in the field; the getter below hides
     * that case behind a zero.
     */
    @Expose
    @SerializedName("trip_request_time")
    private Long tripRequestTime;
    @Expose
    @SerializedName("trip_status")
    private Integer tripStatus;
    @Expose
    @SerializedName("user_detail")
    private UserDetail userDetail;

    public String getCurrency() {
        return currency;
    }

    public String getDropoffLocation() {
        return dropoffLocation;
    }

    public String getId() {
        return id;
    }

    public String getIsManual() {
        return isManual;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public Double getTripFare() {
        return tripFare;
    }

    public String getTripImage() {
        return tripImage;
    }

    /**
     * Returns 0 when trip_request_time was absent. The int literal 0 is widened to long by the
     * conditional and boxed, so the result is 0L and never null.
     */
    public Long getTripRequestTime() {
        return tripRequestTime == null ? 0 : tripRequestTime;
    }

    /**
     * No fallback here, so a missing trip_status is returned as null and must not be unboxed
     * unchecked.
     */
    public Integer getTripStatus() {
        return tripStatus;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDropoffLocation(String dropoffLocation) {
        this.dropoffLocation = dropoffLocation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsManual(String isManual) {
        this.isManual = isManual;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setTripFare(Double tripFare) {
        this.tripFare = tripFare;
    }

    public void setTripImage(String tripImage) {
        this.tripImage = tripImage;
    }

    public void setTripRequestTime(Long tripRequestTime) {
        this.tripRequestTime = tripRequestTime;
    }

    public void setTripStatus(Integer tripStatus) {
        this.tripStatus = tripStatus;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * Mutable nested detail. Because it is a non-static inner class, creating one by hand needs an
     * enclosing TripHistoryModel instance, as in outer.new UserDetail().
     */
    public class UserDetail implements Serializable {
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
