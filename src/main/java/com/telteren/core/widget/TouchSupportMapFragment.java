/*
 * SupportMapFragment whose view is wrapped in a FrameLayout that sees every touch before the map
 * does. The wrapper calls onTouch when a gesture begins and onRelease when it ends or is
 * cancelled. It then passes the event on unchanged, so the map still pans and zooms.
 */
package com.telteren.core.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * Map fragment that reports when the user puts a finger on the map and lifts it again.
 */
public class TouchSupportMapFragment extends SupportMapFragment {

    public interface setOnMapTouchListener {
        void onTouch();

        void onRelease();
    }

    /**
     * Read on each event, so it can be set before or after the view exists; null turns reporting
     * off.
     */
    private setOnMapTouchListener listener;

    public void setOnMapTouchListener(setOnMapTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout wrapper = new FrameLayout(inflater.getContext()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                if (listener != null) {
                    // getAction is not masked, so extra fingers going down or up report nothing;
                    // only the first down and the final up or cancel fire.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        listener.onTouch();
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        listener.onRelease();
                    }
                }
                return super.dispatchTouchEvent(event);
            }
        };
        // The map's view is built with the wrapper as container and becomes its only child.
        wrapper.addView(super.onCreateView(inflater, wrapper, savedInstanceState));
        return wrapper;
    }
}
