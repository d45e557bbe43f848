/*
 * Presents exactly one domain as a one-entry table whose value is matchAll, so 0 is the only valid
 * index and any other index throws.
 */
package app.filter;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class SingleDomainLookup implements DomainLookup {
    public final boolean matchAll;
    public final String domain;

    @Override
    public String keyAt2(int i) {
        if (i != 0) throw new IndexOutOfBoundsException();
        return domain;
    }

    @Override
    public boolean valueAt2(int i) {
        if (i != 0) throw new IndexOutOfBoundsException();
        return matchAll;
    }

    @Override
    public Boolean matchDomain(String domain) {
        // Matches the domain itself or any subdomain: with domain "example.com", "ads.example.com"
        // ends with ".example.com" and gets matchAll, while "badexample.com" gets null because the
        // dot is required.
        return Objects.equals(this.domain, domain) || StringsKt.endsWith(domain, "." + this.domain, false) ? Boolean.valueOf(matchAll) : null;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public boolean isMatchAll() {
        return matchAll;
    }

    public SingleDomainLookup(boolean matchAll, String domain) {
        this.matchAll = matchAll;
        this.domain = domain;
    }
}
