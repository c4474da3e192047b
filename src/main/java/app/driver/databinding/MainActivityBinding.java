/*
 * Holds the main screen's drawer layout and two nested bindings, one for the main content and one
 * for the slide menu. Both nested bindings are registered as contained right after assignment, so
 * the framework links them to this binding. The drawer itself is a plain view.
 */
package app.driver.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import app.databinding2.DriverHomeBaseBinding;
import app.databinding2.LayoutSlideMenuBinding;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final DriverHomeBaseBinding contentMain;
    public final DrawerLayout drawerLayout;
    public final LayoutSlideMenuBinding navDrawer;

    protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount
            , DriverHomeBaseBinding contentMain
            , DrawerLayout drawerLayout
            , LayoutSlideMenuBinding navDrawer) {
        super(bindingComponent, root, localFieldCount);
        this.contentMain = contentMain;
        setContainedBinding(this.contentMain);
        this.drawerLayout = drawerLayout;
        this.navDrawer = navDrawer;
        setContainedBinding(this.navDrawer);
    }
}
