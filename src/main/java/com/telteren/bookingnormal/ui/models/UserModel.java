/*
 * Carries a user profile as parsed by Gson, from name and contact fields to language, currency,
 * payment mode and a nested CompanyModel. The address, rating, registration-date and trip-count
 * getters return an empty string or zero when their keys are missing, and the other getters return
 * raw values that may be null. Setters exist for every field except address, registration date and
 * total trips, so most of the profile can be updated after parsing.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable {

    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Filled from the JSON key driver_rating and read or written through getAvg_rating and
     * setAvg_rating.
     */
    @Expose
    @SerializedName("driver_rating")
    private Double avg_rating;

    @Expose
    @SerializedName("Company")
    private CompanyModel company;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("currency_symbol")
    private String currency_symbol;

    @Expose
    @SerializedName("dial_code")
    private String dialCode;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * is_outstation and is_rental arrive as strings rather than booleans, and this class does no
     * conversion.
     */
    @Expose
    @SerializedName("is_outstation")
    private String isOutstation;

    @Expose
    @SerializedName("is_rental")
    private String isRental;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("language_name")
    private String language_name;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;

    @Expose
    @SerializedName("phone_no")
    private String phoneNo;


    /**
     * Also kept as text, so callers decide how to interpret the verification value.
     */
    @Expose
    @SerializedName("phone_verified")
    private String phoneVerified;

    @Expose
    @SerializedName("registration_date")
    private Long registrationDate;

    @Expose
    @SerializedName("total_trips")
    private Integer totalTrips;

    /**
     * Returns an empty string instead of null so the address can be displayed or concatenated
     * without a null check. No setter exists for this field.
     */
    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * A missing driver_rating reads as 0.0, so a user with no rating shows a zero rather than
     * causing an unboxing failure.
     */
    public Double getAvg_rating() {
        return avg_rating == null ? 0.0 : avg_rating;
    }

    public CompanyModel getCompany() {
        return company;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsOutstation() {
        return isOutstation;
    }

    public String getIsRental() {
        return isRental;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoneVerified() {
        return phoneVerified;
    }

    /**
     * A missing registration_date yields 0L, because the int literal 0 is widened to long by the
     * conditional. No setter exists, so only parsing sets this value.
     */
    public Long getRegistrationDate() {
        return registrationDate == null ? 0 : registrationDate;
    }

    /**
     * A missing total_trips reads as 0. For example, a profile parsed without that key reports 0
     * trips rather than null.
     */
    public Integer getTotalTrips() {
        return totalTrips == null ? 0 : totalTrips;
    }

    /**
     * Storing null here is harmless to readers, because getAvg_rating turns it back into 0.0.
     */
    public void setAvg_rating(Double avg_rating) {
        this.avg_rating = avg_rating;
    }

    public void setCompany(CompanyModel company) {
        this.company = company;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsOutstation(String isOutstation) {
        this.isOutstation = isOutstation;
    }

    public void setIsRental(String isRental) {
        this.isRental = isRental;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneVerified(String phoneVerified) {
        this.phoneVerified = phoneVerified;
    }
}
