package com.telteren.bookingnormal.ui.activities;

import com.telteren.bookingnormal.ui.models.HeatMapDataModel;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Its List<HeatMapDataModel> type argument is used, via getType(), when HeatMapCallback reads
 * heatmap_data.
 */
class HeatMapTypeToken extends TypeToken<List<HeatMapDataModel>>{
    final  HeatMapCallback owner;

    HeatMapTypeToken(HeatMapCallback owner) {
        this.owner = owner;
    }
}
