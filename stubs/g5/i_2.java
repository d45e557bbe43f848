// Stand-in for a wildcard matcher (obfuscated name g5.i_2); hands on to java.util.regex.
package g5;

import java.util.regex.Pattern;

public final class i_2 {

    public final Pattern pattern;

    public i_2(Pattern pattern) {
        this.pattern = pattern;
    }

    // '*' stands for any run of characters, everything else for itself; flag 1 ignores case.
    public static i_2 a(String wildcard, int flags) {
        String regex = Pattern.quote(wildcard).replace("*", "\\E.*\\Q");
        int options = Pattern.DOTALL | ((flags & 1) != 0 ? Pattern.CASE_INSENSITIVE : 0);
        return new i_2(Pattern.compile(regex, options));
    }

    // True when the whole text matches.
    public boolean c(String text) {
        return pattern.matcher(text).matches();
    }
}
