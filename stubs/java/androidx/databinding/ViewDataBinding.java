// Stand-in for the androidx.databinding runtime (not served by any registry here): only the members the app calls.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated binding classes: finds a layout's views by the "binding_N" tags, by the id map
 * and by the included layouts' root tags, and runs the bindings again after an invalidation.
 */
public abstract class ViewDataBinding {
    private static final Map<View, ViewDataBinding> ROOTS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private ViewDataBinding containingBinding;
    private boolean rebindPosted;

    /**
     * Ignores bindingComponent and localFieldCount, so no observable field is ever watched;
     * androidx keeps both and sizes its field listeners from localFieldCount.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null && other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else if (!rebindPosted) {
            rebindPosted = true;
            // Rebinds through a post to a main-looper Handler; androidx schedules the rebind on
            // the Choreographer's next frame on API 16 and up.
            MAIN.post(() -> {
                rebindPosted = false;
                executePendingBindings();
            });
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        // Records the root in a weak map, which mapBindings checks to skip views that are already
        // bound; androidx stores the binding on the view as its dataBinding tag instead.
        ROOTS.put(view, this);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (ROOTS.containsKey(view)) {
            return;
        }
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && text.startsWith("layout")) {
            index = slot(text, text.lastIndexOf('_') + 1);
        } else if (text.startsWith("binding_")) {
            index = slot(text, "binding_".length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = index >= 0 && includes != null ? includes.find(index, child.getTag()) : -1;
            if (include >= 0) {
                bindings[includes.indexes[index][include]] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int slot(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** For each view that holds includes: the included layouts' names, binding slots and layout ids. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int find(int index, Object childTag) {
            String[] names = layouts[index];
            if (names == null || !(childTag instanceof String)) {
                return -1;
            }
            for (int i = 0; i < names.length; i++) {
                if (childTag.equals("layout/" + names[i] + "_0")) {
                    return i;
                }
            }
            return -1;
        }
    }
}
