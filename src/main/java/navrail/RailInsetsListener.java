/*
 * Adds system window insets to the navigation rail's padding as insets arrive. Top and bottom use
 * the rail's explicit flags or, when a flag is unset, its fitsSystemWindows value; the start side
 * always gets the left or right inset depending on layout direction. The adjusted relative padding
 * is applied to the view and the insets are returned unchanged.
 */
package navrail;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

public class RailInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final NavigationRailView railView;

    public RailInsetsListener(NavigationRailView navigationRailView) {
        this.railView = navigationRailView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        Boolean paddingTop = this.railView.paddingTopSystemWindowInsets;
        boolean isPaddingTop;
        // A null flag means no explicit choice, so the view's fitsSystemWindows setting decides.
        if (paddingTop != null) {
            isPaddingTop = paddingTop;
        } else {
            isPaddingTop = ViewCompat.getFitsSystemWindows(this.railView);
        }
        if (isPaddingTop) {
            // This adds to the padding recorded before any insets, so repeated dispatches do not
            // stack.
            initialPadding.top += insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        }
        Boolean paddingBottom = this.railView.paddingBottomSystemWindowInsets;
        boolean isPaddingBottom;
        if (paddingBottom != null) {
            isPaddingBottom = paddingBottom;
        } else {
            isPaddingBottom = ViewCompat.getFitsSystemWindows(this.railView);
        }
        if (isPaddingBottom) {
            initialPadding.bottom += insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        }

        // Add the start-side horizontal inset to the start padding
        boolean isRtlView = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int railLeft = insets.getSystemWindowInsetLeft();
        int railRight = insets.getSystemWindowInsetRight();
        initialPadding.start += isRtlView ? railRight : railLeft;
        ViewCompat.setPaddingRelative(
                view, initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        // The insets are returned unconsumed, so later listeners and children still receive them.
        return insets;
    }
}
