// Stand-in for library statics under an obfuscated name (androidx.lifecycle.c0_2); n gives a filter pattern's keyword tokens.
package androidx.lifecycle;

import java.util.ArrayList;

public final class c0_2 {

    // The keyword tokens of a filter pattern: runs of letters, digits and '%'. A run touching a
    // '*' wildcard may go on with any text, so it is not a reliable keyword and is left out.
    public static ArrayList<String> n(String pattern) {
        ArrayList<String> tokens = new ArrayList<>();
        int length = pattern.length();
        int start = 0;
        for (int i = 0; i <= length; i++) {
            if (i < length && isTokenChar(pattern.charAt(i))) {
                continue;
            }
            boolean wildBefore = start > 0 && pattern.charAt(start - 1) == '*';
            boolean wildAfter = i < length && pattern.charAt(i) == '*';
            if (i > start && !wildBefore && !wildAfter) {
                tokens.add(pattern.substring(start, i));
            }
            start = i + 1;
        }
        return tokens;
    }

    private static boolean isTokenChar(char c) {
        return Character.isLetterOrDigit(c) || c == '%';
    }
}
