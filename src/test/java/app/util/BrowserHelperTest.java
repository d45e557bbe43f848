package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixrolix.webbrowser.R;
import dialog.DialogBuilder;
import kotlin.Pair;
import kotlin.Unit;
import markup.TreeNode;
import markup.TreeVisitor;
import option.Option;
import property.PreferenceProperty;
import security.SecurityState;
import web.Origin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void colours() {
        assertEquals(100f, BrowserHelper.argbChannelToLinear(255), 1e-3f);
        assertEquals(21.586f, BrowserHelper.argbChannelToLinear(128), 1e-3f);
        assertEquals(0.3035f, BrowserHelper.argbChannelToLinear(10), 1e-4f);
        assertEquals(18.42f, BrowserHelper.lstarToLuminance(50f), 0.01f);
        assertEquals(0.8856f, BrowserHelper.lstarToLuminance(8f), 1e-4f);
        assertEquals(0xff777777, BrowserHelper.lstarToArgb(50f));
        assertEquals(0xff111111, BrowserHelper.lstarToArgb(5f));
        assertEquals(Color.BLACK, BrowserHelper.lstarToArgb(0.5f));
        assertEquals(Color.WHITE, BrowserHelper.lstarToArgb(99.5f));
    }

    @Test
    public void traverseVisitsHeadsAndTailsInsideRoot() {
        TreeNode top = new TreeNode(null);
        TreeNode root = new TreeNode(top);
        TreeNode a = new TreeNode(root);
        TreeNode a1 = new TreeNode(a);
        TreeNode b = new TreeNode(root);
        new TreeNode(top);
        List<Object> seen = new ArrayList<>();
        BrowserHelper.traverse(new TreeVisitor() {
            @Override public void head(TreeNode node, int depth) { seen.addAll(Arrays.asList("h", node, depth)); }
            @Override public void tail(TreeNode node, int depth) { seen.addAll(Arrays.asList("t", node, depth)); }
        }, root);
        assertEquals(Arrays.asList("h", root, 0, "h", a, 1, "h", a1, 2, "t", a1, 2, "t", a, 1,
                "h", b, 1, "t", b, 1, "t", root, 0), seen);
    }

    @Test
    public void arrayCopies() {
        assertArrayEquals(new Object[]{1, 2, 3}, BrowserHelper.toObjectArray(Arrays.asList(1, 2, 3)));
        assertSame(BrowserHelper.EMPTY_ARRAY, BrowserHelper.toObjectArray(new ArrayList<>()));
        // a collection whose size is wrong: too small grows, too large trims
        assertArrayEquals(new Object[]{1, 2, 3}, BrowserHelper.toObjectArray(new ArrayList<>(Arrays.asList(1, 2, 3)) {
            @Override public int size() { return 1; }
        }));
        assertArrayEquals(new Object[]{1}, BrowserHelper.toObjectArray(new ArrayList<>(Arrays.asList(1)) {
            @Override public int size() { return 3; }
        }));
        String[] longer = {"x", "x", "x", "x"};
        assertSame(longer, BrowserHelper.toTypedArray(Arrays.asList("a", "b"), longer));
        assertArrayEquals(new String[]{"a", "b", null, "x"}, longer);
        Object[] grown = BrowserHelper.toTypedArray(Arrays.asList("a", "b"), new String[1]);
        assertEquals(String[].class, grown.getClass());
        assertArrayEquals(new String[]{"a", "b"}, grown);
        BrowserHelper.toTypedArray(new ArrayList<>(), longer);
        assertNull(longer[0]);
    }

    @Test
    public void valuesAndModes() {
        assertEquals(new Origin("https", "example.com"), BrowserHelper.toOrigin(Uri.parse("https://example.com/a")));
        assertNull(BrowserHelper.toOrigin(Uri.parse("mailto:a@b")));
        assertEquals(5, BrowserHelper.getValueOrNull(new Option.Some<>(5)));
        assertNull(BrowserHelper.getValueOrNull(Option.None.INSTANCE));
        assertTrue(BrowserHelper.isLegacyMode(ColorRoles.LIGHT) && BrowserHelper.isLegacyMode(ColorRoles.DARK));
        assertTrue(BrowserHelper.isLegacyMode(ColorRoles.AUTO));
        ShadowBuild.setManufacturer("LGE");
        assertTrue(BrowserHelper.isLgeOrSamsung());
        ShadowBuild.setManufacturer("Google");
        assertEquals(false, BrowserHelper.isLgeOrSamsung());
        assertTrue(new BrowserHelper().getScrollFixScript().contains("window.innerWidth + 'px'"));
    }

    @Test
    public void singleChoiceDialog() {
        DialogBuilder builder = new DialogBuilder(context);
        List<String> picked = new ArrayList<>();
        BrowserHelper.setSingleChoiceItems(builder, Arrays.asList(new Pair<>("a", "A"), new Pair<>("b", "B")), "b",
                value -> { picked.add(value); return Unit.INSTANCE; });
        assertEquals(1, builder.params.mCheckedItem);
        assertArrayEquals(new CharSequence[]{"A", "B"}, builder.params.mItems);
        builder.params.mOnClickListener.onClick(null, 0);
        assertEquals(Arrays.asList("a"), picked);
        Dialog dialog = BrowserHelper.showSizedDialog(builder);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().getAttributes().width <= 480 * context.getResources().getDisplayMetrics().density);
    }

    @Test
    public void preferencesReadAndWrite() {
        SharedPreferences preferences = context.getSharedPreferences("test", 0);
        PreferenceProperty flag = BrowserHelper.createBooleanPreference(preferences, R.string.pref_shortcuts_enabled, true);
        assertEquals(true, flag.get());
        flag.set(false);
        assertEquals(false, preferences.getBoolean(context.getString(R.string.pref_shortcuts_enabled), true));
        PreferenceProperty text = BrowserHelper.createStringPreference(preferences, R.string.pref_shortcut_one, "d");
        assertEquals("d", text.get());
        text.set("e");
        assertEquals("e", BrowserHelper.createStringPreference(preferences, R.string.pref_shortcut_one, "d").get());
        int bool = android.R.bool.config_perDisplayFocusEnabled;
        assertEquals(context.getResources().getBoolean(bool),
                BrowserHelper.createBooleanPreferenceFromResource(preferences, R.string.pref_shortcut_two, bool).get());
    }

    @Test
    public void drawables() {
        Drawable drawable = new ColorDrawable(Color.RED);
        BrowserHelper.setTint(drawable, Color.BLUE);
        assertEquals(Color.BLUE, ((BlendModeColorFilter) drawable.getColorFilter()).getColor());
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            BrowserHelper.setTint(drawable, Color.GREEN);
            assertEquals(Color.GREEN, ((PorterDuffColorFilter) drawable.getColorFilter()).getColor());
            assertTrue(BrowserHelper.isLegacyMode(ColorRoles.AUTO));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        StateListDrawable states = new StateListDrawable();
        Drawable pressed = new ColorDrawable(Color.RED);
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        assertSame(pressed, BrowserHelper.getStateDrawable(states, android.R.attr.state_pressed));
        assertSame(states, BrowserHelper.getStateDrawable(states, android.R.attr.state_selected));
        assertNull(BrowserHelper.getSecurityIcon(context, SecurityState.None.INSTANCE));
        assertTrue(BrowserHelper.getSecurityIcon(context, SecurityState.Secure.INSTANCE) != null);
    }

    @Test
    public void views() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        assertSame(parent, BrowserHelper.removeSelf(child));
        assertNull(child.getParent());
        assertNull(BrowserHelper.removeSelf(child));
        assertEquals(false, BrowserHelper.canScroll(child));
        assertTrue(BrowserHelper.canScroll(new View(context) {
            @Override public boolean canScrollVertically(int direction) { return direction > 0; }
        }));
        BrowserHelper helper = new BrowserHelper();
        helper.setOffsetFraction(child, 0f);
        assertEquals(context.getResources().getDimensionPixelOffset(R.dimen.y_offset), child.getTranslationY(), 0f);
        helper.setOffsetFraction(child, 1f);
        assertEquals(0f, child.getTranslationY(), 0f);

        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.setPixel(0, 0, Color.BLUE);
        ImageView image = new ImageView(context);
        BrowserHelper.setImageBitmapWithPalette(image, bitmap, true);
        assertEquals(Color.RED, ((ColorDrawable) image.getBackground()).getColor());
        assertTrue(image.getDrawable() != null);
    }
}
