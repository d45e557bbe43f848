/*
 * Each subscription makes one SubscribeOnObserver that acts as the downstream's Disposable, the
 * Runnable given to the scheduler and the observer passed to the source. It keeps two handles: its
 * own reference for the source's Disposable and task for the scheduled work. The downstream gets
 * onSubscribe before anything is scheduled, so it can dispose before the source is ever
 * subscribed.
 */
package app.reactive;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to source from a task given to scheduler.scheduleDirect; later signals are passed on
 * unchanged, on whatever thread source uses.
 */
public final class SubscribeOnCompletable extends Completable {

    public final CompletableSource source;

    public final Scheduler scheduler;

    public SubscribeOnCompletable(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        SubscribeOnObserver parent =
                new SubscribeOnObserver(observer, source);
        // Sent before scheduling so the downstream can already cancel the pending subscription.
        observer.onSubscribe(parent);

        // scheduleDirect returns a handle for the pending run, which subscribes to the source on a
        // scheduler thread.
        Disposable scheduled = scheduler.scheduleDirect(parent);
        // The scheduled handle lives in task, apart from the upstream reference; dispose() disposes
        // both.
        DisposableHelper.replace(parent.task, scheduled);
    }

    public static final class SubscribeOnObserver
            extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {

        public final CompletableObserver downstream;

        public final CompletableSource source;

        /**
         * Holds the scheduled task's handle, apart from the source's Disposable held in this
         * reference.
         */
        public final SequentialDisposable task;

        public SubscribeOnObserver(CompletableObserver downstream, CompletableSource source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            // Disposes both handles: the source subscription if there is one, and the scheduled
            // task if it has not yet run.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(task);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // If dispose has already stored DISPOSED, setOnce disposes the source's Disposable
            // right away.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread, so the source is subscribed there.
            source.subscribe(this);
        }
    }
}
