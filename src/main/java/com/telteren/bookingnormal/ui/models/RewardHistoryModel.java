/*
 * Holds one reward history entry parsed by Gson from string-valued JSON fields. Only the reward
 * time is converted, through AppUtils.toLong on each read; every other getter returns its raw
 * string, including reward_value.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

public class RewardHistoryModel {
    @SerializedName("action_id")
    @Expose
    private String actionId;
    @SerializedName("action_service_type")
    @Expose
    private String actionServiceType;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("reward_action")
    @Expose
    private String rewardAction;
    @SerializedName("reward_type")
    @Expose
    private String rewardType;
    /**
     * Stays a String here, while RewardRedeemHistoryModel converts its redeem value to Double.
     */
    @SerializedName("reward_value")
    @Expose
    private String rewardValue;
    @SerializedName("rewarded_date_time")
    @Expose
    private String rewardedDateTime;

    public String getActionId() {
        return actionId;
    }

    public String getActionServiceType() {
        return actionServiceType;
    }

    public String getId() {
        return id;
    }

    public String getRewardAction() {
        return rewardAction;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    /**
     * Conversion runs on every call, and its result for null or malformed text depends on
     * AppUtils.toLong.
     */
    public Long getRewardedDateTime() {
        return AppUtils.toLong(rewardedDateTime);
    }
}
