/*
 * Gson-mapped single heat map point: numeric latitude and longitude plus the id of the user it
 * belongs to, with plain getters and setters. Unlike most models here, it does not implement
 * Serializable.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeatMapDataModel {

    @Expose
    @SerializedName("latitude")
    private Double lat;
    @Expose
    @SerializedName("longitude")
    private Double lng;
    @Expose
    @SerializedName("user_id")
    private String userId;


    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getUserId() {
        return userId;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
