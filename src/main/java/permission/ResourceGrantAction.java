package permission;

import android.webkit.PermissionRequest;

import d7.l_2;

import e7.i_2;

import java.util.HashSet;
import java.util.Map;

import s6.j_2;

public final class ResourceGrantAction extends i_2 implements l_2 {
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
                added = Boolean.valueOf(hashSet3.addAll(t6.f_2.R(requiredResources)));
            } else {
                added = null;
            }
            if (added == null) {
                Map<String, HashSet<String>> grants = this.resourceStore.grants;
                String str = this.origin;
                String[] requiredResources2 = this.requiredResources;
                hashSet = new HashSet<>(f.c_2.z(requiredResources2.length));
                t6.f_2.b0(requiredResources2, hashSet);
                grants.put(str, hashSet);
            }
            this.permissionRequest.grant(this.requiredResources);
        } else {
            this.permissionRequest.deny();
        }
        return j_2.a;
    }
}
