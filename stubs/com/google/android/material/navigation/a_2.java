// Stand-in for Material's NavigationBarItemView (obfuscated name a_2); a FrameLayout showing its item layout.
package com.google.android.material.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class a_2 extends FrameLayout {

    public a_2(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
        // The default margin keeps the icon off the item's top edge.
        setPadding(0, getResources().getDimensionPixelSize(getItemDefaultMarginResId()), 0, 0);
    }

    public abstract int getItemLayoutResId();

    public abstract int getItemDefaultMarginResId();
}
