/*
 * Abstracts a domain table that can be read by index, matched by domain and checked for a
 * match-all flag.
 */
package app.filter;

public interface DomainLookup {
    String keyAt2(int index);
    boolean valueAt2(int index);

    Boolean matchDomain(String domain);
    boolean isMatchAll();

    int getSize();
}
