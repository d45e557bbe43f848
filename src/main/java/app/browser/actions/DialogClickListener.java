package app.browser.actions;

import android.content.DialogInterface;
import android.os.Message;
import android.webkit.HttpAuthHandler;

import kotlin.jvm.functions.Function0;

/**
 * flag picks how object is used: 0 invokes it as Function0, 1 sends it as a Message, anything else
 * cancels it as an HttpAuthHandler.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(Object object, final int flag) {
        this.flag = flag;
        this.object = object;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, final int type) {
        switch (flag) {
            case 0:
                Function0 onPositiveClick = (Function0) object;
                onPositiveClick.invoke();

                break;
            case 1:
                Message resend = (Message) object;
                resend.sendToTarget();

                break;
            default:
                HttpAuthHandler handler = (HttpAuthHandler) object;
                handler.cancel();
        }
    }

    public final Object object;

    public final int flag;
}
