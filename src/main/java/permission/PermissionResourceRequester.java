/*
 * Asks for a set of resources and reports the outcome to a boolean callback.
 */
package permission;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PermissionResourceRequester {
    void requestResources(Set<String> requiredSet, Function1<? super Boolean, Unit> onGranted);
}
