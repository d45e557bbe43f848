package app.reactive;

import androidx.lifecycle.c0_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs source against a SafeEmitter so the observer gets at most one terminal signal, whether
 * source completes or throws.
 */
public final class SafeCompletable extends r5.a_2 {

    public final u2.a_2 source;

    public SafeCompletable(u2.a_2 source) {
        this.source = source;
    }

    @Override
    public void e(r5.c_2 observer) {
        SafeEmitter emitter = new SafeEmitter(observer);
        // The observer gets the emitter before source runs, so it can dispose it first.
        observer.c(emitter);

        try {
            source.a(emitter);
        } catch (Throwable ex) {
            c0_2.v(ex);
            // Deliver the error once, unless the emitter is already disposed
            Object current = emitter.get();
            x5.b_2 disposed = x5.b_2.DISPOSED;
            t5.b_2 andSet;
            boolean delivered;
            // Only the caller whose getAndSet swaps in DISPOSED delivers. complete() uses the same
            // swap, so completion and error never both reach the observer.
            if (current != disposed && (andSet = emitter.getAndSet(disposed)) != disposed) {
                try {
                    emitter.observer.a(ex);
                } finally {
                    // andSet is null when nothing was stored; the finally runs even if the
                    // observer throws.
                    if (andSet != null) {
                        andSet.d();
                    }
                }
                delivered = true;
            } else {
                delivered = false;
            }
            if (!delivered) {
                // An error that cannot reach the observer goes to n6.a_2.b rather than being
                // dropped.
                n6.a_2.b(ex);
            }
        }
    }

    public static final class SafeEmitter extends AtomicReference<t5.b_2> implements r5.b_2, t5.b_2 {

        public final r5.c_2 observer;

        public SafeEmitter(r5.c_2 observer) {
            this.observer = observer;
        }

        /**
         * One-shot completion that does nothing once the emitter holds DISPOSED.
         */
        public void complete() {
            Object o = get();
            x5.b_2 d = x5.b_2.DISPOSED;
            if (o != d) {
                t5.b_2 andSet = getAndSet(d);
                if (andSet != d) {
                    try {
                        observer.b();
                    } finally {
                        if (andSet != null) {
                            andSet.d();
                        }
                    }
                }
            }
        }

        @Override
        public void d() {
            x5.b_2.a(this);
        }

        @Override
        public String toString() {
            return String.format("%s{%s}",
                    SafeEmitter.class.getSimpleName(), super.toString());
        }
    }
}
