// Stand-in for AndroidX core's ViewCompat (obfuscated name l0.x); hands on to the framework View.
package l0;

import android.view.View;

import java.util.WeakHashMap;

public final class x {

    /** Animators per view. */
    public static final WeakHashMap<View, c0_2> a = new WeakHashMap<>();

    public static final class d_2 {
        public static boolean b(View view) {
            return view.getFitsSystemWindows();
        }
    }

    public static final class e_2 {
        public static int d(View view) {
            return view.getLayoutDirection();
        }

        public static void k(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }
}
