/*
 * Holds one referral record parsed by Gson from string fields. The amount and the date are stored
 * as raw strings and converted through AppUtils on every getter call, not once at parse time.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

public class ReferralHistoryModel {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("phone_no")
    @Expose
    private String phoneNo;

    @SerializedName("refer_amount")
    @Expose
    private String referAmount;

    @SerializedName("refer_date")
    @Expose
    private String referDate;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_image")
    @Expose
    private String userImage;

    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getId() {
        return id;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public Double getReferAmount() {
        return AppUtils.toDouble(referAmount);
    }

    /**
     * Converted through AppUtils.toLong on each call; nothing here states the unit of the value.
     */
    public Long getReferDate() {
        return AppUtils.toLong(referDate);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }
}
