package navrail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.navigation.d_2;

public class NavigationRailView2 extends d_2 {

    public int itemMinimumHeight = -1;

    public final FrameLayout.LayoutParams menuLayoutParams;

    public final int measureOtherChildren(int availableWidth, int availableHeight, int visibleItemCount, View selectedChild) {
        int defaultItemHeight = measureItemHeight(availableWidth, availableHeight, visibleItemCount);
        int itemHeightSpec = selectedChild == null ? defaultItemHeight : MeasureSpec.makeMeasureSpec(selectedChild.getMeasuredHeight(), 0);
        int totalHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != selectedChild) {
                int childHeight = 0;
                if (child.getVisibility() != 8) {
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
        int totalItemCount = getMenu().l().size();

        int measuredHeight;
        if (totalItemCount > 1 && f(getLabelVisibilityMode(), totalItemCount)) {
            View selectedView = getChildAt(getSelectedItemPosition());
            int selectedHeight = 0;

            if (selectedView != null) {
                int heightSpec = measureItemHeight(widthMeasureSpec, availableHeight, totalItemCount);
                if (selectedView.getVisibility() != 8) {
                    selectedView.measure(widthMeasureSpec, heightSpec);
                    selectedHeight = selectedView.getMeasuredHeight();
                }
                availableHeight -= selectedHeight;
                totalItemCount--;
            }

            measuredHeight = selectedHeight + measureOtherChildren(widthMeasureSpec, availableHeight, totalItemCount, selectedView);
        } else {
            measuredHeight = measureOtherChildren(widthMeasureSpec, availableHeight, totalItemCount, null);
        }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(
                View.resolveSizeAndState(widthSize, widthMeasureSpec, 0),
                View.resolveSizeAndState(measuredHeight, heightMeasureSpec, 0));
    }

    public NavigationRailView2(Context context) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        this.menuLayoutParams = params;
        params.gravity = 49;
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
    public com.google.android.material.navigation.a_2 e(Context context) {
        return new RailItemView(context);
    }

    public final int measureItemHeight(int widthMeasureSpec, int availableHeight, int visibleItemCount) {
        int minimumHeight = itemMinimumHeight;
        if (minimumHeight == -1) {
            minimumHeight = MeasureSpec.getSize(widthMeasureSpec);
        }

        int dividedHeight = availableHeight / Math.max(1, visibleItemCount);
        return MeasureSpec.makeMeasureSpec(Math.min(minimumHeight, dividedHeight), 0);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int childCount = getChildCount();
        int width = right - left;
        int offsetY = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int measuredHeight;

            if (child.getVisibility() != 8) {
                measuredHeight = child.getMeasuredHeight();
                child.layout(0, offsetY, width, measuredHeight + offsetY);
            } else {
                measuredHeight = 0;
            }

            offsetY += measuredHeight;
        }
    }

    public void setItemMinimumHeight(int value) {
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
