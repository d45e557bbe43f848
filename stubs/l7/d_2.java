// Stand-in for Kotlin's Sequence (obfuscated name l7.d_2); hands on to kotlin.sequences.Sequence.
package l7;

public interface d_2<T> extends kotlin.sequences.Sequence<T> {
}
