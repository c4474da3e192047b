/*
 * Parses a "service_type_list" array into ServiceType entries with an id, a title and active and
 * default flags. Entries have setters, so a caller can also build or edit them after parsing.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceTypeModel {
    @SerializedName("service_type_list")
    @Expose
    private List<ServiceType> serviceTypeList = null;

    public List<ServiceType> getServiceTypeList() {
        return serviceTypeList;
    }

    public class ServiceType {
        /**
         * The key "service_type_id" fills the field id, so getId and setId use the short name.
         */
        @SerializedName("service_type_id")
        @Expose
        private String id;


        /**
         * is_active and is_default are strings rather than booleans, so callers have to compare
         * their text.
         */
        @SerializedName("is_active")
        @Expose
        private String isActive;

        @SerializedName("is_default")
        @Expose
        private String isDefault;

        @SerializedName("title")
        @Expose
        private String title;

        public String getId() {
            return id;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
