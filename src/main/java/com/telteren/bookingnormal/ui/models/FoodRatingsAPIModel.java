/*
 * Holds a Gson-mapped ratings response: a summary object with the overall rating and counts, plus
 * a list of individual review entries. Deserialization fills each field from the JSON key named in
 * its annotation. The setters let code build or adjust an instance by hand, and only the rating
 * getter changes what it hands back.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FoodRatingsAPIModel implements Serializable {
    @Expose
    @SerializedName("current_ratings")
    private
    CurrentRating currentRatings;

    public CurrentRating getCurrentRating() {
        return currentRatings;
    }

    /**
     * Stays null when the response has no "reviews" key, so callers check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("reviews")
    private
    List<Review> reviews = null;


    public void setCurrentRating(CurrentRating currentRatings) {
        this.currentRatings = currentRatings;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    public void setReviews(List<Review> reviews) {
        this.reviews = reviews;
    }

    public class CurrentRating implements Serializable {

        @Expose
        @SerializedName("ratings")
        private String ratings;

        /**
         * Filled from the "total_completed_deliveries" key, so renaming the Java field must keep
         * the annotation value or the count stops arriving.
         */
        @Expose
        @SerializedName("total_completed_deliveries")
        private String totalCompletedTrips;
        @Expose
        @SerializedName("total_reviews")
        private String totalReviews;

        /**
         * Falls back to the string "0.0" when ratings is missing or null, so display code never
         * receives null; a present value such as "4.5" is returned unchanged, with no parsing or
         * rounding.
         */
        public String getRatings() {
            if (ratings == null) {
                return "0.0";
            } else {
                return ratings;
            }
        }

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

    public class Review implements Serializable {

        /**
         * A Long, so the JSON value must be numeric; it is null when the key is absent.
         */
        @Expose
        @SerializedName("date")
        private Long date;
        @Expose
        @SerializedName("given_by")
        private String givenBy;
        /**
         * Filled from "rate_gave"; unlike ratings, no default is applied, so getRate can return
         * null.
         */
        @Expose
        @SerializedName("rate_gave")
        private Double rate;
        @Expose
        @SerializedName("review")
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
}
