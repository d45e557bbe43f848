/*
 * Finishes a WebView permission request from a boolean answer, saving granted resources in the
 * shared ResourceStore under the request's origin before granting them. The stored map keeps one
 * set per origin and merges new resources into an existing set. A false answer denies the request
 * and leaves the store unchanged.
 */
package permission;

import android.webkit.PermissionRequest;

import java.util.HashSet;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResourceGrantAction extends Lambda implements Function1 {
    public final String origin;

    public final PermissionRequest permissionRequest;

    public final String[] requiredResources;

    public final ResourceStore resourceStore;

    public ResourceGrantAction(ResourceStore resourceStore, String str, String[] strArr, PermissionRequest permissionRequest) {
        super(1);
        this.resourceStore = resourceStore;
        this.origin = str;
        this.requiredResources = strArr;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public Object invoke(Object obj) {
        HashSet<String> hashSet;
        Boolean added;
        if (((Boolean) obj).booleanValue()) {
            HashSet<String> hashSet3 = this.resourceStore.grants.get(this.origin);
            if (hashSet3 != null) {
                String[] requiredResources = this.requiredResources;
                // added is non-null whenever the origin already has a set, whether or not addAll
                // changed it.
                added = Boolean.valueOf(hashSet3.addAll(ArraysKt.asList(requiredResources)));
            } else {
                added = null;
            }
            // Only an origin with no entry reaches here; a new set sized by mapCapacity for the
            // array length is filled and stored.
            if (added == null) {
                Map<String, HashSet<String>> grants = this.resourceStore.grants;
                String str = this.origin;
                String[] requiredResources2 = this.requiredResources;
                hashSet = new HashSet<>(MapsKt.mapCapacity(requiredResources2.length));
                ArraysKt.toCollection(requiredResources2, hashSet);
                grants.put(str, hashSet);
            }
            // The grant covers the requested resources only, not every resource stored for the
            // origin.
            this.permissionRequest.grant(this.requiredResources);
        } else {
            this.permissionRequest.deny();
        }
        return Unit.INSTANCE;
    }
}
