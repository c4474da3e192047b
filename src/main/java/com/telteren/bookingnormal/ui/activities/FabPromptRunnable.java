/*
 * Builds and shows a full-screen tap-target prompt on MainActivity that points at the right-hand
 * frame of the main content, using the wallet prompt texts, the accent background and the text
 * colour. It is a Runnable, so it can be posted to run later. The prompt's state changes go to a
 * FabPromptListener built with this runnable.
 */
package com.telteren.bookingnormal.ui.activities;

import android.text.SpannableStringBuilder;

import com.telteren.bookingnormal.R;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;

class FabPromptRunnable implements Runnable {
    final  MainActivity activity;

    FabPromptRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpannableStringBuilder primaryText = new SpannableStringBuilder(activity.getString(R.string.fab_prompt_wallet_primary));
        SpannableStringBuilder secondaryText = new SpannableStringBuilder(activity.getString(R.string.fab_prompt_wallet_secondary));
        // Auto-dismiss and auto-finish let the prompt library close the prompt itself, so this
        // code keeps no handle to the prompt after showing it; the listener is the only place that
        // sees its state changes.
        MaterialTapTargetPrompt.Builder prompt = (MaterialTapTargetPrompt.Builder) new MaterialTapTargetPrompt.Builder(activity)
                .setTarget(activity.binding.contentMain.flRight)
                .setPrimaryText(primaryText)
                .setSecondaryText(secondaryText)
                .setBackgroundColour(activity.getResources().getColor(R.color.colorAccent))
                .setPrimaryTextColour(activity.getResources().getColor(R.color.text_color))
                .setSecondaryTextColour(activity.getResources().getColor(R.color.text_color))
                .setAutoDismiss(true)
                .setAnimationInterpolator(new FastOutSlowInInterpolator())
                .setPromptBackground(new FullscreenPromptBackground())
                .setAutoFinish(true)
                .setPromptStateChangeListener(new FabPromptListener(this));

        MaterialTapTargetPrompt promptView = prompt.create();
        // create() can return null; show() is called only when a view was returned.
        if (promptView != null) {
            promptView.show();
        }
    }
}
