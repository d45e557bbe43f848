// Stand-in for Material's BottomSheetBehavior; holds the sheet state (3 = expanded, 4 = collapsed).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {

    public int state = 4;

    /** Sets the sheet state. */
    public void C(int state) {
        this.state = state;
    }
}
