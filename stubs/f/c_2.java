// Stand-in for a helper class of mixed library statics (obfuscated name f.c_2); l() gives a disposable, z hands on to kotlin.collections.MapsKt.
package f;

public final class c_2 {

    // A fresh disposable, not yet disposed.
    public static t5.c_2 l() {
        return new t5.c_2();
    }

    // The HashMap capacity that holds expectedSize entries without growing.
    public static int z(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
