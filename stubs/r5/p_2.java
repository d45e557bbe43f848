// Stand-in for RxJava's SingleObserver (obfuscated name r5.p_2): c = onSubscribe, a = onError, e = onSuccess.
package r5;

public interface p_2<T> {

    void c(t5.b_2 disposable);

    void a(Throwable error);

    void e(T value);
}
