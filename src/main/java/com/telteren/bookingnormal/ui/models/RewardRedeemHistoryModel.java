/*
 * Holds one redemption record parsed by Gson, converting the time to Long and the value to Double
 * through AppUtils on each read, while id, points and value type stay raw strings.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

public class RewardRedeemHistoryModel {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("redeem_date_time")
    @Expose
    private String redeemDateTime;

    /**
     * Stays a String here, while RewardModel converts its point counts to Integer.
     */
    @SerializedName("redeem_point")
    @Expose
    private String redeemPoint;

    @SerializedName("redeem_value")
    @Expose
    private String redeemValue;

    @SerializedName("redeem_value_type")
    @Expose
    private String redeemValueType;

    public String getId() {
        return id;
    }

    public Long getRedeemDateTime() {
        return AppUtils.toLong(redeemDateTime);
    }

    public String getRedeemPoint() {
        return redeemPoint;
    }

    public Double getRedeemValue() {
        return AppUtils.toDouble(redeemValue);
    }

    public String getRedeemValueType() {
        return redeemValueType;
    }
}
