/*
 * Reads the food-delivery home response: cash-limit and online-status values as Strings and a list
 * of service areas, each with an id and a geofence string.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoodHomeAPIModel {

    @Expose
    @SerializedName("cash_limit_crossed")
    private String cashLimitCrossed;
    @Expose
    @SerializedName("online_status")
    private String onlineStatus;
    /**
     * The explicit null matches the default, and Gson replaces it only when service_areas is
     * present, so callers should expect a null list.
     */
    @Expose
    @SerializedName("service_areas")
    private List<ServiceArea> serviceAreas = null;

    public String getCashLimitCrossed() {
        return cashLimitCrossed;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public List<ServiceArea> getServiceAreas() {
        return serviceAreas;
    }

    public class ServiceArea {

        @Expose
        @SerializedName("area_geofence")
        private String areaGeofence;
        @Expose
        @SerializedName("id")
        private String id;

        public String getAreaGeofence() {
            return areaGeofence;
        }

        public String getId() {
            return id;
        }
    }
}
