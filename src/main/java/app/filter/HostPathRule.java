/*
 * Rule whose mode selects its check. Mode 0 (type 2) requires the host to equal the filter
 * exactly. Any other mode (type 4) searches the scheme-specific part with ignoreCase and accepts
 * the hit only where the base class isPathPrefixAt agrees.
 */
package app.filter;

import android.net.Uri;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class HostPathRule extends FilterRule {
    public final int mode;

    @Override public int getType() {
        switch (mode) {
            case 0:
                return 2;
            default:
                return 4;
        }
    }

    @Override
    public boolean matches(Uri uri) {
        int fo;
        String host;
        boolean r;
        switch (mode) {
        case 0:
            // Exact, case-sensitive equality; ignoreCase is used only in the other branch.
            return Objects.equals(uri.getHost(), filter);
        default:
            host = uri.getSchemeSpecificPart();
            fo = StringsKt.indexOf(host, filter, 0, ignoreCase);
            // Only the first occurrence is tested, and later occurrences are never tried.
            r = fo > -1 ? isPathPrefixAt(host, fo) : false;
            return r;
        }
    }

    public HostPathRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority, int mode) {
        super(filter, psiFlags, regexReferences, options, priority);
        this.mode = mode;
    }
}
