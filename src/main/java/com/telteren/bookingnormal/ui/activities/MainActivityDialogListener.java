/*
 * Forwards tap-target prompt state changes to the MainActivity it was built with. When the prompt
 * reaches one of the two handled states, the activity's drawer-and-wallet step runs. The listener
 * keeps no state of its own apart from that activity reference.
 */
package com.telteren.bookingnormal.ui.activities;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Choices 4 and 6 call openDrawerWithWalletPrompt on the activity. 0 to 2 and any other value
 * do nothing.
 */
class MainActivityDialogListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
                        /**
                         * This is the only route back to the screen. The listener never looks at
                         * the prompt object it is passed.
                         */
                        final MainActivity activity;

                        MainActivityDialogListener(MainActivity activity) {
                            this.activity = activity;
                        }

                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt materialDialog, int i2) {
                            switch (i2) {
                                case 0:
                                case 1:
                                case 2:
                                    break;
                                case 4:
                                case 6:
                                    // This runs on every call that carries state 4 or 6. If the
                                    // prompt reports both states, the activity method is called
                                    // twice.
                                    activity.openDrawerWithWalletPrompt();
                                    break;
                            }
                        }
                    }
