// Stand-in for AndroidX core's WindowInsetsCompat (obfuscated name l0.f0_2); hands on to android.view.WindowInsets.
package l0;

import android.view.WindowInsets;

public final class f0_2 {

    public final WindowInsets insets;

    public f0_2(WindowInsets insets) {
        this.insets = insets;
    }

    /** The insets of the given types (WindowInsets.Type bits; 7 = system bars). */
    public Insets b(int typeMask) {
        android.graphics.Insets value = insets.getInsets(typeMask);
        return new Insets(value.left, value.top, value.right, value.bottom);
    }

    /** System-window inset on the left. */
    public int d() {
        return insets.getSystemWindowInsetLeft();
    }

    /** System-window inset on the right. */
    public int e() {
        return insets.getSystemWindowInsetRight();
    }

    /** Stand-in for AndroidX core's Insets: left (a), top (b), right (c), bottom (d). */
    public static final class Insets {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public Insets(int left, int top, int right, int bottom) {
            a = left;
            b = top;
            c = right;
            d = bottom;
        }
    }
}
