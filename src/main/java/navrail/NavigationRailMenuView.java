/*
 * Vertical item menu for a navigation rail. onMeasure makes each item's height the smaller of a
 * minimum height and an equal share of the available height. In shifting mode it measures the
 * selected item first and measures the others at that item's height. onLayout then stacks visible
 * items from the top at full width. setItemMinimumHeight and setMenuGravity change the state these
 * passes read and trigger a new layout.
 */
package navrail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public class NavigationRailMenuView extends NavigationBarMenuView {

    /**
     * -1 means unset; measureItemHeight then uses the width spec's size as the minimum, so items
     * are never taller than the rail is wide.
     */
    public int itemMinimumHeight = -1;

    /**
     * Kept as a field so that the gravity getter and setter act on the same object the view uses
     * as its layout params.
     */
    public final FrameLayout.LayoutParams menuLayoutParams;

    /**
     * Sums the heights of every child except selectedChild, with GONE children counting zero. When
     * a child is selected, the others are measured at its measured height; otherwise each gets the
     * height from measureItemHeight.
     */
    public final int measureOtherChildren(int availableWidth, int availableHeight, int visibleItemCount, View selectedChild) {
        int defaultItemHeight = measureItemHeight(availableWidth, availableHeight, visibleItemCount);
        int itemHeightSpec = selectedChild == null ? defaultItemHeight : MeasureSpec.makeMeasureSpec(selectedChild.getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != selectedChild) {
                int childHeight = 0;
                if (child.getVisibility() != View.GONE) {
                    child.measure(availableWidth, itemHeightSpec);
                    childHeight = child.getMeasuredHeight();
                }
                totalHeight += childHeight;
            }
        }

        return totalHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        int totalItemCount = getMenu().getVisibleItems().size();

        int measuredHeight;
        // Shifting mode with more than one item: the selected item is measured first. Example: 600
        // px available, 4 items, an 80 px rail and no minimum gives the selected item min(80, 150)
        // = 80, and the other three are then measured at 80, for 320 in total.
        if (totalItemCount > 1 && isShifting(getLabelVisibilityMode(), totalItemCount)) {
            // getChildAt returns null for an out-of-range position; in that case selectedHeight
            // stays 0 and every item is measured at the shared height.
            View selectedView = getChildAt(getSelectedItemPosition());
            int selectedHeight = 0;

            if (selectedView != null) {
                int heightSpec = measureItemHeight(widthMeasureSpec, availableHeight, totalItemCount);
                if (selectedView.getVisibility() != View.GONE) {
                    selectedView.measure(widthMeasureSpec, heightSpec);
                    selectedHeight = selectedView.getMeasuredHeight();
                }
                availableHeight -= selectedHeight;
                totalItemCount--;
            }

            measuredHeight = selectedHeight + measureOtherChildren(widthMeasureSpec, availableHeight, totalItemCount, selectedView);
        } else {
            // Otherwise each visible child gets min(minimum, availableHeight / item count); for
            // example, 600 px over 4 items with an 80 px rail gives 80 each.
            measuredHeight = measureOtherChildren(widthMeasureSpec, availableHeight, totalItemCount, null);
        }

        // The width takes the spec's size. resolveSizeAndState clips the summed height to an
        // AT_MOST limit or replaces it with an EXACTLY size.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(
                View.resolveSizeAndState(widthSize, widthMeasureSpec, 0),
                View.resolveSizeAndState(measuredHeight, heightMeasureSpec, 0));
    }

    public NavigationRailMenuView(Context context) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.menuLayoutParams = params;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        setLayoutParams(this.menuLayoutParams);
        setItemActiveIndicatorResizeable(true);
    }

    public int getItemMinimumHeight() {
        return itemMinimumHeight;
    }

    public int getMenuGravity() {
        return menuLayoutParams.gravity;
    }

    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        return new RailItemView(context);
    }

    public final int measureItemHeight(int widthMeasureSpec, int availableHeight, int visibleItemCount) {
        int minimumHeight = itemMinimumHeight;
        if (minimumHeight == -1) {
            minimumHeight = MeasureSpec.getSize(widthMeasureSpec);
        }

        // Math.max prevents division by zero when no item is visible. UNSPECIFIED mode passes the
        // size only as a hint, so a child may still measure to its own height.
        int dividedHeight = availableHeight / Math.max(1, visibleItemCount);
        return MeasureSpec.makeMeasureSpec(Math.min(minimumHeight, dividedHeight), MeasureSpec.UNSPECIFIED);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int childCount = getChildCount();
        int width = right - left;
        int offsetY = 0;

        // Children are stacked in child order from the top of this view, each as wide as this
        // view. GONE children take no space, so the visible ones stay contiguous.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int measuredHeight;

            if (child.getVisibility() != View.GONE) {
                measuredHeight = child.getMeasuredHeight();
                child.layout(0, offsetY, width, measuredHeight + offsetY);
            } else {
                measuredHeight = 0;
            }

            offsetY += measuredHeight;
        }
    }

    public void setItemMinimumHeight(int value) {
        // Only an actual change triggers requestLayout, which avoids a needless measure and layout
        // pass.
        if (itemMinimumHeight != value) {
            itemMinimumHeight = value;
            requestLayout();
        }
    }

    public void setMenuGravity(int value) {
        FrameLayout.LayoutParams params = menuLayoutParams;
        if (params.gravity != value) {
            params.gravity = value;
            setLayoutParams(params);
        }
    }
}
