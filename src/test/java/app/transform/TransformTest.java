/*
 * Robolectric unit tests pin the behaviour of the page transformers and their helpers: view alpha
 * and translation, edge and corner path geometry, the visible-line range of a TextView, a
 * byte-level serialization, non-null and late-init error messages, and two numeric helpers plus an
 * array interpolator. Each test builds its inputs directly and checks exact values, so a change to
 * any formula shows up as a concrete mismatch. The shared assertBounds helper reduces a built path
 * to its bounding box, which is how every geometry check works.
 */
package app.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import animation.FloatArrayInterpolator;
import app.blocker.BlockerEntity;
import com.ixrolix.webbrowser.R;
import core.UninitializedPropertyException;
import model.BinaryEntry;
import resolution.EmptyResolution;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransformTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Compares only the exact bounding box of the path, so two shapes with the same extent pass
     * alike; the 0.01 tolerance absorbs float rounding of the square-root constants.
     */
    private static void assertBounds(PathBuilder path, float left, float top, float right, float bottom) {
        RectF bounds = new RectF();
        path.path.computeBounds(bounds, true);
        assertArrayEquals(new float[]{left, top, right, bottom}, new float[]{bounds.left, bounds.top, bounds.right, bounds.bottom}, 0.01f);
    }

    @Test
    public void transformersMoveViews() {
        View view = new View(context);
        new PageTransformer(1).transform(view, 0.25f);
        // Mode 1 fades by the position, so 0.25 leaves alpha 1 - 0.25 = 0.75.
        assertEquals(0.75f, view.getAlpha(), 0f);
        new PageTransformer(0).transform(view, 0.5f);
        // Mode 0 moves the view down by the y_offset dimension scaled by the position, so 0.5
        // gives half the offset.
        assertEquals(context.getResources().getDimensionPixelOffset(R.dimen.y_offset) * 0.5f, view.getTranslationY(), 0f);
        new BaseTransformer(0).transform(view, 0.5f);
        // The expected alpha equals what the first call left, so mode 0 of BaseTransformer leaves
        // alpha untouched, while mode 3 restores full opacity.
        assertEquals(0.75f, view.getAlpha(), 0f);
        new BaseTransformer(3).transform(view, 0.5f);
        assertEquals(1f, view.getAlpha(), 0f);
        // Any key resolves to the shared EmptyResolution singleton.
        assertSame(EmptyResolution.INSTANCE, new PageTransformer(1).resolve("any"));
    }

    @Test
    public void edgeAndCornerPaths() {
        PathBuilder edge = new PathBuilder();
        new BaseTransformer(0).buildEdgePath(50f, 25f, 1f, edge);
        // Mode 0 yields a flat edge spanning 0 to the given width at height 0.
        assertBounds(edge, 0f, 0f, 50f, 0f);
        PathBuilder curl = new PathBuilder();
        new CurlTransformer(10f).buildEdgePath(100f, 50f, 1f, curl);
        // a tent around the centre: sides at +-r/sqrt(2), tip at -(sqrt(2) - 1)r, feet at (1 - 1/sqrt(2))r
        assertBounds(curl, 42.93f, -4.14f, 57.07f, 2.93f);
        PathBuilder fold = new PathBuilder();
        fold.lineTo(100f, 100f);
        new FoldTransformer().buildCornerPath(fold, 90f, 0.5f, 20f);
        // The bounds leave out the point (100, 100) reached by the earlier lineTo, so after
        // buildCornerPath it is no longer part of the path; the sweep angle keeps the 90 degrees
        // passed in.
        assertBounds(fold, 0f, 0f, 10f, 10f);
        assertEquals(90f, fold.sweepAngle, 0f);
    }

    @Test
    public void visibleLines() {
        TextView text = new TextView(context) {
            @Override public int getLineHeight() { return 10; }
            @Override public int getLineCount() { return 20; }
        };
        text.layout(0, 0, 100, 50);
        text.setScrollY(30);
        BaseTransformer transformer = new BaseTransformer(0);
        assertEquals(3, transformer.getFirstVisibleLine(text));
        assertEquals(7, transformer.getLastVisibleLine(text));
        // Scrolling past all 20 lines clamps both results to the last index, 19.
        text.setScrollY(300);
        assertEquals(19, transformer.getFirstVisibleLine(text));
        assertEquals(19, transformer.getLastVisibleLine(text));
    }

    @Test
    public void writeEntriesLayout() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BaseTransformer transformer = new BaseTransformer(0);
        // The stream holds writeEmpty's bytes first and then one entry, and the expected array
        // pins field order and widths byte for byte.
        transformer.writeEmpty(out);
        transformer.writeEntries(out, Collections.singletonList(new BinaryEntry(7, true, false, "n", "vé")));
        assertArrayEquals(new byte[]{0, 0, 0, 1, 7, 1, 0, 0, 1, 'n', 0, 3, 'v', (byte) 0xc3, (byte) 0xa9}, out.toByteArray());
    }

    @Test
    public void requireChecksNameTheirPlaceAndTrimTheirFrames() {
        try {
            new BlockerEntity(1, null, null, null, 0L, 0, null, null, null, true);
            fail();
        } catch (NullPointerException e) {
            // which frame is named differs between the JVM and Android's runtime
            assertTrue(e.getMessage(), e.getMessage().matches("Parameter specified as non-null is null: method [\\w.$<>]+, parameter url"));
            // The top stack frame is the class that received the null, not a helper, so the trace
            // points at the call site; the same holds for requireStateNotNull.
            assertEquals(BlockerEntity.class.getName(), e.getStackTrace()[0].getClassName());
        }
        try {
            BaseTransformer.requireStateNotNull(null, "state");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("state must not be null", e.getMessage());
            assertEquals(TransformTest.class.getName(), e.getStackTrace()[0].getClassName());
        }
        try {
            BaseTransformer.throwUninitialized("tab");
            fail();
        } catch (UninitializedPropertyException e) {
            // The message uses the Kotlin lateinit wording with the property name inserted.
            assertEquals("lateinit property tab has not been initialized", e.getMessage());
        }
    }

    @Test
    public void viewUtilsAndInterpolator() {
        // The expected numbers fix each helper's formula, so a change to argument order or
        // arithmetic fails here.
        assertEquals(0.5f, ViewUtils.mapRange(15f, 10f, 10f, 0f), 0f);
        assertEquals(12f, ViewUtils.scaleRange(5f, 3f, 4f, 4f), 0f);
        // An empty anonymous subclass is enough to create one. The samples 0, 1 and 0.5 are spread
        // evenly over 0..1, so 0.25 falls midway between the first two (0.5) and 0.75 midway
        // between the last two (0.75). Inputs below 0 and above 1 return 0 and 1, not the end
        // sample 0.5.
        FloatArrayInterpolator interpolator = new FloatArrayInterpolator(new float[]{0f, 1f, 0.5f}) {
        };
        assertArrayEquals(new float[]{0f, 0.5f, 0.75f, 1f}, new float[]{interpolator.getInterpolation(-1f),
                interpolator.getInterpolation(0.25f), interpolator.getInterpolation(0.75f), interpolator.getInterpolation(2f)}, 1e-6f);
    }
}
