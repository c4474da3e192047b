/*
 * Carries a rating summary and a list of reviews that Gson parses from "current_ratings" and
 * "reviews". Unlike the read-only models beside it, every field has a setter, so a caller can
 * build or patch an instance by hand as well as parse one.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RatingsAPIModel implements Serializable {
    @SerializedName("current_ratings")
    @Expose
    private CurrentRating currentRatings;
    @SerializedName("reviews")
    @Expose
    private List<Review> reviews = null;

    public CurrentRating getCurrentRating() {
        return currentRatings;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setCurrentRating(CurrentRating currentRatings) {
        this.currentRatings = currentRatings;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    /**
     * One review; date is a JSON number read into a Long, and rate is a Double.
     */
    public class Review implements Serializable {
        @SerializedName("date")
        @Expose
        private Long date;
        @SerializedName("given_by")
        @Expose
        private String givenBy;
        /**
         * Reads the key "rate_gave" into the field rate; the Java name can change freely as long
         * as the annotation value stays.
         */
        @SerializedName("rate_gave")
        @Expose
        private Double rate;
        @SerializedName("review")
        @Expose
        private String review;

        public Long getDate() {
            return date;
        }

        public String getGivenBy() {
            return givenBy;
        }

        public Double getRate() {
            return rate;
        }

        public String getReview() {
            return review;
        }

        public void setDate(Long date) {
            this.date = date;
        }

        public void setGivenBy(String givenBy) {
            this.givenBy = givenBy;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public void setReview(String review) {
            this.review = review;
        }
    }

    public class CurrentRating implements Serializable {
        @SerializedName("ratings")
        @Expose
        private String ratings;
        @SerializedName("total_completed_trips")
        @Expose
        private String totalCompletedTrips;
        @SerializedName("total_reviews")
        @Expose
        private String totalReviews;

        /**
         * Substitutes "0.0" only when ratings is null, for example when the key was absent; any
         * non-null value is returned unchanged, even one that is not a number.
         */
        public String getRatings() {
            if (ratings == null) {
                return "0.0";
            }
            return ratings;
        }

        /**
         * Has no fallback, so this and getTotalReviews return null when the key is missing.
         */
        public String getTotalCompletedTrips() {
            return totalCompletedTrips;
        }

        public String getTotalReviews() {
            return totalReviews;
        }

        public void setRatings(String ratings) {
            this.ratings = ratings;
        }

        public void setTotalCompletedTrips(String totalCompletedTrips) {
            this.totalCompletedTrips = totalCompletedTrips;
        }

        public void setTotalReviews(String totalReviews) {
            this.totalReviews = totalReviews;
        }
    }


}
