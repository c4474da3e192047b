/*
 * Click listener that sends any tap on its view to FoodDeliverCompleteActivity.onBackPressed, so
 * that view acts like the system back action.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;

class DeliverBackListener implements View.OnClickListener {
    final FoodDeliverCompleteActivity activity;

    DeliverBackListener(FoodDeliverCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.onBackPressed();
    }
}
