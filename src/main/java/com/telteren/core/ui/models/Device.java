/*
 * A registration screen fills the fields through the setters, and toString then asks Gson to write
 * the object with the serialized names as keys. Each setter's value therefore appears under its
 * snake_case key. Gson leaves out fields that are still null, so a detail that was never set is
 * absent from the JSON rather than sent as null.
 */
package com.telteren.core.ui.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Phone details sent with a registration as "device_info"; toString gives them as JSON.
 */
public class Device {
    @SerializedName("device_version")
    private String deviceVersion;
    @SerializedName("network_country_iso")
    private String networkCountryISO;
    @SerializedName("imei_number")
    private String imeiNumber;
    @SerializedName("sim_country_iso")
    private String simCountryISO;
    @SerializedName("sim_serial_id")
    private String simSerialID;
    @SerializedName("sim_state")
    private String simState;
    @SerializedName("uuid_number")
    private String uuidNumber;
    @SerializedName("device_manufacturer")
    private String deviceManufacturer;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("device_os")
    private String deviceOs;
    @SerializedName("build_version")
    private String buildVersion;

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setNetworkCountryISO(String networkCountryISO) {
        this.networkCountryISO = networkCountryISO;
    }

    public void setIMEINumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public void setSIMCountryISO(String simCountryISO) {
        this.simCountryISO = simCountryISO;
    }

    public void setSIMSerialID(String simSerialID) {
        this.simSerialID = simSerialID;
    }

    public void setSIMState(String simState) {
        this.simState = simState;
    }

    public void setUUIDNumber(String uuidNumber) {
        this.uuidNumber = uuidNumber;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    @Override
    public String toString() {
        // A new Gson is made on each call; with no getters, this JSON is the only way the values
        // leave the object.
        return new Gson().toJson(this);
    }
}
