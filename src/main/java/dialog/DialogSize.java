package dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

public final class DialogSize {
    private static final int MAX_WIDTH_DP = 480;

    // Caps a shown dialog's width at 480dp so it does not stretch across wide screens.
    public static void setDialogSize(Context context, Dialog dialog) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, (int) (MAX_WIDTH_DP * metrics.density));
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
