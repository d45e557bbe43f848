/*
 * A Single that subscribes to a Completable source, and when the source completes, calls the
 * callable and emits its result. An error from the source reaches the observer unchanged, and the
 * callable is then never called. Each subscription creates a new CallableObserver, so the callable
 * runs once per subscription, on whatever thread the source completes on.
 */
package app.reactive;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

public final class CallableMaybe<T> extends Single<T> {

    public final CompletableSource source;

    public final Callable<? extends T> callable;

    public CallableMaybe(CompletableSource source, Callable<? extends T> implementation, T value) {
        this.source = source;
        this.callable = implementation;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // The wrapper turns the source's completion into a single onSuccess or onError for the
        // observer.
        source.subscribe(new CallableObserver(observer));
    }

    public final class CallableObserver implements CompletableObserver {

        public final SingleObserver<? super T> observer;

        public CallableObserver(SingleObserver<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The source's Disposable is passed on as is, so disposing the Single disposes the
            // subscription to the source.
            observer.onSubscribe(disposable);
        }

        @Override
        public void onError(Throwable ex) {
            observer.onError(ex);
        }

        @Override
        public void onComplete() {
            T value;

            // A null callable and a null result both end as a NullPointerException, never as
            // observer.onSuccess(null).
            Callable<? extends T> supplier = callable;
            if (supplier != null) {
                try {
                    // Runs only after the source completes; a source that never completes never
                    // calls it.
                    value = supplier.call();
                } catch (Throwable ex) {
                    // A throwing callable reports its exception through observer.onError and emits no
                    // value.
                    Exceptions.throwIfFatal(ex);
                    observer.onError(ex);
                    return;
                }
            } else {
                value = null;
            }

            if (value == null) {
                observer.onError(new NullPointerException("The value supplied is null"));
            } else {
                // Reached only with a non-null result from the callable.
                observer.onSuccess(value);
            }
        }
    }
}
