/*
 * Collects a receipt chart layout's two containers and eighteen text views for
 * AbstractTripSummaryBinding. mapBindings walks the inflated tree into a 21-slot array: the root
 * at slot 0, and every id in viewIdMap at its registered slot. The private constructor passes
 * slots 1 to 20 up to the parent, keeps the root itself and marks the binding dirty.
 * executeBindings clears that flag without setting any values, since nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class DialogReceiptChartPriceBinding extends AbstractTripSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Registers topContainer at 1, summaryTitle at 2, summaryTextN at N + 2 (summaryText1 at 3
        // through summaryText17 at 19) and bottomContainer at 20.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.topContainer, 1);
        viewIdMap.put(ViewIds.summaryTitle, 2);
        viewIdMap.put(ViewIds.summaryText1, 3);
        viewIdMap.put(ViewIds.summaryText2, 4);
        viewIdMap.put(ViewIds.summaryText3, 5);
        viewIdMap.put(ViewIds.summaryText4, 6);
        viewIdMap.put(ViewIds.summaryText5, 7);
        viewIdMap.put(ViewIds.summaryText6, 8);
        viewIdMap.put(ViewIds.summaryText7, 9);
        viewIdMap.put(ViewIds.summaryText8, 10);
        viewIdMap.put(ViewIds.summaryText9, 11);
        viewIdMap.put(ViewIds.summaryText10, 12);
        viewIdMap.put(ViewIds.summaryText11, 13);
        viewIdMap.put(ViewIds.summaryText12, 14);
        viewIdMap.put(ViewIds.summaryText13, 15);
        viewIdMap.put(ViewIds.summaryText14, 16);
        viewIdMap.put(ViewIds.summaryText15, 17);
        viewIdMap.put(ViewIds.summaryText16, 18);
        viewIdMap.put(ViewIds.summaryText17, 19);
        viewIdMap.put(ViewIds.bottomContainer, 20);
    }

    /**
     * The root view, held here rather than passed to the parent; its tag is cleared in the
     * constructor.
     */
    private final LinearLayout mboundView0;

    /**
     * Begins at -1 so hasPendingBindings is true from the start; invalidateAll then sets it to 1.
     */
    private long dirtyFlags = -1L;

    public DialogReceiptChartPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 21 is the highest slot (20, bottomContainer) plus one; registering a new view needs
        // both a map entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind only resets the flag.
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
        // requestRebind schedules executeBindings rather than calling it immediately.
        requestRebind();
    }

    private DialogReceiptChartPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 20 (bottomContainer) is passed second, straight after slot 1 (topContainer),
        // because the parent takes both containers first. The text views then follow in slot order
        // from 2 (summaryTitle) to 19 (summaryText17).
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[1]
              , (LinearLayout) bindings[20]
              , (CustomTextView) bindings[2]
              , (CustomTextView) bindings[3]
              , (CustomTextView) bindings[4]
              , (CustomTextView) bindings[5]
              , (CustomTextView) bindings[6]
              , (CustomTextView) bindings[7]
              , (CustomTextView) bindings[8]
              , (CustomTextView) bindings[9]
              , (CustomTextView) bindings[10]
              , (CustomTextView) bindings[11]
              , (CustomTextView) bindings[12]
              , (CustomTextView) bindings[13]
              , (CustomTextView) bindings[14]
              , (CustomTextView) bindings[15]
              , (CustomTextView) bindings[16]
              , (CustomTextView) bindings[17]
              , (CustomTextView) bindings[18]
              , (CustomTextView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

}
