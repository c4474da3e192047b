// Stand-in for com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl (daimajia SwipeLayout, not
// served): keeps at most one row of a RecyclerView adapter open; bindView hooks a row's SwipeLayout.
package com.daimajia.swipe.implments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl {
    protected final RecyclerView.Adapter adapter;
    private final Set<View> bound = Collections.newSetFromMap(new WeakHashMap<>());
    private WeakReference<SwipeLayout> open;

    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void bindView(View target, int position) {
        // The target itself must be the SwipeLayout and position is ignored here; the library
        // finds the layout inside the target by getSwipeLayoutResourceId and tracks open rows by
        // position.
        if (!(target instanceof SwipeLayout) || !bound.add(target)) return;
        ((SwipeLayout) target).addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                SwipeLayout other = open == null ? null : open.get();
                if (other != null && other != layout) other.close();
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                open = new WeakReference<>(layout);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
    }
}
