/*
 * Maps a trip-detail JSON response onto a tree of Gson-bound objects. The top level holds the
 * passenger, driver, fare, package, sender, receiver, trip and vehicle sections, and each is a
 * non-static inner class whose fields name their JSON keys through @SerializedName. Data flows
 * from Gson into private fields and out through getters. The only setters are Trip.setStatus and
 * the two coordinate setters on DriverCurrentLocation. Fare numbers arrive as strings and are
 * converted only when read, through AppUtils helpers. getFareDetails never returns null, so fare
 * getters can be chained directly.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

public class TripDetailAPIModel implements Serializable {
    /**
     * Each section field stays null when its key is absent from the response. Of the section
     * getters below, only getFareDetails substitutes an object.
     */
    @Expose
    @SerializedName("additional_passenger_info")
    private AdditionalPassengerInfo additionalPassengerInfo;

    @Expose
    @SerializedName("driver")
    private Driver driver;

    @Expose
    @SerializedName("fare_details")
    private FareDetails fareDetails;

    @Expose
    @SerializedName("package_details")
    private PackageDetails packageDetails;

    @Expose
    @SerializedName("receiver_details")
    private ReceiverDetails receiverDetails;

    @Expose
    @SerializedName("sender_details")
    private SenderDetails senderDetails;

    @Expose
    @SerializedName("trip")
    private Trip trip;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("vehicle")
    private Vehicle vehicle;

    public AdditionalPassengerInfo getAdditionalPassengerInfo() {
        return additionalPassengerInfo;
    }

    public Driver getDriver() {
        return driver;
    }

    /**
     * When fare_details was missing, this builds a fresh FareDetails bound to this instance with
     * every field null. A chain such as getFareDetails().getCurrency() then yields null instead of
     * throwing. The fallback is never stored, so each call on a missing section creates a new
     * object.
     */
    public FareDetails getFareDetails() {
        return fareDetails == null ? new FareDetails() : fareDetails;
    }

    public PackageDetails getPackageDetails() {
        return packageDetails;
    }

    public ReceiverDetails getReceiverDetails() {
        return receiverDetails;
    }

    public SenderDetails getSenderDetails() {
        return senderDetails;
    }

    public Trip getTrip() {
        return trip;
    }

    public User getUser() {
        return user;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Read-only view of the additional_passenger_info section. Every value is returned exactly as
     * sent, and none of the getters fill in defaults.
     */
    public class AdditionalPassengerInfo implements Serializable {
        @Expose
        @SerializedName("contact_number")
        private String contactNumber;
        @Expose
        @SerializedName("country")
        private String country;
        @Expose
        @SerializedName("created_date")
        private String createdDate;
        @Expose
        @SerializedName("dial_code")
        private String dialCode;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        /**
         * full_name arrives separately from first_name and last_name. Nothing here derives one
         * from the others, so they can disagree if the server sends them that way.
         */
        @Expose
        @SerializedName("full_name")
        private String fullName;
        @Expose
        @SerializedName("gender")
        private String gender;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;
        @Expose
        @SerializedName("timezone")
        private String timezone;
        @Expose
        @SerializedName("user_passenger_id")
        private String userPassengerId;

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCountry() {
            return country;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getDialCode() {
            return dialCode;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getFullName() {
            return fullName;
        }

        public String getGender() {
            return gender;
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

        public String getTimezone() {
            return timezone;
        }

        public String getUserPassengerId() {
            return userPassengerId;
        }
    }

    /**
     * Read-only driver section. Its plain "id" key is exposed as getDriverId, and the rating is
     * kept as text with no parsing done here.
     */
    public class Driver implements Serializable {
        @Expose
        @SerializedName("dial_code")
        private String dialCode;

        @Expose
        @SerializedName("id")
        private String driverId;

        /**
         * Kept as a String, so any numeric comparison or formatting of the rating is left to the
         * caller.
         */
        @Expose
        @SerializedName("driver_rating")
        private String driverRating;

        @Expose
        @SerializedName("first_name")
        private String firstName;

        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("last_name")
        private String lastName;

        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;

        public String getDialCode() {
            return dialCode;
        }

        public String getDriverId() {
            return driverId;
        }

        public String getDriverRating() {
            return driverRating;
        }

        public String getFirstName() {
            return firstName;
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
     * Every field is declared as a String, which lets Gson accept a value whether it is sent
     * quoted or as a bare number. The numeric getters convert the text on every call rather than
     * once at parse time.
     */
    public class FareDetails implements Serializable {
        @Expose
        @SerializedName("currency")
        private String currency;

        @Expose
        @SerializedName("price_type")
        private String priceType;

        @Expose
        @SerializedName("surge_multiplier")
        private String surgeMultiplier;

        @Expose
        @SerializedName("total_fare")
        private String totalFare;

        @Expose
        @SerializedName("trip_distance")
        private String tripDistance;

        @Expose
        @SerializedName("trip_duration")
        private String tripDuration;

        @Expose
        @SerializedName("trip_fare")
        private String tripFare;

        public String getCurrency() {
            return currency;
        }

        /**
         * Hands the raw price_type text to AppUtils.parseIntOrDefault with 1 as the fallback. This
         * is the same default that SubscriptionListAPIModel uses for its price type.
         */
        public Integer getPriceType() {
            return AppUtils.parseIntOrDefault(priceType, 1);
        }

        /**
         * Uses 1.0 as the fallback for surge_multiplier, which leaves a fare unchanged when a
         * caller multiplies by it. For example, 120 × 1.0 stays 120.
         */
        public Double getSurgeMultiplier() {
            return AppUtils.parseDoubleOrDefault(surgeMultiplier, 1.0);
        }

        /**
         * Unlike price type and surge, this calls AppUtils.parseDouble without supplying a default
         * here. What a missing or unparsable total_fare yields is therefore decided inside
         * AppUtils.
         */
        public Double getTotalFare() {
            return AppUtils.parseDouble(totalFare);
        }

        /**
         * Converted the same way as total_fare. No unit is attached or converted in this class.
         */
        public Double getTripDistance() {
            return AppUtils.parseDouble(tripDistance);
        }

        /**
         * trip_duration is the only fare field that looks numeric yet is returned as the raw
         * string, with no conversion.
         */
        public String getTripDuration() {
            return tripDuration;
        }

        public Double getTripFare() {
            return AppUtils.parseDouble(tripFare);
        }
    }

    /**
     * Read-only package section. Weight and its unit arrive as two separate strings, and nothing
     * here combines or converts them.
     */
    public class PackageDetails implements Serializable {
        @Expose
        @SerializedName("delivery_image")
        private String deliveryImage;
        @Expose
        @SerializedName("initial_image")
        private String initialImage;
        @Expose
        @SerializedName("package_type")
        private String packageType;
        @Expose
        @SerializedName("unit")
        private String unit;
        @Expose
        @SerializedName("weight")
        private String weight;

        public String getDeliveryImage() {
            return deliveryImage;
        }

        public String getInitialImage() {
            return initialImage;
        }

        public String getPackageType() {
            return packageType;
        }

        public String getUnit() {
            return unit;
        }

        public String getWeight() {
            return weight;
        }
    }

    /**
     * Read-only receiver_details section whose keys all carry a receiver_ prefix. SenderDetails
     * below repeats the same shape with sender_ prefixes.
     */
    public class ReceiverDetails implements Serializable {
        @Expose
        @SerializedName("receiver_dial_code")
        private String receiverDialCode;
        @Expose
        @SerializedName("receiver_email")
        private String receiverEmail;
        @Expose
        @SerializedName("receiver_name")
        private String receiverName;
        @Expose
        @SerializedName("receiver_phone_number")
        private String receiverPhoneNumber;

        public String getReceiverDialCode() {
            return receiverDialCode;
        }

        public String getReceiverEmail() {
            return receiverEmail;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhoneNumber() {
            return receiverPhoneNumber;
        }
    }

    public class SenderDetails implements Serializable {

        @Expose
        @SerializedName("sender_dial_code")
        private String senderDialCode;
        @Expose
        @SerializedName("sender_email")
        private String senderEmail;
        @Expose
        @SerializedName("sender_name")
        private String senderName;
        @Expose
        @SerializedName("sender_phone_number")
        private String senderPhoneNumber;

        public String getSenderDialCode() {
            return senderDialCode;
        }

        public String getSenderEmail() {
            return senderEmail;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getSenderPhoneNumber() {
            return senderPhoneNumber;
        }
    }

    /**
     * Core trip record. Timestamps are boxed Longs, status and trip type are boxed Integers, and
     * the is_manual and is_pool flags stay strings, so callers compare text rather than booleans.
     */
    public class Trip implements Serializable {
        @Expose
        @SerializedName("driver_current_location")
        private DriverCurrentLocation driverCurrentLocation;
        /**
         * Like request_time and start_time, this is a boxed Long that is null when the key is
         * absent. Unboxing it straight into a long would throw a NullPointerException.
         */
        @Expose
        @SerializedName("end_time")
        private Long endTime;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("is_manual")
        private String isManual;
        /**
         * Kept as text like is_manual. No conversion to a boolean happens in this class.
         */
        @Expose
        @SerializedName("is_pool")
        private String isPool;
        @Expose
        @SerializedName("locations")
        private Locations locations;
        @Expose
        @SerializedName("notes")
        private String notes;
        @Expose
        @SerializedName("payment_mode")
        private String paymentMode;
        /**
         * Returned as received, with no unit conversion or default applied.
         */
        @Expose
        @SerializedName("request_time")
        private Long requestTime;
        @Expose
        @SerializedName("start_time")
        private Long startTime;
        @Expose
        @SerializedName("status")
        private Integer status;
        @Expose
        @SerializedName("trip_id")
        private String tripId;
        @Expose
        @SerializedName("trip_number")
        private String tripNumber;
        /**
         * Null when trip_type is absent. Unlike the fare price type, there is no fallback value
         * here.
         */
        @Expose
        @SerializedName("trip_type")
        private Integer tripType;
        /**
         * Stored as a String, so the value is returned exactly as received, including any leading
         * zeros.
         */
        @Expose
        @SerializedName("otp")
        private String otp;

        public String getOtp() {
            return otp;
        }

        public DriverCurrentLocation getDriverCurrentLocation() {
            return driverCurrentLocation;
        }

        public Long getEndTime() {
            return endTime;
        }

        public String getImage() {
            return image;
        }

        public String getIsManual() {
            return isManual;
        }

        public String getIsPool() {
            return isPool;
        }

        public Locations getLocations() {
            return locations;
        }

        public String getNotes() {
            return notes;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public Long getRequestTime() {
            return requestTime;
        }

        public Long getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTripId() {
            return tripId;
        }

        public String getTripNumber() {
            return tripNumber;
        }

        public Integer getTripType() {
            return tripType;
        }

        /**
         * The only setter on Trip. It lets the status be changed in place after parsing while
         * every other trip field keeps its received value.
         */
        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Driver position inside the trip. Unlike the rest of the trip data, its coordinates have
         * setters, so they can be overwritten in place without reparsing the response.
         */
        public class DriverCurrentLocation implements Serializable {
            @Expose
            @SerializedName("latitude")
            private Double latitude;
            @Expose
            @SerializedName("longitude")
            private Double longitude;

            public Double getLatitude() {
                return latitude;
            }

            public Double getLongitude() {
                return longitude;
            }

            public void setLatitude(Double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

        }

        /**
         * Pickup and dropoff are single Location objects, and way_points is a list of the same
         * type.
         */
        public class Locations implements Serializable {
            @Expose
            @SerializedName("dropoff_location")
            private Location dropoffLocation;
            @Expose
            @SerializedName("pickup_location")
            private Location pickupLocation;
            /**
             * Gson fills this list in the JSON array order. The field stays null when way_points
             * is absent, so callers must check it before iterating.
             */
            @Expose
            @SerializedName("way_points")
            private List<Location> wayPointList;

            public Location getDropoffLocation() {
                return dropoffLocation;
            }

            public Location getPickupLocation() {
                return pickupLocation;
            }

            public List<Location> getWayPointList() {
                return wayPointList;
            }

            /**
             * An address plus boxed coordinates. Either coordinate is null when its key is
             * missing.
             */
            public class Location implements Serializable {
                @Expose
                @SerializedName("address")
                private String address;
                @Expose
                @SerializedName("latitude")
                private Double latitude;
                @Expose
                @SerializedName("longitude")
                private Double longitude;

                public String getAddress() {
                    return address;
                }

                public Double getLatitude() {
                    return latitude;
                }

                public Double getLongitude() {
                    return longitude;
                }
            }
        }
    }

    /**
     * Read-only user section with the same contact shape as Driver minus the rating. Its "id" key
     * is exposed as getUserId.
     */
    public class User implements Serializable {
        @Expose
        @SerializedName("dial_code")
        private String dialCode;

        @Expose
        @SerializedName("first_name")
        private String firstName;

        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("last_name")
        private String lastName;

        @Expose
        @SerializedName("phone_number")
        private String phoneNumber;

        @Expose
        @SerializedName("id")
        private String userId;

        public String getDialCode() {
            return dialCode;
        }

        public String getFirstName() {
            return firstName;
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

        public String getUserId() {
            return userId;
        }
    }

    /**
     * Read-only vehicle section. Both vehicle_id and vehicle_type_id are kept as strings, and the
     * type name arrives separately from the type id.
     */
    public class Vehicle implements Serializable {
        @Expose
        @SerializedName("color")
        private String color;

        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("manufacturer")
        private String manufacturer;

        @Expose
        @SerializedName("model_name")
        private String modelName;

        @Expose
        @SerializedName("number_plate")
        private String numberPlate;

        @Expose
        @SerializedName("vehicle_id")
        private String vehicleId;

        @Expose
        @SerializedName("vehicle_type_id")
        private String vehicleTypeId;

        @Expose
        @SerializedName("vehicle_type_name")
        private String vehicleTypeName;

        public String getColor() {
            return color;
        }

        public String getImage() {
            return image;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModelName() {
            return modelName;
        }

        public String getNumberPlate() {
            return numberPlate;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }
    }
}
