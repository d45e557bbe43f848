// Stand-in for Kotlin's Unit (obfuscated name s6.j_2): the one value a function returns when it returns nothing.
package s6;

public final class j_2 {

    public static final j_2 a = new j_2();

    private j_2() {
    }
}
