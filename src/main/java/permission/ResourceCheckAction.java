/*
 * Handles the first boolean answer for a WebView permission request. When it is true it asks the
 * requester for the required set and hands the second answer to a ResourceGrantAction, which
 * records and grants the resources; when it is false the request is denied at once. The request is
 * thus granted only after both answers are true.
 */
package permission;

import android.webkit.PermissionRequest;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResourceCheckAction extends Lambda implements Function1 {
    public final PermissionResourceRequester requester;

    public final Set<String> requiredSet;

    public final PermissionRequest request;

    public final String[] requiredResources;

    public final ResourceStore resourceStore;

    public final String origin;

    public ResourceCheckAction(PermissionResourceRequester permissionResourceRequester, Set<String> set, PermissionRequest permissionRequest, ResourceStore resourceStore, String str, String[] strArr) {
        super(1);
        this.requester = permissionResourceRequester;
        this.requiredSet = set;
        this.request = permissionRequest;
        this.resourceStore = resourceStore;
        this.origin = str;
        this.requiredResources = strArr;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // The grant action carries the store, origin and resource array forward, so the
            // decision can be saved under the origin.
            this.requester.requestResources(this.requiredSet, new ResourceGrantAction(this.resourceStore, this.origin, this.requiredResources, this.request));
        } else {
            this.request.deny();
        }
        return Unit.INSTANCE;
    }
}
