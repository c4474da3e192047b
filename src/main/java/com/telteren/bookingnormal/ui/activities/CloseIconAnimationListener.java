/*
 * When an animation ends, puts the main screen's more-options button into its open look: it gets
 * the cab text color as its background tint and a white close icon. Start and repeat events do
 * nothing.
 */
package com.telteren.bookingnormal.ui.activities;

import android.content.res.ColorStateList;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import app.shared.res.R;

class CloseIconAnimationListener implements Animation.AnimationListener {
    final MainActivity activity;

    CloseIconAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.binding.contentMain.fabMoreOptions.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorTextCab)));
        activity.binding.contentMain.fabMoreOptions.setImageResource(R.drawable.ic_vector_close_white);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
