/*
 * Maps a Gson response listing queues, each with a few settings and a boundary made of points
 * whose latitude and longitude arrive as strings. The Queue method getGeoFenceAreaLatLongs walks
 * those points and turns them into Maps LatLng objects. That method is what reads the
 * package-private point getters in this file.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeoFenceAPIModel implements Serializable {

    @Expose
    @SerializedName("queue_list")
    private List<Queue> queueList = null;

    public List<Queue> getQueueList() {
        return queueList;
    }

    public void setQueueList(List<Queue> queueList) {
        this.queueList = queueList;
    }

    public class Queue implements Serializable {

        @Expose
        @SerializedName("geofence_area")
        private List<GeoFenceArea> geofenceArea = null;
        /**
         * Kept as the raw string from "auto_enter"; nothing here converts it to a boolean.
         */
        @Expose
        @SerializedName("auto_enter")
        private String isAutoEnter;
        @Expose
        @SerializedName("queue_id")
        private String queueId;
        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("vehicle_type_id")
        private String vehicleTypeId;

        /**
         * Builds a new list on every call, keeping the points in their JSON order.
         */
        public ArrayList<LatLng> getGeoFenceAreaLatLongs() {
            ArrayList<LatLng> latLng = new ArrayList<>();
            // Needs geofence_area to be present: a null list throws NullPointerException at the
            // loop, while an empty list yields an empty result.
            for (GeoFenceArea area : geofenceArea) {
                // Each string goes through Double.parseDouble, so "12.5" and "77.25" become
                // LatLng(12.5, 77.25). A non-numeric value throws NumberFormatException and a null
                // one throws NullPointerException, which ends the whole call. LatLng also clamps
                // latitude to -90..90 and wraps longitude into -180..180.
                LatLng singleLatLong = new LatLng(Double.parseDouble(area.getLat()), Double.parseDouble(area.getLng()));
                latLng.add(singleLatLong);
            }
            return latLng;
        }


        public String getIsAutoEnter() {
            return isAutoEnter;
        }

        public String getQueueId() {
            return queueId;
        }

        public String getTitle() {
            return title;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public void setQueueId(String queueId) {
            this.queueId = queueId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        public class GeoFenceArea implements Serializable {
            @Expose
            @SerializedName("latitude")
            private String lat;
            @Expose
            @SerializedName("longitude")
            private String lng;

            String getLat() {
                return lat;
            }

            String getLng() {
                return lng;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

        }

    }

}
