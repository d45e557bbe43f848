package app.reactive;

import androidx.lifecycle.c0_2;

import java.util.concurrent.Callable;

import r5.o_2;
import r5.p_2;

/**
 * Turns completion of source into one value from callable; errors and the disposable pass through
 * unchanged.
 */
public final class CallableMaybe<T> extends o_2<T> {

    public final r5.d_2 source;

    public final Callable<? extends T> callable;

    public CallableMaybe(r5.d_2 source, Callable<? extends T> implementation, T value) {
        this.source = source;
        this.callable = implementation;
    }

    @Override
    public void k(p_2<? super T> observer) {
        source.a(new CallableObserver(observer));
    }

    public final class CallableObserver implements r5.c_2 {

        public final p_2<? super T> observer;

        public CallableObserver(p_2<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void c(t5.b_2 disposable) {
            observer.c(disposable);
        }

        @Override
        public void a(Throwable ex) {
            observer.a(ex);
        }

        @Override
        public void b() {
            T value;

            // A null callable and a null result both end as a NullPointerException, never as
            // observer.e(null).
            Callable<? extends T> supplier = callable;
            if (supplier != null) {
                try {
                    value = supplier.call();
                } catch (Throwable ex) {
                    // A throwing callable reports its exception through observer.a and emits no
                    // value.
                    c0_2.v(ex);
                    observer.a(ex);
                    return;
                }
            } else {
                value = null;
            }

            if (value == null) {
                observer.a(new NullPointerException("The value supplied is null"));
            } else {
                observer.e(value);
            }
        }
    }
}
