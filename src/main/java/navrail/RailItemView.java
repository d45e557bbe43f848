/*
 * Navigation rail item that supplies rail-specific margin and layout resources and, when the
 * parent leaves height unconstrained, keeps its measured height at least as large as the requested
 * size.
 */
package navrail;

import android.content.Context;
import android.view.View;

import com.ixrolix.webbrowser.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailItemView extends NavigationBarItemView {
    public RailItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override
    public void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Mode 0 is MeasureSpec.UNSPECIFIED, where the spec size is only a hint: with a measured
        // height of 56 and a hint of 72, the item is set to 72.
        if (heightMode == 0) {
            size = Math.max(getMeasuredHeight(), size);
            setMeasuredDimension(
                    getMeasuredWidthAndState(),
                    View.resolveSizeAndState(size, heightMeasureSpec, 0));
        }
    }
}
