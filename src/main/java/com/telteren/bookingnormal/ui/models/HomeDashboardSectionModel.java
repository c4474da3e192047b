package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

import java.io.Serializable;

public class HomeDashboardSectionModel implements Serializable {

    @Expose
    @SerializedName("profile_section")
    private
    ProfileSection profileSection;
    @Expose
    @SerializedName("today_section")
    private
    TodaySection todaySection;

    public ProfileSection getProfileSection() {
        return profileSection;
    }

    public TodaySection getTodaySection() {
        return todaySection;
    }

    /**
     * Uses the same JSON keys as the profile section in HomePageDataModel but keeps them as
     * strings, so callers format or parse them themselves.
     */
    public class ProfileSection implements Serializable {
        @Expose
        @SerializedName("acceptance_ratio")
        private String acceptanceRatio;
        @Expose
        @SerializedName("average_rating")
        private String averageRating;
        @Expose
        @SerializedName("cancellation_ratio")
        private String cancellationRatio;

        public String getAcceptanceRatio() {
            return acceptanceRatio;
        }

        public String getAverageRating() {
            return averageRating;
        }

        public String getCancellationRatio() {
            return cancellationRatio;
        }
    }

    public class TodaySection implements Serializable {

        @Expose
        @SerializedName("hours_online")
        private String hoursOnline;
        @Expose
        @SerializedName("total_revenue")
        private String totalRevenue;
        /**
         * Read from "total_trips", while HomePageDataModel.TodayTrip reads "total_trip", so the
         * two classes do not map the same payload alike.
         */
        @Expose
        @SerializedName("total_trips")
        private String totalTrip;

        public String getHoursOnline() {
            return hoursOnline;
        }

        /**
         * Callers get a Double while the stored JSON value stays a string; the string is converted
         * on each call, not cached.
         */
        public Double getTotalRevenue() {
            return AppUtils.toDouble(totalRevenue);
        }

        public String getTotalTrip() {
            return totalTrip;
        }
    }
}
