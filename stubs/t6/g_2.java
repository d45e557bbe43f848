// Stand-in for Kotlin's iterable helpers (obfuscated name t6.g_2); hands on to kotlin.collections.CollectionsKt.
package t6;

public final class g_2 {

    public static int R(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
