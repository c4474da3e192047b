/*
 * Builds this binding from an inflated tree with no includes. mapBindings fills four slots: the
 * root at 0, then ivIntro, tvTitle and tvDescription at 1 to 3. With no variables and no child
 * bindings, the dirty flag is the whole pending state, and executing bindings only clears it.
 */
package com.jalritor.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class IntroFragmentBindingImpl extends IntroFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Null because the layout includes no other bound layouts, so mapBindings only consults
        // viewIdMap.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivIntro, 1);
        viewIdMap.put(ViewIds.tvTitle, 2);
        viewIdMap.put(ViewIds.tvDescription, 3);
    }

    private final LinearLayout rootView;

    /**
     * With zero local fields, invalidateAll sets this to 1L, which is 1L << 0; the starting value
     * of -1L also counts as pending.
     */
    private long dirtyFlags = -1L;

    public IntroFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four is the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private IntroFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields or includes. tvDescription takes slot 3 and tvTitle slot
        // 2, in the parent's parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules a first pass; that pass only clears the flag, since nothing else is bound.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, either the initial -1L or 1L after invalidation, reports pending
            // work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
