/*
 * Stores domain-to-Boolean entries in an androidx SimpleArrayMap and answers domain lookups by
 * trying the domain and then each shorter suffix after a dot. The index accessors read the map's
 * backing array directly, where keys and values are interleaved. matchAll is a plain public flag
 * that the owner sets.
 */
package app.filter;

import androidx.collection.SimpleArrayMap;

import kotlin.text.StringsKt;

/** @noinspection ClassExtendsConcreteCollection*/
public final class DomainBooleanMap extends SimpleArrayMap<String, Boolean> implements DomainLookup {
    public boolean matchAll;

    @Override
    public String keyAt2(int index) {
        // Keys sit at the even slots of mArray, so index 2 reads slot 4.
        Object key = mArray[index << 1];
        return (String) key;
    }

    @Override
    public boolean valueAt2(int index) {
        // The value follows its key in the next odd slot.
        Object value = mArray[(index << 1) + 1];
        return (Boolean) value;
    }

    @Override
    public int getSize() {
        return mSize;
    }

    public DomainBooleanMap(int startSize) {
        super(startSize);
    }

    @Override
    public Boolean matchDomain(String domain) {
        String dm;
        // For "a.b.c" the loop checks "a.b.c", then "b.c", and stops once no dot remains, so the
        // longest suffix that has an entry wins.
        for (dm = domain; StringsKt.contains(dm, '.', false); dm = StringsKt.substringAfter(dm, '.', dm)) {
            Boolean r = this.getOrDefault(dm, null);
            if (r != null) {
                return r;
            }
        }
        // After the loop the full input is looked up again, and this is the only lookup when the
        // domain has no dot.
        return this.getOrDefault(domain, null);
    }

    @Override
    public boolean isMatchAll() {
        return matchAll;
    }
}
