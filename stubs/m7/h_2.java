// Stand-in for Kotlin's isBlank (obfuscated name m7.h_2); hands on to kotlin.text.StringsKt.
package m7;

public final class h_2 {

    public static boolean F(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
