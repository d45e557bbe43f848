/*
 * Holds one static helper that loads a drawable by resource id through the Context's own
 * getDrawable.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextResources {
    public static final class Api21 {
        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
