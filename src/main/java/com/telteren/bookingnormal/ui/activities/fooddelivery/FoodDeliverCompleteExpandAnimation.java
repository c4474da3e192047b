/*
 * Animation that grows a view from zero height up to a given target height in pixels, then lets
 * the view size itself to its content.
 */
package com.telteren.bookingnormal.ui.activities.fooddelivery;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class FoodDeliverCompleteExpandAnimation extends Animation {
    final FoodDeliverCompleteActivity activity;
    final View view;
    final int size;
    FoodDeliverCompleteExpandAnimation(FoodDeliverCompleteActivity activity, View view, int targetHeight) {
        this.activity = activity;
        this.view = view;
        this.size = targetHeight;

    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Height follows the interpolated time, so a 300 px target at 0.5 gives 150. The final
        // frame switches to WRAP_CONTENT, so later content changes can still resize the view.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (size * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
