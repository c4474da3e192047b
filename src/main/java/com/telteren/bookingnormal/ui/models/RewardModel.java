/*
 * Holds a reward points summary that the JSON sends as strings; each getter converts on read
 * through AppUtils, the point counts to Integer and the total to Double.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

public class RewardModel {
    @SerializedName("redeemed_points")
    @Expose
    private String redeemedPoints;
    @SerializedName("remaining_points")
    @Expose
    private String remainingPoints;
    /**
     * The field totalRewards reads the singular key "total_reward"; renaming the field is
     * harmless, but the key must match the server.
     */
    @SerializedName("total_reward")
    @Expose
    private String totalRewards;

    public Integer getRedeemedPoints() {
        return AppUtils.toInteger(redeemedPoints);
    }

    public Integer getRemainingPoints() {
        return AppUtils.toInteger(remainingPoints);
    }

    public Double getTotalRewards() {
        return AppUtils.toDouble(totalRewards);
    }
}
