// Stand-in for com.daimajia.swipe.SwipeLayout (daimajia SwipeLayout, not served): a FrameLayout whose
// last child (the surface) slides left with a horizontal drag to show the first child (the bottom
// view, laid out at the right edge); released past half its width it opens, else it closes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX, startOffset;
    private boolean dragging;

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void close() {
        // Jumps closed at once here; the library's close() animates the surface back.
        settle(false);
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int reach() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void slide(float offset) {
        View surface = surface();
        if (surface == null) return;
        surface.setTranslationX(offset);
        for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, (int) offset, 0);
    }

    private void settle(boolean open) {
        View surface = surface();
        if (surface == null) return;
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (open) l.onStartOpen(this); else l.onStartClose(this);
        }
        slide(open ? -reach() : 0);
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (open) l.onOpen(this); else l.onClose(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            startDrag();
        }
        return dragging;
    }

    private void startDrag() {
        View surface = surface();
        dragging = true;
        startOffset = surface == null ? 0 : surface.getTranslationX();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) startDrag();
                if (dragging) slide(Math.max(-reach(), Math.min(0, startOffset + ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View surface = surface();
                if (dragging && surface != null) {
                    // Both velocities are 0 here and only the halfway point decides, while the
                    // library passes the real fling velocity and lets a fling open or close the
                    // row.
                    for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, 0, 0);
                    settle(surface.getTranslationX() < -reach() / 2f);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
