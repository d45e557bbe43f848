// Stand-in for RxJava's CompletableSource (obfuscated name r5.d_2).
package r5;

public interface d_2 {

    void a(c_2 observer);
}
