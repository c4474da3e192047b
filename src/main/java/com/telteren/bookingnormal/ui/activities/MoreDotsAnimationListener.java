/*
 * When an animation ends, returns the main screen's more-options button to its closed look. The
 * manual-booking and token-booking rows are hidden, and the button gets a white tint and the blue
 * more-dots icon. This is the reverse of what CloseIconAnimationListener sets.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import app.shared.res.R;

class MoreDotsAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    MoreDotsAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The rows are hidden only here, at the end of the animation, so they stay on screen while
        // it plays.
        activity.binding.contentMain.llFabManualBooking.setVisibility(View.GONE);
        activity.binding.contentMain.llFabTokenBooking.setVisibility(View.GONE);
        activity.binding.contentMain.fabMoreOptions.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)));
        activity.binding.contentMain.fabMoreOptions.setImageResource(R.drawable.ic_vector_more_dots_blue);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
