/*
 * Maps a JSON response whose "list" array holds order history entries, each with fare, payment and
 * status strings plus nested customer and vendor details, the vendor carrying its own location.
 * Gson fills the fields from the keys in @SerializedName. There are no setters, and each getter
 * returns its raw value without conversion. Unlike the booking models beside it, none of these
 * types implements Serializable, so they cannot go where a Serializable is required.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryListModel {
    @SerializedName("list")
    @Expose
    private List<OrderHistoryList> orderHistoryListList = null;

    public List<OrderHistoryList> getOrderHistoryListList() {
        return orderHistoryListList;
    }

    /**
     * One order entry, declared as a non-static inner class. Amounts and counts such as
     * final_fare, vendor_fare and total_items stay Strings and must be parsed where they are used.
     */
    public class OrderHistoryList {
        @SerializedName("booking_type")
        @Expose
        private String bookingType;
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * Delivery progress and vendor progress are tracked as two independent status strings.
         */
        @SerializedName("current_delivery_status")
        @Expose
        private String currentDeliveryStatus;
        @SerializedName("current_vendor_status")
        @Expose
        private String currentVendorStatus;
        @SerializedName("customer_details")
        @Expose
        private CustomerDetails customerDetails;

        /**
         * Final fare and vendor fare are two separate amounts; currency is kept apart from both as
         * its own string.
         */
        @SerializedName("final_fare")
        @Expose
        private String finalFare;
        /**
         * The order's own id, distinct from the ids inside CustomerDetails and VendorDetails.
         */
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * Held as text rather than a boolean, so checks must compare the string.
         */
        @SerializedName("payment_done")
        @Expose
        private String paymentDone;
        @SerializedName("payment_mode")
        @Expose
        private String paymentMode;
        /**
         * Stays a String here, while the reward models in this package convert their timestamps
         * through AppUtils.toLong.
         */
        @SerializedName("request_time")
        @Expose
        private String requestTime;
        @SerializedName("total_items")
        @Expose
        private String totalItems;
        @SerializedName("vendor_details")
        @Expose
        private VendorDetails vendorDetails;
        @SerializedName("vendor_fare")
        @Expose
        private String vendorFare;
        @SerializedName("vendor_type")
        @Expose
        private String vendorType;

        public String getBookingType() {
            return bookingType;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrentDeliveryStatus() {
            return currentDeliveryStatus;
        }

        public String getCurrentVendorStatus() {
            return currentVendorStatus;
        }

        public CustomerDetails getCustomerDetails() {
            return customerDetails;
        }

        public String getFinalFare() {
            return finalFare;
        }

        public String getId() {
            return id;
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

        public String getTotalItems() {
            return totalItems;
        }

        public VendorDetails getVendorDetails() {
            return vendorDetails;
        }

        public String getVendorFare() {
            return vendorFare;
        }

        public String getVendorType() {
            return vendorType;
        }

        /**
         * full_name is stored beside first_name and last_name; nothing here derives one from the
         * others, so they can disagree.
         */
        public class CustomerDetails {
            @SerializedName("company_id")
            @Expose
            private String companyId;
            @SerializedName("country_code")
            @Expose
            private String countryCode;
            @SerializedName("first_name")
            @Expose
            private String firstName;
            @SerializedName("full_name")
            @Expose
            private String fullName;
            @SerializedName("id")
            @Expose
            private String id;
            @SerializedName("image")
            @Expose
            private String image;
            @SerializedName("last_name")
            @Expose
            private String lastName;
            /**
             * Phone number and country code are separate fields and are not joined here.
             */
            @SerializedName("phone_number")
            @Expose
            private String phoneNumber;

            public String getCompanyId() {
                return companyId;
            }

            public String getCountryCode() {
                return countryCode;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getFullName() {
                return fullName;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getLastName() {
                return lastName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }
        }

        /**
         * Vendor data nested in an order, with its own id and company id separate from the
         * customer's.
         */
        public class VendorDetails {
            @SerializedName("company_id")
            @Expose
            private String companyId;
            @SerializedName("id")
            @Expose
            private String id;
            @SerializedName("image")
            @Expose
            private String image;
            @SerializedName("location")
            @Expose
            private Location location;
            /**
             * No fallback for null, unlike CurrentRating.getRatings in RatingsAPIModel, which
             * returns "0.0".
             */
            @SerializedName("ratings")
            @Expose
            private String ratings;
            @SerializedName("service_type")
            @Expose
            private String serviceType;
            /**
             * "services" and "service_type" are two independent strings.
             */
            @SerializedName("services")
            @Expose
            private String services;

            @SerializedName("title")
            @Expose
            private String title;

            public String getCompanyId() {
                return companyId;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public Location getLocation() {
                return location;
            }

            public String getRatings() {
                return ratings;
            }

            public String getServiceType() {
                return serviceType;
            }

            public String getServices() {
                return services;
            }

            public String getTitle() {
                return title;
            }


            /**
             * Third nesting level; its title is a separate field from VendorDetails.title.
             */
            public class Location {
                @SerializedName("address")
                @Expose
                private String address;
                @SerializedName("latitude")
                @Expose
                private String latitude;
                @SerializedName("longitude")
                @Expose
                private String longitude;

                @SerializedName("title")
                @Expose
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

        }

    }
}
