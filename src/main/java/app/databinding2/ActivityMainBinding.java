/*
 * Binds the main drawer screen. The root DrawerLayout (slot 0) includes the main content layout
 * and the slide menu, whose bindings go to slots 1 and 2, and no views are mapped by id. The
 * parent exposes the included bindings as contentMain and navDrawer. Every pass here is forwarded
 * to both in that order, so invalidation, pending checks and rebinding cover the whole drawer.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import app.databinding.LayoutIds;
import app.driver.databinding.MainActivityBinding;

public class ActivityMainBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit under the root at slot 0; names, target slots and layout ids are
        // paired by position, so the content layout goes to slot 1 and the slide menu to slot 2.
        sIncludes.setIncludes(0
            , new String[] {"layout_content_main", "layout_slide_menu"}
            , new int[] {1, 2}
            , new int[] {LayoutIds.layout_content_main, LayoutIds.layout_slide_menu});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two field slots, one per included binding.
        super(bindingComponent, root, 2
            , (DriverHomeBaseBinding) bindings[1]
            , (DrawerLayout) bindings[0]
            , (LayoutSlideMenuBinding) bindings[2]);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 and 1 belong to the two local fields, so the invalidate-all flag is 0x4.
            mDirtyFlags = 0x4L;
        }
        contentMain.invalidateAll();
        navDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding having pending work makes this binding report pending work.
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        if (navDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentMain);
        executeBindingsOn(navDrawer);
    }
}
