// Stand-in for Kotlin's Function0 (obfuscated name d7.a_2); hands on to kotlin.jvm.functions.Function0.
package d7;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
