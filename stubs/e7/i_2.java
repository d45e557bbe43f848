// Stand-in for a Kotlin lambda base (obfuscated name e7.i_2); hands on to kotlin.jvm.internal.Lambda.
package e7;

public abstract class i_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public i_2(int arity) {
        super(arity);
    }
}
