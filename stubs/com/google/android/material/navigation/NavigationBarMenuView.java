// Stand-in for Material's NavigationBarMenuView; a ViewGroup whose children are the item views.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class NavigationBarMenuView extends ViewGroup {

    /** -1 auto (shift with more than 3 items), 0 selected, 1 labeled, 2 unlabeled. */
    public int labelVisibilityMode = -1;
    public int selectedItemPosition;

    private final ItemMenu menu = new ItemMenu();

    public NavigationBarMenuView(Context context) {
        super(context);
    }

    /** Creates an item view for this menu view. */
    public abstract NavigationBarItemView createNavigationBarItemView(Context context);

    public ItemMenu getMenu() {
        return menu;
    }

    /** Whether items shift: auto mode with more than 3 items, or labels on the selected item only. */
    public boolean isShifting(int labelVisibilityMode, int itemCount) {
        return labelVisibilityMode == -1 ? itemCount > 3 : labelVisibilityMode == 0;
    }

    public int getLabelVisibilityMode() {
        return labelVisibilityMode;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setItemActiveIndicatorResizeable(boolean resizeable) {
    }

    /** The menu the view shows: one item per item view child. */
    public final class ItemMenu {

        /** The visible items. */
        public List<View> getVisibleItems() {
            List<View> visible = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    visible.add(getChildAt(i));
                }
            }
            return visible;
        }
    }
}
