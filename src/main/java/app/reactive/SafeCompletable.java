/*
 * A Completable whose subscribers are driven by a CompletableOnSubscribe. Each subscription makes
 * a SafeEmitter that is both the observer's Disposable and the emitter handed to the source. The
 * emitter is an AtomicReference that holds null, a resource set by the source, or the DISPOSED
 * marker. The first terminal signal atomically swaps in DISPOSED, notifies the observer and
 * disposes the held resource. Later signals are dropped, except that errors go to
 * RxJavaPlugins.onError. The observer receives onSubscribe before the source runs, so it can
 * dispose before any work starts.
 */
package app.reactive;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class SafeCompletable extends Completable {

    public final CompletableOnSubscribe source;

    public SafeCompletable(CompletableOnSubscribe source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        SafeEmitter emitter = new SafeEmitter(observer);
        // The emitter must reach the observer before source.subscribe, which may signal at once on
        // this thread.
        observer.onSubscribe(emitter);

        try {
            // The source may call onComplete or onError synchronously here, or keep the emitter
            // and signal later from another thread.
            source.subscribe(emitter);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Deliver the error once, unless the emitter is already disposed
            Object current = emitter.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            Disposable andSet;
            boolean delivered;
            // Only the caller whose getAndSet swaps in DISPOSED delivers. onComplete() uses the same
            // swap, so completion and error never both reach the observer.
            if (current != disposed && (andSet = emitter.getAndSet(disposed)) != disposed) {
                try {
                    emitter.observer.onError(ex);
                } finally {
                    // andSet is null when the source never set a resource, so there is nothing to
                    // dispose.
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
                delivered = true;
            } else {
                delivered = false;
            }
            if (!delivered) {
                // An error that cannot reach the observer goes to RxJavaPlugins.onError rather
                // than being dropped.
                RxJavaPlugins.onError(ex);
            }
        }
    }

    /**
     * Emitter and Disposable for one subscription; its reference goes from null, to a source
     * resource, to DISPOSED, and never leaves DISPOSED.
     */
    public static final class SafeEmitter extends AtomicReference<Disposable> implements CompletableEmitter, Disposable {

        public final CompletableObserver observer;

        public SafeEmitter(CompletableObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onComplete() {
            // A plain read first skips the atomic swap when the emitter is already terminated or
            // disposed.
            Object o = get();
            DisposableHelper d = DisposableHelper.DISPOSED;
            if (o != d) {
                // getAndSet is atomic, so if two threads race to terminate, only one gets the old
                // non-DISPOSED value and signals the observer.
                Disposable andSet = getAndSet(d);
                if (andSet != d) {
                    try {
                        observer.onComplete();
                    } finally {
                        // In a finally block, so the source's resource is still released if the
                        // observer's onComplete throws.
                        if (andSet != null) {
                            andSet.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // tryOnError returns false after termination or disposal; the error is then sent to
            // the global handler rather than lost.
            if (!tryOnError(t)) {
                RxJavaPlugins.onError(t);
            }
        }

        /**
         * Like onComplete, a one-shot error that does nothing once the emitter holds DISPOSED.
         */
        @Override
        public boolean tryOnError(Throwable t) {
            if (get() != DisposableHelper.DISPOSED) {
                Disposable andSet = getAndSet(DisposableHelper.DISPOSED);
                if (andSet != DisposableHelper.DISPOSED) {
                    try {
                        observer.onError(t);
                    } finally {
                        if (andSet != null) {
                            andSet.dispose();
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        @Override
        public void setDisposable(Disposable d) {
            // DisposableHelper.set disposes the resource it replaces, and disposes the new one at
            // once if the emitter is already DISPOSED.
            DisposableHelper.set(this, d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            // The Cancellable is wrapped so that disposing the emitter calls its cancel method.
            setDisposable(new CancellableDisposable(c));
        }

        @Override
        public void dispose() {
            // Stores DISPOSED and disposes the held resource; afterwards onComplete and tryOnError
            // do nothing.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // True once DISPOSED has been stored, by a terminal signal or by dispose.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public String toString() {
            // super.toString() is AtomicReference's, which prints the currently held Disposable.
            return String.format("%s{%s}",
                    SafeEmitter.class.getSimpleName(), super.toString());
        }
    }
}
