package palette;

import android.graphics.Bitmap;

/** Finds the dominant colour of a bitmap. */
public final class BitmapPalette {
    public interface Listener {
        void onGenerated(int dominantColor);
    }

    public static final class Builder {
        public final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Buckets the non-transparent pixels by their top four bits per channel and hands the
         * average colour of the fullest bucket to the listener (0 when every pixel is transparent).
         */
        public void generate(Listener listener) {
            int width = bitmap.getWidth();
            int[] pixels = new int[width * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
            int[] counts = new int[4096];
            long[][] sums = new long[4096][3];
            int best = -1;
            for (int pixel : pixels) {
                if ((pixel >>> 24) == 0) {
                    continue;
                }
                int bucket = ((pixel >> 12) & 0xf00) | ((pixel >> 8) & 0xf0) | ((pixel >> 4) & 0xf);
                counts[bucket]++;
                sums[bucket][0] += (pixel >> 16) & 0xff;
                sums[bucket][1] += (pixel >> 8) & 0xff;
                sums[bucket][2] += pixel & 0xff;
                if (best < 0 || counts[bucket] > counts[best]) {
                    best = bucket;
                }
            }
            int color = 0;
            if (best >= 0) {
                int n = counts[best];
                color = 0xff000000 | (int) (sums[best][0] / n) << 16 | (int) (sums[best][1] / n) << 8 | (int) (sums[best][2] / n);
            }
            listener.onGenerated(color);
        }
    }
}
