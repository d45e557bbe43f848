/*
 * Rule that matches a substring hit only when the hit is followed by a separator character or by
 * the end of the string. The four-argument constructor sets mode 0 (type 5), which searches the
 * whole URL case-sensitively. The five-argument constructor sets mode 1 (type 6), which searches
 * the scheme-specific part with ignoreCase and also requires the base class isPathPrefixAt to
 * accept the hit.
 */
package app.filter;

import android.net.Uri;

import kotlin.text.StringsKt;

public final class SeparatorRule extends FilterRule {
    public final int mode;

    @Override public int getType() {
        switch (mode) {
        case 0:
            return 5;
        default:
            return 6;
        }
    }

    @Override
    public boolean matches(Uri uri) {
        int fo;
        char end;
        boolean isSep;
        switch (mode) {
            case 0:
                String url = uri.toString();
                int fo2 = StringsKt.indexOf(url, filter, 0, false);
                if (fo2 < 0) {
                    return false;
                } else if (filter.length() + fo2 == url.length()) {
                    return true;
                } else {
                    end = url.charAt(filter.length() + fo2);
                    isSep = isSeparator(end);
                    return isSep;
                }
            default:
                String urlstr = uri.getSchemeSpecificPart();
                fo = StringsKt.indexOf(urlstr, filter, 0, ignoreCase);
                // As in mode 0, only the first occurrence is checked, and here it must also pass
                // isPathPrefixAt before its following character is tested.
                if (fo > -1 && isPathPrefixAt(urlstr, fo)) {
                    if (filter.length() + fo == urlstr.length()) {
                        return true;
                    } else {
                        end = urlstr.charAt(filter.length() + fo);
                        isSep = isSeparator(end);
                        return isSep;
                    }
                } else {
                    return false;
                }
        }
    }

    /**
     * The constructor chosen fixes the mode: this one passes false for regexReferences and selects
     * mode 0.
     */
    public SeparatorRule(String filter, int psiFlags, DomainLookup options, int priority) {
        super(filter, psiFlags, false, options, priority);
        mode = 0;
    }

    public SeparatorRule(String filter, int psiFlags, boolean regexReferences, DomainLookup options, int priority) {
        super(filter, psiFlags, regexReferences, options, priority);
        mode = 1;
    }
}
