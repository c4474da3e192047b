/*
 * Maps the home screen response: the last trip, a profile block with ratios and rating, and
 * today's totals, each bound to a JSON key and stored in a nested class. Beside those three, it
 * declares trip and stop classes that the top-level fields do not reference. Of those,
 * SuttleUpcoming composes PickupLocation and DropoffLocation, and through them Location. Most
 * getters return fields as stored. Arriving radius, trip fare and total revenue replace null with
 * a default.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomePageDataModel implements Serializable {
    /**
     * Null when the response has no "last_trip" key; no empty section is substituted, so callers
     * check before reading it.
     */
    @Expose
    @SerializedName("last_trip")
    private
    LastTripSection lastTripSection;

    public LastTripSection getLastTripSection() {
        return lastTripSection;
    }

    /**
     * Null when "profile_section" is absent; its values are held as Floats, unlike the string
     * version in HomeDashboardSectionModel.
     */
    @Expose
    @SerializedName("profile_section")
    private
    ProfileSection profileSection;

    public ProfileSection getProfileSection() {
        return profileSection;
    }

    /**
     * "today_section" maps to TodayTrip, whose keys and number types differ from
     * HomeDashboardSectionModel.TodaySection (total_trip against total_trips, numbers against
     * strings).
     */
    @Expose
    @SerializedName("today_section")
    private
    TodayTrip todaySection;

    public TodayTrip getTodaySection() {
        return todaySection;
    }

    public void setLastTripSection(LastTripSection lastTripSection) {
        this.lastTripSection = lastTripSection;
    }

    public void setProfileSection(ProfileSection profileSection) {
        this.profileSection = profileSection;
    }

    public void setTodaySection(TodayTrip todaySection) {
        this.todaySection = todaySection;
    }

    /**
     * One trip with pickup coordinates as strings, pickup and dropoff as text, a time, and integer
     * status and type codes. It does not implement Serializable, unlike the section classes.
     */
    public class CurrentTrip {
        @Expose
        @SerializedName("arriving_radius")
        private Double arriving_radius;

        /**
         * A 32-bit Integer, so the JSON value must fit in -2,147,483,648..2,147,483,647 for
         * deserialization to succeed; LastTripSection keeps its time as a Long.
         */
        @Expose
        @SerializedName("datetime")
        private Integer datetime;
        @Expose
        @SerializedName("dropoff_location")
        private String dropoffLocation;
        /**
         * Pickup coordinates stay strings; nothing here parses them, so callers convert them, for
         * example with Double.parseDouble as GeoFenceAPIModel does.
         */
        @Expose
        @SerializedName("pickup_latitude")
        private String pickupLatitude;
        @Expose
        @SerializedName("pickup_location")
        private String pickupLocation;
        @Expose
        @SerializedName("pickup_longitude")
        private String pickupLongitude;
        @Expose
        @SerializedName("trip_id")
        private String tripId;
        /**
         * Raw integer codes from the response; this class gives them no meaning or range.
         */
        @Expose
        @SerializedName("trip_status")
        private Integer tripStatus;
        @Expose
        @SerializedName("type")
        private Integer type;

        /**
         * Returns 1000 when the response sent no radius. Because the ternary mixes an int literal
         * with a Double, the result is unboxed to double and reboxed, so the default comes back as
         * 1000.0 and a present 250.0 as 250.0. The null test runs before any unboxing, so a
         * missing value raises no NullPointerException.
         */
        public Double getArriving_radius() {
            return arriving_radius == null ? 1000 : arriving_radius;
        }

        public Integer getDatetime() {
            return datetime;
        }

        public String getDropoffLocation() {
            return dropoffLocation;
        }

        public String getPickupLatitude() {
            return pickupLatitude;
        }

        public String getPickupLocation() {
            return pickupLocation;
        }

        public String getPickupLongitude() {
            return pickupLongitude;
        }

        public String getTripId() {
            return tripId;
        }

        public Integer getTripStatus() {
            return tripStatus;
        }

        public Integer getType() {
            return type;
        }

        /**
         * Setting null brings back the 1000.0 default through the getter, since the getter checks
         * for null on each call.
         */
        public void setArriving_radius(Double arriving_radius) {
            this.arriving_radius = arriving_radius;
        }

        public void setDatetime(Integer datetime) {
            this.datetime = datetime;
        }

        public void setDropoffLocation(String dropoffLocation) {
            this.dropoffLocation = dropoffLocation;
        }

        public void setPickupLatitude(String pickupLatitude) {
            this.pickupLatitude = pickupLatitude;
        }

        public void setPickupLocation(String pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public void setPickupLongitude(String pickupLongitude) {
            this.pickupLongitude = pickupLongitude;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public void setTripStatus(Integer tripStatus) {
            this.tripStatus = tripStatus;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }

    /**
     * A stop described by area, name, address, zipcode, numeric coordinates and a nested Location.
     * Field for field it matches PickupLocation, and the two share no code, so a change to the
     * JSON shape has to be made in both.
     */
    public class DropoffLocation {

        @Expose
        @SerializedName("area")
        private String area;
        /**
         * Nothing in this class sorts by this value; ordering stops by it is left to callers.
         */
        @Expose
        @SerializedName("display_order")
        private Integer displayOrder;
        /**
         * Declared as Object, so Gson keeps whatever JSON type arrives: a number becomes a Double,
         * a string stays a String, and an object becomes a map. Callers must check the type before
         * using it.
         */
        @Expose
        @SerializedName("distance")
        private Object distance;
        /**
         * Latitude and longitude arrive as numbers, separately from the coordinates list inside
         * location; this class does not check that the two agree.
         */
        @Expose
        @SerializedName("latitude")
        private Double latitude;
        @Expose
        @SerializedName("location")
        private Location location;
        @Expose
        @SerializedName("location_address")
        private String locationAddress;
        @Expose
        @SerializedName("location_name")
        private String locationName;
        @Expose
        @SerializedName("location_type")
        private Integer locationType;
        @Expose
        @SerializedName("longitude")
        private Double longitude;
        @Expose
        @SerializedName("route_id")
        private String routeId;
        @Expose
        @SerializedName("route_location_id")
        private String routeLocationId;
        /**
         * Kept as a string, so leading zeros in a zipcode survive.
         */
        @Expose
        @SerializedName("zipcode")
        private String zipcode;

        public String getArea() {
            return area;
        }

        public Integer getDisplayOrder() {
            return displayOrder;
        }

        public Object getDistance() {
            return distance;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Location getLocation() {
            return location;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public String getLocationName() {
            return locationName;
        }

        public Integer getLocationType() {
            return locationType;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getRouteId() {
            return routeId;
        }

        public String getRouteLocationId() {
            return routeLocationId;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setDisplayOrder(Integer displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setLocationType(Integer locationType) {
            this.locationType = locationType;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public void setRouteLocationId(String routeLocationId) {
            this.routeLocationId = routeLocationId;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

    }

    /**
     * Pairs a type string with a list of Doubles from "coordinates". The list is null when the key
     * is absent, and this class fixes neither the order nor the count of its entries.
     */
    public class Location {
        @Expose
        @SerializedName("coordinates")
        private List<Double> coordinates = null;
        @Expose
        @SerializedName("type")
        private String type;

        public List<Double> getCoordinates() {
            return coordinates;
        }

        public String getType() {
            return type;
        }

        public void setCoordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * Summary of the most recent trip: fare, time, type, trip id, and the user id, name and image
     * sent with it.
     */
    public class LastTripSection implements Serializable {
        @Expose
        @SerializedName("trip_fare")
        private Double tripFare;
        @Expose
        @SerializedName("trip_id")
        private String tripId;
        /**
         * A Long, unlike the Integer time fields in the other trip classes, so larger values fit.
         */
        @Expose
        @SerializedName("trip_time")
        private Long tripTime;
        @Expose
        @SerializedName("trip_type")
        private Integer tripType;
        @Expose
        @SerializedName("user_id")
        private String userId;
        /**
         * Returned as the raw string; no processing happens here.
         */
        @Expose
        @SerializedName("user_image")
        private String userImage;
        @Expose
        @SerializedName("user_name")
        private String userName;

        /**
         * Returns 0.0 when no fare was sent. As with the radius getter, the int literal 0 and the
         * Double field unify to double, so a fare of 12.75 comes back as 12.75 and a missing one
         * as 0.0 rather than null.
         */
        public Double getTripFare() {
            return tripFare == null ? 0 : tripFare;
        }

        public String getTripId() {
            return tripId;
        }

        public Long getTripTime() {
            return tripTime;
        }

        public Integer getTripType() {
            return tripType;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public void setTripFare(Double tripFare) {
            this.tripFare = tripFare;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public void setTripTime(Long tripTime) {
            this.tripTime = tripTime;
        }

        public void setTripType(Integer tripType) {
            this.tripType = tripType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Same fields as DropoffLocation, including the Object-typed distance and the nested Location,
     * so the same null and type rules apply.
     */
    public class PickupLocation {

        @Expose
        @SerializedName("area")
        private String area;
        @Expose
        @SerializedName("display_order")
        private Integer displayOrder;
        /**
         * Object-typed like the dropoff distance, so its runtime type follows the JSON value and
         * must be checked before use.
         */
        @Expose
        @SerializedName("distance")
        private Object distance;
        @Expose
        @SerializedName("latitude")
        private Double latitude;
        @Expose
        @SerializedName("location")
        private Location location;
        @Expose
        @SerializedName("location_address")
        private String locationAddress;
        @Expose
        @SerializedName("location_name")
        private String locationName;
        @Expose
        @SerializedName("location_type")
        private Integer locationType;
        @Expose
        @SerializedName("longitude")
        private Double longitude;
        @Expose
        @SerializedName("route_id")
        private String routeId;
        @Expose
        @SerializedName("route_location_id")
        private String routeLocationId;
        @Expose
        @SerializedName("zipcode")
        private String zipcode;

        public String getArea() {
            return area;
        }

        public Integer getDisplayOrder() {
            return displayOrder;
        }

        public Object getDistance() {
            return distance;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Location getLocation() {
            return location;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public String getLocationName() {
            return locationName;
        }

        public Integer getLocationType() {
            return locationType;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getRouteId() {
            return routeId;
        }

        public String getRouteLocationId() {
            return routeLocationId;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setDisplayOrder(Integer displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setLocationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public void setLocationType(Integer locationType) {
            this.locationType = locationType;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setRouteId(String routeId) {
            this.routeId = routeId;
        }

        public void setRouteLocationId(String routeLocationId) {
            this.routeLocationId = routeLocationId;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

    }


    /**
     * Float versions of the keys that HomeDashboardSectionModel.ProfileSection keeps as strings.
     * Each getter can return null, so unboxing into a float needs a check first or it throws
     * NullPointerException.
     */
    public class ProfileSection {
        @Expose
        @SerializedName("acceptance_ratio")
        private Float acceptanceRatio;
        @Expose
        @SerializedName("average_rating")
        private Float averageRating;
        @Expose
        @SerializedName("cancellation_ratio")
        private Float cancellationRatio;

        public Float getAcceptanceRatio() {
            return acceptanceRatio;
        }

        public Float getAverageRating() {
            return averageRating;
        }

        public Float getCancellationRatio() {
            return cancellationRatio;
        }

        public void setAcceptanceRatio(Float acceptanceRatio) {
            this.acceptanceRatio = acceptanceRatio;
        }

        public void setAverageRating(Float averageRating) {
            this.averageRating = averageRating;
        }

        public void setCancellationRatio(Float cancellationRatio) {
            this.cancellationRatio = cancellationRatio;
        }

    }


    /**
     * Composes a pickup and a dropoff stop with seat and stop counts, a start time and a status
     * code. Here the stops are full objects, while CurrentTrip and UpcomingTrip carry them as
     * plain strings.
     */
    public class SuttleUpcoming implements Serializable {

        @Expose
        @SerializedName("dropoff_location")
        private DropoffLocation dropoffLocation;
        /**
         * Counts come as nullable Integers; the getters return null rather than 0 when a count is
         * missing.
         */
        @Expose
        @SerializedName("no_of_seat")
        private Integer no_of_seat;
        @Expose
        @SerializedName("no_of_stops")
        private Integer no_of_stops;
        @Expose
        @SerializedName("pickup_location")
        private PickupLocation pickupLocation;
        /**
         * An Integer like CurrentTrip.datetime, with the same 32-bit range limit on the JSON
         * value.
         */
        @Expose
        @SerializedName("start_time")
        private Integer startTime;
        @Expose
        @SerializedName("status")
        private Integer status;
        @Expose
        @SerializedName("trip_id")
        private String tripId;

        public DropoffLocation getDropoffLocation() {
            return dropoffLocation;
        }

        public Integer getNo_of_seat() {
            return no_of_seat;
        }

        public Integer getNo_of_stops() {
            return no_of_stops;
        }

        public PickupLocation getPickupLocation() {
            return pickupLocation;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public String getTripId() {
            return tripId;
        }

        public void setDropoffLocation(DropoffLocation dropoffLocation) {
            this.dropoffLocation = dropoffLocation;
        }

        public void setNo_of_seat(Integer no_of_seat) {
            this.no_of_seat = no_of_seat;
        }

        public void setNo_of_stops(Integer no_of_stops) {
            this.no_of_stops = no_of_stops;
        }

        public void setPickupLocation(PickupLocation pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public void setStartTime(Integer startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

    }

    /**
     * Bound to "today_section": hours online and trip count as Integers, and revenue as a Double.
     */
    public class TodayTrip implements Serializable {
        @Expose
        @SerializedName("hours_online")
        private Integer hoursOnline;
        @Expose
        @SerializedName("total_revenue")
        private Double totalRevenue;
        /**
         * Read from "total_trip", not "total_trips", so this field stays null against a payload
         * shaped for HomeDashboardSectionModel.
         */
        @Expose
        @SerializedName("total_trip")
        private Integer totalTrip;

        public Integer getHoursOnline() {
            return hoursOnline;
        }

        /**
         * Returns 0.0 for a missing revenue, so sums and formatting need no null check; the same
         * int-to-double unification as getTripFare applies. HomeDashboardSectionModel gets this
         * number by converting a string instead.
         */
        public Double getTotalRevenue() {
            return totalRevenue == null ? 0 : totalRevenue;
        }

        public Integer getTotalTrip() {
            return totalTrip;
        }

        public void setHoursOnline(Integer hoursOnline) {
            this.hoursOnline = hoursOnline;
        }

        public void setTotalRevenue(Double totalRevenue) {
            this.totalRevenue = totalRevenue;
        }

        public void setTotalTrip(Integer totalTrip) {
            this.totalTrip = totalTrip;
        }

    }

    /**
     * A trip with both a date string and an integer datetime, and pickup and dropoff as plain
     * text. This class does not derive either time field from the other, so the two can disagree.
     */
    public class UpcomingTrip {
        @Expose
        @SerializedName("date")
        private String date;
        @Expose
        @SerializedName("datetime")
        private Integer datetime;
        @Expose
        @SerializedName("dropoff_location")
        private String dropoffLocation;
        @Expose
        @SerializedName("pickup_location")
        private String pickupLocation;
        @Expose
        @SerializedName("trip_id")
        private String tripId;
        @Expose
        @SerializedName("type")
        private Integer type;

        public String getDate() {
            return date;
        }

        public Integer getDatetime() {
            return datetime;
        }

        public String getDropoffLocation() {
            return dropoffLocation;
        }

        public String getPickupLocation() {
            return pickupLocation;
        }

        public String getTripId() {
            return tripId;
        }

        public Integer getType() {
            return type;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDatetime(Integer datetime) {
            this.datetime = datetime;
        }

        public void setDropoffLocation(String dropoffLocation) {
            this.dropoffLocation = dropoffLocation;
        }

        public void setPickupLocation(String pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public void setTripId(String tripId) {
            this.tripId = tripId;
        }

        public void setType(Integer type) {
            this.type = type;
        }

    }

}
