// Stand-in for AndroidX data binding's ViewDataBinding; maps a layout's views into binding slots and runs pending bindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** The binding whose layout includes this one, or null. */
    public ViewDataBinding mContainingBinding;

    public ViewDataBinding(Object component, View root, int localFieldCount) {
    }

    /** Executes the bindings. */
    public abstract void executeBindings();

    /** Whether bindings are pending. */
    public abstract boolean hasPendingBindings();

    /** Marks every binding dirty and asks for a rebind (the library names it invalidateAll). */
    public abstract void G();

    /** Executes the pending bindings, if there are any. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Asks for a rebind; an included binding hands this to the binding that contains it. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    /**
     * Fills count slots from the view tree: the root (tagged "layout/name_0") at 0, views tagged
     * "binding_N" at N, views whose id is in viewsWithIds at the mapped index, and the roots of
     * included layouts (tagged "layout/name_0") as their own bindings at the index includes gives.
     */
    public static Object[] mapBindings(DataBindingComponent component, View root, int count,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(component, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, boolean isRoot, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        if (isRoot && tag.startsWith("layout/")) {
            bindings[Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1))] = view;
        } else if (tag.startsWith("binding_")) {
            bindings[Integer.parseInt(tag.substring("binding_".length()))] = view;
        } else if (tag.startsWith("layout/") && tag.endsWith("_0")
                && bindInclude(component, view, tag.substring("layout/".length(), tag.length() - 2), bindings, includes)) {
            // The included layout's views belong to its own binding.
            return;
        } else if (viewsWithIds != null && viewsWithIds.indexOfKey(view.getId()) >= 0) {
            bindings[viewsWithIds.get(view.getId())] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(component, group.getChildAt(i), false, bindings, includes, viewsWithIds);
            }
        }
    }

    private static boolean bindInclude(DataBindingComponent component, View view, String layoutName,
            Object[] bindings, IncludedLayouts includes) {
        if (includes == null) {
            return false;
        }
        for (int slot = 0; slot < includes.layouts.length; slot++) {
            String[] names = includes.layouts[slot];
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].equals(layoutName)) {
                    bindings[includes.indexes[slot][i]] =
                            DataBinderMapperImpl.getDataBinder(component, view, includes.layoutIds[slot][i]);
                    return true;
                }
            }
        }
        return false;
    }

    /** Per binding slot, the layouts included under that view: names, binding indexes, layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int count) {
            layouts = new String[count][];
            indexes = new int[count][];
            layoutIds = new int[count][];
        }
    }
}
