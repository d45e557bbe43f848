// Stand-in for AndroidX data binding's ViewDataBinding; maps a layout's views into binding slots and runs pending bindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    /** The binding whose layout includes this one, or null. */
    public ViewDataBinding q;

    public ViewDataBinding(Object component, View root, int localFieldCount) {
    }

    /** Executes the bindings. */
    public abstract void B();

    /** Whether bindings are pending. */
    public abstract boolean E();

    /** Marks every binding dirty and asks for a rebind. */
    public abstract void G();

    /** Executes the pending bindings, if there are any. */
    public void C() {
        if (E()) {
            B();
        }
    }

    /** Asks for a rebind; an included binding hands this to the binding that contains it. */
    public void L() {
        if (q != null) {
            q.L();
        } else {
            C();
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
        for (int slot = 0; slot < includes.a.length; slot++) {
            String[] names = includes.a[slot];
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].equals(layoutName)) {
                    bindings[includes.b[slot][i]] =
                            DataBinderMapperImpl.getDataBinder(component, view, includes.c[slot][i]);
                    return true;
                }
            }
        }
        return false;
    }

    /** Per binding slot, the layouts included under that view: names (a), binding indexes (b), layout ids (c). */
    public static class IncludedLayouts {
        public final String[][] a;
        public final int[][] b;
        public final int[][] c;

        public IncludedLayouts(int count) {
            a = new String[count][];
            b = new int[count][];
            c = new int[count][];
        }
    }
}
