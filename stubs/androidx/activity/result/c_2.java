// Stand-in for a string concatenation helper (obfuscated name androidx.activity.result.c_2).
package androidx.activity.result;

public final class c_2 {

    public static String e(String a, String b, String c) {
        return a + b + c;
    }
}
