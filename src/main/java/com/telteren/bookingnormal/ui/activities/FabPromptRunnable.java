package com.telteren.bookingnormal.ui.activities;

import android.text.SpannableStringBuilder;

import com.telteren.bookingnormal.R;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;

/**
 * Builds a prompt from the wallet primary and secondary strings, the top bar's wallet button and
 * the accent and text colours, then passes this runnable to FabPromptListener.
 */
class FabPromptRunnable implements Runnable {
    final  MainActivity activity;

    FabPromptRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SpannableStringBuilder primaryText = new SpannableStringBuilder(activity.getString(R.string.fab_prompt_wallet_primary));
        SpannableStringBuilder secondaryText = new SpannableStringBuilder(activity.getString(R.string.fab_prompt_wallet_secondary));
        MaterialTapTargetPrompt.Builder prompt = (MaterialTapTargetPrompt.Builder) new MaterialTapTargetPrompt.Builder(activity)
                .a(activity.binding.topBar.walletButton)
                .a(primaryText)
                .b(secondaryText)
                .b(activity.getResources().getColor(R.color.colorAccent))
                .c(activity.getResources().getColor(R.color.text_color))
                .d(activity.getResources().getColor(R.color.text_color))
                .a(true)
                .a(new FastOutSlowInInterpolator())
                .a(new FullscreenPromptBackground())
                .b(true)
                .a(new FabPromptListener(this));

        MaterialTapTargetPrompt promptView = prompt.a();
        // a() can return null; l() is called only when a view was returned.
        if (promptView != null) {
            promptView.l();
        }
    }
}
