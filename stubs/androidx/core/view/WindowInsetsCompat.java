// Stand-in for AndroidX core's WindowInsetsCompat; hands on to android.view.WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public final class WindowInsetsCompat {

    public final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    /**
     * A null WindowInsets is kept as given here, whereas AndroidX's toWindowInsetsCompat throws on
     * null.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    /** The insets of the given types (the framework's WindowInsets.Type bits). */
    public Insets getInsets(int typeMask) {
        android.graphics.Insets value = insets.getInsets(typeMask);
        return Insets.of(value.left, value.top, value.right, value.bottom);
    }

    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public static final class Type {

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
