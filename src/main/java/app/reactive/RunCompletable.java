package app.reactive;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.plugins.RxJavaPlugins;

public final class RunCompletable extends Completable {

    public final Action action;

    public RunCompletable(Action action) {
        this.action = action;
    }

    /**
     * Runs action on the calling thread. A signal reaches the observer only while the handle is not
     * disposed; otherwise errors go to RxJavaPlugins.onError.
     */
    @Override
    public void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            action.run();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (!disposable.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }

        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
