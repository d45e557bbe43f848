package image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import palette.BitmapPalette;

/** Fills the view behind an image with the dominant colour of its bitmap. */
public final class PaletteColorListener implements BitmapPalette.Listener {
    public final Bitmap bitmap;
    public final ImageView imageView;

    public PaletteColorListener(Bitmap bitmap, ImageView imageView) {
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    public void onGenerated(int dominantColor) {
        imageView.setBackgroundColor(dominantColor);
    }
}
