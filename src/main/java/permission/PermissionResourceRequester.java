package permission;

import d7.l_2;

import java.util.Set;

import s6.j_2;

public interface PermissionResourceRequester {
    void requestResources(Set<String> requiredSet, l_2<? super Boolean, j_2> onGranted);
}
