// Stand-in for Material's BottomSheetDialog; a framework Dialog placed at the bottom of the window.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

public class BottomSheetDialog extends Dialog {

    private final BottomSheetBehavior behavior = new BottomSheetBehavior();

    public BottomSheetDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /** The sheet's behaviour (its state). */
    public BottomSheetBehavior d() {
        return behavior;
    }
}
