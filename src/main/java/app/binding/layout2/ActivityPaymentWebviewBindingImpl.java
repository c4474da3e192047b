/*
 * Binds a layout whose root is the WebView itself. With no ids and no includes, both static tables
 * are null and mapBindings fills one slot, the root, which the constructor passes on. Nothing is
 * bound, so the three overrides only track a dirty flag.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public class ActivityPaymentWebviewBindingImpl extends ActivityPaymentWebviewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Both tables are null because the layout has no includes and no other views with ids.
        includedLayouts = null;
        viewIdMap = null;
    }

    private long dirtyFlags = -1L;

    public ActivityPaymentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough: slot 0 holds the root WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means a rebind is due. There are no children to invalidate.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ActivityPaymentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (WebView) bindings[0]
            );
        // The WebView is also the root, so its tag is cleared before setRootTag stores this
        // binding on the same view.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
