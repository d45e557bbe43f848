// Stand-in for Material's NavigationBarItemView; a FrameLayout showing its item layout.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class NavigationBarItemView extends FrameLayout {

    public NavigationBarItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
        // The default margin keeps the icon off the item's top edge.
        setPadding(0, getResources().getDimensionPixelSize(getItemDefaultMarginResId()), 0, 0);
    }

    public abstract int getItemLayoutResId();

    public abstract int getItemDefaultMarginResId();
}
