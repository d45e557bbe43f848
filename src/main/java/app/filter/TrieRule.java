/*
 * Rule of type 7 that passes the full URL string to a g5.i_2 matcher built once from the filter,
 * with regexReferences choosing 1 or 0 as the second build argument.
 */
package app.filter;

import android.net.Uri;

public final class TrieRule extends FilterRule {
    public final g5.i_2 matcher;

    @Override public int getType() {
        return 7;
    }

    @Override
    public boolean matches(Uri url) {
        return matcher.c(url.toString());
    }

    public TrieRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority) {
        super(filter, psiFlags, regexReferences, options, priority);
        matcher = g5.i_2.a(filter, regexReferences ? 1 : 0);
    }
}
