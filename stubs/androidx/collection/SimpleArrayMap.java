// Stand-in for AndroidX's SimpleArrayMap: keys and values interleaved in mArray, size in mSize.
package androidx.collection;

import java.util.Arrays;
import java.util.Objects;

public class SimpleArrayMap<K, V> {

    // Entry n has its key at mArray[2n] and its value at mArray[2n + 1].
    public Object[] mArray;

    public int mSize;

    public SimpleArrayMap(int capacity) {
        mArray = new Object[capacity << 1];
    }

    // Replaces the value of an existing key; returns the old value or null.
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            V old = (V) mArray[index + 1];
            mArray[index + 1] = value;
            return old;
        }
        if (mSize << 1 == mArray.length) {
            mArray = Arrays.copyOf(mArray, Math.max(8, mArray.length << 1));
        }
        mArray[mSize << 1] = key;
        mArray[(mSize << 1) + 1] = value;
        mSize++;
        return null;
    }

    @SuppressWarnings("unchecked")
    public V getOrDefault(Object key, V defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) mArray[index + 1] : defaultValue;
    }

    // The slot of key in mArray, or -1.
    private int indexOfKey(Object key) {
        for (int i = 0; i < mSize << 1; i += 2) {
            if (Objects.equals(mArray[i], key)) {
                return i;
            }
        }
        return -1;
    }
}
