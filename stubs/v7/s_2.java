// Stand-in for okhttp's Headers (obfuscated name v7.s_2) and its builder a_2.
package v7;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {

    // Names and values interleaved, in the order read.
    public final List<String> namesAndValues;

    public s_2(List<String> namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    // The last value given for name, whatever its case; null if none.
    public String get(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public static final class a_2 {

        public final List<String> namesAndValues = new ArrayList<>();

        // Adds one "name: value" line; a line without ':' is a value with an empty name.
        public a_2 b(String line) {
            int colon = line.indexOf(':');
            namesAndValues.add(line.substring(0, Math.max(colon, 0)));
            namesAndValues.add(line.substring(colon + 1).trim());
            return this;
        }

        public s_2 d() {
            return new s_2(new ArrayList<>(namesAndValues));
        }
    }
}
