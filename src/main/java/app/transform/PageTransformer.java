/*
 * Page transformation whose behaviour depends on mode. Mode 1 fades the view as position grows,
 * and any other mode shifts it vertically by the y_offset dimension times position. resolve
 * returns the same empty resolution for every name.
 */
package app.transform;

import android.view.View;

import com.ixrolix.webbrowser.R;

import lookup.Resolution;
import lookup.Resolver;

import pager.ViewTransformation;

import resolution.EmptyResolution;

public class PageTransformer implements ViewTransformation, Resolver {
    public final int mode;

    public PageTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public void transform(View view, float position) {
        switch (mode) {
            case 1:
                // A position of 0.25 gives an alpha of 0.75.
                view.setAlpha(1.0f - position);
                return;
            default:
                view.setTranslationY(view.getResources().getDimensionPixelOffset(R.dimen.y_offset) * position);
                return;
        }
    }

    @Override
    public Resolution resolve(String name) {
        return EmptyResolution.INSTANCE;
    }

    public void buildCornerPath(PathBuilder path, float angle, float interpolation, float radius) {
        // The base version throws, so only subclasses that override it, such as FoldTransformer,
        // can supply a corner path.
        throw null;
    }
}
