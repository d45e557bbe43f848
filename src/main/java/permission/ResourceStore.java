/*
 * Keeps, per origin string, the set of permission resources already granted, in insertion order of
 * origins.
 */
package permission;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResourceStore {
    public final Map<String, HashSet<String>> grants = new LinkedHashMap<>();
}
