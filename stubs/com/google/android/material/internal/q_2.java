// Stand-in for Material's internal ViewUtils (obfuscated name q_2): its insets listener and relative padding types.
package com.google.android.material.internal;

import android.view.View;

import l0.f0_2;

public final class q_2 {

    /** Applies window insets to a view, given the padding it had before any insets. */
    public interface c_2 {
        f0_2 a(View view, f0_2 insets, d_2 initialPadding);
    }

    /** Padding by start (a), top (b), end (c) and bottom (d). */
    public static final class d_2 {
        public int a;
        public int b;
        public int c;
        public int d;

        public d_2(int start, int top, int end, int bottom) {
            a = start;
            b = top;
            c = end;
            d = bottom;
        }
    }
}
