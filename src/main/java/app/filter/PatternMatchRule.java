/*
 * Rule of type 9 that compiles the filter once as a Kotlin Regex and matches when any part of the
 * full URL string matches it.
 */
package app.filter;

import android.net.Uri;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class PatternMatchRule extends FilterRule {
    public final Regex matcher;

    @Override public int getType() {
        return 9;
    }

    @Override
    public boolean matches(Uri url) {
        String urlstr = url.toString();
        return matcher.containsMatchIn(urlstr);
    }

    @Override public boolean isRegex() {
        return true;
    }

    public PatternMatchRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority) {
        super(filter, psiFlags, regexReferences, options, priority);
        // regexReferences selects case-insensitive compilation; an invalid pattern throws here, at
        // construction, and not during matching.
        matcher = regexReferences ? new Regex(filter, RegexOption.IGNORE_CASE) : new Regex(filter);
    }
}
