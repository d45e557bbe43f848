// Stand-in for Kotlin's Function1 (obfuscated name d7.l_2); hands on to kotlin.jvm.functions.Function1.
package d7;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
