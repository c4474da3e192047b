/*
 * Binds a documents layout: a root LinearLayout with an included toolbar, a list container, a
 * RecyclerView, an empty-state text and a button, all handed to the same-named superclass.
 * mapBindings fills six slots. The private constructor casts them in the superclass's parameter
 * order. Each rebind clears the local flags before running the toolbar's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityViewEditDocumentsBinding extends com.driver.app.databinding.ActivityViewEditDocumentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the toolbar include, and 2 to 5 are
        // documentsList, rvDocuments, emptyView and btnGo, in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.documentsList, 2);
        sViewsWithIds.put(ViewIds.rvDocuments, 3);
        sViewsWithIds.put(ViewIds.emptyView, 4);
        sViewsWithIds.put(ViewIds.btnGo, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivityViewEditDocumentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityViewEditDocumentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots are out of sequence:
        // btnGo's slot 5 comes first and the root, slot 0, comes fourth. Changing an id's slot
        // needs a matching change here.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[5]
            , (LinearLayout) bindings[2]
            , (CustomTextView) bindings[4]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[1]);
        // Clears the plain tag that mapBindings matched the root by; setRootTag then stores this
        // binding on the root under its own key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
}
