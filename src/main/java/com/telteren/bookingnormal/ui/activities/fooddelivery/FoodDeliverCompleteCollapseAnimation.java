/*
 * Animation that shrinks a view's height from a starting pixel value down to nothing, then takes
 * the view out of layout.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class FoodDeliverCompleteCollapseAnimation extends Animation {
    final FoodDeliverCompleteActivity activity;
    final View view;
    final int height;

    FoodDeliverCompleteCollapseAnimation(FoodDeliverCompleteActivity activity, View view, int height) {
        this.activity = activity;
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // On the last frame the view is made GONE instead of being given height 0. Before that, a
        // starting height of 200 at time 0.25 gives 200 - 50 = 150.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
        } else {
            view.getLayoutParams().height = height - (int) (height * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
