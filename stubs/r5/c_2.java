// Stand-in for RxJava's CompletableObserver (obfuscated name r5.c_2): c = onSubscribe, a = onError, b = onComplete.
package r5;

public interface c_2 {

    void c(t5.b_2 disposable);

    void a(Throwable error);

    void b();
}
