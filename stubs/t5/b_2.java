// Stand-in for RxJava's Disposable (obfuscated name t5.b_2): d = dispose.
package t5;

public interface b_2 {

    void d();
}
