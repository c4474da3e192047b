/*
 * Holds the welcome screen's one referenced view, its next button, which is set once by the
 * constructor; the rest of the layout is reached only through the root.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomButton;

/** Views of activity_welcome. */
public abstract class WelcomeBinding extends ViewDataBinding {
    public final CustomButton btnNext;

    protected WelcomeBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton btnNext) {
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
    }
}
