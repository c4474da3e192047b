/*
 * Exposes an image and two text views of one layout as final fields; it has no nested bindings to
 * link.
 */
package com.jalritor.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.telteren.core.widget.CustomTextView;

/** Views of fragment_intro. */
public abstract class IntroFragmentBinding extends ViewDataBinding {
    public final ImageView ivIntro;
    public final CustomTextView tvDescription;
    public final CustomTextView tvTitle;

    protected IntroFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivIntro
            , CustomTextView tvDescription
            , CustomTextView tvTitle) {
        // The fields are only assigned here and never changed afterwards, since they are final.
        super(bindingComponent, root, localFieldCount);
        this.ivIntro = ivIntro;
        this.tvDescription = tvDescription;
        // Nothing is registered as contained, unlike the toolbar-bearing classes, because this
        // layout has no includes.
        this.tvTitle = tvTitle;
    }
}
