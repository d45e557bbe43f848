// Stand-in for AndroidX's SimpleArrayMap (obfuscated name o.g_2): keys and values interleaved in b, size in c.
package o;

import java.util.Arrays;
import java.util.Objects;

public class g_2<K, V> {

    // Entry n has its key at b[2n] and its value at b[2n + 1].
    public Object[] b;

    public int c;

    public g_2(int capacity) {
        b = new Object[capacity << 1];
    }

    // Replaces the value of an existing key; returns the old value or null.
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            V old = (V) b[index + 1];
            b[index + 1] = value;
            return old;
        }
        if (c << 1 == b.length) {
            b = Arrays.copyOf(b, Math.max(8, b.length << 1));
        }
        b[c << 1] = key;
        b[(c << 1) + 1] = value;
        c++;
        return null;
    }

    @SuppressWarnings("unchecked")
    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) b[index + 1] : defaultValue;
    }

    // The slot of key in b, or -1.
    private int indexOfKey(Object key) {
        for (int i = 0; i < c << 1; i += 2) {
            if (Objects.equals(b[i], key)) {
                return i;
            }
        }
        return -1;
    }
}
