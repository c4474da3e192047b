/*
 * Base type for the earnings screen binding. It holds the included toolbar binding, a tab strip, a
 * title text and a view pager, each passed in ready-made by a subclass constructor that maps them
 * from the layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telteren.core.widget.CustomTextView;

import app.binding.layout2.ToolbarBinding;

public abstract class AbstractEarningsBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final ViewPager viewPager;
    protected AbstractEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , TabLayout tabLayout
        , CustomTextView title
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the toolbar as a contained binding, so a rebind the toolbar requests is routed
        // through this binding; it needs this.toolbar assigned first.
        setContainedBinding(this.toolbar);
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }
}
