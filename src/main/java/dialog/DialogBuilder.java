/*
 * Callers fill in the public Params fields and then call show. show chooses between a
 * single-choice list and a plain item list from mIsSingleChoice, and it builds and displays the
 * dialog in one step.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** Gathers a list dialog's settings in params and shows it as an AlertDialog. */
public final class DialogBuilder {
    public final Params params;

    public DialogBuilder(Context context) {
        params = new Params(context);
    }

    public Dialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.mContext);
        if (params.mIsSingleChoice) {
            // The default mCheckedItem of -1 leaves no row checked at first.
            builder.setSingleChoiceItems(params.mItems, params.mCheckedItem, params.mOnClickListener);
        } else {
            builder.setItems(params.mItems, params.mOnClickListener);
        }
        // In either mode the same listener receives the tapped index. builder.show creates the
        // dialog and shows it at once.
        return builder.show();
    }

    public static final class Params {
        public final Context mContext;
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public int mCheckedItem = -1;
        public boolean mIsSingleChoice;

        public Params(Context context) {
            mContext = context;
        }
    }
}
