// Stand-in for Kotlin's array helpers (obfuscated name t6.f_2); hands on to kotlin.collections.ArraysKt.
package t6;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class f_2 {

    public static <T> List<T> R(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T, C extends Collection<? super T>> C b0(T[] array, C destination) {
        return ArraysKt.toCollection(array, destination);
    }
}
