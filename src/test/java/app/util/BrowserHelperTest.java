/*
 * Robolectric tests cover BrowserHelper's static and instance helpers: colour-space conversions, a
 * tree walk bounded by its root, list-to-array copies, small value mappings and device checks,
 * dialog and preference wiring, drawable tinting, and view utilities. Some tests change
 * process-wide state, namely the SDK level through reflection and the build manufacturer through
 * ShadowBuild. The drawables test restores the SDK level in a finally block so later assertions
 * see the default again. Expected colour numbers follow the sRGB and CIE L* formulas, so they
 * double as worked examples of those conversions.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import bookmark.Bookmark;
import com.ixrolix.browser.MainActivity;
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

import java.util.*;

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
        // Channels pass through the sRGB curve onto a 0..100 scale. 255 gives 100 and 128 takes
        // the power branch (21.586). 10 falls below the linear threshold, so it gives 10 / 255 /
        // 12.92 * 100 ≈ 0.3035.
        assertEquals(100f, BrowserHelper.argbChannelToLinear(255), 1e-3f);
        assertEquals(21.586f, BrowserHelper.argbChannelToLinear(128), 1e-3f);
        assertEquals(0.3035f, BrowserHelper.argbChannelToLinear(10), 1e-4f);
        // L* 50 inverts through the cube branch to luminance 18.42. L* 8 lies under the cutoff and
        // takes the linear branch, 8 / 903.3 * 100 ≈ 0.8856.
        assertEquals(18.42f, BrowserHelper.lstarToLuminance(50f), 0.01f);
        assertEquals(0.8856f, BrowserHelper.lstarToLuminance(8f), 1e-4f);
        // L* 50 gives a grey with all three channels equal, and values near either end round to
        // pure black or pure white.
        assertEquals(0xff777777, BrowserHelper.lstarToArgb(50f));
        assertEquals(Color.BLACK, BrowserHelper.lstarToArgb(0.5f));
        assertEquals(Color.WHITE, BrowserHelper.lstarToArgb(99.5f));
    }

    @Test
    public void traverseStaysInsideRoot() {
        // Root has a parent (top), and top gets another child after it, but neither top nor that
        // sibling is reported, so the walk never climbs above root or moves to its siblings.
        TreeNode top = new TreeNode(null);
        TreeNode root = new TreeNode(top), a = new TreeNode(root), a1 = new TreeNode(a), b = new TreeNode(root);
        new TreeNode(top);
        List<Object> seen = new ArrayList<>();
        BrowserHelper.traverse(new TreeVisitor() {
            @Override public void head(TreeNode node, int depth) { seen.addAll(Arrays.asList("h", node, depth)); }
            @Override public void tail(TreeNode node, int depth) { seen.addAll(Arrays.asList("t", node, depth)); }
        }, root);
        // Visits are depth-first: head on entry and tail after all children, with depth counted
        // from root as 0.
        assertEquals(Arrays.asList("h", root, 0, "h", a, 1, "h", a1, 2, "t", a1, 2, "t", a, 1,
                "h", b, 1, "t", b, 1, "t", root, 0), seen);
    }

    @Test
    public void arrayCopies() {
        // An empty list returns the shared EMPTY_ARRAY rather than a new array.
        assertSame(BrowserHelper.EMPTY_ARRAY, BrowserHelper.toObjectArray(new ArrayList<>()));
        // a size that is too small grows the copy, one too large trims it
        assertArrayEquals(new Object[]{1, 2, 3}, BrowserHelper.toObjectArray(new ArrayList<>(Arrays.asList(1, 2, 3)) {
            @Override public int size() { return 1; }
        }));
        assertArrayEquals(new Object[]{1}, BrowserHelper.toObjectArray(new ArrayList<>(Arrays.asList(1)) {
            @Override public int size() { return 3; }
        }));
        // toTypedArray follows the Collection.toArray(T[]) contract. An array with room is filled
        // in place and returned, the slot just past the last element is set to null, and later
        // slots keep their values. An array that is too small is replaced by a new one of the same
        // runtime type.
        String[] longer = {"x", "x", "x", "x"};
        assertSame(longer, BrowserHelper.toTypedArray(Arrays.asList("a", "b"), longer));
        assertArrayEquals(new String[]{"a", "b", null, "x"}, longer);
        Object[] grown = BrowserHelper.toTypedArray(Arrays.asList("a", "b"), new String[1]);
        assertArrayEquals(new String[]{"a", "b"}, grown);
        assertEquals(String[].class, grown.getClass());
    }

    @Test
    public void valuesAndModes() {
        assertEquals(new Origin("https", "example.com"), BrowserHelper.toOrigin(Uri.parse("https://example.com/a")));
        // A mailto URI has no origin, so null comes back.
        assertNull(BrowserHelper.toOrigin(Uri.parse("mailto:a@b")));
        assertEquals(5, BrowserHelper.getValueOrNull(new Option.Some<>(5)));
        assertNull(BrowserHelper.getValueOrNull(Option.None.INSTANCE));
        assertSame(Bookmark.Folder.Root.INSTANCE, BrowserHelper.asFolder(" "));
        Bookmark.Folder folder = BrowserHelper.asFolder("work");
        assertEquals("folder://work work", folder.url + " " + folder.title);
        // At the default SDK level both LIGHT and AUTO count as legacy; the drawables test shows
        // that AUTO does not at level 27.
        assertTrue(BrowserHelper.isLegacyMode(ColorRoles.LIGHT) && BrowserHelper.isLegacyMode(ColorRoles.AUTO));
        // The manufacturer is process-wide build state, so the test sets it back to a non-matching
        // value once the check is done.
        ShadowBuild.setManufacturer("LGE");
        assertTrue(BrowserHelper.isLgeOrSamsung());
        ShadowBuild.setManufacturer("Google");
        assertFalse(BrowserHelper.isLgeOrSamsung());
        assertTrue(new BrowserHelper().getScrollFixScript().contains("window.innerWidth + 'px'"));
        // A null first argument must not throw.
        new BrowserHelper().clearWebStorage(null, new MainActivity());
    }

    @Test
    public void singleChoiceDialogAndPreferences() {
        DialogBuilder builder = new DialogBuilder(context);
        List<String> picked = new ArrayList<>();
        // The current value "b" is at index 1, so that item starts checked. Clicking index 0 hands
        // the callback the first component of the first pair.
        BrowserHelper.setSingleChoiceItems(builder, Arrays.asList(new Pair<>("a", "A"), new Pair<>("b", "B")), "b",
                value -> { picked.add(value); return Unit.INSTANCE; });
        assertEquals(1, builder.params.mCheckedItem);
        builder.params.mOnClickListener.onClick(null, 0);
        assertEquals(Arrays.asList("a"), picked);
        assertTrue(BrowserHelper.showSizedDialog(builder).isShowing());

        SharedPreferences preferences = context.getSharedPreferences("test", 0);
        // The preference key comes from a string resource, and reading the stored value back under
        // the resolved key shows that set writes straight to SharedPreferences. The default is
        // returned while nothing is stored.
        PreferenceProperty flag = BrowserHelper.createBooleanPreference(preferences, R.string.pref_shortcuts_enabled, true);
        assertEquals(true, flag.get());
        flag.set(false);
        assertFalse(preferences.getBoolean("shortcuts_enabled", true));
        PreferenceProperty text = BrowserHelper.createStringPreference(preferences, R.string.pref_shortcut_one, "d");
        assertEquals("d", text.get());
        text.set("e");
        assertEquals("e", preferences.getString("shortcut_one", null));
    }

    @Test
    public void drawables() {
        Drawable drawable = new ColorDrawable(Color.RED);
        // At the default SDK level the tint is applied as a BlendModeColorFilter.
        BrowserHelper.setTint(drawable, Color.BLUE);
        assertEquals(Color.BLUE, ((BlendModeColorFilter) drawable.getColorFilter()).getColor());
        // SDK_INT is a static field shared by the whole process, so it is lowered inside try and
        // set back to 35 in finally. At level 27 the tint falls back to a PorterDuffColorFilter.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            BrowserHelper.setTint(drawable, Color.GREEN);
            assertEquals(Color.GREEN, ((PorterDuffColorFilter) drawable.getColorFilter()).getColor());
            assertFalse(BrowserHelper.isLegacyMode(ColorRoles.AUTO));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, drawable);
        // the hidden getStateDrawableIndex is gone on this SDK (public findStateDrawableIndex since 29)
        assertSame(states, BrowserHelper.getStateDrawable(states, android.R.attr.state_pressed));
        // A missing security state gets no icon, while the secure state gets one.
        assertNull(BrowserHelper.getSecurityIcon(context, SecurityState.None.INSTANCE));
        assertNotNull(BrowserHelper.getSecurityIcon(context, SecurityState.Secure.INSTANCE));
    }

    @Test
    public void views() {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child);
        // removeSelf returns the parent it detached from, and null once the view has no parent.
        assertSame(parent, BrowserHelper.removeSelf(child));
        assertNull(BrowserHelper.removeSelf(child));
        assertFalse(BrowserHelper.canScroll(child));
        // A fraction of 0 puts the view at the full y_offset.
        new BrowserHelper().setOffsetFraction(child, 0f);
        assertEquals(context.getResources().getDimensionPixelOffset(R.dimen.y_offset), child.getTranslationY(), 0f);

        // In a 3x3 red bitmap with one blue pixel, the background takes the dominant red rather
        // than the outlier.
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.setPixel(0, 0, Color.BLUE);
        ImageView image = new ImageView(context);
        BrowserHelper.setImageBitmapWithPalette(image, bitmap, true);
        assertEquals(Color.RED, ((ColorDrawable) image.getBackground()).getColor());
        assertNotNull(image.getDrawable());
    }
}
