/*
 * Static helpers that pass list building and index-overflow errors on to the Kotlin standard
 * library, plus one helper that draws a letter avatar bitmap.
 */
package helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CommonUtils {

    public static <T> ArrayList<T> newArrayList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    // A width x height bitmap filled with color, the letter centred on it in white.
    public static Bitmap createLetterBitmap(char letter, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size is half the bitmap height, so a bitmap 96 pixels high gets 48-pixel text.
        paint.setTextSize(height / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting the average of descent and ascent moves the baseline
        // down until the glyph's vertical middle sits at the bitmap's centre.
        float baseline = height / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(String.valueOf(letter), width / 2f, baseline, paint);
        return bitmap;
    }
}
