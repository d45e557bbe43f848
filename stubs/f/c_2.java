// Stand-in for a helper class of mixed library statics (obfuscated name f.c_2); l() gives a disposable.
package f;

public final class c_2 {

    // A fresh disposable, not yet disposed.
    public static t5.c_2 l() {
        return new t5.c_2();
    }
}
