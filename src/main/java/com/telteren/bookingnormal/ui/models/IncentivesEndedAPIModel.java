/*
 * Holds the Gson-parsed shape of an ended-incentives reply. The top-level incentive_list array
 * holds entries, and each entry carries an id, a title, a user_status object and a target_list
 * array. Gson fills the fields by reflection from the @SerializedName keys, so the JSON key
 * decides what gets read, not the Java field or getter name. Callers reach Target and UserStatus
 * only through IncentiveList getters. No method here computes anything, and every reference-typed
 * field stays null when its key is missing or null in the JSON.
 */
package com.telteren.bookingnormal.ui.models;


import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncentivesEndedAPIModel {

    /**
     * Stays null, not an empty list, when the reply has no incentive_list key, so callers must
     * check for null before iterating. An empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("incentive_list")
    private List<IncentiveList> incentiveList = null;

    /**
     * @return List<IncentiveList>
     */
    public List<IncentiveList> getIncentiveList() {
        return incentiveList;
    }

    public void setIncentiveList(List<IncentiveList> incentiveList) {
        this.incentiveList = incentiveList;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * IncentivesEndedAPIModel. Code elsewhere that builds one with new needs an outer instance, as
     * in outer.new IncentiveList().
     */
    public class IncentiveList implements Serializable{

        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Read from the user_status key even though the field and its accessors say current
         * status. The ongoing model reads a different key, current_status, into a different type,
         * so JSON for one model does not fill this field in the other.
         */
        @Expose
        @SerializedName("user_status")
        private UserStatus currentStatus;
        /**
         * Exposed as getTargetList and setTargetList although the field is named target. Only the
         * target_list key matters to Gson.
         */
        @Expose
        @SerializedName("target_list")
        private List<Target> target = null;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public UserStatus getCurrentStatus(){
            return currentStatus;
        }

        public List<Target> getTargetList(){
            return target;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTargetList(List<Target> target) {
            this.target = target;
        }

        public void setCurrentStatus(UserStatus currentStatus) {
            this.currentStatus = currentStatus;
        }
    }

    /**
     * One reward tier of an incentive. All numbers are boxed, so a missing key leaves null, and
     * auto-unboxing that into an int or double throws NullPointerException.
     */
    public class Target implements Serializable{

        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("reward_value")
        private Double rewardValue;
        @Expose
        @SerializedName("online_hours_required")
        private Integer onlineHoursRequired;
        /**
         * Keyed trip_required here, whereas the ongoing model's Target uses
         * completed_trip_required for its trip threshold.
         */
        @Expose
        @SerializedName("trip_required")
        private Integer tripRequired;
        @Expose
        @SerializedName("rating_required")
        private Double ratingRequired;
        /**
         * Kept as the raw JSON string. Nothing here converts it to a boolean, so callers compare
         * its text themselves.
         */
        @Expose
        @SerializedName("is_rating_based")
        private String isRatingBased;

        public Integer getId() {
            return id;
        }

        public Double getRewardValue() {
            return rewardValue;
        }

        public Integer getOnlineHoursRequired() {
            return onlineHoursRequired;
        }

        public Integer getTripRequired() {
            return tripRequired;
        }

        public Double getRatingRequired() {
            return ratingRequired;
        }

        public String getIsRatingBased() {
            return isRatingBased;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setRewardValue(Double rewardValue) {
            this.rewardValue = rewardValue;
        }

        public void setOnlineHoursRequired(Integer onlineHoursRequired) {
            this.onlineHoursRequired = onlineHoursRequired;
        }

        public void setTripRequired(Integer tripRequired) {
            this.tripRequired = tripRequired;
        }

        public void setRatingRequired(Double ratingRequired) {
            this.ratingRequired = ratingRequired;
        }

        public void setIsRatingBased(String isRatingBased) {
            this.isRatingBased = isRatingBased;
        }

    }

    /**
     * The driver's own figures under user_status. Its id is a String while IncentiveList and
     * Target ids are Integer, so Integer.equals on ids from the two levels always returns false.
     */
    public class UserStatus implements Serializable{

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("driver_rating")
        private Double driverRating;
        @Expose
        @SerializedName("online_hours")
        private Double onlineHours;
        @Expose
        @SerializedName("no_of_trips")
        private Integer noOfTrips;

        public String getId() {
            return id;
        }

        public Double getDriverRating() {
            return driverRating;
        }

        public Double getOnlineHours() {
            return onlineHours;
        }

        public Integer getNoOfTrips() {
            return noOfTrips;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDriverRating(Double driverRating) {
            this.driverRating = driverRating;
        }

        public void setOnlineHours(Double onlineHours) {
            this.onlineHours = onlineHours;
        }

        public void setNoOfTrips(Integer noOfTrips) {
            this.noOfTrips = noOfTrips;
        }

    }

}
