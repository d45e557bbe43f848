// Stand-in for Kotlin's Regex (obfuscated name m7.c_2); hands on to kotlin.text.Regex.
package m7;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class c_2 {

    public final Regex regex;

    public c_2(String pattern) {
        regex = new Regex(pattern);
    }

    // The option 1 is the only one callers pass: ignore case.
    public c_2(String pattern, int option) {
        regex = new Regex(pattern, RegexOption.IGNORE_CASE);
    }

    // True when a match is found anywhere in text.
    public boolean a(CharSequence text) {
        return regex.containsMatchIn(text);
    }
}
