/*
 * Rule of type 1 that matches when the filter occurs anywhere in the full URL string, always
 * comparing case-sensitively; its constructor fixes regexReferences to false.
 */
package app.filter;

import android.net.Uri;

import kotlin.text.StringsKt;

public final class UrlContainsRule extends FilterRule {
    @Override public int getType() {
        return 1;
    }

    @Override
    public boolean matches(Uri url) {
        String urlStr = url.toString();
        return StringsKt.contains(urlStr, filter, false);
    }

    public UrlContainsRule(String filter, int psiFlags, DomainLookup options, int priority) {
        super(filter, psiFlags, false, options, priority);
    }
}
