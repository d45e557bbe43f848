// Stand-in for AndroidX AppCompat's TooltipCompat (obfuscated name q0); hands on to View.setTooltipText.
package androidx.appcompat.widget;

import android.view.View;

public final class q0 {

    public static void a(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
