package navrail;

import android.view.View;

import com.google.android.material.internal.q_2;
import com.google.android.material.navigationrail.NavigationRailView;

import java.util.WeakHashMap;

import l0.c0_2;
import l0.f0_2;
import l0.x;

public class RailInsetsListener implements q_2.c_2 {
    public final NavigationRailView railView;

    public RailInsetsListener(NavigationRailView navigationRailView) {
        this.railView = navigationRailView;
    }

    @Override
    public f0_2 a(
            View view, f0_2 insets, q_2.d_2 initialPadding) {
        Boolean paddingTop = this.railView.j;
        boolean isPaddingTop;
        if (paddingTop != null) {
            isPaddingTop = paddingTop;
        } else {
            WeakHashMap<View, c0_2> viewMap = x.a;
            isPaddingTop = x.d_2.b(this.railView);
        }
        if (isPaddingTop) {
            initialPadding.b += insets.b(7).b;
        }
        Boolean paddingBottom = this.railView.k;
        boolean isPaddingBottom;
        if (paddingBottom != null) {
            isPaddingBottom = paddingBottom;
        } else {
            WeakHashMap<View, c0_2> viewMap = x.a;
            isPaddingBottom = x.d_2.b(this.railView);
        }
        if (isPaddingBottom) {
            initialPadding.d += insets.b(7).d;
        }

        // Add the start-side horizontal inset to the start padding
        WeakHashMap<View, c0_2> viewMap = x.a;
        boolean isRtlView = x.e_2.d(view) == 1;
        int railLeft = insets.d();
        int railRight = insets.e();
        initialPadding.a += isRtlView ? railRight : railLeft;
        x.e_2.k(
                view, initialPadding.a, initialPadding.b, initialPadding.c, initialPadding.d);
        return insets;
    }
}
