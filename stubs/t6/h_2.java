// Stand-in for Kotlin's list sorting (obfuscated name t6.h_2); hands on to kotlin.collections.CollectionsKt.
package t6;

import java.util.Comparator;
import java.util.List;

public final class h_2 {

    public static <T> void U(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
