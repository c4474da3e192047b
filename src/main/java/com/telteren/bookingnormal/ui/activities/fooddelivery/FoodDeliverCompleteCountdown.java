/*
 * Timer whose ticks do nothing. When the full duration runs out, it asks the activity to fetch the
 * order details again.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.os.CountDownTimer;

class FoodDeliverCompleteCountdown extends CountDownTimer {
    final FoodDeliverCompleteActivity activity;

    FoodDeliverCompleteCountdown(FoodDeliverCompleteActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long startAt) {

    }

    @Override
    public void onFinish() {
        activity.fetchOrderDetails();
    }
}
