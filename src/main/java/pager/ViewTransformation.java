/*
 * Callback that adjusts a view according to a float position value.
 */
package pager;

import android.view.View;

public interface ViewTransformation {
    void transform(View view, float position);
}
