/*
 * Binds the settings screen. The root, an included toolbar and thirteen views with ids, mostly
 * text rows plus two row containers, are collected into fifteen slots and handed to the
 * superclass. Dirty-flag handling follows the usual pattern: invalidateAll marks this binding and
 * the toolbar, and requests a rebind. hasPendingBindings checks both, and executeBindings clears
 * the flags and runs the toolbar's pass. The root's mapping tag is cleared and the binding is
 * recorded on the root view before the first invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.layout2.ToolbarBinding;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class ActivitySettingsBinding extends app.main.booking.databinding.ActivitySettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 is the toolbar include, and 2 to 14 come from the id map
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvMyProfile, 2);
        sViewsWithIds.put(ViewIds.tvBankAccount, 3);
        sViewsWithIds.put(ViewIds.tvDocuments, 4);
        // llSwitchVehicleType and relLanguage are cast to LinearLayout and RelativeLayout; every
        // other id is cast to a text view.
        sViewsWithIds.put(ViewIds.llSwitchVehicleType, 5);
        sViewsWithIds.put(ViewIds.tvEmergencyContacts, 6);
        sViewsWithIds.put(ViewIds.tvChangePassword, 7);
        sViewsWithIds.put(ViewIds.relLanguage, 8);
        sViewsWithIds.put(ViewIds.tvLanguage, 9);
        sViewsWithIds.put(ViewIds.tvFAQ, 10);
        sViewsWithIds.put(ViewIds.tvContactUs, 11);
        sViewsWithIds.put(ViewIds.tvAboutUs, 12);
        sViewsWithIds.put(ViewIds.tvTerms, 13);
        sViewsWithIds.put(ViewIds.tvPrivacyPolicy, 14);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mRoot;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot numbers. The first
        // text view passed is slot 12 (tvAboutUs), then slot 3 (tvBankAccount), then slot 7
        // (tvChangePassword). Thirteen of these are the same CustomTextView type, so swapping two
        // slots would raise no ClassCastException. It would silently bind the wrong row.
        super(bindingComponent, root, 1
            , (ToolbarBinding) bindings[1]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[13]);
        // The root LinearLayout from slot 0 is kept privately. The superclass is never given it.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit for a binding that passes a local-field count of 1.
            // hasPendingBindings only tests for non-zero, so any set bit counts as pending.
            mDirtyFlags = 0x2L;
        }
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
        // A pending toolbar keeps the whole screen pending, even after this binding's flags reach
        // 0.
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
        // Without this call, changes in the included toolbar would never be applied during the
        // parent's pass.
        executeBindingsOn(includeToolbar);
    }
}
