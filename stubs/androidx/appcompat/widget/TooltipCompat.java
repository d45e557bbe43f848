// Stand-in for AndroidX AppCompat's TooltipCompat; hands on to View.setTooltipText.
package androidx.appcompat.widget;

import android.view.View;

public final class TooltipCompat {

    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
