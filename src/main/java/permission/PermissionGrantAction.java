package permission;

import android.webkit.PermissionRequest;

import d7.l_2;

import e7.i_2;

import s6.j_2;

public final class PermissionGrantAction extends i_2 implements l_2 {
    public final PermissionRequest request;

    public final String[] resources;

    public PermissionGrantAction(PermissionRequest permissionRequest, String[] strArr) {
        super(1);
        this.request = permissionRequest;
        this.resources = strArr;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.request.grant(this.resources);
        } else {
            this.request.deny();
        }
        return j_2.a;
    }
}
