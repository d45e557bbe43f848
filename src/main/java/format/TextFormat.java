/*
 * Formats one value into a pattern through String.format, using the default locale.
 */
package format;

public final class TextFormat {
    public static String format(String pattern, Object value) {
        return String.format(pattern, value);
    }
}
