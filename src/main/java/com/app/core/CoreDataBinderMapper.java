/*
 * Maps LayoutIds.otpview_layout through a small lookup table to CustomEditTextsBindingImpl.
 * getDataBinder and collectDependencies are what the data binding library calls, and the latter
 * points it at the base adapters mapper.
 */
package com.app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.CustomEditTextsBindingImpl;
import app.databinding.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the core module's layouts (the OTP boxes included by the OTP screens). Same rules as the
 * app's mapper: a listed layout needs its root tag, any other layout gets null.
 */
public class CoreDataBinderMapper extends DataBinderMapper {

    /**
     * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
     * the layout is not handled here.
     */
    private static final int LAYOUT_OTPVIEWLAYOUT = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.otpview_layout, LAYOUT_OTPVIEWLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Example: the otpview_layout id looks up 1 and goes on to the tag check; any other id
        // looks up 0 and falls through to return null.
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (internalId == LAYOUT_OTPVIEWLAYOUT) {
                // The root must carry exactly this tag. A null tag fails earlier with
                // RuntimeException, and any other value fails with IllegalArgumentException naming
                // what was received.
                if ("layout/otpview_layout_0".equals(tag)) {
                    return new CustomEditTextsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for otpview_layout is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
