/*
 * Models the Gson-parsed reply for ongoing incentives. Its incentive_list holds entries, and each
 * carries an id, a title, a current_status object and a target_list of reward tiers. The structure
 * mirrors the ended model, but the status key, the status field names and the trip key in each
 * target differ. JSON of one shape therefore leaves the other's status and trip fields null. Gson
 * writes the fields directly by reflection, so the accessors add no logic, and any absent key
 * simply leaves its field null.
 */
package com.telteren.bookingnormal.ui.models;


import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ongoing counterpart of IncentivesEndedAPIModel. Here the outer class, IncentiveList,
 * Target and CurrentStatus implement Serializable.
 */
public class IncentivesOnGoingModelAPI implements Serializable {

    /**
     * Null when the key is absent. An empty JSON array yields an empty list instead, so callers
     * can tell the two cases apart but must check for null before iterating.
     */
    @Expose
    @SerializedName("incentive_list")
    private List<IncentiveList> incentiveList = null;

    public List<IncentiveList> getIncentiveList() {
        return incentiveList;
    }

    public void setIncentiveList(List<IncentiveList> incentiveList) {
        this.incentiveList = incentiveList;
    }

    /**
     * Non-static inner class whose instances carry a hidden reference to an enclosing
     * IncentivesOnGoingModelAPI. Java serialization of an entry therefore also writes whatever
     * enclosing object that reference points to. Code outside this file needs outer.new
     * IncentiveList() to create one.
     */
    public class IncentiveList implements Serializable{
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * Read from current_status into CurrentStatus, unlike the ended model, which reads
         * user_status into UserStatus.
         */
        @Expose
        @SerializedName("current_status")
        private CurrentStatus currentStatus;
        /**
         * Holds the reward tiers. The accessors are named getTargetList and setTargetList after
         * the JSON key rather than after the field name.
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

        public CurrentStatus getCurrentStatus(){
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

        public void setCurrentStatus(CurrentStatus currentStatus) {
            this.currentStatus = currentStatus;
        }
    }


    /**
     * A reward tier. Its boxed Integer and Double fields stay null for missing keys, so unboxing
     * them without a check throws NullPointerException.
     */
    public class Target implements Serializable {

        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("reward_value")
        private Double rewardValue;
        /**
         * The trip threshold, keyed completed_trip_required rather than the trip_required used by
         * the ended model. Renaming either key affects only its own model.
         */
        @Expose
        @SerializedName("completed_trip_required")
        private Integer completedTripRequired;
        @Expose
        @SerializedName("rating_required")
        private Double ratingRequired;
        /**
         * Raw JSON text, not a Boolean, so any yes/no reading is left to callers.
         */
        @Expose
        @SerializedName("is_rating_based")
        private String isRatingBased;

        /**
         * Declared after the other fields. Gson matches by key, not by position, so field order
         * has no effect on parsing.
         */
        @Expose
        @SerializedName("online_hours_required")
        private Integer onlineHoursRequired;


        public Integer getId() {
            return id;
        }

        public Double getRewardValue() {
            return rewardValue;
        }

        public Integer getCompletedTripRequired() {
            return completedTripRequired;
        }

        public Double getRatingRequired() {
            return ratingRequired;
        }

        public String getIsRatingBased() {
            return isRatingBased;
        }

        public Integer getOnlineHoursRequired() {
            return onlineHoursRequired;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setRewardValue(Double rewardValue) {
            this.rewardValue = rewardValue;
        }

        public void setCompletedTripRequired(Integer completedTripRequired) {
            this.completedTripRequired = completedTripRequired;
        }

        public void setRatingRequired(Double ratingRequired) {
            this.ratingRequired = ratingRequired;
        }

        public void setIsRatingBased(String isRatingBased) {
            this.isRatingBased = isRatingBased;
        }

        public void setOnlineHoursRequired(Integer onlineHoursRequired) {
            this.onlineHoursRequired = onlineHoursRequired;
        }
    }

    /**
     * The driver's current progress, read from completed_trips, rating and online_hours. Its id is
     * a String, unlike the Integer ids of IncentiveList and Target.
     */
    public class CurrentStatus implements Serializable{

        @Expose
        @SerializedName("completed_trips")
        private Integer completedTrips;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("rating")
        private Double rating;

        /**
         * A Double here while Target.onlineHoursRequired is an Integer. Comparing them with < or >
         * unboxes both, which throws NullPointerException if either is null. For example, 7.5
         * against 8 compares as 7.5 < 8.0.
         */
        @Expose
        @SerializedName("online_hours")
        private Double onlineHours;

        public Integer getCompletedTrips() {
            return completedTrips;
        }

        public String getId() {
            return id;
        }

        public Double getRating() {
            return rating;
        }

        public Double getOnlineHours() {
            return onlineHours;
        }

        public void setCompletedTrips(Integer completedTrips) {
            this.completedTrips = completedTrips;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRating(Double rating) {
            this.rating = rating;
        }

        public void setOnlineHours(Double onlineHours) {
            this.onlineHours = onlineHours;
        }
    }

}
