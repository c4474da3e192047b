/*
 * Wraps an inflated slide-menu layout so callers reach its close and profile images, several row
 * containers and many text views through public final fields. The public constructor asks
 * mapBindings to walk the view tree once, with viewIdMap putting each matched view into a numbered
 * slot. The private constructor then casts every slot into its field. No variables are bound, so
 * dirtyFlags only records whether a rebind was requested: invalidateAll raises it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewIds;
import com.telteren.core.widget.CustomTextView;

public class LayoutSlideMenuBinding extends ViewDataBinding {

    /**
     * Each public view field is assigned exactly once in the private constructor, from the slot
     * that viewIdMap gives its id, and stays null if mapBindings found no view with that id.
     */
    public final ImageView ivClose;

    public final ImageView ivUserImage;

    public final LinearLayout linProfile;

    public final LinearLayout llEarnings;

    public final LinearLayout llSwitchServiceType;

    public final LinearLayout llWallet;

    public final CustomTextView tvBroadcast;

    public final CustomTextView tvHelp;

    public final CustomTextView tvHome;

    public final CustomTextView tvIncentives;

    public final CustomTextView tvNotifications;

    public final CustomTextView tvRatings;

    public final CustomTextView tvReferAFriend;

    public final CustomTextView tvRewards;

    public final CustomTextView tvSettings;

    public final CustomTextView tvShuttle;

    public final CustomTextView tvSignOut;

    public final CustomTextView tvSubscription;

    public final CustomTextView tvSummary;

    public final CustomTextView tvUpcoming;

    public final CustomTextView tvUserName;

    public final CustomTextView tvUserRating;

    public final CustomTextView tvVersion;

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps a view id to its slot in the bindings array; slots run from 1 to 23 because slot 0
        // is reserved for the root, which is why 24 is passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ivClose, 1);
        viewIdMap.put(ViewIds.ivUserImage, 2);
        viewIdMap.put(ViewIds.linProfile, 3);
        viewIdMap.put(ViewIds.llEarnings, 4);
        viewIdMap.put(ViewIds.llSwitchServiceType, 5);
        viewIdMap.put(ViewIds.llWallet, 6);
        viewIdMap.put(ViewIds.tvBroadcast, 7);
        viewIdMap.put(ViewIds.tvHelp, 8);
        viewIdMap.put(ViewIds.tvHome, 9);
        viewIdMap.put(ViewIds.tvIncentives, 10);
        viewIdMap.put(ViewIds.tvNotifications, 11);
        viewIdMap.put(ViewIds.tvRatings, 12);
        viewIdMap.put(ViewIds.tvReferAFriend, 13);
        viewIdMap.put(ViewIds.tvRewards, 14);
        viewIdMap.put(ViewIds.tvSettings, 15);
        viewIdMap.put(ViewIds.tvShuttle, 16);
        viewIdMap.put(ViewIds.tvSignOut, 17);
        viewIdMap.put(ViewIds.tvSubscription, 18);
        viewIdMap.put(ViewIds.tvSummary, 19);
        viewIdMap.put(ViewIds.tvUpcoming, 20);
        viewIdMap.put(ViewIds.tvUserName, 21);
        viewIdMap.put(ViewIds.tvUserRating, 22);
        viewIdMap.put(ViewIds.tvVersion, 23);
    }

    private final LinearLayout mboundView0;

    /**
     * The field initializer sets -1 once super returns, and the constructor's invalidateAll then
     * sets 1; any nonzero value means a bind pass is still owed.
     */
    private long dirtyFlags = -1L;

    public LayoutSlideMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // With no layout variables there is nothing to copy into views, so a pass only clears the
        // flags, under the same lock the other methods use.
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
        // The flag is raised before requestRebind, so hasPendingBindings answers true until the
        // scheduled pass runs executeBindings.
        requestRebind();
    }

    private LayoutSlideMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivClose = (ImageView) bindings[1];
        this.ivUserImage = (ImageView) bindings[2];
        this.linProfile = (LinearLayout) bindings[3];
        this.llEarnings = (LinearLayout) bindings[4];
        this.llSwitchServiceType = (LinearLayout) bindings[5];
        this.llWallet = (LinearLayout) bindings[6];
        this.tvBroadcast = (CustomTextView) bindings[7];
        this.tvHelp = (CustomTextView) bindings[8];
        this.tvHome = (CustomTextView) bindings[9];
        this.tvIncentives = (CustomTextView) bindings[10];
        this.tvNotifications = (CustomTextView) bindings[11];
        this.tvRatings = (CustomTextView) bindings[12];
        this.tvReferAFriend = (CustomTextView) bindings[13];
        this.tvRewards = (CustomTextView) bindings[14];
        this.tvSettings = (CustomTextView) bindings[15];
        this.tvShuttle = (CustomTextView) bindings[16];
        this.tvSignOut = (CustomTextView) bindings[17];
        this.tvSubscription = (CustomTextView) bindings[18];
        this.tvSummary = (CustomTextView) bindings[19];
        this.tvUpcoming = (CustomTextView) bindings[20];
        this.tvUserName = (CustomTextView) bindings[21];
        this.tvUserRating = (CustomTextView) bindings[22];
        this.tvVersion = (CustomTextView) bindings[23];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first bind pass is requested only after every field has been assigned.
        invalidateAll();
    }

}
