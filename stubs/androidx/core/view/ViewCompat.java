// Stand-in for AndroidX core's ViewCompat; hands on to the framework View.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {

    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
