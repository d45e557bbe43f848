// Stand-in for RxJava's Consumer (obfuscated name w5.d_2).
package w5;

public interface d_2<T> {

    void e(T value) throws Exception;
}
