/*
 * Watches the state of a tap-target prompt. When the state is 4 or 6, it records in the owner
 * activity's preferences that the home FAB prompt has been shown.
 */
package com.telteren.bookingnormal.ui.activities;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

class FabPromptListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
        final FabPromptRunnable owner;

        FabPromptListener(FabPromptRunnable owner) {
            this.owner = owner;
        }

        @Override
        public void onPromptStateChanged(MaterialTapTargetPrompt materialDialog, int i2) {
            switch (i2) {
                case 0:
                case 1:
                case 2:
                    break;
                // Other states, including 3, 5 and anything above 6, pass through the switch and
                // change nothing.
                case 4:
                case 6:
                    owner.activity.preferences.setBoolean("is_fab_prompt_shown_home", true);
                    break;
            }
        }
    }
