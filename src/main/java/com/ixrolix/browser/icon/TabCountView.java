package com.ixrolix.browser.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The tabs button: shows how many tabs are open.
 */
public class TabCountView extends TextView {

    public TabCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        setText(String.valueOf(count));
    }
}
