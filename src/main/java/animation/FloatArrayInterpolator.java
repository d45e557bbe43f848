/*
 * Maps an input fraction onto a curve given as evenly spaced sample values, with the two samples
 * around the input and the fraction between them passed to ViewUtils.scaleRange. For example, with
 * five values the step is 0.25, so an input of 0.6 gives position 2 and quantity (0.6 - 0.5) /
 * 0.25 = 0.4.
 */
package animation;

import android.view.animation.Interpolator;

import app.transform.ViewUtils;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(final float[] values) {
        this.values = values;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public float getInterpolation(
            float input) {

        if (input >= 1.0f) {
            return 1.0f;
        }

        if (input <= 0f) {
            return 0f;
        }

        //find the current index based on input
        final int position = Math.min(
                (int) (input * (values.length - 1)),
                values.length - 2);

        //how to scale that index between 0 and 1.0
        final float quantity = (input - (position * step)) / step;


        return ViewUtils.scaleRange(values[position + 1], values[position], quantity, values[position]);
    }
}
