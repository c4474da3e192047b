/*
 * Horizontal LinearLayout of dot views tied to a ViewPager. setViewPager builds one dot per
 * adapter page and registers a page listener, and every page selection repaints all dots through
 * select. The dot count is fixed when setViewPager runs, so an adapter that changes size later
 * needs another call.
 */
package com.telteren.core.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot dark.
 */
public class CircleIndicator extends LinearLayout {
    private ViewPager viewPager;
    /**
     * Kept in a field so the same instance can be removed when the indicator moves to another
     * pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the old pager stops it from repainting these dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        removeAllViews();
        // A pager without an adapter gets no dots but still gets the listener.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // 8 dp in pixels, such as 16 px at density 2; margins of half a dot on each side leave one
        // dot's width between dots.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        pager.addOnPageChangeListener(pageListener);
        // Paints the starting state, since no page-selected event fires for the current page.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // A position outside the dots leaves them all light.
            circle.setColor(i == position ? 0xFF616161 : 0xFFBDBDBD);
            getChildAt(i).setBackground(circle);
        }
    }
}
