/*
 * Binds a layout made of one CustomTextView. With no includes and no ID table, mapBindings returns
 * a one-slot array holding the root, which becomes the textView field. The flag only marks a
 * pending first bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public class TextViewBindingImpl extends TextViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Null table, so no view besides the root is collected.
        sViewsWithIds = null;
    }

    public TextViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is slot 0; if the root is another type, this cast throws.
        super(bindingComponent, root, 0
                , (CustomTextView) bindings[0]
        );
        // Runs after super has stored the field. It clears the root's layout tag before setRootTag
        // attaches this binding.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flag under the lock; no views are updated.
            mDirtyFlags = 0;
        }
    }
}
