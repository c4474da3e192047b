/*
 * Holds a Gson-parsed payload for a new trip request: top-level ids and text, plus nested objects
 * for the driver, the package, and the trip with its pickup, dropoff and way-point locations. Gson
 * fills each private field from the JSON key named in its @SerializedName. No type has setters, so
 * fields are written only through reflection, such as Gson's parsing, and callers get read-only
 * access through the getters. Every type implements Serializable, so a parsed request can be
 * handed on whole wherever a Serializable is expected.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Numbers, coordinates, ids and flags all arrive as Strings and are returned unconverted; callers
 * must parse them at the point of use.
 */
public class NewRequestModel implements Serializable {
    /**
     * Kept as raw text from "arriving_radius"; nothing here parses it or attaches a unit.
     */
    @SerializedName("arriving_radius")
    @Expose
    private String arrivingRadius;
    @SerializedName("driver")
    @Expose
    private Driver driver;
    /**
     * Filled from the top-level "driver_id", separate from Driver.driverId inside the nested
     * object; nothing here checks that the two agree.
     */
    @SerializedName("driver_id")
    @Expose
    private String driverId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("noti_send")
    @Expose
    private String notiSend;

    @SerializedName("package_details")
    @Expose
    private PackageDetails packageDetails;

    @SerializedName("passenger_name")
    @Expose
    private String passengerName;
    /**
     * Top-level status, read from a different JSON level than Trip.status, so the two can differ.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("trip")
    @Expose
    private Trip trip;
    /**
     * Top-level "trip_id"; Trip.tripId is filled separately from the nested trip object.
     */
    @SerializedName("trip_id")
    @Expose
    private String tripId;


    @SerializedName("user_id")
    @Expose
    private String userId;

    /**
     * Each getter returns the stored value as is, which is null when the JSON omitted that key;
     * none supplies a default.
     */
    public String getArrivingRadius() {
        return arrivingRadius;
    }

    public Driver getDriver() {
        return driver;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getMessage() {
        return message;
    }

    public String getNotes() {
        return notes;
    }

    public String getNotiSend() {
        return notiSend;
    }

    public PackageDetails getPackageDetails() {
        return packageDetails;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getStatus() {
        return status;
    }

    public Trip getTrip() {
        return trip;
    }

    public String getTripId() {
        return tripId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Non-static inner class, so each instance holds an implicit reference to an enclosing
     * NewRequestModel, and Java serialization writes that reference along with the driver fields.
     */
    public class Driver implements Serializable {
        @SerializedName("driver_id")
        @Expose
        private String driverId;

        /**
         * Latitude and longitude are Strings and must be parsed before use as coordinates.
         */
        @SerializedName("driver_latitude")
        @Expose
        private String driverLatitude;

        @SerializedName("driver_longitude")
        @Expose
        private String driverLongitude;
        @SerializedName("payment_mode")
        @Expose
        private String paymentMode;

        /**
         * Nested object with its own distance and duration strings, read from "pickup_estimation".
         */
        @SerializedName("pickup_estimation")
        @Expose
        private PickupEstimation pickupEstimation;

        public String getDriverId() {
            return driverId;
        }

        public String getDriverLatitude() {
            return driverLatitude;
        }

        public String getDriverLongitude() {
            return driverLongitude;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public PickupEstimation getPickupEstimation() {
            return pickupEstimation;
        }
    }

    /**
     * Weight and unit are separate strings; any display or conversion has to combine them itself.
     */
    public class PackageDetails implements Serializable {
        @SerializedName("package_type")
        @Expose
        private String packageType;
        @SerializedName("unit")
        @Expose
        private String unit;
        @SerializedName("weight")
        @Expose
        private String weight;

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
     * Nested trip data; only tripRequestTime is numeric, and every other field is text.
     */
    public class Trip implements Serializable {
        @SerializedName("estimated_fare")
        @Expose
        private String estimatedFare;
        @SerializedName("locations")
        @Expose
        private Locations locations;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("trip_distance")
        @Expose
        private String tripDistance;
        @SerializedName("trip_duration")
        @Expose
        private String tripDuration;
        @SerializedName("trip_id")
        @Expose
        private String tripId;

        /**
         * Gson reads the JSON number into a Long, and the field stays null if the key is missing.
         */
        @SerializedName("trip_request_time")
        @Expose
        private Long tripRequestTime;

        public String getEstimatedFare() {
            return estimatedFare;
        }

        public Locations getLocations() {
            return locations;
        }

        public String getStatus() {
            return status;
        }

        public String getTripDistance() {
            return tripDistance;
        }

        public String getTripDuration() {
            return tripDuration;
        }

        public String getTripId() {
            return tripId;
        }

        public Long getTripRequestTime() {
            return tripRequestTime;
        }
    }


    /**
     * Groups the two end points with an optional list of way points.
     */
    public class Locations implements Serializable {
        @SerializedName("dropoff_location")
        @Expose
        private DropoffLocation dropoffLocation;
        @SerializedName("pickup_location")
        @Expose
        private PickupLocation pickupLocation;
        /**
         * Way points reuse TripDetailAPIModel.Trip.Locations.Location instead of a type declared
         * here, so any change to that class changes how this list parses.
         */
        @SerializedName("way_points")
        @Expose
        private List<TripDetailAPIModel.Trip.Locations.Location> wayPointList;

        public DropoffLocation getDropoffLocation() {
            return dropoffLocation;
        }

        public PickupLocation getPickupLocation() {
            return pickupLocation;
        }

        public List<TripDetailAPIModel.Trip.Locations.Location> getWayPointList() {
            return wayPointList;
        }
    }

    /**
     * Same three fields as PickupLocation, but a separate type, so one cannot be passed where the
     * other is expected.
     */
    public class DropoffLocation implements Serializable {
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("latitude")
        @Expose
        private String latitude;

        @SerializedName("longitude")
        @Expose
        private String longitude;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }


    public class PickupLocation implements Serializable {
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("latitude")
        @Expose
        private String latitude;
        @SerializedName("longitude")
        @Expose
        private String longitude;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }


    /**
     * Distance and duration stay as returned text, with no numeric parsing.
     */
    public class PickupEstimation implements Serializable {
        @SerializedName("distance")
        @Expose
        private String distance;
        @SerializedName("duration")
        @Expose
        private String duration;

        public String getDistance() {
            return distance;
        }

        public String getDuration() {
            return duration;
        }
    }


}
