package color;

public final class ColorConverter {
    // Inverse of BrowserHelper.RGB_TO_XYZ (D65).
    private static final float[][] XYZ_TO_RGB = {
            {3.2413775f, -1.5376652f, -0.49885367f},
            {-0.9691453f, 1.8758853f, 0.04156586f},
            {0.05562094f, -0.20395524f, 1.0571799f},
    };

    /** CIE XYZ in 0..100 to an opaque sRGB colour; channels outside the gamut are clamped. */
    public static int xyzToArgb(float x, float y, float z) {
        int argb = 0xff000000;
        for (int i = 0; i < 3; i++) {
            float[] row = XYZ_TO_RGB[i];
            double linear = (row[0] * x + row[1] * y + row[2] * z) / 100.0;
            double encoded = linear <= 0.0031308 ? linear * 12.92 : 1.055 * Math.pow(linear, 1 / 2.4) - 0.055;
            int channel = (int) Math.round(Math.max(0.0, Math.min(1.0, encoded)) * 255.0);
            argb |= channel << (16 - 8 * i);
        }
        return argb;
    }
}
