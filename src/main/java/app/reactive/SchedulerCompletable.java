package app.reactive;

import java.util.concurrent.atomic.AtomicReference;

import r5.n_2;

/**
 * Subscribes to source and delivers its completion or error again by running on scheduler.
 */
public final class SchedulerCompletable extends r5.a_2 {

    public final r5.d_2 source;

    public final n_2 scheduler;

    public SchedulerCompletable(r5.d_2 source, n_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void e(r5.c_2 observer) {
        source.a(new ScheduledObserver(observer, scheduler));
    }

    public static final class ScheduledObserver extends AtomicReference<t5.b_2>
            implements r5.c_2, t5.b_2, Runnable {

        public Throwable error;

        public final r5.c_2 downstream;

        public final n_2 scheduler;

        public ScheduledObserver(r5.c_2 downstream, n_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void c(t5.b_2 disposable) {
            // downstream sees this wrapper only when x5.b_2.f returns true.
            if (x5.b_2.f(this, disposable)) {
                downstream.c(this);
            }
        }

        @Override
        public void a(Throwable ex) {
            // error is set before this is handed to scheduler.b, because run reads it and may run
            // on another thread.
            error = ex;
            x5.b_2.c(this, scheduler.b(this));
        }

        @Override
        public void b() {
            x5.b_2.c(this, scheduler.b(this));
        }

        @Override
        public void run() {
            // A null error means completion. error is cleared so the Throwable is not kept after
            // delivery.
            Throwable ex = error;
            if (ex != null) {
                error = null;
                downstream.a(ex);
            } else {
                downstream.b();
            }
        }

        @Override
        public void d() {
            x5.b_2.a(this);
        }
    }
}
