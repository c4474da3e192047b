/*
 * Animates a view of FoodPickUpCompleteActivity shrinking from the given height to zero, and sets
 * it to GONE on the final frame.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class PickUpCollapseAnimation extends Animation {
    final FoodPickUpCompleteActivity activity;
    final View view;
    final int height;

    PickUpCollapseAnimation(FoodPickUpCompleteActivity activity,
                            View view,
                            int height) {
        this.activity = activity;
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation t) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            // Height falls in a straight line. For example, height 200 at interpolatedTime 0.25
            // gives 200 - 50 = 150 pixels; the exact final frame sets GONE instead.
            view.getLayoutParams()
                    .height = height - (int) (height * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
