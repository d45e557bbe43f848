package permission;

import android.webkit.PermissionRequest;

import d7.l_2;

import e7.i_2;

import java.util.Set;

import s6.j_2;

public final class ResourceCheckAction extends i_2 implements l_2 {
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
            this.requester.requestResources(this.requiredSet, new ResourceGrantAction(this.resourceStore, this.origin, this.requiredResources, this.request));
        } else {
            this.request.deny();
        }
        return j_2.a;
    }
}
