/*
 * Rule of type 10 that compiles the filter once as a java.util.regex Pattern and looks for a match
 * anywhere in the URL's host, or in the whole URL string when the URI has no host.
 */
package app.filter;

import android.net.Uri;

import java.util.regex.Pattern;

public final class RegexRule extends FilterRule {
    public final Pattern pattern;

    @Override public int getType() {
        return 10;
    }

    @Override
    public boolean matches(Uri url) {
        String host = url.getHost();
        if (host != null) {
            return pattern.matcher(host).find();
        } else {
            return pattern.matcher(url.toString()).find();
        }
    }

    @Override public boolean isRegex() {
        return true;
    }

    public RegexRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority) {
        super(filter, psiFlags, regexReferences, options, priority);
        // Flag 2 is Pattern.CASE_INSENSITIVE, so regexReferences is not consulted here; a
        // malformed pattern throws at construction.
        pattern = Pattern.compile(filter, 2);
    }
}
