// Stand-in for Kotlin's Pair (obfuscated name s6.d_2).
package s6;

public final class d_2<A, B> {

    public final A a;

    public final B b;

    public d_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
