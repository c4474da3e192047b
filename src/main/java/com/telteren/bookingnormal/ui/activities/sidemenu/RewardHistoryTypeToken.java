/*
 * A Gson TypeToken subclass whose getType() gives List<RewardHistoryModel>, used by
 * RewardsResponseCallback to parse the "history" array.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import com.telteren.bookingnormal.ui.models.RewardHistoryModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

class RewardHistoryTypeToken extends TypeToken<List<RewardHistoryModel>> {
    final RewardsResponseCallback callback;

    RewardHistoryTypeToken(RewardsResponseCallback callback) {
        super();
        this.callback = callback;
    }
}
