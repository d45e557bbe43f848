/*
 * Edge builder that draws a pointed tip: a line from center − halfSide up to a peak at center,
 * then down to center + halfSide. Both points come from a radius reduced by 0.001 in the
 * constructor.
 */
package app.transform;

public final class CurlTransformer extends BaseTransformer {
    public final float radius;

    public CurlTransformer(float radius) {
        super(0);
        this.radius = radius - 0.001f;
    }

    @Override
    public void buildEdgePath(float length, float center, float interpolation, PathBuilder path) {
        double radius = this.radius;
        float halfSide = (float) ((Math.sqrt(2.0d) * radius) / 2.0d);
        float tipY = (float) (-((Math.sqrt(2.0d) * radius) - radius));
        // With an effective radius of 10, halfSide ≈ 7.07, tipY ≈ −4.14 and sideY ≈ 7.07 − 4.14 ≈
        // 2.93.
        float sideY = ((float) Math.sqrt(Math.pow(this.radius, 2.0d) - Math.pow(halfSide, 2.0d))) + tipY;
        path.moveTo(center - halfSide, sideY);
        path.lineTo(center, tipY);
        path.lineTo(halfSide + center, sideY);
    }
}
