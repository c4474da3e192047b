/*
 * Models one incoming food-delivery request parsed from JSON. It holds top-level booking, payment,
 * fare and timing fields, plus nested objects for the customer, delivery location, delivery
 * partner, vendor and estimated distances, each mapped onto an inner class. Fields are read-only
 * through getters, so Gson fills them by reflection. Every type in the tree implements
 * Serializable, so the whole request goes through Java serialization together.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoodDeliveryNewRequestModel implements Serializable {

    /**
     * All scalar values, including fares, item count and request time, are kept as Strings exactly
     * as sent, so callers parse them when they need numbers or times.
     */
    @Expose
    @SerializedName("booking_type")
    private String bookingType;
    @Expose
    @SerializedName("company_id")
    private String companyId;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * Each nested getter returns null when its object is absent or JSON null, so chained calls
     * such as getCustomerDetails().getFirstName() need a null check on the middle link.
     */
    @Expose
    @SerializedName("customer_details")
    private CustomerDetails customerDetails;
    @Expose
    @SerializedName("customer_notes")
    private String customerNotes;
    @Expose
    @SerializedName("delivery_location_details")
    private DeliveryLocation deliveryLocationDetails;
    @Expose
    @SerializedName("delivery_partner_details")
    private DeliveryPartnerDetails deliveryPartnerDetails;
    @Expose
    @SerializedName("final_fare")
    private String finalFare;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("other_details")
    private OtherDetails otherDetails;
    /**
     * payment_done is held as a String, not a boolean, so its text must be compared rather than
     * tested as a flag.
     */
    @Expose
    @SerializedName("payment_done")
    private String paymentDone;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    @Expose
    @SerializedName("request_time")
    private String requestTime;
    @Expose
    @SerializedName("service_type")
    private String serviceType;

    @Expose
    @SerializedName("total_items")
    private String totalItems;
    @Expose
    @SerializedName("vendor_details")
    private VendorDetails vendorDetails;
    @Expose
    @SerializedName("vendor_fare")
    private String vendorFare;

    public String getBookingType() {
        return bookingType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCurrency() {
        return currency;
    }

    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public String getCustomerNotes() {
        return customerNotes;
    }

    public DeliveryLocation getDeliveryLocationDetails() {
        return deliveryLocationDetails;
    }

    public DeliveryPartnerDetails getDeliveryPartnerDetails() {
        return deliveryPartnerDetails;
    }

    public String getFinalFare() {
        return finalFare;
    }

    public String getId() {
        return id;
    }

    public OtherDetails getOtherDetails() {
        return otherDetails;
    }

    public String getPaymentDone() {
        return paymentDone;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public VendorDetails getVendorDetails() {
        return vendorDetails;
    }

    public String getVendorFare() {
        return vendorFare;
    }

    /**
     * The nested types are non-static inner classes, so creating one with new needs an enclosing
     * FoodDeliveryNewRequestModel, and Java serialization of one also writes that enclosing
     * object.
     */
    public class CustomerDetails implements Serializable {

        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("last_name")
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }
    }

    /**
     * The delivery location uses delivery_-prefixed keys, which is why it cannot reuse Location,
     * whose keys are unprefixed.
     */
    public class DeliveryLocation implements Serializable {

        @Expose
        @SerializedName("delivery_address")
        private String address;
        /**
         * Latitude and longitude are Strings, and Double.parseDouble on them throws
         * NumberFormatException for text that is not a number.
         */
        @Expose
        @SerializedName("delivery_latitude")
        private String latitude;
        @Expose
        @SerializedName("delivery_longitude")
        private String longitude;
        @Expose
        @SerializedName("delivery_address_title")
        private String title;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The partner block holds only an id and a Location, and the same Location type also serves
     * the vendor.
     */
    public class DeliveryPartnerDetails implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("location")
        private Location location;

        public String getId() {
            return id;
        }

        public Location getLocation() {
            return location;
        }
    }

    /**
     * Location is shared by partner and vendor, so a change to its keys affects both nested
     * objects.
     */
    public class Location implements Serializable {

        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;
        @Expose
        @SerializedName("title")
        private String title;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Estimated drop distance and pickup distance come as text, and this class attaches no unit to
     * them.
     */
    public class OtherDetails implements Serializable {

        @Expose
        @SerializedName("est_drop_km")
        private String estDropKm;
        @Expose
        @SerializedName("est_pickup_distance")
        private String estPickupDistance;

        public String getEstDropKm() {
            return estDropKm;
        }

        public String getEstPickupDistance() {
            return estPickupDistance;
        }
    }

    /**
     * The vendor block adds a title next to its id and Location.
     */
    public class VendorDetails implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("location")
        private Location location;
        @Expose
        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public Location getLocation() {
            return location;
        }

        public String getTitle() {
            return title;
        }
    }
}
