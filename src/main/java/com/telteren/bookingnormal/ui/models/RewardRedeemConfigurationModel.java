/*
 * Holds redeem limits and conversion settings as strings from JSON and converts each one to
 * Integer through AppUtils.toInteger on every getter call.
 */
package com.telteren.bookingnormal.ui.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.telteren.core.utils.AppUtils;

public class RewardRedeemConfigurationModel {

    @SerializedName("max_point_to_redeem")
    @Expose
    private String maxPointToRedeem;
    @SerializedName("min_point_to_redeem")
    @Expose
    private String minPointToRedeem;
    /**
     * The key's spelling must match the JSON exactly. The field and its getter share that
     * spelling, but only the annotation value matters to parsing.
     */
    @SerializedName("x_point_for_converation")
    @Expose
    private String xPointForConveration;
    @SerializedName("y_value_for_x_points")
    @Expose
    private String yValueForXPoints;

    public Integer getMaxPointToRedeem() {
        return AppUtils.toInteger(maxPointToRedeem);
    }

    public Integer getMinPointToRedeem() {
        return AppUtils.toInteger(minPointToRedeem);
    }

    /**
     * The getter names begin with a lowercase x or y after "get", matching the field names.
     */
    public Integer getxPointForConveration() {
        return AppUtils.toInteger(xPointForConveration);
    }

    public Integer getyValueForXPoints() {
        return AppUtils.toInteger(yValueForXPoints);
    }
}
