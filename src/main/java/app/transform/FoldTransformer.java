/*
 * Mode-0 PageTransformer that supplies a corner path. It resets the path using radius ×
 * interpolation and the angle, then draws a line to the point at that angle.
 */
package app.transform;

public class FoldTransformer extends PageTransformer {
    public FoldTransformer() {
        super(0);
    }

    @Override
    public void buildCornerPath(PathBuilder path, float angle, float interpolation, float radius) {
        double radians = Math.toRadians(angle);
        double sin = Math.sin(radians) * radius * interpolation;
        float cos = (float) (Math.sin(Math.toRadians(90.0f - angle)) * radius * interpolation);
        path.reset(0.0f, radius * interpolation, 180.0f, 180.0f - angle);
        // For angle 90 with radius × interpolation equal to 10, the line ends at (10, 0).
        path.lineTo((float) sin, cos);
    }
}
