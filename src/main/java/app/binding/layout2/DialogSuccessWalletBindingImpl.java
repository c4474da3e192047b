/*
 * Builds the wallet dialog binding. mapBindings fills 9 slots, the root plus eight id'd views,
 * using the id map. The constructor casts each slot into its base field. There are no includes or
 * variables, so executeBindings only clears the flag, and invalidateAll sets it and requests a
 * rebind.
 */
package app.binding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.databinding.ViewIds;

public class DialogSuccessWalletBindingImpl extends DialogSuccessWalletBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots follow layout order. For example, ivStatus is slot 1 and btnOk slot 8, with the
        // request id row in slot 6 and its label in slot 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivStatus, 1);
        viewIdMap.put(ViewIds.tvAmount, 2);
        viewIdMap.put(ViewIds.tvStatus, 3);
        viewIdMap.put(ViewIds.tvMessage, 4);
        viewIdMap.put(ViewIds.tvDate, 5);
        viewIdMap.put(ViewIds.trRequestId, 6);
        viewIdMap.put(ViewIds.tvRequestId, 7);
        viewIdMap.put(ViewIds.btnOk, 8);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public DialogSuccessWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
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
            // Any non-zero value marks the binding pending until the next executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private DialogSuccessWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 8, because btnOk comes first in the base parameter list even
        // though it is the last view in the layout.
        super(bindingComponent, root, 0
              , (CustomTextView) bindings[8]
              , (ImageView) bindings[1]
              , (TableRow) bindings[6]
              , (CustomTextView) bindings[2]
              , (CustomTextView) bindings[5]
              , (CustomTextView) bindings[4]
              , (CustomTextView) bindings[7]
              , (CustomTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
