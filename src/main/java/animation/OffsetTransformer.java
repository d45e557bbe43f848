/*
 * Declares one callback that receives a view and a float fraction to apply to it.
 */
package animation;

import android.view.View;

public interface OffsetTransformer {
    void setOffsetFraction(View view, float fraction);
}
