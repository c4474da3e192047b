/*
 * Holds the views of a tabbed layout: an included toolbar binding, a TabLayout, a title
 * CustomTextView and a ViewPager. The constructor stores each one once.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telteren.core.widget.CustomTextView;

import app.binding.layout2.ToolbarBinding;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final ToolbarBinding layoutToolbar;
    
    public final TabLayout tabLayout;
    
    public final CustomTextView titleText;
    
    public final ViewPager viewPager;

    protected MainTabsBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding layoutToolbar, TabLayout tabLayout, CustomTextView titleText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.layoutToolbar = layoutToolbar;
        // Makes the toolbar binding a child of this one, so it rebinds through this binding. It
        // reads the field, so it must follow the assignment above.
        setContainedBinding(this.layoutToolbar);
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
