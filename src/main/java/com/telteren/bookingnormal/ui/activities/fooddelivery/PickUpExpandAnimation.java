/*
 * Grows a view of FoodPickUpCompleteActivity from zero to the given height, the reverse of
 * PickUpCollapseAnimation.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class PickUpExpandAnimation extends Animation {
    final FoodPickUpCompleteActivity activity;
    final View view;
    final int height;

    PickUpExpandAnimation(FoodPickUpCompleteActivity activity,
                          View view,
                          int height) {
        this.activity = activity;
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime,
                                       Transformation t) {
        // Middle frames scale in a straight line; for example, height 200 at time 0.5 gives 100
        // pixels. The final frame switches to WRAP_CONTENT, so the view settles at its natural
        // size.
        view.getLayoutParams()
                .height = interpolatedTime == 1f ?
                ViewGroup.LayoutParams.WRAP_CONTENT : (int) (height * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
