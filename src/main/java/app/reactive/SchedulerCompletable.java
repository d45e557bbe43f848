/*
 * A Completable that subscribes to its source on the calling thread but delivers the terminal
 * signal on a scheduler. ScheduledObserver sits between source and downstream and is also the
 * downstream's Disposable. Its reference first holds the upstream Disposable, then the scheduled
 * delivery task. onComplete and onError only schedule run, which then signals downstream. error
 * carries an error from onError over to run.
 */
package app.reactive;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerCompletable extends Completable {

    public final CompletableSource source;

    public final Scheduler scheduler;

    public SchedulerCompletable(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // A new ScheduledObserver per subscription keeps each subscriber's error and disposable
        // apart.
        source.subscribe(new ScheduledObserver(observer, scheduler));
    }

    public static final class ScheduledObserver extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable, Runnable {

        /**
         * Null in run means completion; a non-null value means the source failed with that error.
         */
        public Throwable error;

        public final CompletableObserver downstream;

        public final Scheduler scheduler;

        public ScheduledObserver(CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // downstream sees this wrapper only when DisposableHelper.setOnce returns true.
            if (DisposableHelper.setOnce(this, disposable)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable ex) {
            // error is set before this is handed to scheduler.scheduleDirect, because run reads it
            // and may run on another thread.
            error = ex;
            // DisposableHelper.replace swaps the upstream handle for the scheduled task without
            // disposing the upstream, and disposes the task at once if this observer was already
            // disposed.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onComplete() {
            // Completion leaves error null, which run takes as the completion case.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                // error is cleared before delivery so the Throwable is not held after this point.
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Disposes whatever the reference holds: the upstream subscription before a signal, or
            // the pending delivery task after one.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
