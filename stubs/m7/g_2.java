// Stand-in for Kotlin's number parsing (obfuscated name m7.g_2); hands on to kotlin.text.StringsKt.
package m7;

import kotlin.text.StringsKt;

public final class g_2 {

    public static Integer A(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long B(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
