package app.filter;

import android.net.Uri;

/**
 * Base of the ad-block rules: the pattern text and the flags FilterSerializer writes.
 * psiFlags is the mask of request types the rule covers, regexReferences says the pattern ignores
 * case (the matchers take it as their ignore-case flag), options are the rule's domains and
 * priority is the option byte.
 */
public abstract class FilterRule {
    public final String filter;
    public final boolean ignoreCase;
    public final int typeMask;
    public final int options;
    public final DomainLookup domains;

    public FilterRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority) {
        this.filter = filter;
        this.typeMask = psiFlags;
        this.ignoreCase = regexReferences;
        this.domains = options;
        this.options = priority;
    }

    public abstract int getType();

    public abstract boolean matches(Uri uri);

    public boolean isRegex() {
        return false;
    }

    // Every char below U+0080 except letters, digits, '%', '-', '.' and '_'.
    public boolean isSeparator(char c) {
        return c < '\u0080' && !Character.isLetterOrDigit(c) && c != '%' && c != '-' && c != '.' && c != '_';
    }

    /**
     * Whether a hit at index of "//host/path" starts the host or one of its labels: right after
     * the leading slashes, or after a '.' that lies before the host ends.
     */
    public boolean isPathPrefixAt(String text, int index) {
        int start = 0;
        while (start < text.length() && text.charAt(start) == '/') {
            start++;
        }
        if (index == start) {
            return true;
        }
        for (int i = start; i < index; i++) {
            char c = text.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return false;
            }
        }
        return index > start && text.charAt(index - 1) == '.';
    }
}
