/*
 * Gson type token for a list of redeem history models; the fixed type argument lets getType()
 * report the full list type for parsing.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.google.gson.reflect.TypeToken;
import com.telteren.bookingnormal.ui.models.RewardRedeemHistoryModel;

import java.util.List;

class RewardRedeemHistoryListType extends TypeToken<List<RewardRedeemHistoryModel>> {
    private final RewardHistoryCallback owner;

    RewardRedeemHistoryListType(RewardHistoryCallback owner) {
        this.owner = owner;
    }
}
