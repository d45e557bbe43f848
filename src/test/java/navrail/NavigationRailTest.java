/*
 * Robolectric tests of NavigationRailMenuView's item layout and RailInsetsListener's padding.
 * rail() fills a menu view with fresh item views and sets a minimum item height. The inset tests
 * pass insets() (status bar 30 on top; navigation bars 5 left, 7 right, 40 bottom) and a starting
 * relative padding of 1, 2, 3, 4 to the listener, then read the padding it leaves on a plain view.
 */
package navrail;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Insets;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.navigationrail.NavigationRailView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationRailTest {
    final Context context = RuntimeEnvironment.getApplication();

    NavigationRailMenuView rail(int items, int minimumHeight) {
        NavigationRailMenuView rail = new NavigationRailMenuView(context);
        for (int i = 0; i < items; i++) {
            rail.addView(rail.createNavigationBarItemView(context));
        }
        rail.setItemMinimumHeight(minimumHeight);
        return rail;
    }

    @Test
    public void itemsStackTopToBottomAtMinimumHeightInsideGravity() {
        NavigationRailMenuView rail = rail(3, 200);
        rail.setMenuGravity(Gravity.BOTTOM);
        FrameLayout parent = new FrameLayout(context);
        parent.addView(rail);
        parent.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
        parent.layout(0, 0, 120, 1000);

        // Three items of 200 make the rail 600 tall; with bottom gravity in the 1000-pixel parent
        // it starts at 1000 − 600 = 400.
        assertEquals(400, rail.getTop());
        assertEquals(600, rail.getHeight());
        for (int i = 0; i < 3; i++) {
            View item = rail.getChildAt(i);
            // Item tops are relative to the rail: 0, 200, 400.
            assertEquals(200 * i, item.getTop());
            assertEquals(200, item.getHeight());
            assertEquals(120, item.getWidth());
        }
    }

    @Test
    public void itemHeightIsTheSmallerOfMinimumAndShareAndDefaultsToWidth() {
        // Four items shift (auto label mode): the selected one is measured first, the rest at its height.
        NavigationRailMenuView shifting = rail(4, 200);
        shifting.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST));
        // At most 400 shared by four items gives 100 each, below the 200 minimum, so items are 100
        // tall and the rail takes all 400.
        assertEquals(400, shifting.getMeasuredHeight());
        assertEquals(100, shifting.getChildAt(3).getMeasuredHeight());

        NavigationRailMenuView byWidth = rail(2, -1);
        byWidth.measure(MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        // With a minimum of -1 each item is as tall as the 120 width, so two items measure 240.
        assertEquals(240, byWidth.getMeasuredHeight());
    }

    WindowInsetsCompat insets() {
        return WindowInsetsCompat.toWindowInsetsCompat(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 30, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(5, 0, 7, 40)).build());
    }

    @Test
    public void insetsGoToTheirOwnSides() {
        NavigationRailView railView = new NavigationRailView(context);
        railView.paddingTopSystemWindowInsets = true;
        railView.paddingBottomSystemWindowInsets = true;
        View view = new View(context);
        new RailInsetsListener(railView).onApplyWindowInsets(view, insets(), new ViewUtils.RelativePadding(1, 2, 3, 4));
        // Start takes the left inset, 1 + 5 = 6; top takes the status bar, 2 + 30 = 32; the end
        // keeps 3 without the right inset 7; bottom becomes 4 + 40 = 44.
        assertEquals(6, view.getPaddingLeft());
        assertEquals(32, view.getPaddingTop());
        assertEquals(3, view.getPaddingRight());
        assertEquals(44, view.getPaddingBottom());
    }

    @Test
    public void rtlStartTakesRightInsetAndOverridesFallBackToFitsSystemWindows() {
        NavigationRailView railView = new NavigationRailView(context);
        railView.paddingTopSystemWindowInsets = false;
        railView.setFitsSystemWindows(true);
        View view = new View(context) {
            @Override
            public int getLayoutDirection() {
                return LAYOUT_DIRECTION_RTL;
            }
        };
        new RailInsetsListener(railView).onApplyWindowInsets(view, insets(), new ViewUtils.RelativePadding(1, 2, 3, 4));
        // In RTL start is the right side, 1 + 7 = 8; end padding 3 lands on the left untouched,
        // top keeps 2 with its flag off, and bottom still gets 44.
        assertEquals(8, view.getPaddingRight());
        assertEquals(2, view.getPaddingTop());
        assertEquals(3, view.getPaddingLeft());
        assertEquals(44, view.getPaddingBottom());
    }
}
