// Stand-in for Kotlin's toSet (obfuscated name t6.l_2); hands on to kotlin.collections.CollectionsKt.
package t6;

import java.util.Set;

public final class l_2 {

    public static <T> Set<T> n0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
