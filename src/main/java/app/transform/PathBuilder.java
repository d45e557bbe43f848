package app.transform;

import android.graphics.Path;

/** Collects the edge and corner outlines the transformers draw into an android.graphics.Path. */
public final class PathBuilder {
    public final Path path = new Path();
    // The arc the current outline starts on, as given to reset.
    public float startAngle;
    public float sweepAngle;

    public void moveTo(float x, float y) {
        path.moveTo(x, y);
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    // Drops what was drawn and starts a new outline at (x, y).
    public void reset(float x, float y, float startAngle, float sweepAngle) {
        path.reset();
        path.moveTo(x, y);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }
}
