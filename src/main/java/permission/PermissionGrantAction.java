/*
 * Completes a WebView permission request from a boolean result, granting the stored resources when
 * true and denying the whole request when false.
 */
package permission;

import android.webkit.PermissionRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionGrantAction extends Lambda implements Function1 {
    public final PermissionRequest request;

    public final String[] resources;

    public PermissionGrantAction(PermissionRequest permissionRequest, String[] strArr) {
        super(1);
        this.request = permissionRequest;
        this.resources = strArr;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean; any other type fails with a ClassCastException.
        if (((Boolean) obj).booleanValue()) {
            this.request.grant(this.resources);
        } else {
            this.request.deny();
        }
        return Unit.INSTANCE;
    }
}
