// Stand-in for Material's NavigationRailView; a plain FrameLayout with the fit-system-window overrides j and k.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NavigationRailView extends FrameLayout {

    /** Whether top (j) and bottom (k) padding take the system-window insets; null follows getFitsSystemWindows(). */
    public Boolean j;
    public Boolean k;

    public NavigationRailView(Context context) {
        super(context);
    }

    public NavigationRailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
