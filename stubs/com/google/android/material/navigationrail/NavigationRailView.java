// Stand-in for Material's NavigationRailView; a plain FrameLayout with the fit-system-window overrides for top and bottom padding.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationRailView extends FrameLayout {

    /** Whether top and bottom padding take the system-window insets; null follows getFitsSystemWindows(). */
    public Boolean paddingTopSystemWindowInsets;
    public Boolean paddingBottomSystemWindowInsets;

    public NavigationRailView(Context context) {
        super(context);
    }

    public NavigationRailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
