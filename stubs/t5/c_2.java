// Stand-in for RxJava's plain disposable (obfuscated name t5.c_2); hands on to io.reactivex.disposables.Disposables.
package t5;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class c_2 implements b_2 {

    public final Disposable disposable = Disposables.empty();

    @Override
    public void d() {
        disposable.dispose();
    }

    // Whether d() has been called.
    public boolean a() {
        return disposable.isDisposed();
    }
}
