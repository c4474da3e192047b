/*
 * Binds the signature-capture screen directly onto ViewDataBinding and owns all its fields.
 * mapBindings fills five slots: the root, an included toolbar, a SignaturePad and two buttons. The
 * toolbar binding is registered as a contained child. Every rebind step is forwarded to that
 * child, so one pass covers both layouts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.telteren.core.widget.CustomButton;

public class ActivityTakeSignatureBinding extends ViewDataBinding {

    public final CustomButton btnClear;
    public final CustomButton btnSave;
    /**
     * Holds a child binding, not a view. Its own rebind state is driven from this binding's
     * invalidateAll and executeBindings.
     */
    public final ToolbarBinding layoutToolbar;
    public final SignaturePad signaturePad;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root and lands in slot 1. The three ids take slots 2 to 4,
        // for five slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.signaturePad, 2);
        sViewsWithIds.put(ViewIds.btnClear, 3);
        sViewsWithIds.put(ViewIds.btnSave, 4);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivityTakeSignatureBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTakeSignatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local-field count of 1 even though this class has no observable fields of its
        // own. The invalidate bit is therefore 0x2.
        super(bindingComponent, root, 1);
        this.btnClear = (CustomButton) bindings[3];
        this.btnSave = (CustomButton) bindings[4];
        this.layoutToolbar = (ToolbarBinding) bindings[1];
        // Links the toolbar binding to this one as its parent. This runs before invalidateAll,
        // which dereferences layoutToolbar.
        setContainedBinding(this.layoutToolbar);
        this.signaturePad = (SignaturePad) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Must come after layoutToolbar is assigned. Otherwise the toolbar call inside
        // invalidateAll would throw NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any outstanding toolbar work keeps this binding pending even when its own flags are 0.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child binding executes after this binding's flags are cleared.
        executeBindingsOn(layoutToolbar);
    }
}
