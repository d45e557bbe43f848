package app.reactive;

import java.util.concurrent.atomic.AtomicReference;

import r5.n_2;

import x5.f_2;

/**
 * Subscribes to source from a task given to scheduler.b; later signals are passed on unchanged, on
 * whatever thread source uses.
 */
public final class SubscribeOnCompletable extends r5.a_2 {

    public final r5.d_2 source;

    public final n_2 scheduler;

    public SubscribeOnCompletable(r5.d_2 source, n_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void e(r5.c_2 observer) {
        SubscribeOnObserver parent =
                new SubscribeOnObserver(observer, source);
        // Downstream gets parent before scheduling, so it can dispose even before run subscribes.
        observer.c(parent);

        t5.b_2 scheduled = scheduler.b(parent);
        // The scheduled handle lives in task, apart from the upstream reference; d() disposes
        // both.
        x5.b_2.c(parent.task, scheduled);
    }

    public static final class SubscribeOnObserver
            extends AtomicReference<t5.b_2> implements r5.c_2, t5.b_2, Runnable {

        public final r5.c_2 downstream;

        public final r5.d_2 source;

        public final f_2 task;

        public SubscribeOnObserver(r5.c_2 downstream, r5.d_2 source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new f_2();
        }

        @Override
        public void d() {
            x5.b_2.a(this);
            x5.b_2.a(task);
        }

        @Override
        public void c(t5.b_2 disposable) {
            x5.b_2.f(this, disposable);
        }

        @Override
        public void a(Throwable ex) {
            downstream.a(ex);
        }

        @Override
        public void b() {
            downstream.b();
        }

        @Override
        public void run() {
            source.a(this);
        }
    }
}
