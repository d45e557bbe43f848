// Stand-in for RxJava's DisposableHelper (obfuscated name x5.b_2): a = dispose, c = replace, f = setOnce.
package x5;

import java.util.concurrent.atomic.AtomicReference;

public enum b_2 implements t5.b_2 {
    DISPOSED;

    @Override
    public void d() {
        // Already disposed: nothing is left to release.
    }

    public static boolean a(AtomicReference<t5.b_2> field) {
        t5.b_2 current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.d();
                }
                return true;
            }
        }
        return false;
    }

    // Swaps in disposable without disposing the old one; once DISPOSED, disposable is disposed instead.
    public static boolean c(AtomicReference<t5.b_2> field, t5.b_2 disposable) {
        for (;;) {
            t5.b_2 current = field.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.d();
                }
                return false;
            }
            if (field.compareAndSet(current, disposable)) {
                return true;
            }
        }
    }

    // Sets disposable only if nothing is set; otherwise disposes it.
    public static boolean f(AtomicReference<t5.b_2> field, t5.b_2 disposable) {
        if (!field.compareAndSet(null, disposable)) {
            disposable.d();
            return false;
        }
        return true;
    }
}
