/*
 * Rule of type 3 that matches when the filter text occurs in the URL's host, and searches the
 * whole URL string instead when the URI has no host.
 */
package app.filter;

import android.net.Uri;

import kotlin.text.StringsKt;

public final class HostContainsRule extends FilterRule {
    @Override public int getType() {
        return 3;
    }

    @Override
    public boolean matches(Uri url) {
        Boolean host;
        boolean r;
        String urlHost = url.getHost();
        if (urlHost != null) {
            host = StringsKt.contains(urlHost, filter, false);
        } else {
            host = null;
        }
        // A host that lacks the filter gives false at once; only a null host leads to the full-URL
        // check.
        r = host == null ? StringsKt.contains(url.toString(), filter, false) : host;
        return r;
    }

    public HostContainsRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority) {
        super(filter, psiFlags, regexReferences, options, priority);
    }
}
