/*
 * Holds the vehicle master lists that Gson builds from an API response: vehicle types, brands and
 * models. Each list stays null when its key is absent. Models carry a brand_id, so a caller can
 * narrow the model list to one brand. No such filtering happens in this class.
 */
package com.jalritor.driver.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VehicleMasterAPIModel implements Serializable {

    @Expose
    @SerializedName("vehicle_type_list")
    private List<VehicleType> vehicleType = null;
    @Expose
    @SerializedName("vehicle_brand_list")
    private List<Brand> brand = null;
    @Expose
    @SerializedName("vehicle_model_list")
    private List<Model> model = null;

    public List<Brand> getBrand() {
        return brand;
    }

    public List<Model> getModel() {
        return model;
    }

    public List<VehicleType> getVehicleType() {
        return vehicleType;
    }

    public void setBrand(List<Brand> brand) {
        this.brand = brand;
    }

    public void setModel(List<Model> model) {
        this.model = model;
    }

    public void setVehicleType(List<VehicleType> vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * As a non-static inner class, each instance keeps a reference to its VehicleMasterAPIModel,
     * and Java serialization writes that outer model along with it.
     */
    public class VehicleType implements Serializable {

        @Expose
        @SerializedName("title")
        private String title;
        /**
         * The JSON key capacity is bound to noOfSeat in both directions, so JSON that Gson writes
         * from this class also uses capacity; a missing key leaves the value null.
         */
        @Expose
        @SerializedName("capacity")
        private Integer noOfSeat;
        @Expose
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public Integer getNoOfSeat() {
            return noOfSeat;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNoOfSeat(Integer noOfSeat) {
            this.noOfSeat = noOfSeat;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Refers to a brand only through the String brandId and holds no Brand object, so finding a
     * model's brand means searching the brand list.
     */
    public class Model implements Serializable {

        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("brand_id")
        private String brandId;
        @Expose
        @SerializedName("title")
        private String title;

        public String getBrandId() {
            return brandId;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class Brand implements Serializable {

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
