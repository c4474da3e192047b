/*
 * Parsed by Gson; callers get the type list through a null-guarded getter and read each type's
 * selection flag as the raw string.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver/vehicle_service_type reply: the vehicle types of one service type, with those the
 * driver takes marked selected ("Y").
 */
public class VehicleTypeModel {
    @SerializedName("vehicle_type")
    private List<VehicleType> vehicleType;

    public List<VehicleType> getVehicleType() {
        // A missing or null "vehicle_type" key yields a new empty list on each call, so items
        // added to that list are not kept in the model.
        return vehicleType == null ? new ArrayList<>() : vehicleType;
    }

    public static class VehicleType {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("is_selected")
        private String isSelected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIsSelected() {
            return isSelected;
        }
    }
}
