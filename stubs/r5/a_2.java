// Stand-in for RxJava's Completable (obfuscated name r5.a_2): a = subscribe, e = subscribeActual.
package r5;

public abstract class a_2 implements d_2 {

    @Override
    public final void a(c_2 observer) {
        e(observer);
    }

    public abstract void e(c_2 observer);
}
