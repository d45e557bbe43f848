/*
 * Static helpers for two linear range maps, string joining, and setting a button tooltip from a
 * string resource.
 */
package app.transform;

import android.content.res.Resources;
import android.widget.ImageButton;

import app.util.BrowserHelper;

public final class ViewUtils {
    public static float mapRange(float number, float min, float otherRange, float newMin) {
        // mapRange divides by otherRange, while scaleRange multiplies by factor: mapRange(15, 10,
        // 5, 0) gives 1.
        return ((number - min) / otherRange) + newMin;
    }

    public static float scaleRange(float number, float min, float factor, float offset) {
        return ((number - min) * factor) + offset;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /**
     * btn1 only supplies the Resources used to look up the label; the tooltip is set on btn2.
     */
    public static void setButtonLabel(ImageButton btn1, int label, ImageButton btn2) {
        Resources resource = btn1.getResources();
        String string = resource.getString(label);
        BrowserHelper.setTooltipText(btn2, string);
    }
}
