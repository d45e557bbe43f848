package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's String.replace / replaceFirst, called with a default-argument mask (bit 4: ignoreCase
 * takes its default, false).
 */
public final class StringReplaceUtils {

    public static String replaceAll(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static String replaceFirst(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replaceFirst(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
