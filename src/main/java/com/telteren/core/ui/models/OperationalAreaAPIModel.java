/*
 * Gson fills the list of areas, each holding a company name and uuid; the getter returns the
 * parsed list as it is, so it is null when the key is missing.
 */
package com.telteren.core.ui.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "operational_area_list" of the registration areas lookup.
 */
public class OperationalAreaAPIModel {
    @SerializedName("operational_area_list")
    private List<OperationalArea> operationalAreaList;

    public List<OperationalArea> getOperationalAreaList() {
        return operationalAreaList;
    }

    public static class OperationalArea {
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("company_uuid")
        private String companyUUID;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyUUID() {
            return companyUUID;
        }
    }
}
