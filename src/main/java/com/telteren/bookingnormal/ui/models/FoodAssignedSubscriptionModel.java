/*
 * Holds a food-delivery subscription plan read from JSON. Every field is a String with only a
 * getter, so Gson sets the values by reflection rather than code setting them.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoodAssignedSubscriptionModel implements Serializable {

    @Expose
    @SerializedName("cancelation_charges")
    private String cancelationCharges;
    @Expose
    @SerializedName("cash_limit")
    private String cashLimit;
    @Expose
    @SerializedName("commission_value")
    private String commissionValue;
    @Expose
    @SerializedName("commistion_type")
    private String commistionType;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("mandatory_days")
    private String mandatoryDays;
    @Expose
    @SerializedName("rejection_charges")
    private String rejectionCharges;
    /**
     * Amounts, limits and day counts such as salary and mandatory days arrive as text and must be
     * parsed before any arithmetic; an absent key leaves null.
     */
    @Expose
    @SerializedName("salary")
    private String salary;
    @Expose
    @SerializedName("shift_type")
    private String shiftType;
    @Expose
    @SerializedName("subscription_plan_title")
    private String subscriptionPlanTitle;

    public String getCancelationCharges() {
        return cancelationCharges;
    }

    public String getCashLimit() {
        return cashLimit;
    }

    public String getCommissionValue() {
        return commissionValue;
    }

    public String getCommistionType() {
        return commistionType;
    }

    public String getId() {
        return id;
    }

    public String getMandatoryDays() {
        return mandatoryDays;
    }

    public String getRejectionCharges() {
        return rejectionCharges;
    }

    public String getSalary() {
        return salary;
    }

    public String getShiftType() {
        return shiftType;
    }

    public String getSubscriptionPlanTitle() {
        return subscriptionPlanTitle;
    }
}
