/*
 * Builds the concrete binding for the review form. mapBindings fills eight slots: the root at 0,
 * two included layouts under the root at 1 and 2, and five views found by id at 3 to 7. The
 * private constructor casts these into AbstractReviewBinding. The binding has no bound work of its
 * own, so each pass runs the toolbar binding and then the text-below-toolbar binding. Both
 * children are invalidated and checked along with this binding's own flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.layout2.LayoutTextViewBelowToolbarBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class ReviewBinding extends AbstractReviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 0 is the parent of both includes. The toolbar binding lands in slot 1 and the text
        // view below it lands in slot 2.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar", "layout_text_view_below_toolbar"}, new int[] {1, 2}, new int[] {LayoutIds.layout_toolbar, LayoutIds.layout_text_view_below_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvName, 3);
        sViewsWithIds.put(ViewIds.ratings, 4);
        sViewsWithIds.put(ViewIds.tilReview, 5);
        sViewsWithIds.put(ViewIds.etReview, 6);
        sViewsWithIds.put(ViewIds.btnSubmit, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two included bindings and places the
        // invalidate-all bit at 0x4.
        super(bindingComponent, root, 2
            , (CustomButton) bindings[7]
            , (CustomEditText) bindings[6]
            , (ToolbarBinding) bindings[1]
            , (LayoutTextViewBelowToolbarBinding) bindings[2]
            , (AppCompatRatingBar) bindings[4]
            , (TextInputLayout) bindings[5]
            , (CustomTextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, after super has set both included bindings that invalidateAll touches.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutToolbar);
        ViewDataBinding.executeBindingsOn(layoutTextViewBelowToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If either included binding is dirty, this binding stays pending.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutTextViewBelowToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind so that the scheduled pass has work to do
        // in them.
        layoutToolbar.invalidateAll();
        layoutTextViewBelowToolbar.invalidateAll();
    requestRebind();
    }

}
