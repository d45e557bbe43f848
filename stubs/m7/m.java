// Stand-in for Kotlin's string search helpers (obfuscated name m7.m); hands on to kotlin.text.StringsKt.
package m7;

import java.util.List;

import kotlin.text.StringsKt;

public final class m {

    // The mask says which arguments took their defaults; the values passed are those defaults.
    public static List<String> h0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    public static boolean O(CharSequence text, char c, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, c, ignoreCase);
    }

    public static boolean Q(CharSequence text, char c, boolean ignoreCase, int mask) {
        return StringsKt.endsWith(text, c, ignoreCase);
    }
}
