/*
 * Holds a tab strip, a view pager and the included toolbar's nested binding, each fixed at
 * construction. Only the toolbar is registered as contained, because it is the one nested binding;
 * the tabs and pager are plain views.
 */
package app.driver.main.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.binding.layout2.ToolbarBinding;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityIncentivesBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ToolbarBinding toolbarLayout;
    public final ViewPager viewPager;

    protected ActivityIncentivesBinding(Object bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout
            , ToolbarBinding toolbarLayout
            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
        this.viewPager = viewPager;
    }
}
