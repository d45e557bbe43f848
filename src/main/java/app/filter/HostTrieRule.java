/*
 * Rule of type 8 that hands the URL's host, or the whole URL string when there is no host, to a
 * g5.i_2 matcher. The matcher is built once from the filter in the constructor, and the rule
 * reports itself as a regex rule.
 */
package app.filter;

import android.net.Uri;

public final class HostTrieRule extends FilterRule {
    public final g5.i_2 matcher;

    @Override public int getType() {
        return 8;
    }

    @Override
    public boolean matches(Uri url) {
        String host = url.getHost();
        if (host != null) {
            return matcher.c(host);
        } else {
            return matcher.c(url.toString());
        }
    }

    @Override public boolean isRegex() {
        return true;
    }

    public HostTrieRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority) {
        super(filter, psiFlags, regexReferences, options, priority);
        // Built here with 1 as the second argument, while TrieRule passes 1 only when
        // regexReferences is set.
        matcher = g5.i_2.a(filter, 1);
    }
}
