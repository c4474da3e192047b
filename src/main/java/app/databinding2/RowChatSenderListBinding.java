/*
 * Binds a sent chat message row: a LinearLayout root with public message and time TextViews.
 * mapBindings collects three views into slots (root 0, tvMessage 1, tvTime 2) and the private
 * constructor casts each slot to its widget type. Since nothing is bound from data, the binding's
 * only state is the pending-rebind flag, read and written under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public class RowChatSenderListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(app.databinding.ViewIds.tvMessage, 1);
        viewIdMap.put(app.databinding.ViewIds.tvTime, 2);
    }

    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvTime;
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, all bits set, so hasPendingBindings reports true before the first
     * executeBindings; invalidateAll later sets it to 1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public RowChatSenderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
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

    private RowChatSenderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvMessage = (android.widget.TextView) bindings[1];
        this.tvTime = (android.widget.TextView) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
