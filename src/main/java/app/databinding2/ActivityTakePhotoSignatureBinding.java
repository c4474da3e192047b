/*
 * Binds the photo-and-signature capture screen onto a superclass that owns the fields. Six slots
 * are filled: the root, an included toolbar binding, a photo image, two text views and a done
 * button. The private constructor passes them up by cast. The rebind cycle keeps this binding's
 * dirty flag and the toolbar's state together. Invalidate, pending-check and execute each also act
 * on includeToolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public class ActivityTakePhotoSignatureBinding extends app.main.booking.databinding.ActivityTakePhotoSignatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, toolbar include 1, and ids 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivPhoto, 2);
        sViewsWithIds.put(ViewIds.tvTakePhoto, 3);
        sViewsWithIds.put(ViewIds.tvESign, 4);
        sViewsWithIds.put(ViewIds.btnDone, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityTakePhotoSignatureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityTakePhotoSignatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the order: the first argument is slot 5 (btnDone), then slot 1 (the toolbar),
        // then slot 2 (ivPhoto), then slot 4 (tvESign), and last slot 3 (tvTakePhoto). The two
        // text views share a type, so swapping slots 3 and 4 would compile and run with the texts
        // crossed.
        super(bindingComponent, root, 1
            , (CustomButton) bindings[5]
            , (ToolbarBinding) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[3]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // includeToolbar must already be set by the super call, because invalidateAll dereferences
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Without this call the included toolbar could stay unrefreshed after a full invalidate.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work whenever the included toolbar still has work, regardless of this
        // binding's own flags.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass as the parent.
        executeBindingsOn(includeToolbar);
    }
}
